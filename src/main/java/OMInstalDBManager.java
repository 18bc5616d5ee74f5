/*
 * Loads a key=value file named ominstal.db from a setup directory and groups entries by the text
 * before the first dot into per-application records. It writes the whole set back on request. The
 * file is read once in the constructor; lookups, edits and removals then touch only the in-memory
 * list until writeToFile replaces the file. Names are matched ignoring case, so loading yields at
 * most one record per name.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import tools.install.containers.OSFile;

public class OMInstalDBManager{

	/**
	 * Key names used inside an application's record; installResult is the one written by
	 * setInstallResultEntry.
	 */
	final String installResult = "installationresult";
	final String installError = "installerrormsgid";
	final String uninstallDisplay = "uninstallDisplayName";
	final String uninstallType = "uninstalltype";
	final String uninstallString = "uninstallstring";
	final String reboot = "rebootnecessary";	
	final String patchUninstall = "patch.uninstallstring";
	final String sliceUninstall = "platformslice.uninstallstring";	
	final String uninstallResult = "uninstallresult";
	
	
	/**
	 * Holds the OMApplication records in order of each application's first appearance in the file.
	 */
	Vector OMAppCtr; 
	Properties props;
	String dbfile;
	
	public OMInstalDBManager(String sSetupLocation) throws IOException{
		if(sSetupLocation != null)
			dbfile = sSetupLocation + System.getProperty("file.separator") + "ominstal.db";
		else
			throw new IOException("DB File not found: " + dbfile);
		RandomAccessFile iniFile = null;
		OMAppCtr = new Vector();
		
		// A missing file is only logged, which leaves the manager with no applications; a read
		// error is thrown on, so no manager holds part of the file.
		try{
			String line = "";
			File f = new File(dbfile);
			iniFile = new RandomAccessFile (f, "r");
			
			// Each line is trimmed and split on '=', and only the first two tokens count, so
			// "a.b=x=y" stores "x". Lines with no key or no value, such as blank lines or "a.b=",
			// are skipped.
			while ( (line = iniFile.readLine ()) != null){
		        line = line + "\n";
		        String o = line;
				o = o.trim();

				StringTokenizer docsTokens = new StringTokenizer(o, "=");
				String name = "";
				String value = "";
				
				try{
					name = docsTokens.nextToken();
				}
				catch(NoSuchElementException e0)
				{
					name = "";
				}
				try{
					value = docsTokens.nextToken();
				}
				catch(NoSuchElementException e0)
				{
					value = "";				
				}
				
				
				// The fallbacks above assign the literal "", so this identity check catches a
				// missing part; StringTokenizer never returns empty tokens.
				if(name != "" && value != "")
				{
					addAppAttribute(name, value);
				}
				 
			}
			
		}
		catch (FileNotFoundException e)
		{
			System.out.println("OMInstalDBManager: FileNotFoundException: " + e);
		}
		catch (IOException e)
		{
			System.out.println("OMInstalDBManager: IOException: " + e);
			throw e;
		}
		finally
		{
			if(iniFile != null)
				iniFile.close();
		}
		
	}
	
	/* Get a property for an application. */
	public String getProperty(String appName, String key){
		OMApplication omApp = null;
		omApp = getOMApp(appName);
		if(omApp != null){			
			return omApp.getValue(key);

		}else{
			return null;
		}
	}
	
	/**
	 * Removes the record whose name matches ignoring case; the change reaches disk only through
	 * writeToFile.
	 */
	public void removeAppEntry(String appName){
		for(int i=0; i < OMAppCtr.size(); i++){
			OMApplication temp = (OMApplication)OMAppCtr.elementAt(i);
			if(temp.getAppName().equalsIgnoreCase(appName)){
				OMAppCtr.removeElementAt(i);	
			}
		}
	}
	
	/**
	 * Only updates an existing record; an unknown application name adds nothing.
	 */
	public void setInstallResultEntry(String appName, String installResultValue){
		for(int i=0; i < OMAppCtr.size(); i++){
			OMApplication temp = (OMApplication)OMAppCtr.elementAt(i);
			if(temp.getAppName().equalsIgnoreCase(appName)){
				temp.setValue(this.installResult, installResultValue);
			}
		}
	}
	
	/**
	 * Logs each record name, then reports the file as empty when two or fewer applications remain;
	 * three or more applications give false.
	 */
	public boolean isDBFileEmpty(){
		boolean ret = false;
		System.out.println("OMInstalDBManager.isDBFileEmpty(): Dumping App Vector");
		for(int i = 0; i < OMAppCtr.size(); i++){
			OMApplication app = (OMApplication)OMAppCtr.elementAt(i);
			System.out.println("OMInstalDBManager.isDBFileEmpty(): app[" + i + "]: " + app.getAppName());   
		}
		if(OMAppCtr.size() > 2)
			ret = false;
		else
			ret = true;
		return ret;
	}
	
	public void deleteDBFile(String OSname){
		System.out.println("Trying to delete dbfile: " + dbfile);
		OSFile dbToBeDeleted = new OSFile(dbfile);
		// When the OS name is linux, compared ignoring case, delete is called at once; for any
		// other OS name deleteOnReboot is called instead.
		if(OSname.equalsIgnoreCase("linux")){
			dbToBeDeleted.delete();
		}
		else{  
			dbToBeDeleted.deleteOnReboot();		 
   		}
	}

	
	/**
	 * The old file is deleted and fully rewritten from memory; if the write fails partway, the
	 * earlier contents are lost and the IOException is thrown on.
	 */
	public void writeToFile() throws IOException{
		BufferedWriter dbWriter = null;
		try{
		       File f = new File (dbfile);
			   if(f.exists()){
		       		f.delete();
		       }
		       FileOutputStream fOut = new FileOutputStream (f);
		       dbWriter = new BufferedWriter (new OutputStreamWriter (fOut));
		       // Each record writes all of its lines before the next record starts.
		       for(int i=0; i<OMAppCtr.size(); i++){
		       		OMApplication temp = (OMApplication)OMAppCtr.elementAt(i);
		       		temp.dumpValues(dbWriter, dbfile);
		       }
		       dbWriter.flush();
		       dbWriter.close();
		}
		catch(FileNotFoundException e)
		{ 
			System.out.println("OMInstalDBManager.writeToFile(): FileNotFoundException: " + e);
			throw e;
		}
		catch(IOException e)
		{ 
			System.out.println("OMInstalDBManager.writeToFile(): IOException: " + e);
			throw e;
		}
		finally
		{
			// Closes the writer if the write stopped early; an error from this close is dropped,
			// so the original exception still propagates.
			if(dbWriter != null)
			{
				try
				{
					dbWriter.close();
				}
				catch(IOException e)
				{
				}
			}
		}

	}
	
	
		
	/**
	 * Splits the name on '.': the first token is the application and the second is the key. For
	 * example, "omsa.uninstallstring" gives app "omsa" and key "uninstallstring", and any third
	 * token is dropped. A name without a dot gives an empty key. A new record is created on the
	 * first attribute seen for an application.
	 */
	private void addAppAttribute(String name, String value){
		StringTokenizer docsTokens = new StringTokenizer(name, ".");
		String appName = "";
		String key = "";
		
		if(docsTokens.hasMoreTokens()){
			try{
				appName = docsTokens.nextToken(); 
			}
			catch(NoSuchElementException e0)
			{
				appName = "";
			}
			try{
				
				key = docsTokens.nextToken();
			}
			catch(NoSuchElementException e0)
			{
				key = "";
			}
		}
		OMApplication omApp = null;
		omApp = getOMApp(appName);
		if(omApp != null){
			omApp.setValue(key, value);
		}else{
			omApp = new OMApplication(appName);
			omApp.setValue(key, value);
			addOMApp(omApp);
		}
	}
	
	private void addOMApp(OMApplication omApp){
		if(omApp != null)
			OMAppCtr.add(omApp);
	}
	
	/**
	 * Scans the list linearly and returns the first record whose name equals appName ignoring
	 * case, or null if there is none.
	 */
	private OMApplication getOMApp(String appName){
		for(int i=0; i < OMAppCtr.size(); i++){
			OMApplication temp = (OMApplication)OMAppCtr.elementAt(i);
			if(temp.getAppName().equalsIgnoreCase(appName)){
				return temp;	
			}
		}
		return null;
	}	

}

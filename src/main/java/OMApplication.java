/*
 * Keeps one application's settings as string key/value pairs under its name and writes them out as
 * appName.key=value lines.
 */
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
*  There is one instance of this class for each 
*  OMSA Application.  It caches the key, value pairs for an application.
*  The information is loaded from the ominstal.db file.
*/
class OMApplication{
	String appName;
	Hashtable keyValues;
	
	public OMApplication(String appName){
		this.appName = appName;
		keyValues = new Hashtable();
		
	}
	
	public String getAppName(){
		return appName;
	}
	
	public void setAppName(String appName){
		this.appName = appName;
	}
	
	
	/**
	 * Hashtable rejects null keys and null values with NullPointerException, and a repeated key
	 * replaces the old value.
	 */
	public void setValue(String key, String value){
		keyValues.put(key, value);
	}
	
	public String getValue(String key){
		if(keyValues.containsKey(key)){
			return (String)keyValues.get(key);
		}else{
			return null;
		}
	}
	
	
	
	public void dumpValues(BufferedWriter dbfile, String dbfileName) throws IOException{
		System.out.println("OMInstalDBManager.dumpValues(): Entered method");
		// Lines come out in Hashtable enumeration order, not in the order the keys were read or
		// set.
		Enumeration dumpEnum = keyValues.keys();
		StringTokenizer docsTokens;
		String name = "";
		String value = "";
		
		while(dumpEnum.hasMoreElements()){
			String key = (String)dumpEnum.nextElement();
			// For example, app "omsa", key "installationresult" and value "0" give
			// "omsa.installationresult=0"; this whole string is what gets written.
			String o = appName + "." + key + "=" + keyValues.get(key); 
			docsTokens = new StringTokenizer(o, "=");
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
			
			dbfile.write(o);
			dbfile.newLine();
		}

	}

}

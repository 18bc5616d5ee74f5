/*
 * Generates response files that drive unattended runs of several component installers, with one
 * method per component and role, and copies a template response file with its install directory
 * rewritten. Each generator deletes any file at the target path, opens a RandomAccessFile in rw
 * mode, writes fixed text sections filled with values from the shared setupClass object and from
 * static fields of other setup classes, then closes it. The constructor must run first, because
 * every method reads the drive, path, language and per-component paths through the setupClass it
 * stores. The LSI station generator also uses the start-menu line chosen there. Callers decide
 * which generator runs and where its file goes.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class setupISS
{
	/**
	 * Shared installer state. It supplies AutryDrive, AutryPath, Autrylang and the per-component
	 * instances whose Path or install directory feeds each szDir line, so it must be non-null for
	 * every method.
	 */
	setupClass Autry;
	/**
	 * A complete szFolder key line, including its trailing newline. It is picked once in the
	 * constructor and written only by Mgmtst_Lsi.
	 */
	String m_strStartMenu;

	public setupISS(setupClass Auto)
	{
		Autry = Auto;

		// The OEM flag is read only here, so changing it later does not alter the folder line
		// already stored.
		if( Autry.isOemVersion())
			m_strStartMenu = "szFolder=Systems Management Applications \n";
		else
			m_strStartMenu = "szFolder=Dell OpenManage Applications \n";
	}

	/**
	 * Copies the text file at sSource to sTarget line by line. Every line that contains szDir=
	 * anywhere is replaced with a new szDir line, built by joining the drive, the base path and
	 * sFolder with no separator added. For example, drive C:, path \Apps\ and folder Tool give
	 * szDir=C:\Apps\Tool. Other lines are copied unchanged. Each written line ends with the
	 * platform line separator from newLine, whatever the source used.
	 */
	public void copyISSFile(String sSource, String sTarget, String sFolder)
	{
		System.out.println("copyISSFile() sSource = "+sSource+" sTarget = "+
				sTarget+" sFolder = "+sFolder );

		// Both streams are declared outside the try block so the finally block can close whichever
		// one was opened.
		BufferedReader objIn = null;
		BufferedWriter objOut = null;
		try
		{
			String strLine = "";

			objIn = new BufferedReader( new FileReader(sSource) );
			// FileWriter creates or truncates sTarget, so this method needs no delete step, unlike
			// the RandomAccessFile generators below.
			objOut = new BufferedWriter( new FileWriter(sTarget) );

			while (objIn.ready() && strLine != null)
			{
				strLine = "";
				strLine = objIn.readLine();

				if (strLine != null)
				{
					// The whole line is replaced, so any text before or after the key, such as
					// indentation or an old path, is dropped.
					if (strLine.indexOf("szDir=") >= 0)
					{
						System.out.println("Setting szDir to custom folder szDir="+Autry.AutryDrive+Autry.AutryPath+sFolder);
						strLine = "szDir="+Autry.AutryDrive+Autry.AutryPath+sFolder;
					}

					objOut.write(strLine, 0, strLine.length());
					objOut.newLine();
				}
			}
		}
		catch(IOException ex)
		{
			// Errors are logged to OminstalLog and standard output and are not rethrown, so the
			// method returns normally on failure.
			OminstalLog.write("IOException occurred while writing to file " + sTarget);
			System.out.println( "IOException occurred while writing to file " +
					sTarget );
		}
		catch(Exception ex)
		{
			OminstalLog.write("Exception occurred while writing to file " + sTarget);
			System.out.println( "Exception occurred while writing to file " +
					sTarget );
		}
		finally
		{
			try
			{
				if(objIn != null) objIn.close();
				// Both streams are closed here whether or not the copy succeeded. The flush pushes
				// any buffered lines out to sTarget before close.
				if(objOut != null) { objOut.flush(); objOut.close(); }
			}
			catch(IOException ioex)
			{
				OminstalLog.write("IOException occurred while closing file " +
						sTarget);
				System.out.println( "IOException occurred while closing file " +
						sTarget );
			}
		}
	}

	/**
	 * Writes the management-station response file at strPath in one of three layouts, chosen from
	 * the static selection flags in setup_Sinatra_Station: services and UI together, UI only, or
	 * services only. The install directory comes from getInstallDir on the station instance.
	 * Connection, monitor and host values are copied verbatim from static fields. When neither
	 * flag is set, the file is still created but left empty.
	 */
	public void Ita_ManagementStation(String strPath)
	{

		// getInstallDir is called before the try block, so an exception it throws is not caught by
		// this method.
		String strInstallDir =Autry.stationSinatra_Instance.getInstallDir(Autry);
		System.out.println("Installing ITA at "+strInstallDir);
		try
		{
			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists())
			{
				// RandomAccessFile in rw mode does not truncate an existing file. Deleting it
				// first stops bytes from an earlier, longer file from trailing the new content.
				issfileTobeCreated.delete();
			}
			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
			// The non-short-circuit & evaluates both flags, and for booleans it gives the same
			// result as &&.
			boolean isITAInstall = setup_Sinatra_Station.isServicesSelected&setup_Sinatra_Station.isUiSelected;
			if(isITAInstall){
				// writeBytes keeps only the low byte of each char, so every value written here,
				// including paths and host names, ends up as single-byte text.
				raFile.writeBytes(
					"[InstallShield Silent] \n"+
					"Version=v5.00.000 \n"+
					"File=Response File \n");
				raFile.writeBytes("[File Transfer] \n"+"OverwriteReadOnly=NoToAll \n");
				// Count equals the number of DlgN entries, here nine (Dlg0 to Dlg8), and each
				// listed dialog has its own section below. Adding or removing a dialog means
				// changing the list, Count and the sections together.
				raFile.writeBytes("[DlgOrder] \n"+"Dlg0=SdShowInfoList-0 \n"+"Count=9 \n"+
								  "Dlg1=SdLicense-0 \n"+"Dlg2=SdComponentDialogAdv-0 \n"+
								  "Dlg3=SdOptionsButtons-0 \n"+"Dlg4=SdShowDlgEdit2-0 \n"+
								  "Dlg5=SdShowDlgEdit2-1 \n"+"Dlg6=SdStartCopy-0 \n"+
								  "Dlg7=SdFinish-0 \n"+"Dlg8=RebootDialog-0 \n");
				raFile.writeBytes("[SdShowInfoList-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdLicense-0] \n"+"Result=1 \n");
				// This layout lists three components, so Component-count is 3. The szDir line ends
				// with a bare newline, without the trailing space used on most other lines.
				raFile.writeBytes("[SdComponentDialogAdv-0] \n"
								  +"szDir="+strInstallDir+"\n"+"IT Assistant Services-type=string \n"+
								  "IT Assistant Services-count=1 \n"+
								  "IT Assistant Services-0=IT Assistant Services\\Dell Support Files \n"+
								  "Web Browser User Interface Component-type=string \n"+
								  "Web Browser User Interface Component-count=1 \n"+
								  "Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"+
								  "Component-type=string \n"+"Component-count=3 \n"+
								  "Component-0=IT Assistant Services \n"+"Component-1=OCX_INST \n"+
								  "Component-2=Web Browser User Interface Component \n"+
								  "Result=1 \n");
				raFile.writeBytes("[SdOptionsButtons-0] \n"+"Result=102 \n");
				// In the combined layout the two edit dialogs split the values. SdShowDlgEdit2-0
				// carries the services connection and monitor, and SdShowDlgEdit2-1 carries the
				// host name and UI connection, matching Dlg4 and Dlg5 in DlgOrder.
				raFile.writeBytes("[SdShowDlgEdit2-0] \n"+"szEdit1="+setup_Sinatra_Station.servicesConnection+"\n"+
								  "szEdit2="+setup_Sinatra_Station.servicesMonitor+"\n"+"Result=1 \n");
				raFile.writeBytes("[SdShowDlgEdit2-1] \n"+"szEdit1="+setup_Sinatra_Station.hostName+"\n"+
								  "szEdit2="+setup_Sinatra_Station.uiConnection+"\n"+"Result=1 \n");
				raFile.writeBytes("[SdStartCopy-0] \n"+"Result=1 \n");
				raFile.writeBytes("[Application] \n"+"Name=Dell OpenManage IT Assistant \n"+
								  "Version=6.1.2.6 \n"+"Company=Dell Computer Corporation \n");
				// In English mode Lang is always 0009. Otherwise Autrylang, which must then be
				// non-null, is compared case-insensitively with six codes and the paired value is
				// written as listed. The same mapping is repeated in each branch and in
				// Ita_ManagementStation9x, so a change must be made in all four places.
				if(!setup_Sinatra_Station.isLangEng){
					if(Autry.Autrylang.equalsIgnoreCase("zh")){
						raFile.writeBytes("Lang=0804 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("ja")){
						raFile.writeBytes("Lang=0011 \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("de")){
						raFile.writeBytes("Lang=0007 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("fr")){
						raFile.writeBytes("Lang=040c \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("es")){
						raFile.writeBytes("Lang=000a \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("en")){
						raFile.writeBytes("Lang=0009 \n");
					}
				}
				else{
					raFile.writeBytes("Lang=0009 \n");
				}
				raFile.writeBytes("[SdFinish-0] \n"+"Result=1 \n"
								  + "bOpt1=0 \n" + "bOpt2=0 \n");
				raFile.writeBytes("[RebootDialog-0] \n"
								  + "Result=0 \n" + "Choice=0 \n");
			}
			else if(setup_Sinatra_Station.isUiSelected){
				raFile.writeBytes(
					"[InstallShield Silent] \n"+
					"Version=v5.00.000 \n"+
					"File=Response File \n");
				raFile.writeBytes("[File Transfer] \n"+"OverwriteReadOnly=NoToAll \n");
				raFile.writeBytes("[DlgOrder] \n"+"Dlg0=SdShowInfoList-0 \n"+"Count=8 \n"+
								  "Dlg1=SdLicense-0 \n"+"Dlg2=SdComponentDialogAdv-0 \n"+
								  "Dlg3=SdOptionsButtons-0 \n"+"Dlg4=SdShowDlgEdit2-0 \n"+
								  "Dlg5=SdStartCopy-0 \n"+"Dlg6=SdFinish-0 \n"+
								  "Dlg7=RebootDialog-0 \n");
				raFile.writeBytes("[SdShowInfoList-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdLicense-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdComponentDialogAdv-0] \n"
								  +"szDir="+strInstallDir+"\n"+
								  "Web Browser User Interface Component-type=string \n"+
								  "Web Browser User Interface Component-count=1 \n"+
								  "Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"+
								  "Component-type=string \n"+"Component-count=2 \n"+
								  "Component-0=OCX_INST \n"+
								  "Component-1=Web Browser User Interface Component \n"+
								  "Result=1 \n");
				raFile.writeBytes("[SdOptionsButtons-0] \n"+"Result=102 \n");
				raFile.writeBytes("[SdShowDlgEdit2-0] \n"+"szEdit1="+setup_Sinatra_Station.hostName+"\n"+
								  "szEdit2="+setup_Sinatra_Station.uiConnection+"\n"+"Result=1 \n");
				raFile.writeBytes("[SdStartCopy-0] \n"+"Result=1 \n");
				raFile.writeBytes("[Application] \n"+"Name=Dell OpenManage IT Assistant \n"+
								  "Version=6.1.2.6 \n"+"Company=Dell Computer Corporation \n");
				if(!setup_Sinatra_Station.isLangEng){
					if(Autry.Autrylang.equalsIgnoreCase("zh")){
						raFile.writeBytes("Lang=0804 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("ja")){
						raFile.writeBytes("Lang=0011 \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("de")){
						raFile.writeBytes("Lang=0007 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("fr")){
						raFile.writeBytes("Lang=040c \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("es")){
						raFile.writeBytes("Lang=000a \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("en")){
						raFile.writeBytes("Lang=0009 \n");
					}
				}
				else{
					raFile.writeBytes("Lang=0009 \n");
				}
				raFile.writeBytes("[SdFinish-0] \n"+"Result=1 \n"
								  + "bOpt1=0 \n" + "bOpt2=0 \n");
				raFile.writeBytes("[RebootDialog-0] \n"
								  + "Result=0 \n" + "Choice=0 \n");
			}
			else if(setup_Sinatra_Station.isServicesSelected){
				raFile.writeBytes(
					"[InstallShield Silent] \n"+
					"Version=v5.00.000 \n"+
					"File=Response File \n");
				raFile.writeBytes("[File Transfer] \n"+"OverwriteReadOnly=NoToAll \n");
				raFile.writeBytes("[DlgOrder] \n"+"Dlg0=SdShowInfoList-0 \n"+"Count=9 \n"+
								  "Dlg1=SdLicense-0 \n"+"Dlg2=SdComponentDialogAdv-0 \n"+
								  "Dlg3=SdOptionsButtons-0 \n"+"Dlg4=SdShowDlgEdit2-0 \n"+
								  "Dlg5=SdDisplayTopics-0 \n"+"Dlg6=SdStartCopy-0 \n"+
								  "Dlg7=SdFinish-0 \n"+"Dlg8=RebootDialog-0 \n");
				raFile.writeBytes("[SdShowInfoList-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdLicense-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdComponentDialogAdv-0] \n"
								  +"szDir="+strInstallDir+"\n"+
								  "IT Assistant Services-type=string \n"+
								  "IT Assistant Services-count=1 \n"+
								  "IT Assistant Services-0=IT Assistant Services\\Dell Support Files \n"+
								  "Component-type=string \n"+
								  "Component-count=1 \n"+
								  "Component-0=IT Assistant Services \n"+"Result=1 \n");
				raFile.writeBytes("[SdOptionsButtons-0] \n"+"Result=102 \n");
				raFile.writeBytes("[SdShowDlgEdit2-0] \n"+"szEdit1="+setup_Sinatra_Station.servicesConnection+"\n"+
								  "szEdit2="+setup_Sinatra_Station.servicesMonitor+"\n"+
								  "Result=1\n");
				raFile.writeBytes("[SdDisplayTopics-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdStartCopy-0] \n"+"Result=1 \n");
				raFile.writeBytes("[Application] \n"+"Name=Dell OpenManage IT Assistant \n"+
								  "Version=6.1.2.6 \n"+"Company=Dell Computer Corporation \n");
				if(!setup_Sinatra_Station.isLangEng){
					if(Autry.Autrylang.equalsIgnoreCase("zh")){
						raFile.writeBytes("Lang=0804 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("ja")){
						raFile.writeBytes("Lang=0011 \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("de")){
						raFile.writeBytes("Lang=0007 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("fr")){
						raFile.writeBytes("Lang=040c \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("es")){
						raFile.writeBytes("Lang=000a \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("en")){
						raFile.writeBytes("Lang=0009 \n");
					}
				}
				else{
					raFile.writeBytes("Lang=0009 \n");
				}
				raFile.writeBytes("[SdFinish-0] \n"+"Result=1 \n"
								  + "bOpt1=0 \n" + "bOpt2=0 \n");
				raFile.writeBytes("[RebootDialog-0] \n"
								  + "Result=0 \n" + "Choice=0 \n");
			}
			// All three branches reach this close, and so does the case where nothing was written.
			raFile.close();
		}
		catch (IOException ioe) {
			// Only IOException is caught. It is printed to standard error and the method returns
			// normally.
			System.err.println(ioe);
		}
	}

	/**
	 * Writes the same layout as the UI-only branch of Ita_ManagementStation, but always,
	 * regardless of the selection flags. Its szDir is AutryDrive + AutryPath + the station
	 * instance's Path rather than the value from getInstallDir.
	 */
	public void Ita_ManagementStation9x(String strPath9x){
		try
		{
			File issfileTobeCreated = new File(strPath9x);
			if (issfileTobeCreated.exists()){
				issfileTobeCreated.delete();
			}

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \n"+
						"Version=v5.00.000 \n"+
						"File=Response File \n");
				raFile.writeBytes("[File Transfer] \n"+"OverwriteReadOnly=NoToAll \n");
				raFile.writeBytes("[DlgOrder] \n"+"Dlg0=SdShowInfoList-0 \n"+"Count=8 \n"+
								  "Dlg1=SdLicense-0 \n"+"Dlg2=SdComponentDialogAdv-0 \n"+
								  "Dlg3=SdOptionsButtons-0 \n"+"Dlg4=SdShowDlgEdit2-0 \n"+
								  "Dlg5=SdStartCopy-0 \n"+"Dlg6=SdFinish-0 \n"+
								  "Dlg7=RebootDialog-0 \n");
				raFile.writeBytes("[SdShowInfoList-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdLicense-0] \n"+"Result=1 \n");
				// No slash conversion is applied to this path, so it is written exactly as
				// concatenated.
				raFile.writeBytes("[SdComponentDialogAdv-0] \n"+
								  "szDir="+ Autry.AutryDrive+Autry.AutryPath+Autry.stationSinatra_Instance.Path+"\n"+
								  "Web Browser User Interface Component-type=string \n"+
								  "Web Browser User Interface Component-count=1 \n"+
								  "Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"+
								  "Component-type=string \n"+"Component-count=2 \n"+
								  "Component-0=OCX_INST \n"+
								  "Component-1=Web Browser User Interface Component \n"+
								  "Result=1 \n");
				raFile.writeBytes("[SdOptionsButtons-0] \n"+"Result=102 \n");
				raFile.writeBytes("[SdShowDlgEdit2-0] \n"+"szEdit1="+setup_Sinatra_Station.hostName+"\n"+
								  "szEdit2="+setup_Sinatra_Station.uiConnection+"\n"+"Result=1 \n");
				raFile.writeBytes("[SdStartCopy-0] \n"+"Result=1 \n");
				raFile.writeBytes("[Application] \n"+"Name=Dell OpenManage IT Assistant \n"+
								  "Version=6.1.2.6 \n"+"Company=Dell Computer Corporation \n");
				if(!setup_Sinatra_Station.isLangEng){
					if(Autry.Autrylang.equalsIgnoreCase("zh")){
						raFile.writeBytes("Lang=0804 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("ja")){
						raFile.writeBytes("Lang=0011 \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("de")){
						raFile.writeBytes("Lang=0007 \n");
					}
					else if (Autry.Autrylang.equalsIgnoreCase("fr")){
						raFile.writeBytes("Lang=040c \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("es")){
						raFile.writeBytes("Lang=000a \n");
					}
					else if(Autry.Autrylang.equalsIgnoreCase("en")){
						raFile.writeBytes("Lang=0009 \n");
					}
				}
				else{
					raFile.writeBytes("Lang=0009 \n");
				}
				raFile.writeBytes("[SdFinish-0] \n"+"Result=1 \n"
								  + "bOpt1=0 \n" + "bOpt2=0 \n");
				raFile.writeBytes("[RebootDialog-0] \n"
								  + "Result=0 \n" + "Choice=0 \n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}
	}


	/**
	 * Writes a flat list of key=value lines instead of the dialog-driven layout used elsewhere:
	 * protocol switches, the install directory, and optional SNMP and temp-directory keys.
	 * strINI_TEMPDIR must not be null, because its length is read and only IOException is caught.
	 */
	public void Instrumentation_ManagedNode(String strPath, String strINI_TEMPDIR){
		// The path is wrapped in double quotes before the slash conversion. For example, drive C:,
		// path /OM/ and node Path agent give "C:/OM/agent", which becomes "C:\OM\agent" after the
		// replace below.
		String strInsPath = new String( "\"" + Autry.AutryDrive+Autry.AutryPath + Autry.nodeDisney_Instance.Path+"\"");
		String strInsPath_modify = new String("");

		System.out.println(strInsPath);
		// change "/" to "\" as the installer doesnt work well with "/"
		if( strInsPath != null)
		{
			System.out.println( "Inside Instrumentation ISS Creation: Install path is not NULL" );
			// replace changes only forward slashes, so the surrounding quotes and any existing
			// backslashes pass through unchanged.
			strInsPath_modify = strInsPath.replace( '/', '\\' );

		}
		else{
			System.out.println( "Inside Instrumentation ISS Creation: Install path is NULL" );

		}

		try
		{

			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists()){
				issfileTobeCreated.delete();
			}
			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");

			raFile.writeBytes("[Agent Protocol Support]\n");
			raFile.writeBytes("DMI=TRUE\n");
			raFile.writeBytes("SNMP=TRUE\n");
			// dis_CIM is joined by string concatenation, so its text form is written as-is.
			raFile.writeBytes("CIM="+setup_Disney_Node.dis_CIM+"\n");
			raFile.writeBytes("INSTALLDIR=" + strInsPath_modify + "\n");
			// The key is written only when SNMP is off. When SNMP is on, the file contains no
			// AllowSNMPSets key at all.
			if(!setup_Disney_Node.dis_SNMP) raFile.writeBytes("AllowSNMPSets=NO\n");
			// Add in temp directory only when temp directory is specified
			if( strINI_TEMPDIR.length() > 0 )
				raFile.writeBytes( "INI_TEMPDIR=" + strINI_TEMPDIR + "\n" );

			raFile.close();

		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}
	}


	/**
	 * Writes a response file with CRLF line ends, whose dialog sections are prefixed by a fixed
	 * GUID and list four dialogs. The console and volume states of Custom_DIALOG follow the node
	 * instance's selections: -1001 when selected, -1002 when not. The Windows-node and help states
	 * are fixed at -1001, and the NW-node state at -1002.
	 */
	public void ArrayManager_ManagedNode(String strPath){
		try
		{
			File issfileTobeCreated = new File(strPath);
            if (issfileTobeCreated.exists())
                issfileTobeCreated.delete ();
            RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");

            raFile.writeBytes("[InstallShield Silent] \r\n");
            raFile.writeBytes("Version=v6.00.000 \r\n");
            raFile.writeBytes("File=Response File \r\n");
		    raFile.writeBytes("[File Transfer] \r\n");
		    raFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
		    // Every dialog section below carries the same GUID prefix as this DlgOrder header, and
		    // Count matches the four Dlg lines.
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \r\n");
		    raFile.writeBytes("Dlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0 \r\n");
		    raFile.writeBytes("Count=4 \r\n");
		    raFile.writeBytes("Dlg1={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0 \r\n");
		    raFile.writeBytes("Dlg2={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0 \r\n");
		    raFile.writeBytes("Dlg3={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0 \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0] \r\n");
		    if((Autry.nodeMarble_Instance.getMarbleConsoleSelection())) {
		        raFile.writeBytes("nConsoleState=-1001 \r\n");
		    } else {
		        raFile.writeBytes("nConsoleState=-1002 \r\n");
		    }
		    raFile.writeBytes("nWinNodeState=-1001 \r\n");
		    if(Autry.nodeMarble_Instance.getMarbleVMSelection()) {
		       raFile.writeBytes("nVolumeState=-1001 \r\n");
		    } else {
		       raFile.writeBytes("nVolumeState=-1002 \r\n");
		    }
		    raFile.writeBytes("nNWNodeState=-1002 \r\n");
		    raFile.writeBytes("nHelpState=-1001 \r\n");
		    raFile.writeBytes("Result=1 \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0] \r\n");
		    raFile.writeBytes("Result=1 \r\n");
			// Uses a lowercase szdir key, set to the node instance's Path alone with no drive or
			// base path prepended, unlike most generators in this class.
			raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0] \r\n"+
							  "szdir="+Autry.nodeMarble_Instance.Path+"\r\n"
							  + "Result=1 \r\n");
		    raFile.writeBytes("[Application] \r\n");
		    raFile.writeBytes("Name=Dell OpenManage Array Manager \r\n");
		    raFile.writeBytes("Version=3.4 \r\n");
		    raFile.writeBytes("Company=VERITAS \r\n");
		    raFile.writeBytes("Lang=0009 \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0] \r\n");
		    raFile.writeBytes("Result=1 \r\n");
		    raFile.writeBytes("bOpt1=0 \r\n");
		    raFile.writeBytes("bOpt2=0 \r\n");
		    raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}
	}


	/**
	 * Same layout as ArrayManager_ManagedNode, but every Custom_DIALOG state is fixed (console and
	 * help -1001, the rest -1002) and the path comes from the station instance.
	 */
	public void ArrayManager_Mgmtst(String strPath){
		try
		{
			File issfileTobeCreated = new File(strPath);
            if (issfileTobeCreated.exists())
                issfileTobeCreated.delete ();
            RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
            raFile.writeBytes("[InstallShield Silent] \r\n");
            raFile.writeBytes("Version=v6.00.000 \r\n");
            raFile.writeBytes("File=Response File \r\n");
		    raFile.writeBytes("[File Transfer] \r\n");
		    raFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \r\n");
		    raFile.writeBytes("Dlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0 \r\n");
		    raFile.writeBytes("Count=4 \r\n");
		    raFile.writeBytes("Dlg1={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0 \r\n");
		    raFile.writeBytes("Dlg2={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0 \r\n");
		    raFile.writeBytes("Dlg3={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0 \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0] \r\n");
		    raFile.writeBytes("nConsoleState=-1001 \r\n");
		    raFile.writeBytes("nWinNodeState=-1002 \r\n");
		    raFile.writeBytes("nVolumeState=-1002  \r\n");
		    raFile.writeBytes("nNWNodeState=-1002 \r\n");
		    raFile.writeBytes("nHelpState=-1001 \r\n");
		    raFile.writeBytes("Result=1 \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0] \r\n");
		    raFile.writeBytes("Result=1 \r\n");
			raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0] \r\n"+
							  "szdir="+Autry.stationMarble_Instance.Path+"\r\n"
							  + "Result=1 \r\n");
		    raFile.writeBytes("[Application] \r\n");
		    raFile.writeBytes("Name=Dell OpenManage Array Manager \r\n");
		    raFile.writeBytes("Version=3.4 \r\n");
		    raFile.writeBytes("Company=VERITAS \r\n");
		    raFile.writeBytes("Lang=0009 \r\n");
		    raFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0] \r\n");
		    raFile.writeBytes("Result=1 \r\n");
		    raFile.writeBytes("bOpt1=0 \r\n");
		    raFile.writeBytes("bOpt2=0 \r\n");
		    raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

	/**
	 * Writes a five-dialog response file with LF line ends. Its szDir joins the drive, the base
	 * path and the Path of the static lsiDmiBrowser entry in Ihv_Station. The start-menu folder
	 * line comes from m_strStartMenu.
	 */
	public void Mgmtst_Lsi(String strPath){
		try{
			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \n"+
						"Version=v5.00.000 \n"+
						"File=Response File \n");
				raFile.writeBytes("[File Transfer] \n"+"OverwriteReadOnly=NoToAll \n");
				raFile.writeBytes("[DlgOrder] \n"+"Dlg0=SdWelcome-0 \n"+"Count=5 \n"+
								  "Dlg1=SdAskDestPath-0 \n"+"Dlg2=SdComponentDialog2-0 \n"+
								  "Dlg3=SdSelectFolder-0 \n"+"Dlg4=SdFinish-0 \n");
				raFile.writeBytes("[SdWelcome-0] \n"+"Result=1 \n");
				raFile.writeBytes("[SdAskDestPath-0] \n"+"szDir="+
								  Autry.AutryDrive+Autry.AutryPath +Ihv_Station.lsiDmiBrowser.Path+"\n"+"Result=1 \n");
				raFile.writeBytes("[SdComponentDialog2-0] \n"+
								  "LSI DMI Browser-type=string \n"+
								  "LSI DMI Browser-count=1 \n"+
								  "LSI DMI Browser-0=LSI DMI Browser\\GIF \n"+
								  "Component-type=string \n"+"Component-count=2 \n"+
								  "Component-0=LSI DMI Browser \n"+
								  "Component-1=LSI RPC Proxy \n"+"Result=1 \n");

				// m_strStartMenu already ends in a newline, so the extra one here leaves an empty
				// line before Result.
				raFile.writeBytes( "[SdSelectFolder-0] \n" + m_strStartMenu + "\n" + "Result=1 \n" );
				raFile.writeBytes("[Application] \n"+"Name=LSI DMI Browser \n"+
								  "Version=2.03.03 \n"+"Company=LSI LOGIC \n"+
								  "Lang=0009 \n");
				raFile.writeBytes("[SdFinish-0] \n"+"Result=1 \n"
								  + "bOpt1=0 \n" + "bOpt2=0 \n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

	/**
	 * Writes a minimal two-dialog file, welcome then finish, with no path or component choices.
	 */
	public void Mnode_Lsi(String strPath){
		try{
			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \n"+
						"Version=v5.00.000 \n"+
						"File=Response File \n");
				raFile.writeBytes("[File Transfer] \n"+"OverwriteReadOnly=NoToAll \n");
				raFile.writeBytes("[DlgOrder] \n"+"Dlg0=SdWelcome-0 \n"+"Count=2 \n"+
								  "Dlg1=SdFinish-0 \n");
				raFile.writeBytes("[SdWelcome-0] \n"+"Result=1 \n");
				raFile.writeBytes("[Application] \n"+"Name=LSI Component Instrumentation \n"+
								  "Version=2.09.03 \n"+"Company=LSI Logic; Inc. \n"+
								  "Lang=0009 \n");
				raFile.writeBytes("[SdFinish-0] \n"+"Result=1 \n"
								  + "bOpt1=0 \n" + "bOpt2=0 \n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

	/**
	 * Builds the install path from the drive, the base path and the node instance's Path, with
	 * slashes converted. It then writes a single SdAskDestPath dialog with CRLF line ends.
	 */
	public void Mnode_Drac(String strPath){

			String AppPath = Autry.AutryDrive+Autry.AutryPath +Autry.nodeDrac_Instance.Path;
			// For example, C: + /OM/ + drac gives C:/OM/drac, which becomes C:\OM\drac.
			String strAppPath = AppPath.replace('/', '\\');

		try{
			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \r\n"+
						"Version=v6.00.000 \r\n"+
						"File=Response File \r\n");
				raFile.writeBytes("[File Transfer] \r\n"+"OverwrittenReadOnly=NoToAll \r\n");
				raFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-DlgOrder] \r\n"+
						          "Dlg0={C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdAskDestPath-0 \r\n"+
						          "Count=1 \r\n");
				raFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdAskDestPath-0] \r\n"+
						          "szDir="+strAppPath+"\r\n"
						          +"Result=1 \r\n");
				raFile.writeBytes("[Application] \r\n"+"Name=DRAC Server Agents \r\n"+
								  "Version=2.5.0.0 \r\n"+"Company=American Megatrends Inc. \r\n"+
								  "Lang=0009 \r\n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

	/**
	 * Writes the upgrade variant with the same GUID as Mnode_Drac: one SdWelcomeMaint dialog
	 * answered with Result=302, and no destination path.
	 */
	public void Mnode_DracUpgrade(String strPath){
		System.out.println("Generationg setup.iss for DRACII Managed Node UPGRADE");
		try{
			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \r\n");
				raFile.writeBytes("Version=v6.00.000 \r\n");
				raFile.writeBytes("File=Response File \r\n");
				raFile.writeBytes("[File Transfer] \r\n");
				raFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
				raFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-DlgOrder] \r\n");
				raFile.writeBytes("Dlg0={C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdWelcomeMaint-0 \r\n");
				// Both the Count line and the SdWelcomeMaint section header are written on this
				// one source line.
				raFile.writeBytes("Count=1 \r\n");		    raFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdWelcomeMaint-0]\r\n");
				raFile.writeBytes("Result=302 \r\n");
				raFile.writeBytes("[Application] \r\n");
				raFile.writeBytes("Name=DRAC Server Agents \r\n");
				raFile.writeBytes("Version=2.5.0.0 \r\n");
				raFile.writeBytes("Company=American Megatrends Inc. \r\n");
				raFile.writeBytes("Lang=0009 \r\n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

	/**
	 * Station counterpart of Mnode_Drac, with its own GUID and three dialogs: destination path,
	 * start-menu folder and a message box, each with its own section. The folder name in
	 * SelectFolder is a fixed string.
	 */
	public void Mgmtst_Drac(String strPathNode){
			String AppPath = Autry.AutryDrive+Autry.AutryPath +Autry.stationDrac_Instance.Path;
			String strAppPath = AppPath.replace('/', '\\');

		try{
			File issfileTobeCreated = new File(strPathNode);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \r\n"+
						"Version=v6.00.000 \r\n"+
						"File=Response File \r\n");
				raFile.writeBytes("[File Transfer] \r\n"+
								  "OverwrittenReadOnly=NoToAll \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-DlgOrder] \r\n"+
								  "Dlg0={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdAskDestPath-0 \r\n"+
								  "Count=3 \r\n"+
								  "Dlg1={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SelectFolder-0 \r\n"+
								  "Dlg2={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SprintfBox-0 \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdAskDestPath-0] \r\n"+
						          "szDir="+strAppPath+"\r\n"+
								  "Result=1 \r\n");
				raFile.writeBytes("[Application] \r\n"+
								  "Name=DRAC II Web Console \r\n"+
								  "Version=2.5.0.0 \r\n"+
								  "Company=American Megatrends Inc. \r\n"+
								  "Lang=0009 \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SelectFolder-0] \r\n"+
						          "Result=1 \r\n"+
						          "szResultFolder=Dell OpenManage Applications \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SprintfBox-0] \r\n"+
								  "Result=1 \r\n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

	/**
	 * Upgrade variant for the station: SdWelcomeMaint answered with Result=302, then a MessageBox,
	 * two dialogs in all. The MessageBox section is written after [Application] rather than in
	 * DlgOrder sequence.
	 */
	public void Mgmtst_DracUpgrade(String strPath){
		System.out.println("Generationg setup.iss for DRACII Management Station UPGRADE");

		try{
			File issfileTobeCreated = new File(strPath);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \r\n");
				raFile.writeBytes("Version=v6.00.000 \r\n");
				raFile.writeBytes("File=Response File \r\n");
				raFile.writeBytes("[File Transfer] \r\n");
				raFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-DlgOrder] \r\n");
				raFile.writeBytes("Dlg0={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdWelcomeMaint-0 \r\n");
				raFile.writeBytes("Count=2 \r\n");
				raFile.writeBytes("Dlg1={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-MessageBox-0 \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdWelcomeMaint-0] \r\n");
				raFile.writeBytes("Result=302 \r\n");
				raFile.writeBytes("[Application] \r\n");
				raFile.writeBytes("Name=DRAC II Web Console\r\n");
				raFile.writeBytes("Version=2.5.0.0 \r\n");
				raFile.writeBytes("Company=American Megatrends Inc. \r\n");
				raFile.writeBytes("Lang=0009 \r\n");
				raFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-MessageBox-0] \r\n");
				raFile.writeBytes("Result=1 \r\n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}


	/**
	 * Writes a four-dialog CRLF response file. Its component-tree section sets szDir from the
	 * drive, the base path and the static brcmAgent entry's Path, and selects two fixed
	 * components.
	 */
	public void BroadComAgent(String strPathBrcmNode){
		try{
			File issfileTobeCreated = new File(strPathBrcmNode);
			if (issfileTobeCreated.exists())
				issfileTobeCreated.delete();

			RandomAccessFile raFile = new RandomAccessFile(issfileTobeCreated,"rw");
				raFile.writeBytes(
						"[InstallShield Silent] \r\n");
				raFile.writeBytes("Version=v6.00.000 \r\n");
				raFile.writeBytes("File=Response File \r\n");
				raFile.writeBytes("[File Transfer] \r\n");
				raFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
				raFile.writeBytes("[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-DlgOrder] \r\n");
				raFile.writeBytes("Dlg0={750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdWelcome-0 \r\n");
				raFile.writeBytes("Count=4 \r\n");
				raFile.writeBytes("Dlg1={750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdLicense-0 \r\n");
				raFile.writeBytes("Dlg2={750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdComponentTree-0 \r\n");
				raFile.writeBytes("Dlg3={750DFF5E-C559-11D4-A441-00B0D0436EE7}-MessageBox-0 \r\n");
				raFile.writeBytes("[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdWelcome-0] \r\n");
				raFile.writeBytes("Result=1 \r\n");
				raFile.writeBytes("[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdLicense-0] \r\n");
				raFile.writeBytes("Result=1 \r\n");
				raFile.writeBytes("[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdComponentTree-0] \r\n");
				raFile.writeBytes("szDir="+Autry.AutryDrive+Autry.AutryPath +Ihv_Node.brcmAgent.Path+"\r\n");
				raFile.writeBytes("Component-type=string \r\n");
				// Component-count matches the Component-N lines that follow, here two, so adding a
				// component means raising it.
				raFile.writeBytes("Component-count=2 \r\n");
				raFile.writeBytes("Component-0=SNMP Service \r\n");
				raFile.writeBytes("Component-1=basp \r\n");
				raFile.writeBytes("Result=1 \r\n");
				raFile.writeBytes("[Application] \r\n");
				raFile.writeBytes("Name=Broadcom Management Programs \r\n");
				raFile.writeBytes("Version=4.0.0 \r\n");
				raFile.writeBytes("Company=Broadcom \r\n");
				raFile.writeBytes("Lang=0009 \r\n");
				raFile.writeBytes("[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-MessageBox-0] \r\n");
				raFile.writeBytes("Result=1 \r\n");
				raFile.close();
		}
		catch (IOException ioe) {
			System.err.println(ioe);
		}

	}

}

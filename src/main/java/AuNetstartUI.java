/*
 * Installs the NetStart UI unit as a Java application and checks its dependencies. Both install
 * and checkDependencies split the inherited appRunNT on '|' into a jar path and a main class. They
 * build the jar's location under the CD root and unit path, and pass a file URL plus the main
 * class to a JavaInstaller. Install then passes the source directory, the target drive and path,
 * an uninstall folder beneath it and the server id. checkDependencies passes the given dependency
 * path and the source directory.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

class AuNetstartUI extends setup_App
{

	public String NetstartUIPath;

	public AuNetstartUI(setupClass slice, Inimodifier egcsetup)
	{
		infPath  = "[Netstart UI]";
        this.checkForSliceInstall(slice, egcsetup);
		label    = "ns";
		NetstartUIPath = "NetstartUI";
		runTime = 600;
		MsgTable = "rbs_nui";
		dependWarning = OK;
		uninstallTime = 200;
        DBID = 17;

       	 getAppInfoOnCD(slice, egcsetup);
        getAppInfoOnSystem(slice);	
    }

	

	public void setSelected()
	{
		this.isIncluded = INCLUDED;
     }

	public void install(setupClass slice)
	{

		String sJarPath;
		String sMain;

		// appRunNT holds "<jar path>|<main class>"
		StringTokenizer tkz = new StringTokenizer(appRunNT, "|");

		// A missing token leaves the value empty instead of failing. StringTokenizer skips empty
		// fields, so "|Main" yields sJarPath "Main" and sMain "".
		try{
			sJarPath = tkz.nextToken();
		}
		catch(NoSuchElementException err){
			sJarPath = "";
		}


		try{
			sMain = tkz.nextToken();
		}
		catch(NoSuchElementException err){
			sMain = "";
		}

		// With an empty jar path the location ends in a trailing '/'.
		String sJar = slice.AutryCD + Path + "/" + sJarPath;

		JavaInstaller javaInstaller =
	                        new JavaInstaller("file:///"+sJar, sMain) ;

          	javaInstaller.install(slice.AutryCD + Path, slice.AutryDrive + slice.AutryPath, slice.AutryDrive + slice.AutryPath + "/uninstall", slice.AutryServerIDStr);

		System.out.println("====================================");
		System.out.println("finished Install NetstartUI");  
		System.out.println("====================================");
	}




	public void unInstall()
	{
		this.uninstallJavaApp();
	}


	public void checkDependencies(setupClass slice, String dependpath)
	{
		String sJarPath;
        	String sMain;

        	StringTokenizer tkz = new StringTokenizer(appRunNT, "|");

        	try{
                	sJarPath = tkz.nextToken();
        	}
        	catch(NoSuchElementException err){
                	sJarPath = "";
        	}

        	try{
                	sMain = tkz.nextToken();
        	}
        	catch(NoSuchElementException err){
                	sMain = "";
        	}

		String sJar = slice.AutryCD + Path + "/" + sJarPath;

		JavaInstaller javaInstaller = new JavaInstaller("file:///"+sJar, sMain);

          	javaInstaller.checkDependencies(dependpath, slice.AutryCD + Path);
  
	}	

}

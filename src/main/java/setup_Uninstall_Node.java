/*
 * Describes the Uninstall tool node of the installation tree. The constructor sets the node fields
 * and runs the CD, system and sil-file loaders. install and checkDependencies each split appRunNT
 * into a jar name and class name and build a JavaInstaller from a file URL under the CD folder;
 * install installs it and checkDependencies runs its dependency check. unInstall delegates to
 * uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 * ************************************************************************
 * Class setup_Uninstall_Node represents the Uninstall tool in installation tree
 * ************************************************************************
 */
class setup_Uninstall_Node extends setup_App
{
	public String	UninstallPath;

	/**
	  * ****************************************************************
	  * Constructor for setup_Uninstall_Node
	  * ****************************************************************
	  */
	public setup_Uninstall_Node( setupClass	lc,	Inimodifier in )
	{
		// Unlike the OMA-family nodes, no m_strLabelInSil is set here, so the inherited value is
		// kept.
		infPath         = "[UNINSTALL]";
		checkForSliceInstall( lc,in);
		label   	  	= "Uninstall";
		runTime      = 40;
		MsgTable    = "rbs_unin";
		// Holds the name Uninstall; install itself uses the inherited Path, not this field.
		UninstallPath = "Uninstall";
		dependWarning = OK;
		DBID = 3;

		getAppInfoOnCD( lc,in);
		getAppInfoOnSystem( lc);
	 	getInfoFromSilFile( lc );
	}

	//method for node selected
	/*        ----------------------------------------------------------------*
				  *                  Method    : setSelected
				  *                  Accepts   : NONE
				  *                  Returns   : NONE
				  *                  Purpose   : To Set Selected option for this node
				  *------------------------------------------------------------------------*/
	public void setSelected()
	{
		isIncluded = INCLUDED;
	}

	/**
	  * **********************************************************
	  * Uninstall command for the Uninstall tool
	  * **********************************************************
	  */
	public void unInstall()
	{
	    uninstallJavaApp();
	}

/**
  * *****************************************************************
  * installs Uninstall
  * *****************************************************************
  */
	public void install(setupClass lc) {
		// For example, appRunNT "u.jar|Cls" yields u.jar and Cls; without a '|' the class name
		// stays empty.
		StringTokenizer st = new StringTokenizer(appRunNT, "|");
		String jarfile;
		try {
			jarfile = st.nextToken();
		} catch (NoSuchElementException nse) {
			jarfile = "";
		}
		String classname;
		try {
			classname = st.nextToken();
		} catch (NoSuchElementException nse) {
			classname = "";
		}
		String jarfilepath =  lc.AutryCD + Path + "/" + jarfile;
		JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
		// The third argument, drive + path + "/uninstall", is the uninstall subfolder of the
		// install root.
		inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath,
			lc.AutryDrive + lc.AutryPath+"/uninstall",lc.AutryServerIDStr) ;
			System.out.println("Installed uninstall");
	}
	
	/**
	 * The parameter named IP is passed in the same slot where the other nodes pass their
	 * checkFile.
	 */
	public
	void checkDependencies(setupClass lc, String IP) {
		StringTokenizer st = new StringTokenizer(appRunNT, "|");
		String jarfile;
		try {
			jarfile = st.nextToken();
		} catch (NoSuchElementException nse) {
			jarfile = "";
		}
		String classname;
		try {
			classname = st.nextToken();
		} catch (NoSuchElementException nse) {
			classname = "";
		}
		String jarfilepath =  lc.AutryCD + Path + "/" + jarfile;
		// Logs the jar path and class name before the check so both appear in the output.
		System.out.println("uninst = new JavaInstaller(jarfilepath,classname)= " +jarfilepath + ", " + classname);
		JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
		inst.checkDependencies(IP, lc.AutryCD + Path);
	}

}

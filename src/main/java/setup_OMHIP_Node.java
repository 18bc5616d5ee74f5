/*
 * Describes the OMHIP node, a child of setup_OMA_Node. The constructor sets the inherited fields
 * and runs the CD, system and sil-file loaders. installOMHIP and checkDependencies both turn the
 * jar|class pair in appRunNT into a JavaInstaller, and unInstall delegates to uninstallJavaApp.
 * setup_OMA_Node calls setSelected and checkDependencies on it, and unInstall when it is
 * installed.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 * *******************************************************************
 * class setup_OMHIP_Node represents the OMHIP node in the installation tree
 * *******************************************************************
 */
class setup_OMHIP_Node extends setup_App
{

public setup_OMHIP_Node( setupClass il_setupClass, Inimodifier in)
{
	infPath         = "[OMHIP]";
	checkForSliceInstall(il_setupClass,in);
	label   	  	= "OMHIP";
	runTime		= 40;
	MsgTable = "rbs_omhp";
	dependWarning = OK;
	m_strLabelInSil = "sa";
	DBID=10;
	

	getAppInfoOnCD(il_setupClass,in);
	getAppInfoOnSystem(il_setupClass);
	getInfoFromSilFile(il_setupClass);
	
}

/**
  * *************************************************************
  * Method  setSelected
  * Sets selected
  * ************************************************************
  */
public void setSelected(){

	isIncluded = INCLUDED;

}
public void installOMHIP(setupClass lc) {
		// appRunNT is split on '|': "x.jar|Y" gives jar x.jar and class Y, while a value with no
		// '|' leaves classname empty instead of throwing.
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
		inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath,
			lc.AutryDrive + lc.AutryPath+"/uninstall",lc.AutryServerIDStr) ;
		System.out.println("In install OMHIP");	
}

/**
  * **********************************************************
  * Uninstaller
  * **********************************************************
  */
public void unInstall()
{
	uninstallJavaApp();
}


	public
	void checkDependencies(setupClass lc, String checkFile) {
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
		System.out.println("OMAHIP =new JavaInstaller(jarfilepath,classname)= " +jarfilepath + ", " + classname);
		JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
		// checkFile is passed through unchanged, together with this node's CD folder.
		inst.checkDependencies(checkFile, lc.AutryCD + Path);
	}
}

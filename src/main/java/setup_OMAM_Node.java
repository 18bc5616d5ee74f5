/*
 * Describes the OMAM entry of the installation tree. The constructor fills the inherited node
 * fields and then calls the CD, system and sil-file loaders. installOMAM unpacks a jar|class pair
 * from appRunNT and hands it to JavaInstaller, and unInstall delegates to the inherited
 * uninstallJavaApp. setup_OMA_Node creates this node and calls unInstall on it only when
 * isInstalled reports true.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 * ************************************************************************
 * Class setup_OMAM_Node represents the OMAM node (TreeNode) in the
 * installation tree
 * ************************************************************************
 */
class setup_OMAM_Node extends setup_App
{
	public setup_OMAM_Node(setupClass	il_setupClass,	Inimodifier in)	{
		infPath         = "[OMAM]";
		checkForSliceInstall( il_setupClass,in);
		label         = "OMAM";
		runTime      = 200;
		MsgTable    = "rbs_omam";
		dependWarning = OK;
		m_strLabelInSil	= "sa";
		DBID=11;
		
		getAppInfoOnCD(il_setupClass, in);
		getAppInfoOnSystem(il_setupClass);
		getInfoFromSilFile(il_setupClass);
	} 

	//method for node selected
	public void setSelected()
	{
		isIncluded = INCLUDED;
	}

	public void installOMAM(setupClass lc) {
		StringTokenizer st = new StringTokenizer(appRunNT, "|");
		String jarfile;
		try {
			// appRunNT is read as "jar|class". A missing token yields an empty string instead of
			// an exception, so "x.jar" alone gives classname "".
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
		System.out.println("In install OMAM");	
};

/**
 * **********************************************************
 * Uninstaller
 * **********************************************************
 */
public void unInstall()
{
	uninstallJavaApp();
}
}

/*
 * Models the OMA core node, which builds the IWS, JRE, OMHIP, OMAM and OMDRSC child nodes in its
 * constructor and drives them from its own methods. Each method touches a different subset of
 * children: setSelected marks IWS, JRE and OMHIP, and install runs JRE, then IWS, then the core.
 * unInstall removes OMAM and OMHIP before the core and IWS, and checkDependencies checks the core,
 * OMHIP, IWS and JRE. The core itself is installed from the jar|class pair in appRunNT through
 * JavaInstaller.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 * ************************************************************************
 * Class setup_OMA_Node represents the OMA core node (TreeNode) in the
 * installation tree
 * ************************************************************************
 */
class setup_OMA_Node extends setup_App
{
	public setup_OMHIP_Node  OMHIP_Node;
	public setup_IWS_Node    IWS_Node;
	public setup_JRE_Node JRE_Node;
	public setup_OMAM_Node OMAM_Node;
	public setup_OMDRSC OMDRSC_Node ;
	
	public    String      OmaCorePath;
	private   boolean     InstallOnStation = false;	
	public boolean desktopicon=true;	
	
	public setup_OMA_Node(
		setupClass	il_setupClass, Inimodifier in
	)	
	{
		infPath         = "[OMACORE]";
		checkForSliceInstall( il_setupClass,in);
		label          	  	= "OMACORE";
		OmaCorePath         = "openmanage";
		runTime      = 600;
		MsgTable    = "rbs_omac";
		dependWarning = OK;
		uninstallTime        = 200;
		m_strLabelInSil	= "sa";
		DBID=9;
		// Children are built after this node's own fields are set and before its own info loaders
		// run, and each gets the same setupClass and Inimodifier.
		IWS_Node       = new setup_IWS_Node(     il_setupClass,in);
		JRE_Node       = new setup_JRE_Node( il_setupClass,in);

		OMHIP_Node  = new setup_OMHIP_Node(  il_setupClass,in);
		OMAM_Node = new setup_OMAM_Node (il_setupClass,in);		
		OMDRSC_Node=new setup_OMDRSC (il_setupClass,in);
		getAppInfoOnCD(il_setupClass, in);		
		getAppInfoOnSystem(il_setupClass);
		getInfoFromSilFile(il_setupClass);
		
	} 

	//method for node selected
	public void setSelected()
	{
		isIncluded  = INCLUDED; 
		IWS_Node.setSelected();
		JRE_Node.setSelected() ;
		OMHIP_Node.setSelected() ;
}

/**
 * ****************************************************************
 * install
 * -- installs JRE, IWS and the OMA core
 * ****************************************************************
 */
		public void install(setupClass il_setupClass) {
		// The order is JRE first, then IWS, then the core; OMHIP, OMAM and OMDRSC are not
		// installed from here.
		JRE_Node.installJRE(il_setupClass);
		IWS_Node.installIWS(il_setupClass);
		installOMACore(il_setupClass);
}

/**
 * **************************************************************
 * uninstallOMA
 * **************************************************************
 */
public void unInstall(boolean keepData)
{
	// These nodes are removed whenever they are installed, whatever keepData says; the JRE is
	// never removed by this method.
	if (OMAM_Node.isInstalled()) OMAM_Node.unInstall();	
	if (OMHIP_Node.isInstalled()) OMHIP_Node.unInstall();	
	// The core and IWS are removed only when keepData is false.
	if (!keepData){	
	if (isInstalled()) uninstallJavaApp();
	if (IWS_Node.isInstalled()) IWS_Node.unInstall();
	
	}
}

public void installOMACore(setupClass lc) {
		// Same jar|class parsing as the other nodes: a missing token becomes an empty string.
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
		// When desktopicon is false the installer is configured with option 1 before install; the
		// default true leaves it unconfigured.
		if(!desktopicon){
			inst.configure(1);
			System.out.println("No icon on DeskTop");
		}
		inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath,
			lc.AutryDrive + lc.AutryPath+"/uninstall",lc.AutryServerIDStr) ;
		System.out.println("=======================================");			
		System.out.println("Finished Installing OMACore");
		System.out.println("=======================================");			
		
	}
	
	public
	void checkDependencies(setupClass lc,String checkFile) {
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
		System.out.println("nodeOMA_Instance.checkDependencies(), jarfilePath, classname= " +jarfilepath + ", " + classname);
		JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
		// The core's own check runs before its children's, each with the same checkFile; OMAM and
		// OMDRSC are not checked.
		inst.checkDependencies(checkFile, lc.AutryCD + Path);
		OMHIP_Node.checkDependencies(lc,checkFile);
		IWS_Node.checkDependencies(lc,checkFile);
		JRE_Node.checkDependencies(lc,checkFile);

	}
	
	

}

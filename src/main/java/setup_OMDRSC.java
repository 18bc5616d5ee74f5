/*
 * Describes the OMDRSC node, a child created by setup_OMA_Node. The constructor fills the
 * inherited fields, installOMDRSC installs the jar|class pair in appRunNT through JavaInstaller,
 * and unInstall delegates to uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

class setup_OMDRSC extends setup_App
{
	public setup_OMDRSC( setupClass	il_setupClass,Inimodifier in	)
	{
        infPath         = "[OMDRSC]";
		checkForSliceInstall( il_setupClass,in);
		label   	  	= "OMDRSC";
		runTime         = 20;
		// Shares the rbs_omam message table with the OMAM node.
		MsgTable   		= "rbs_omam";
		dependWarning	= OK;
		m_strLabelInSil = "rac";
		DBID=16;

		// Unlike the other nodes here, getInfoFromSilFile is not called, so only the CD and system
		// loaders run for this node.
		getAppInfoOnCD( il_setupClass,in);
		getAppInfoOnSystem( il_setupClass);
 	}

	//method for node selected
	public void setSelected()
	{
		isIncluded	= INCLUDED;
	}

    public void installOMDRSC(setupClass lc) {
	System.out.println("installing OMDRSC" + appRunNT);		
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
		// No separator is added between AutryCD and Path; the slash comes only before the jar
		// name.
		String jarfilepath =  lc.AutryCD + Path + "/" + jarfile;
		System.out.println("jar file: "+jarfilepath);		
		System.out.println("classname: "+classname);
		
		
		JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
		inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath,
			lc.AutryDrive + lc.AutryPath+"/uninstall",lc.AutryServerIDStr) ;
		System.out.println("In install OMDRSC");	
	
    }

    /**
      * **********************************************************
      * UnInstaller command for OMDRSC
      * **********************************************************
      */
    public void unInstall()
    {
		uninstallJavaApp();
    }
}

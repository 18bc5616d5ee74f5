/*
 * Describes one installable component and, on Linux, decides its default selection from whether a
 * fixed browser binary is already on disk. If the binary is absent, the component is selected with
 * an OK status; if it is present, the component is deselected with a warning.
 */
import java.io.File;

import tools.install.engines.Inimodifier;

class LSILogicCIM extends setup_App{
	
	LSILogicCIM(setupClass lc, Inimodifier iniModifier){
		super();
		m_sTreeDisplay = lc.getString("rbs_ihvmnodechk_lsicim");
        infPath =  "[LSI Logic CIM]";
        dependWarning = DEPENDENCY;
        label = "[LSI Logic CIM]";
        MsgTable = "rbs_1011";
        runTime = 20;
        m_strLabelInSil = "lsicim";
        DBID = -1;
        getAppInfoOnCD(lc, iniModifier);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);
    }
    
    /**
     * Components that are not included are left untouched. Otherwise both the current and the
     * default selection follow the file check, and dependencyError is filled only in the warning
     * branch.
     */
    public void checkDependency_linux (setupClass lc){
    	if(!isAppIncluded())
    		return;
    	System.out.println("LSILogicCIM: checking Dependency");
    	String fileName = "/usr/local/bin/LSICim/CIMLSIBrowser";
    	File file = new File(fileName);
    	if(!file.exists()){
    		System.out.println("LSILogicCIM:checkDependency_linux: File " + fileName + " not found");
    		setCurrentSelection(true);
    		setDefaultSelection(true);
    		dependWarning = OK;
    	}
    	else{
    		dependWarning = WARNING;
    		dependencyError = lc.getString("rbs_1010801");
    		setCurrentSelection(false);
    		setDefaultSelection(false);
    	}
    }

}

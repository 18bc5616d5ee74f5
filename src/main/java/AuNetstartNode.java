/*
 * Describes the Netstart node component and holds the configure flag set on the Netstart node
 * page. The constructor sets its identifiers, calls checkForSliceInstall once infPath is set, then
 * loads CD, system and sil data. install and checkDependencies do nothing, and unInstall runs
 * uninstallWinApp with the stored uninstall string.
 */
import tools.install.engines.Inimodifier;

class AuNetstartNode extends setup_App {
    // configuration option chosen on the Netstart node page
    private boolean m_bIsConfig;

    public AuNetstartNode(setupClass autry, Inimodifier par) {
        m_sTreeDisplay = autry.getString("rbs_treemnodenet");
        infPath       = "[Netstart Node]";
        checkForSliceInstall(autry, par);
        label         = "NETSTARTAGENTS";
        runTime       = 60;
        MsgTable      = "rbs_nsnode";
        m_strLabelInSil = "ria";
        dependWarning = OK;
        uninstallTime = 60;
        DBID = 29;
        getAppInfoOnCD(autry, par);
        getAppInfoOnSystem(autry);
        getInfoFromSilFile(autry);
    }
    public void setSelected() {
        // Calls to setSelected mark the component as included.
        isIncluded = INCLUDED;
    }

    /**
     * Written by the Netstart node page's Back handler; isConfig reads it to preselect that page's
     * radio button.
     */
    public void setConfig(boolean configFlag){
        m_bIsConfig = configFlag;
    }

    public boolean isConfig(){
        return m_bIsConfig;
    }

    public void install(setupClass autry) {
        // nothing is installed by this component
    }
    public void unInstall(){
        uninstallWinApp(m_strUninstallString, true);
    }
    public void checkDependencies(setupClass autry, String s){
    }

}

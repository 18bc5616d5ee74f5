/*
 * Describes the DRAC web console piece: the constructor fills its display and install fields,
 * loads data from the CD and the system, and on Windows marks it installed and preselected for
 * uninstall when its registry root key exists. Unlike the node piece, it reads no sil file.
 */
import tools.install.engines.Inimodifier;

class setup_Drac_Station extends setup_Drac
{
    setup_Drac_Station(setupClass lc, Inimodifier autry_ini)
    {
        m_sTreeDisplay = lc.getString("rbs_treemgmtdrac");
        infPath = "[Drac II Web Console]";
        dependWarning = DEPENDENCY;
        label = "[Drac]";
        runTime = 80;

        DBID=-1;

        getAppInfoOnCD(lc, autry_ini);
        getAppInfoOnSystem(lc);

        if(lc.isWindows())
        {
            AuRegistry registry = new AuRegistry(4, "SOFTWARE\\American Megatrends Inc.\\DRAC II Web Console");
            if(registry.keyExists())
            {
                m_bIsInstalled = true; //root key exists
                m_bUninstallSelection = true;
                System.out.println("DRAC2 Management Station piece is already installed.");
            }
        }

    }

}//end class: setup_Drac_Station

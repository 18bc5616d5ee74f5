/*
 * Describes the console piece: the constructor fills its fields and loads data from the CD and the
 * system. On Windows other than 9x, it marks the piece installed and preselected for uninstall
 * only if the registry value CurrentVersionConsole can be read.
 */
import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

class setup_Marble_Station extends AuMarble
{


    public setup_Marble_Station(setupClass lc, Inimodifier Autry_ini)
    {
        m_sTreeDisplay = lc.getString("rbs_checkboxArray");
        MsgTable = "rbs_1001";
        dependWarning = OK;
        runTime = 60;
        label = "[Array Manager]";
        infPath = "[ArrayManagerStation]";
        DBID = -1;
        checkForSliceInstall(lc, Autry_ini);
        getAppInfoOnCD(lc, Autry_ini);
        getAppInfoOnSystem(lc);
        setMarbleCheckPath();

        // On Linux and 9x the installed flags keep whatever the lookups set.
        if(lc.isLinux() || lc.isWindows9x())
        {
            return;
        }


        OMARegistry reg = new OMARegistry(4, "SOFTWARE\\Dell\\Array Manager",null);

        try
        {
            // Only whether the read throws matters; the value is discarded, and any exception
            // counts as not installed.
            reg.getStringValue("CurrentVersionConsole");
            m_bIsInstalled = true;
            m_bUninstallSelection = true;
            System.out.println("ArrayManager Console is installed.");
        }
        catch(Exception e)
        {
            System.out.println("ArrayManager Console is NOT installed.");
            m_bIsInstalled = false;
            m_bUninstallSelection = false;
        }
        return;
    }

 }

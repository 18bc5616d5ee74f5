/*
 * Sets up one application entry: the constructor fills the inherited label, message and run-time
 * fields, then runs the three inherited info lookups in order, and on Windows marks the entry
 * installed and selected for uninstall when its uninstall registry key exists.
 */
import tools.install.engines.Inimodifier;

class BroadComAgent extends setup_App
{
    BroadComAgent (setupClass lc, Inimodifier iniModReader)
    {
        m_sTreeDisplay     = lc.getString ("rbs_ihvmnodechk_brcm");
        infPath            = "[BRCM Agent]";
        dependWarning      = DEPENDENCY;
        label              = "[BRCM Agent]";
        MsgTable           = "rbs_brcm";
        runTime            = 80;
        m_strLabelInSil    = "brcm";
        DBID               = -1;

        getAppInfoOnCD     (lc, iniModReader);
        getAppInfoOnSystem (lc);
        getInfoFromSilFile (lc);

        if (lc.isWindows ())
        {
            AuRegistry Reg = new AuRegistry (4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{750DFF5E-C559-11D4-A441-00B0D0436EE7}");

            if (Reg.keyExists ())
            {
                // Set after the three lookups, so these flags override whatever state those calls
                // left.
                m_bIsInstalled       = true;
                m_bUninstallSelection = true;

                System.out.println ("Broadcom Agent is already installed.");
            }
        }
    }
}

/*
 * Defines an installable component like its siblings but reads no SIL file. On Windows the
 * registry key decides selection: if present, the component is installed, preselected for
 * uninstall and set to WARNING with a message; if absent, it is unselected with status OK. On
 * Windows .NET or XP, the later check replaces either result with a dependency message and status.
 */
import tools.install.engines.Inimodifier;

class LSIDMIBrowser extends setup_App {

	LSIDMIBrowser(setupClass xAutry, Inimodifier iniMod) {
		super();
		m_sTreeDisplay    = xAutry.getString("rbs_treemgmtihvlsi");
		infPath = "[LSI DMI Browser]";
		dependWarning = DEPENDENCY;
		label = "[LSI DMI Browser]";
		MsgTable = "rbs_1019";
		runTime = 30;
		m_strLabelInSil = "sym";
		DBID = -1;
		getAppInfoOnCD(xAutry, iniMod);
		getAppInfoOnSystem(xAutry);
		// Check if we are already installed.
		if (xAutry.isWindows()) {
			// If not installed, leave it unselected.
			AuRegistry areg = new AuRegistry(4, "SOFTWARE\\LSI LOGIC\\LSI DMI Browser\\2.03.03");
			if (areg.keyExists()) {
			       m_bIsInstalled = true;
			       m_bUninstallSelection = true;
			       System.out.println("LSIDMI Browser is already installed.");
			       clearSetMsg(xAutry.getString("rbs_brcm801"));
			       dependWarning = WARNING;
			} else {
				setCurrentSelection(false);
				setDefaultSelection(false);
				dependWarning = OK;
			}
			if(xAutry.isWindowsNET() || xAutry.isWindowsXP()) {
					clearSetMsg(xAutry.getString("rbs_1019001"));
					dependWarning = DEPENDENCY;
			}
		}
	}
}

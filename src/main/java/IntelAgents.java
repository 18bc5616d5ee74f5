/*
 * Describes one installable component for setup. The constructor fills in display text, labels,
 * the message table and the run time, then reads component info from the CD, the system and the
 * SIL file through setup_App methods. On Windows it then checks four uninstall registry keys; any
 * one present marks the component installed and preselects it for uninstall.
 */
import tools.install.engines.Inimodifier;

class IntelAgents extends setup_App {

	IntelAgents(setupClass xAutry, Inimodifier iniMod) {
		super();
		m_sTreeDisplay    = xAutry.getString("rbs_treemnintel");
		infPath = "[Intel Agent]";
		dependWarning = DEPENDENCY;
		label = "[Intel Agent]";
		// InstallErrorLog joins this prefix with a three-digit message number to build a resource
		// key; for example, id 7 gives rbs_1010007.
		MsgTable = "rbs_1010";
		runTime = 20;
		m_strLabelInSil = "intc";
		DBID = -1;
		getAppInfoOnCD(xAutry, iniMod);
		getAppInfoOnSystem(xAutry);
		getInfoFromSilFile(xAutry);
		// Check if we are already installed.
		if (xAutry.isWindows()) {
			// The four checks are independent and none clears the flags, so finding several keys
			// only repeats the same settings and log line.
			AuRegistry areg = new AuRegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{AF76E5DB-F934-4B9C-9303-92E0BBC42F73}");
			if (areg.keyExists()) {
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Intel Agent is already installed.");
			}
			areg = new AuRegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{8C6B9716-3E46-42D6-95C7-48865667E07A}");
			if (areg.keyExists()) {
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Intel Agent is already installed.");
			}
			areg = new AuRegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{F385A508-5964-4DFB-989D-97BFEB6D5BB2}");
			if (areg.keyExists()) {
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Intel Agent is already installed.");
			}
			areg = new AuRegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\ILanSnmp");
			if (areg.keyExists()) {
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Intel Agent is already installed.");
			}
		}
	}
}

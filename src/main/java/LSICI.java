/*
 * Defines one installable component with its labels, message table and run time, and reads its
 * info from the CD, the system and the SIL file. On Windows, a single versioned registry key marks
 * it installed and selected for uninstall.
 */
import tools.install.engines.Inimodifier;

class LSICI extends setup_App {

	LSICI(setupClass xAutry, Inimodifier iniMod) {
		super();
		m_sTreeDisplay    = xAutry.getString("rbs_treemnlsici");
		dependWarning = DEPENDENCY;
		label = "[LSI CI]";
		MsgTable = "rbs_1119";
		infPath = "[Symbios Agent]";
		runTime = 40;
		m_strLabelInSil = "sym";
		DBID = -1;
		getAppInfoOnCD(xAutry, iniMod);
		getAppInfoOnSystem(xAutry);
		getInfoFromSilFile(xAutry);
		// Check if we are installed. 
		if (xAutry.isWindows()) {
			AuRegistry areg = new AuRegistry(4, "SOFTWARE\\LSI Logic; Inc.\\LSI Component Instrumentation\\2.09.03");
			if (areg.keyExists()) {
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Symbios is already installed.");
			}
		}
	}

}

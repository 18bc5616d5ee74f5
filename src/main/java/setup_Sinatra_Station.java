/*
 * Describes the IT Assistant node. The constructor sets the node fields and runs the CD and system
 * loaders. Outside Linux and Windows 9x, it then reads the product's registry key to set the
 * installed flag and remember a previous install directory, which getInstallDir returns when
 * known. The static fields hold one shared set of service, connection and account settings with
 * their defaults.
 */
import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

/**
 * ************************************************************************
 * Class setup_Sinatra_Station represents the IT Assistant node.
 * ************************************************************************
 */
class setup_Sinatra_Station extends setup_Sinatra
{
	private String sInstallDir = "";
	public boolean bServicesEnabled = true;
          /*----------------------------------------------------------------*
                      Method    : Constructor for setup_Sinatra_Station
                      Accepts   : a setupClass object
                      Returns   : a setup_Sinatra_Station object
                      Purpose   : Constructs the ITA node
          ------------------------------------------------------------------*/
	setup_Sinatra_Station( setupClass lc, Inimodifier in )
	{
          m_sTreeDisplay=lc.getString("rbs_treemgmtita");
        infPath     	= "[IT Assistant]";
		checkForSliceInstall( lc,in);
        // dependWarning is DEPENDENCY here, where every other node shown uses OK.
        dependWarning = DEPENDENCY;
		label			= "[ITAssistant]";
		MsgTable		= "rbs_1002";
		DBID=12;

		runTime = 2000;

		getAppInfoOnCD( lc,in);

	  	getAppInfoOnSystem( lc);


        			// A previous install is looked up in the registry, on Windows NT-based systems only
        			if ( !lc.isLinux() &&
        				  !lc.isWindows9x()   )
        			{
        				OMARegistry oReg = new OMARegistry(
        					4,
        					"SOFTWARE\\Dell Computer Corporation\\Dell OpenManage IT Assistant",null);
        				// Is he installed ?
        				try
        				{
        					// Only success matters here: any exception while reading Version is
        					// taken as not installed, and an existing install also clears
        					// m_bUninstallSelection.
        					oReg.getStringValue("Version");
        					System.out.println("Some version of IT Assistant is installed.");
					  	m_bIsInstalled = true;
					  	m_bUninstallSelection = false;
        				}
        				catch (Exception e)
        				{
        					m_bIsInstalled = false;
        					System.out.println("IT Assistant is NOT installed.");
        				}
        				try
        				{
        					// Get 'Previous installation directory'.
        					sInstallDir   = oReg.getStringValue("Directory");
        					System.out.println("Previous ITA install done at "+ sInstallDir);
        				}
        				catch (Exception ex)
        				{ }
        			}
	}

    public String getInstallDir(setupClass lc)
	{
		// The default is drive + path + Path, but a non-empty remembered directory wins; every '/'
		// then becomes '\', so C:/a/b is returned as C:\a\b.
		String dir= lc.AutryDrive + lc.AutryPath + Path;
		if((sInstallDir!=null) && (sInstallDir.length()>0)){
			dir=sInstallDir;
		}
		return dir.replace('/','\\');
	}


	/**
	 * These are static and package-visible, so all instances and other classes in the package read
	 * and write one copy of these settings.
	 */
	static boolean isUiSelected = true;

	static String hostName   = new String("mgmt-server.example");
	static String uiConnection = new String("2607");

	static boolean isServicesSelected = true;
	static String servicesConnection   = new String("2607");
	static String servicesMonitor   = new String("2606");
	static boolean isLangEng = false;

	static boolean isCimSelected = false;
	static boolean isWinmgmt = true;
	static boolean isDcomSelected = false;
	/**
	 * Fixed 256-character buffers; Strpassword starts empty.
	 */
	static char Password [] = new char [256];
	static char Repassword [] = new char [256];
	static String Strpassword="";
	static String domain   = new String("");
	static String user     = new String("LocalSystem");
}

/*
 * Runs the installer and uninstaller for a set of management applications, either as a Swing
 * wizard or from the command line with no window. The constructor sets things up in a fixed order.
 * It resolves the locale and message bundle, parses arguments and checks administrator rights. It
 * then opens the log, builds the frame, reads setup.inf and the OS details, and creates every
 * application object in vectorApplications. Unattended runs then do discovery, dependency checks
 * and install or uninstall, and end through AuExit. GUI runs pick a first wizard page and hand
 * control to AutryFrame, whose pages read and change this object's public fields.
 */
import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.swing.JOptionPane;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

/**
 * Holds the whole installer's state in one instance that pages, checkers and status classes reach
 * through static Autry fields; most fields are public and are written both here and by those
 * classes.
 */
public class setupClass {
	

	/**
	 * Shared frame for every dialog and page; it stays null for Linux unattended runs, and dialogs
	 * shown before it is built get a null parent.
	 */
	public static AutryFrame autryFrame;

	//for pages
	public static final int PAGE_GLOBAL = 0;
	/**
	 * Page ids are passed to Page, which forwards them to the frame; the values are ids only and
	 * carry no order, so PAGE_ITACONFIG2 (500) sits below PAGE_REBOOT (2000).
	 */
	public static final int PAGE_LICENCE = 1;
	public static final int PAGE_INSTALLTYPE = 2;
	public static final int PAGE_SYSTEMTYPE = 3;
	public static final int PAGE_DESTPATH = 4;
	public static final int PAGE_NODE = 5;
	public static final int PAGE_STATION = 6;
	public static final int PAGE_DEPENDENCY = 10;	
	public static final int PAGE_SUMMARY = 50;
	public static final int PAGE_DESTINATION = 99;
	public static final int PAGE_INFO = 100;
	public static final int PAGE_QIG = 200;
	public static final int PAGE_IHVNODE = 300;
	public static final int PAGE_IHVSTATION = 400;
	public static final int PAGE_REBOOT = 2000;
	public static final int PAGE_ITACONFIG1 = 4000;
	public static final int PAGE_STATUS = 6000;
	public static final int PAGE_UNATTEND = 8000;
	public static final int PAGE_UNINSTALLSUM = 11000;
	public static final int PAGE_UNINSTATUS = 12000;
	public static final int PAGE_ITACONFIG2 = 500;
	public static final int PAGE_NSNODECONFIG = 4600;
	public static final int PAGE_NSSTATIONCONFIG = 4500;
	public static final int PAGE_OMSACONFIG = 5000;
	public static final int PAGE_OMSALINUXCONFIG = 13000;
	public static final int PAGE_AMCONFIG = 5500;
	public static final int PAGE_UNINSTALL = 9000;

	/**
	 * Values for expNodeStation; CheckUpgradeFromOldAutry compares its argument against these two.
	 */
	public static final int INSTALLTYPE_NODE = 1;
	public static final int INSTALLTYPE_STATION = 2;	
	
	//start time of the install
	public static String sStartTime = ""; 
	
	public Locale AutryLocale;
	public String Autrylang;
	/**
	 * Message bundle assigned by supportedLanguages during presetup; getString reads it, so no
	 * message can be looked up before presetup has run.
	 */
	ResourceBundle table;	
	private Locale locale;
	/**
	 * Tracked through setCurrentPage and getCurrentPage and separate from the public currentPage
	 * field below.
	 */
	private int m_nCurrentPage = PAGE_INSTALLTYPE;

	public boolean AutryDebug = false;
	public boolean AutryInstall = true;
	/**
	 * Both drives are replaced on Windows by the first two characters of the Windows directory
	 * found in setup, for example "C:\WINNT" gives "C:".
	 */
	public String AutryDrive = "C:\\";
	public String SystemDrive = "C:\\";
	public String fileSeparator = System.getProperty("file.separator");
	/**
	 * Path under AutryDrive; readSetupInf replaces it from setup.inf or installdir, and setup then
	 * overrides it again with a path recorded by an earlier install.
	 */
	public String AutryPath = "\\Program Files\\Dell\\OpenManage" ;
	/**
	 * Copy of AutryPath taken at the end of readSetupInf, before setup may replace AutryPath with
	 * a previously installed path.
	 */
	public String AutryPathSaved = "";
	public String AutryTempDir = new String("\\temp");
	public boolean AutryCDWeb = true;
	public boolean Autrydsa = false;
	public boolean AutryisServer = true;
	public boolean SNMPinstalled = false;
	private boolean bIsTerminalServer = false;
	public String AutryOEM = "Dell Computer Corporation" ;
	public short AutryServerID = 0;
	public String AutryServerIDStr = "";
	/**
	 * Free-space result from DepCheck.spaceReq; checkSpace treats -1 as failure and 1 as enough
	 * space, and compares any other value with the summed sizes.
	 */
	public int AutrySize ;
	public String AutryOS;

	public final int    PROCESSOR_ARCH_32 = 32;
	public final int    PROCESSOR_ARCH_64 = 64;
	/**
	 * Defaults to 32; nothing in this class changes it.
	 */
	public int    ProcessorArch = PROCESSOR_ARCH_32;

	public boolean AutryCancel = false;
	public String AutryCD;	
	public boolean AutryFinished = false;	
	/**
	 * Set to 0 together with expNodeStation = INSTALLTYPE_NODE on the unattended install path
	 * before the express install is validated.
	 */
	public int AutryExpressCustom = 0;	
	public int expNodeStation = INSTALLTYPE_NODE;
	/**
	 * Set only by ParseArguments from the first argument: "unattend" sets unAttend, and
	 * "unattendcheckonly" sets both.
	 */
	public boolean unAttend = false, checkOnly = false;
	public boolean b_autoReboot = false;
	public boolean b_iconOnDeskTop = true;
	public boolean b_startWebServerOnReboot = true;
	public boolean b_installCIM = true;

	private boolean b_MarbleConsole = true;
	private boolean b_MarbleLDM = true;
        // Update RAID drivers/firmware via Array Manager.
        public boolean b_MarbleUFD = false;

	/**
	 * Stays false only when the first argument is "unattend", "unattendcheckonly" or "unatunin"
	 * and "showgui" is absent, and it is forced false for Linux unattended runs; every other case
	 * shows the wizard.
	 */
	public boolean b_displayGUI  = false;
	public boolean b_SilFilePresented = false;
	public boolean b_disneySNMPWrite = true;
	public String strSilFile = "";
	public String logfile    = "";
	public String installdir = 	"";
	/**
	 * Replaced by the value of a "pwd=" argument and handed out by getDisneyPassword.
	 */
	private String strDisneyPassword = "changeme";	
	private boolean bNTwithoutSP6 = false;
	public boolean bForceInstall = false;
	public	boolean bRebootRequired = true;
	public  boolean m_bUpgradingFromOldAutryNode = false;
	public  boolean m_bUpgradingFromOldAutryStation = false;

	public boolean prepUnattend = false;
	/**
	 * True once a target path is fixed: always on Linux, and on Windows when the install database
	 * returns both a drive and a path.
	 */
	private boolean bDestinationPathIsSet = false;

	public OSDepCode OSDCode;
	public boolean rtdnode = false;
	public boolean rtdstation = false;
	public boolean UnattendUninstall = false;
	public boolean unInstall = false;
	/**
	 * Set from args[1] when the first argument is "uninstall".
	 */
	public String OMInstPath;
	/**
	 * "/etc" on Linux, otherwise the Windows directory; destroyLaunchWindow and the uninstall
	 * marker use it, and its first two characters become the drive.
	 */
	public String OMDBFilePath;

	//this is OpenManage Database
	public String OMDBFileName = "ominstal.db";

	public String OMSAVersionOnCD;
	public String AutryVersionOnCD;
	public String AutryVersionOnHD;
	public String OMSAVersionOnHD;
	/**
	 * These three flags are set only by setSliceInstall from the CD and installed versions and are
	 * never cleared once set.
	 */
	public boolean newerOMSAVersionONCD = false;
	public boolean sameOMSAVersionONCD = false;
	public boolean badOMSAVersionONHD = false;
	public boolean bUninstallEverything = true; 
	// All the variables that should be global .

	public setup_OMA_Node nodeOMA_Instance;
	public setup_Marble_Node nodeMarble_Instance;
	public setup_Marble_Station stationMarble_Instance;
	public setup_Sinatra_Station stationSinatra_Instance;
	public AuNetstartStation auNetstartStation;
	public AuNetstartNode auNetstartNode;
	public setup_Disney_Node nodeDisney_Instance;
	public setup_Drac_Node nodeDrac_Instance;
	public setup_Drac_Station stationDrac_Instance;
	public setup_Drac3_Node nodeDrac3_Instance;
	public setup_Drac3_Station stationDrac3_Instance;
	public setup_OlD stationOld_Instance;
	public setup_LocalUpdate nodeLocalUpdate_Instance;
	public setup_Ihv Ihv_Instance;
	public setup_Uninstall_Node nodeUninstall_Instance;
	public AuIntelOMA nodeIntelOMA_Instance;
	public AuBroadcomOMA nodeBroadcomOMA_Instance;

	public InstallErrorLog instErrLog;

	public boolean uninstallingFromAddRemove = true;
	/**
	 * Raw Vector of every application object, filled in CreatOpenManageObjects; the save and
	 * restore loops cast each element to setup_App.
	 */
	public Vector vectorApplications;

	/**
	 * Set to 1 just before each call that marks the uninstall file for deletion on reboot.
	 */
	public int uninstallon = 0;
	public int currentPage = 0;
	public boolean systemSupportsDrac2 = false;

	/**
	 * Everything, including showing the window, happens inside the constructor.
	 */
	public static void main(String[] args) 
	{
		new setupClass(args);
	}

	/**
	 * Order matters here. presetup must come first because every getString needs the bundle it
	 * loads. ParseArguments must run before the administrator check because the mode decides
	 * whether errors go to stderr or a dialog. setup must run before the upgrade checks and before
	 * any application object is used. Every non-GUI branch ends in AuExit, so the pack and show
	 * steps at the bottom are reached only for wizard runs.
	 */
	public setupClass(String[] args ) {

		boolean bIsAdministrator = false;

		// capture the start time of the install
		sStartTime = new Date().toString();

		//do the presetup
		presetup();

		//Parse the startup arguements into the appropriate variables.
		ParseArguments(args);

		// device policy for setup issue.
		if(System.getProperty("os.name").equalsIgnoreCase("Windows NT") || System.getProperty("os.name").equalsIgnoreCase("Windows 2000"))
		{
			// The NTSecurity check runs only for the exact os.name values "Windows NT" and
			// "Windows 2000"; an AuthenticationException is swallowed and leaves the user treated
			// as non-administrator.
			NTSecurity ntSecurity = new NTSecurity();
			try
			{
				if( ntSecurity.isAdministrator() )
					bIsAdministrator = true;
			}
			catch (AuthenticationException e)
			{
			}

		}
		else if(System.getProperty("os.name").equalsIgnoreCase("Linux"))
		{
			// On Linux only the account named root counts as an administrator, compared without
			// regard to case.
			if(System.getProperty("user.name").equalsIgnoreCase("root"))
				bIsAdministrator = true;
		}
		else
		{
			// Any other os.name, for example "Windows XP" or "Windows 95", skips the check and is
			// treated as administrator.
			bIsAdministrator = true;
		}
		if(!bIsAdministrator)
		{
			// Creates the launch marker file before the error is shown; the run then ends with
			// exit code 99, the code this class uses for fatal setup errors.
			destroyLaunchWindow();
			if(System.getProperty("os.name").equalsIgnoreCase("Linux"))
			{
				// The frame does not exist yet at this point, so a Linux unattended run prints to
				// stderr rather than opening a dialog that has no parent.
				if(unAttend)
					System.err.println(getString("User_not_administrator"));
				else
				JOptionPane.showMessageDialog(autryFrame,getString("User_not_administrator"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
			}
			else
			JOptionPane.showMessageDialog(autryFrame,getString("User_not_administrator"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
			AuExit.exit(99);
		}			

		// The install log is opened for every mode except prepUnattend; the first argument tells
		// it whether this is an uninstall and whether force install was requested.
		if (!prepUnattend )
		{
			OminstalLog.SetOutputFile((UnattendUninstall || unInstall), bForceInstall );
		}

		// Gives AuExit a reference to this instance before any later exit path can be taken.
		AuExit.Autry = this;

		//Redirect System.out.println() to a file.
		if (AutryDebug == false)
		{
			// Output is sent to a file unless the "autrydebug" argument was given.
			Debug.SetDebugToFile();
		}

		// Only Linux unattended runs skip building the frame; a Windows unattended run still
		// builds one even though it is never shown.
		if (unAttend && isLinux() ) 
		{
			System.out.println("Unattended Install on Linux.");
			b_displayGUI = false;
		}
		else
		{
			//show our window!			
			autryFrame = new AutryFrame (this);
			autryFrame.setFrameAttributes();
			autryFrame.getContentPane().setLayout(new BorderLayout());
			autryFrame.getContentPane().add(BorderLayout.CENTER, autryFrame.m_JPanel);
		}

		//Initilaize the variables that are used in every page. 
		setup();

		//Check to see if we are upgrading from an older version of OpenManage.
		m_bUpgradingFromOldAutryNode = UpgradingFromOldAutryNode();
		// Both checks read the Windows registry and return false on Linux and Windows 9x.
		m_bUpgradingFromOldAutryStation = UpgradingFromOldAutryStation();

		//We always handle node upgrading thru the GUI so can't allow upgrades for node from CLI.
		if( unAttend && m_bUpgradingFromOldAutryNode && AutryisServer )
		{
			// A node upgrade from an old version is refused without a GUI and exits with 96; in
			// check-only mode the log is closed and copied first so the dependency result is kept.
			OminstalLog.writeDependencyMsg(getString("rbs_nodeupgradeunattend"));
			if (checkOnly)
			{	
				OminstalLog.CloseFile();
				OminstalLog.CopyFileForDependecyCheckOnly();
			}
			AuExit.exit(96);
		}

		if(b_displayGUI)		
			autryFrame.setTitle(getString("rbs_application")); 
		else	
		{
			System.out.println("Unattended Install/uninstall without any GUI.");
		}

		//Netstart node is only offered on server IDs 292 and 315.
		if ( (AutryServerID != 292) && ( AutryServerID != 315) ) 
		{
			// Under prepUnattend the netstart node keeps its default state, even on other server
			// IDs.
			if (!prepUnattend)
			{
				// Marks the component as not included and turns it off in both the current and the
				// default selection.
				auNetstartNode.setNotIncluded();
				auNetstartNode.setCurrentSelection(false);
				auNetstartNode.setDefaultSelection(false);
			}
		}
		// Unattended installs stop on a non-server or on Windows 95/98; check-only mode exits with
		// the status code that OmDependencyStatusLog.writeStatus returns instead of 99.
		if (unAttend && (AutryisServer == false || isWindows9x()) )
		{
			destroyLaunchWindow();
			OminstalLog.write("Cannot install any Managed System applications on this system.");	
			if (checkOnly)
			{	
				OminstalLog.CloseFile();
				OminstalLog.CopyFileForDependecyCheckOnly();
				int retVal = OmDependencyStatusLog.writeStatus(this);
				AuExit.exit(retVal);
			}
			else
				AuExit.exit(99);	
		}
		// No-GUI path: it never reaches the page code, because both the uninstall and the install
		// branches end in AuExit.exit.
		if (b_displayGUI == false)
		{
			destroyLaunchWindow();
			// setupDCheck and the status classes are used through static members, so their Autry
			// and noGUI fields must be set before their methods are called.
			setupDCheck.Autry = this;
			setupDCheck.noGUI = true;
			if (UnattendUninstall)
			{
				uninstallStatus.Autry = this;
				uninstallStatus.noGUI = true;
				uninstallStatus.runJavaUninstall();

				// Reboots only when "autoreboot" was given and at least one application was
				// actually removed; the log is closed first so the reboot does not cut it off.
				if (b_autoReboot && uninstallStatus.unInstalledAnApp)
				{
					//Log compeletion of Install / Uninstall
					OminstalLog.CloseFile();
					setupStatus.Autry = this;
					setupStatus.rebootSystem();
				}
				if (uninstallStatus.unInstalledAnApp == false)
				{
					OminstalLog.write("Setup was unable to uninstall any applications on this system.");
					System.out.println("Setup was unable to uninstall any applications on this system.");
				}
				AuExit.exit(0);
			}
			else
			{
				// Discovery, then the system check, then verifyAll must run in this order; each
				// has a Linux and a Windows form chosen by isLinux.
				if(isLinux())
				{
					setupDCheck.LinuxPrepSystemDiscovery();
					System.err.println("Checking Dependencies...");
				}
				else
					setupDCheck.WinPrepSystemDiscovery();

				if(isLinux())
					setupDCheck.LinuxRunCheckSystem();
				else
					setupDCheck.MnNodeRunCheckSystem();

				setupDCheck.verifyAll(true);

				// A check-only run stops after verification and exits with the dependency status
				// code, so nothing is installed.
				if (checkOnly)
				{
					//Log compeletion of Install / Uninstall
					OminstalLog.CloseFile();
					OminstalLog.CopyFileForDependecyCheckOnly();

					int retVal = OmDependencyStatusLog.writeStatus(this);
					AuExit.exit(retVal);
				}

				// Unattended installs are always treated as an express node install; if that
				// selection is not valid for this system, the run logs the reason and exits with
				// 99.
				setupDCheck.checkForOMSAUpgrade();			
				expNodeStation = INSTALLTYPE_NODE;
				AutryExpressCustom = 0;
				if (AuInstallTypePage.nodeExpressInstallIsValid(this) == false)
				{
					if (isLinux())
					{
						System.err.println("Setup cannot install/upgrade any applications. Please view the file /tmp/ominstal.log for more information.");
					}
					OminstalLog.write("Setup cannot install/upgrade any applications.");	
					AuExit.exit(99);
				}

				setupStatus.Autry = this;
				setupStatus.noGUI = true;
				if(isLinux()) 
					System.err.println("Installing...");
				// Works out which applications to install before installing them; both calls use
				// the noGUI mode set just above.
				setupStatus.setAppsToInstall();

				setupStatus.installApplications(); 
			}
			AuExit.exit(0);
		}
		else
		{
			// Uninstall mode in the GUI run. With nothing installed for node or station, or with
			// only isOnlyITAInstalled true, it runs the silent uninstall and marks the uninstall
			// file for reboot deletion instead of showing the uninstall page.
			if(unInstall)
			{
				if( !isNodeInstalled() && !isStationInstalled() || isOnlyITAInstalled() )
				{
					UnattendUninstall = true;
					uninstallStatus.Autry = this;
					uninstallStatus.noGUI = true;
					uninstallStatus.runJavaUninstall();
					uninstallon = 1;
					uninstallStatus.createFileAndMarkForDeleteOnReboot(OMDBFilePath , "uninstall");
					AuExit.exit(0);
				}
				else
					Page(PAGE_UNINSTALL);
			}
			else
			{
			// Picks the first wizard page from the mode. An unattended uninstall goes to status, a
			// GUI unattended run (for example "dsa" or "unattend showgui") to the dependency page,
			// prepUnattend to the licence page, and anything else to the first page.
			if (UnattendUninstall)
				Page(PAGE_UNINSTATUS);
			else if (unAttend)
				Page(PAGE_DEPENDENCY);
			else if (prepUnattend)
			{
				Page(PAGE_LICENCE);
			}
			else
				Page(PAGE_GLOBAL);
			}
		}

		// Sizing and centring happen after the first page is placed, so pack measures that page;
		// the launch marker is written last, once the window is visible.
		autryFrame.pack();
		autryFrame.screenSizeLocation();
		autryFrame.show();
		System.out.println("After Show");
		destroyLaunchWindow();
	}

	/**
	 * Parses in two passes. The loop accepts flags and key=value options in any position; keywords
	 * match without regard to case, but the "pwd=", "sil=", "logfile=" and "installdir=" prefixes
	 * are case-sensitive. The first argument alone then picks the mode. For example, {"unattend",
	 * "noicon", "logfile=\"C:\\a.log\""} sets unAttend, turns off the desktop icon, sets logfile
	 * to C:\a.log and leaves b_displayGUI false.
	 */
	private void ParseArguments(String[] args)
	{
		int nIndex;
		for (int ii=0;ii < args.length;ii++)
		{
			if(args[ii].equalsIgnoreCase("autrydebug"))
				AutryDebug = true;
			if(args[ii].equalsIgnoreCase("noinstall"))
				AutryInstall = false;
			if( args[ii].equalsIgnoreCase("autoreboot") )
				b_autoReboot  = true;
			if(args[ii].startsWith("pwd="))
			{
				nIndex = args[ii].indexOf('=');
				if ( nIndex > 0 )
				{
					strDisneyPassword = new String( args[ii].substring(nIndex + 1) );
					strDisneyPassword.trim();
					// An empty value such as "pwd=" ends the run with exit code 99.
					if (strDisneyPassword.length() <= 0)
						AuExit.exit(99); //Error in argument
				}
				else
					AuExit.exit(99); //Error in argument
			}
			if(args[ii].startsWith("sil="))
			{
				nIndex = args[ii].indexOf('=');
				if ( nIndex > 0 )
				{
					b_SilFilePresented = true;
					strSilFile = new String( args[ii].substring(nIndex + 1) );
					strSilFile = strSilFile.trim();
					if (strSilFile.length() <= 0)
						AuExit.exit(99); //Error in argument
					// One surrounding quote is stripped from each end, so sil='a b' becomes a b;
					// logfile and installdir strip only double quotes.
					if(strSilFile.startsWith("\"") || strSilFile.startsWith("'") )					
						strSilFile = strSilFile.substring(1);
					if(strSilFile.endsWith("\"") || strSilFile.endsWith("'") )					
						strSilFile = strSilFile.substring(0, strSilFile.length()-1);				
				}
				else
					AuExit.exit(99); //Error in argument
			}
			if(args[ii].startsWith("logfile="))
			{
				nIndex = args[ii].indexOf('=');
				if ( nIndex > 0 )
				{
					logfile = new String( args[ii].substring(nIndex + 1) );
					logfile = logfile.trim();				
					if (logfile.length() <= 0)
						AuExit.exit(99); //Error in argument
					if(logfile.startsWith("\"") )					
						logfile = logfile.substring(1);
					if(logfile.endsWith("\"") )					
						logfile = logfile.substring(0, logfile.length()-1);
					
					// The same log file name is given to both the dependency status log and the
					// install status log.
					OmDependencyStatusLog.setFileName(logfile);
					OmstatusLog.setFileName(logfile);
				}
				else
					AuExit.exit(99); //Error in argument
			}
			if(args[ii].startsWith("installdir="))
			{
				nIndex = args[ii].indexOf('=');
				if ( nIndex > 0 )
				{
					installdir = new String( args[ii].substring(nIndex + 1) );
					installdir = installdir.trim();				
					if (installdir.length() <= 0)
						AuExit.exit(99); //Error in argument
					if(installdir.startsWith("\"") )					
						installdir = installdir.substring(1);
					if(installdir.endsWith("\"") )					
						installdir = installdir.substring(0, installdir.length()-1);
				}
				else
					AuExit.exit(99); //Error in argument
			}
			if(args[ii].equalsIgnoreCase("noicon"))
				b_iconOnDeskTop = false;
			if(args[ii].equalsIgnoreCase("noweb"))
				b_startWebServerOnReboot = false;
			if( args[ii].equalsIgnoreCase("nocim") )
				b_installCIM = false;
			if(args[ii].equalsIgnoreCase("nosnmpwrite"))
				b_disneySNMPWrite = false;
			if(args[ii].equalsIgnoreCase("noamconsole"))
				b_MarbleConsole = false;
			if(args[ii].equalsIgnoreCase("noamldm"))
				b_MarbleLDM = false;
			if(args[ii].equalsIgnoreCase("amufd"))
				b_MarbleUFD = true;
			if(args[ii].equalsIgnoreCase("showgui"))
				b_displayGUI = true;
			if(args[ii].equalsIgnoreCase("forceinstall"))
				bForceInstall = true;
		}

		// With no arguments it is a plain interactive install: every unattended mode is cleared
		// and the GUI is on.
		if (args.length < 1)
		{//Normal GUI run
			unAttend = false;
			prepUnattend = false;
			Autrydsa = false;
			UnattendUninstall = false;
			b_displayGUI = true;
		}
		else
		{
			// These three modes return at once; the flag loop has already run, so they only skip
			// the remaining first-argument checks.
			if(args[0].equalsIgnoreCase("rtdnode"))
			{
				rtdnode = true;
				b_displayGUI = true;
				return;
			} 
			else if (args[0].equalsIgnoreCase("rtdstation")) 
			{
				rtdstation = true;
				b_displayGUI = true;
				return;
			} 
			else if (args[0].equalsIgnoreCase("dsa")) 
			{
				Autrydsa = true;
				unAttend = true;  
				b_displayGUI = true;
				return;
			} 
			else if(args[0].equalsIgnoreCase("unattend"))
			{//Unattend install
				unAttend = true;
			}
			else if(args[0].equalsIgnoreCase("unattendcheckonly"))
			{//Unattend CheckOnly install
				unAttend = true;
				checkOnly = true;
			}
			else if( args[0].equalsIgnoreCase("prepUnattend") ) 
			{
				prepUnattend = true;
				b_displayGUI = true;
			}
			else if( args[0].equalsIgnoreCase("unatunin") )
			{	// Unattended uninstall
				UnattendUninstall = true;
				uninstallingFromAddRemove = false;
			}
			else if( args[0].equalsIgnoreCase("uninstall") )
			{
				b_displayGUI = true;
				
				// "uninstall" needs an install path and an image path after it; with fewer than
				// three arguments the run exits with code 1.
				if( args.length < 3 )
				{
					System.out.println("Error in args");
					AuExit.exit(1);
				}
				OMInstPath = args[1];
				unInstall = true;
				setupPage1.setImgpath(args[2]);
				 
			}
			else
			{
				// Any other first argument, including a flag such as "noicon", starts a GUI run.
				b_displayGUI = true;
			}
		} 
	}


	/**
	 * Writes an empty appcdready.txt marker file. On Linux it goes to /tmp; on Windows it goes to
	 * the drive of OMDBFilePath, for example "C:\WINNT" gives "C:\appcdready.txt", and to C:\
	 * before setup has found that directory. The method is called many times, and each call
	 * recreates the empty file; in uninstall mode it does nothing.
	 */
	public void destroyLaunchWindow()
	{
		// If uninstalling then don't do anything
		if (unInstall)
			return;

		String filePath = new String ("");
		if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
		{
			filePath = "/tmp/appcdready.txt";
		}
		else
		{
			if (OMDBFilePath != null)
			{
				filePath = OMDBFilePath.substring(0,2) + "\\appcdready.txt";
			}
			else
			{
				filePath = "C:\\appcdready.txt";
			}
		}

		try
		{
			File f = new File(filePath);
			FileOutputStream outFile = new FileOutputStream(f);

			outFile.close();
		}
		catch (IOException e)
		{
			System.out.println( "Error occured while creating file appcdready.txt");
		}
	}

	/**
	 * Forwards to the frame, so it needs autryFrame to exist; it is called only on GUI paths.
	 */
	public void Page(int page)
	{
		System.out.println("setupClass.java: Page");
		autryFrame.Page(page);
	}

	/**
	 * AutryOS is read here and used by all the OS checks; the locale is narrowed to a supported
	 * one, and the message bundle is loaded as part of that.
	 */
	private void presetup()
	{
		
		//Get the OS
		AutryOS = System.getProperty("os.name");
		
		//determin the system Locale
		locale = Locale.getDefault();		
		locale = supportedLanguages(locale);
		
		AutryLocale = locale;
		// The translate.properties system property overrides the language code when it is set;
		// otherwise the locale's language, such as "de", is used.
		Autrylang = System.getProperty("translate.properties",locale.getLanguage());
	}

	/**
	 * Setup order: OSDepCode first, because most later steps call it. Then setup.inf is read, the
	 * Windows directory and drive are found, and write access is probed. After that come the
	 * install-path settings from setup.inf, system info, the application objects, version
	 * comparison, the downgrade block and finally the earlier install path from the database. A
	 * failure at any fatal step shows a message and exits with 99.
	 */
	private void setup()
	{
		//Setup the OS dependent code. 
		 
		try { OSDCode = new OSDepCode(this,AutryOS,locale); }
		catch (OSexception e){
		destroyLaunchWindow();
		JOptionPane.showMessageDialog(autryFrame,"This Operating System is not supported !",getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
		AuExit.exit(99);

		}
		
		// Runs the OS-specific file-system step before setup.inf is opened from under AutryCD.
		OSDCode.FileSystem(); 
		
		
		//read the setup.inf parameters.
		Inimodifier INI_Modifier = null;		
		try
		{
			INI_Modifier = new Inimodifier(AutryCD+fileSeparator+"app"+fileSeparator+"setup.inf");
		}
		catch (Exception e)
		{
			System.out.println("Setup failed to find the setup.inf file.");
		}

		// A missing setup.inf, or one with an empty [CDINFO] Version, is fatal for installs but
		// tolerated for both uninstall modes, where INI_Modifier may stay null.
		if (((INI_Modifier== null) || (INI_Modifier.getEntry("[CDINFO]","Version").length() == 0))
			&& (!unInstall) && (UnattendUninstall == false) )
		{	
			destroyLaunchWindow();
			String str = "Setup failed to locate the setup.inf file. Installation cannot continue.";
			JOptionPane.showMessageDialog(autryFrame,str,getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
			AuExit.exit(99);
		}

		if (isLinux())
		{
			OMDBFilePath = "/etc";
		}
		else
		{
			//go find out the windows dir 
			OMDBFilePath = null;

			// The registry windir value is tried first and NTSecurity.windowsDirectory second; if
			// both give null the run stops.
			if( isWindowsNTOr2000() )
			{
				OMARegistry keyValue = new OMARegistry();
				String env = keyValue.getEnv("windir");
				if( env != null )
				{
					OMDBFilePath = env;
					System.out.println("setupClass: Using OMARegistry setting OMDBFilePath to: " + OMDBFilePath);
				}
			}

			if( OMDBFilePath == null )				// Couldn't get windir from the registry
			{
				NTSecurity NTS = new NTSecurity();
				String env = NTS.windowsDirectory();
				if(env != null)
				{
					OMDBFilePath = env;
				}
				System.out.println("setupClass:Using NTSecurity setting OMDBFilePath to: " + env);
			}

			if( OMDBFilePath == null )				// Can't read Windows Directory
			{
				destroyLaunchWindow();
				System.out.println("Setup was unable to locate the windows directory.");
				OminstalLog.write("Setup was unable to locate the windows directory.");
				JOptionPane.showMessageDialog(autryFrame,"Setup was unable to locate the windows directory. Installation cannot continue.",getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
				AuExit.exit(99);
			}

			try
			{
				// The drive is the first two characters of the Windows directory; the try block
				// also means a failed space query leaves AutrySize at its default.
				AutryDrive = OMDBFilePath.substring(0,2);
				SystemDrive = AutryDrive;
				System.out.println("Using OMDBFilePath to set AutryDrive = " + AutryDrive);

				AutrySize = new DepCheck().spaceReq(AutryDrive);
				System.out.println("System Info : <Free Space;1 - have enough space> =" + AutrySize);

				System.out.println("System Info : <Target Path> =" + AutryDrive + AutryPath);
			}
			catch(Exception e)
			{
			}
			if (isWindowsNTOr2000() )
			{
				//make sure that the setup has the write access to the windows\installer dir 
				String strWindowsInstallerDir = OMDBFilePath + "\\installer";
				String strFile = strWindowsInstallerDir +"\\omcheck.txt";
				File fInstallerDir = new File(strWindowsInstallerDir);
				// Probes write access by creating and deleting an empty omcheck.txt; the probe is
				// skipped when the installer directory does not exist.
				if ( fInstallerDir.isDirectory() )
				{
					boolean bFileSuccess = false;
					try
					{
						File f = new File(strFile);
						FileOutputStream outFile = new FileOutputStream(f);
						outFile.close();
						bFileSuccess = true;
						f.delete();
					}
					catch (Exception e)
					{
					}
					if ( bFileSuccess == false )
					{
							destroyLaunchWindow();
							System.out.println("Setup does not have write access to " + strWindowsInstallerDir);
							OminstalLog.write("Setup does not have write access to " + strWindowsInstallerDir);
							JOptionPane.showMessageDialog(autryFrame, "Setup does not have write access to " + strWindowsInstallerDir + "\nInstallation cannot continue.",getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
							AuExit.exit(99);
					}
				}
			}
		}
		if(INI_Modifier != null)
			readSetupInf(INI_Modifier);		

		// System info is gathered only for installs, since uninstall runs may have no setup.inf.
		if( (!unInstall) && (UnattendUninstall == false) )
			OSDCode.SystemInfo(INI_Modifier);

		// The application objects need the paths from readSetupInf and the system info, and they
		// receive the possibly null INI_Modifier.
		CreatOpenManageObjects(INI_Modifier);	

		//do the check for Utilities Diagnostics
		OSDCode.DepSystemInfo();

		if ( INI_Modifier != null )
		{
			setSliceInstall(INI_Modifier);		
		}
		// A blocked downgrade ends only a normal install, and it exits with 0 rather than 99.
		if ((OSDCode.BlockDowngrade() == true)&&(prepUnattend==false)&&(unInstall==false)&(UnattendUninstall==false))
		{
			destroyLaunchWindow();
			JOptionPane.showMessageDialog(autryFrame,getString("Downgrade_Error_Msg"));
			AuExit.exit(0);
		}

		if (isLinux())
		{
			OSDCode.linuxDepSystemInfo();
		}

		// prepUnattend only gathers dependency information and never reads an earlier install
		// path.
		if(prepUnattend==true)
			OSDCode.unattendDepSystemInfo();
		else
		{
			if(isLinux())
			{
				bDestinationPathIsSet = true;
			}
			else 
			{						
				try
				{			
					OMDBJIntf intf = new OMDBJIntf();						  
					// Both values come from the same install-database record; only when both are
					// present do they replace the drive and path set earlier by readSetupInf.
					String preInstallDrive = intf.AuOMDBInstallSelectString(15, "installdrive");
					String preInstallPath = intf.AuOMDBInstallSelectString(15, "installpath");

					if (preInstallDrive != null && preInstallPath!= null) 
					{
						AutryDrive = preInstallDrive;
						AutryPath = preInstallPath;
						System.out.println("Previous Install done at " + AutryDrive + AutryPath);
						bDestinationPathIsSet = true;
						// installdir was already applied by readSetupInf, and the path from the
						// earlier install overrides it here, so the log records that it was
						// ignored.
						if (installdir.length() > 0)
						{
							OminstalLog.write("Previous install done at " + AutryDrive + AutryPath + "  The install directory " + installdir + " will be ignored.");
						}

						// If the stored path is not a valid directory name, the user may run
						// Omclean and have the uninstall marked for reboot; either answer then
						// ends the run with 99.
						if( false == AuDestinationPage.IsValidDirName(AutryPath))
						{
							destroyLaunchWindow();
							Object [] options = { getString("Yes"), getString("No") };
							int result = JOptionPane.showOptionDialog ( autryFrame,
								getString("rbs_invaliddirupgrade"),
								getString("rbs_application"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,
								options,
								options[0] );
							if ( result == JOptionPane.YES_OPTION )
							{
								//Run omclean
								try
								{
									String CmdStr = AutryCD + "\\app\\class\\Omclean\\Omclean.exe /c /o " + "/f\"omclean.ini\" " + "/l\""+SystemDrive+"\\temp\\omclean_node.log\"";
									Process p = Runtime.getRuntime().exec(CmdStr);
									p.waitFor();
								}
								catch (Exception e) 
								{
									System.out.println ("Exception occurred while calling OMClean. ");
								}

           					 		uninstallon = 1;
            				        	uninstallStatus.createFileAndMarkForDeleteOnReboot(OMDBFilePath , "uninstall"); 		
                    					Object [] optionsok = {  getString("rbs_ok") };
                    					JOptionPane.showOptionDialog(autryFrame,getString("rbs_rebootmsgunin"),
                     					getString("rbs_application"), JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null, optionsok,optionsok[0]);

							}
							AuExit.exit(99);
						}	           		

					} 
				}
				catch (Exception e)
				{
					System.out.println("Failed to read install path from DB.");
				}
			}
		}
		// the LSI Logic CIM is never offered
		Ihv_Node.lsiLogicCIM.setNotIncluded();
	}

	/**
	 * The CD's OMSA version is looked up first under the server-ID-specific key, then under the
	 * plain Version key. The versions are compared part by part, as numbers where both parts are.
	 */
	private void setSliceInstall(Inimodifier INI_Modifier)
	{
		OMSAVersionOnCD = null;
		OMSAVersionOnHD = null;
		AutryVersionOnCD = null;
		AutryVersionOnHD = null;
		OMDBJIntf intf = null;

		// The server-specific key, AutryServerIDStr followed by ".Version", takes priority; an
		// empty result falls back to the plain Version key.
		OMSAVersionOnCD = INI_Modifier.getEntry("[CDINFO]",AutryServerIDStr+".Version");
		if( OMSAVersionOnCD.length() == 0 )
			OMSAVersionOnCD = INI_Modifier.getEntry("[CDINFO]","Version"); 
		AutryVersionOnCD = INI_Modifier.getEntry("[CDINFO]","CDVersion");

		try
		{
			intf = new OMDBJIntf();
			// Reads installed versions from the install database by record and field. The status
			// fields decide whether a stored Java or IWS version counts: any status other than
			// "pass" clears that version.
			AutryVersionOnHD = intf.AuOMDBInstallSelect(31,8); // For node / station
			OMSAVersionOnHD = intf.AuOMDBInstallSelect(15,8);
			String JavaVersionOnHD = intf.AuOMDBInstallSelect(7,8);
			String IWSVersionOnHD = intf.AuOMDBInstallSelect(8,8);
			String JavaStatusOnHD = intf.AuOMDBInstallSelect(7,1);
			String IWSStatusOnHD = intf.AuOMDBInstallSelect(8,1);
			if( (JavaStatusOnHD != null) && (!JavaStatusOnHD.equalsIgnoreCase("pass")) )
				JavaVersionOnHD = null;
			if( (IWSStatusOnHD != null) && (!IWSStatusOnHD.equalsIgnoreCase("pass")) )
				IWSVersionOnHD =  null;
			// The installed OMSA version is flagged as bad when it exists but Java or IWS is
			// missing or failed.
			if ( (OMSAVersionOnHD != null) && ((JavaVersionOnHD == null) || (IWSVersionOnHD == null)) )
				badOMSAVersionONHD = true;
			
		}
		catch (Exception e)
		{
			// An exception here leaves the values read before it in place and the rest null.
			System.out.println("Failed to read JAVA/IWS/AUTRY/OMSA version from the DB.");
		}
		if( OMSAVersionOnHD != null )
		{
			// The flags are set only when both versions are known; an older installed version sets
			// newerOMSAVersionONCD, and a textual match, ignoring case, sets sameOMSAVersionONCD.
			if( (OMSAVersionOnCD != null) && (OSDepCode.compareVersions(OMSAVersionOnHD, OMSAVersionOnCD) < 0) )
			{
				System.out.println("The CD has newer version of OMSA");	
       			newerOMSAVersionONCD = true;
			}
			else if( (OMSAVersionOnCD != null) && (OMSAVersionOnHD.equalsIgnoreCase(OMSAVersionOnCD)) )
			{
				System.out.println("The CD and HD have same version of OMSA. OMSA is already installed.");
       			sameOMSAVersionONCD = true;
			}
		}
		System.out.println("AuVersionOnCD = " + AutryVersionOnCD);
		System.out.println("AuVersionOnHD = " + AutryVersionOnHD);
		System.out.println("OMSAVersionOnCD = " + OMSAVersionOnCD); 
		System.out.println("OMSAVersionOnHD = " + OMSAVersionOnHD); 
		if (badOMSAVersionONHD)
			System.out.println("OMSA Version on System is corrupted.");
	}

	/**
	 * Creates every application object and adds it to vectorApplications. Order matters: the
	 * Marble node constructor takes stationMarble_Instance.isInstalled(), so the station object
	 * must exist first. The Ihv_Node and Ihv_Station members are added only after setup_Ihv is
	 * constructed, and Ihv_Instance itself is not added.
	 */
	private void CreatOpenManageObjects(Inimodifier INI_Modifier)
	{//These objects can be both Node and Station

		vectorApplications = new Vector();

		nodeOMA_Instance = new setup_OMA_Node(this, INI_Modifier);
		vectorApplications.add(nodeOMA_Instance);

		nodeUninstall_Instance = new setup_Uninstall_Node(this, INI_Modifier);
		vectorApplications.add(nodeUninstall_Instance);

		stationMarble_Instance = new setup_Marble_Station(this, INI_Modifier);
 		vectorApplications.add(stationMarble_Instance);

		//Instantiate purely based on the installed parameters
		nodeMarble_Instance = new setup_Marble_Node(this, stationMarble_Instance.isInstalled(), INI_Modifier);
		vectorApplications.add(nodeMarble_Instance);
		
		stationSinatra_Instance = new setup_Sinatra_Station(this, INI_Modifier);
		vectorApplications.add(stationSinatra_Instance);
		
		auNetstartStation = new AuNetstartStation(this, INI_Modifier);
		vectorApplications.add(auNetstartStation);

		auNetstartNode = new AuNetstartNode(this, INI_Modifier);
		vectorApplications.add(auNetstartNode);
	
		nodeDisney_Instance = new setup_Disney_Node(this, INI_Modifier);
		vectorApplications.add(nodeDisney_Instance);

		nodeDrac_Instance = new setup_Drac_Node(this, INI_Modifier);
		vectorApplications.add(nodeDrac_Instance);

		stationDrac_Instance = new setup_Drac_Station(this, INI_Modifier);
		vectorApplications.add(stationDrac_Instance);

		nodeDrac3_Instance = new setup_Drac3_Node(this, INI_Modifier);
		vectorApplications.add(nodeDrac3_Instance);

  		stationDrac3_Instance = new setup_Drac3_Station(this, INI_Modifier);
		vectorApplications.add(stationDrac3_Instance);

		stationOld_Instance = new setup_OlD(this, INI_Modifier);
		vectorApplications.add(stationOld_Instance);

		nodeLocalUpdate_Instance = new setup_LocalUpdate(this, INI_Modifier);
		vectorApplications.add(nodeLocalUpdate_Instance);

		nodeIntelOMA_Instance = new AuIntelOMA(this, INI_Modifier);
   		vectorApplications.add(nodeIntelOMA_Instance);

		nodeBroadcomOMA_Instance = new AuBroadcomOMA(this, INI_Modifier);
   		vectorApplications.add(nodeBroadcomOMA_Instance);

		Ihv_Instance = new setup_Ihv(this, INI_Modifier);

		vectorApplications.add(Ihv_Node.intelAgent);
		vectorApplications.add(Ihv_Node.lsiCI);
		vectorApplications.add(Ihv_Node.brcmAgent);

  		vectorApplications.add(Ihv_Station.lsiDmiBrowser);

		System.out.println("----------------------------------------------------");

		//initialize these variables to the command line args value from unattended.
		if (unAttend)
		{
			// Unattended runs copy the command-line flags into the application objects and static
			// fields, then echo the chosen options to output.
			nodeOMA_Instance.IWS_Node.WebServerUponReboot = b_startWebServerOnReboot;
			setup_Disney_Node.dis_CIM = b_installCIM;
			nodeOMA_Instance.desktopicon = b_iconOnDeskTop;
			nodeMarble_Instance.setMarbleConsoleSelection(b_MarbleConsole);
			nodeMarble_Instance.setMarbleVMSelection(b_MarbleLDM);
			System.out.println("Setup Options....");
			if (b_autoReboot)
				System.out.println("Automatically reboot.");
			if (logfile.length() > 0)
				System.out.println("log file = " + logfile);				
			if (b_SilFilePresented)
				System.out.println("Sil file = " + strSilFile);				
			if (b_iconOnDeskTop == false)
				System.out.println("No Icon on Desktop");
			if (b_startWebServerOnReboot == false)
				System.out.println("Donot start webserver upon Reboot");
			if (b_installCIM == false)
				System.out.println("Donot install CIM");
			if (b_MarbleConsole == false)
				System.out.println("Do not install Array Manager Console");
			if (b_MarbleLDM == false)
				System.out.println("Do not install Array Manager LDM");
           	if (b_MarbleUFD == true)
				System.out.println("Update RAID driver/firmware via Array Manager if applicable.");
			if (b_displayGUI == true)
				System.out.println("Display GUI");				
			if (bForceInstall)
				System.out.println("Force Install Enabled.");
			if (b_disneySNMPWrite == false)
			{
				// Clearing SNMP sets is applied only here, for unattended runs with "nosnmpwrite".
				setup_Disney_Node.dis_SNMP = false;
				System.out.println("Disallow SNMP sets to Instrumentation service.");	
			} 
		}		
	}
	 
	/**
	 * Asks every object in vectorApplications to save its state; any element that is not a
	 * setup_App would throw ClassCastException.
	 */
	public void saveStateOfAllObjects()
	{
		for (int i=0;i < vectorApplications.size();i++)
		{
			((setup_App)vectorApplications.elementAt(i)).saveState();
		}
	}

	/**
	 * Counterpart of saveStateOfAllObjects over the same list, in the same order.
	 */
	public void restoreStateOfAllObjects()
	{
		for (int i=0;i < vectorApplications.size();i++)
		{
			((setup_App)vectorApplications.elementAt(i)).restoreState();
		}
	}

	/**
	 * Creates any missing parent directories; a failure only shows a message, and the caller gets
	 * no return value.
	 */
	public void createDir(String dirName)
	{ 
		File NewDir = new File(dirName);
		if(NewDir.exists() == false)
		{
			if(NewDir.mkdirs() == false)
			{
				JOptionPane.showMessageDialog ( autryFrame,getString("rbs_autrydir")+dirName ) ; 
			}
		}
	}

	public boolean isWindowsNTOnly()
	{
	   if( AutryOS.equalsIgnoreCase("Windows NT") )
			return true;
		return false;
	}

	public boolean isWindowsNTOr2000()
	{
	   // Also true for XP and .NET, so NT, 2000, XP and .NET all take the NT-family paths.
	   if( AutryOS.equalsIgnoreCase("Windows NT") || AutryOS.equalsIgnoreCase("Windows 2000") || isWindowsNET() || isWindowsXP())
			return true;
		return false;
	}
	public boolean isWindows9x()
	{
	   if( AutryOS.equalsIgnoreCase("Windows 95") || AutryOS.equalsIgnoreCase("Windows 98"))
			return true;
		return false;
	}

	public boolean isWindows()
	{
	   // Covers every Windows name these helpers recognise, including 95 and 98.
	   if( AutryOS.equalsIgnoreCase("Windows NT") || AutryOS.equalsIgnoreCase("Windows 2000") || isWindowsXP() || isWindowsNET() || isWindows9x() )
			return true;
		return false;
	}

	public boolean isWindowsXP()
	{
	   // XP is detected by os.version "5.1" when os.name is "Windows 2000" or "Windows XP";
	   // isWindowsNET uses "5.2" with the same names.
	   if( (AutryOS.equalsIgnoreCase("Windows 2000") || AutryOS.equalsIgnoreCase("Windows XP")) && System.getProperty("os.version").equals("5.1"))
			return true;
		return false;
	}

	public boolean isWindowsNET()
	{
	   if( (AutryOS.equalsIgnoreCase("Windows 2000") || AutryOS.equalsIgnoreCase("Windows XP")) && System.getProperty("os.version").equals("5.2"))
			return true;
		return false;
	}

	public boolean isLinux()
	{
	   if( AutryOS.equalsIgnoreCase("linux") )
			return true;
		return false;
	}

	public boolean destinationPathIsSet()
	{
		return bDestinationPathIsSet;
	}

	public boolean isTerminalServer()
	{
		return bIsTerminalServer;
	}

	public boolean isNTwithoutSP6()
	{
		return bNTwithoutSP6;
	}

	public void setNT4withoutSP6(boolean nt)
	{
		bNTwithoutSP6 = nt;
	}

	/**
	 * Picks the destination path key by platform and language (German and Spanish have their own
	 * keys), reads the vendor ID, then applies installdir. For example, "D:\Apps\Tool" gives
	 * AutryDrive "D:" and AutryPath "\Apps\Tool", while a one-character value such as "D" gives
	 * drive "D" and an empty path.
	 */
	public void readSetupInf(Inimodifier INI_Modifier)
	{
		if ( isLinux() )
		{
			AutryPath = INI_Modifier.getEntry("[DestinationPath]","Linux.DestPath");
		}
		else
		{
			if ( locale.getLanguage().equalsIgnoreCase("de") )
			{
			AutryPath = INI_Modifier.getEntry("[DestinationPath]","DestPath.German");
			}
			else if ( locale.getLanguage().equalsIgnoreCase("es") )
			{
				AutryPath = INI_Modifier.getEntry("[DestinationPath]","DestPath.Spanish");
			}
			else
			{
				AutryPath = INI_Modifier.getEntry("[DestinationPath]","DestPath");
			}
		}

		AutryOEM = INI_Modifier.getEntry("[CDINFO]","VendorID");
		System.out.println("Vendor ID is " + AutryOEM);

		if ( installdir.length() > 0 )
		{
			AutryDrive = installdir.substring(0, Math.min(2, installdir.length()));
			AutryPath  = installdir.substring(AutryDrive.length(), installdir.length());
			System.out.println("User set AutryDrive = " + AutryDrive);
			System.out.println("User set AutryPath = " + AutryPath);
		}
		AutryPathSaved = AutryPath;
	}
	/**
	 * A missing key prints the exception message and returns "resource mistake" rather than
	 * throwing.
	 */
	String getString(String l) {
	
		String s;
		try
		{
			s = table.getString(l); 
		}
		catch(MissingResourceException e)
		{
			System.out.println (e.getMessage());
       		s = "resource mistake"; 
		}
		return s;
	}


	/**
	 * Keeps en, es, de, fr and ja, and zh only on non-Linux systems with a country other than TW.
	 * Anything else, for example zh_TW or any zh locale on Linux, falls back to English and also
	 * changes the JVM default locale. The "Train" bundle is loaded in either case.
	 */
	Locale supportedLanguages(Locale  loc)
	{
	   if(!(loc.getLanguage().equalsIgnoreCase("en") ||loc.getLanguage().equalsIgnoreCase("es") ||loc.getLanguage().equalsIgnoreCase("de")||loc.getLanguage().equalsIgnoreCase("fr")||loc.getLanguage().equalsIgnoreCase("ja")||(loc.getLanguage().equalsIgnoreCase("zh") && !isLinux() && !loc.getCountry().equalsIgnoreCase("TW") )))
	   {
		loc = Locale.ENGLISH;
	   	Locale.setDefault(loc);
	   	table = ResourceBundle.getBundle("Train",loc);
	 	AutryLocale = Locale.ENGLISH;
	 	Autrylang = System.getProperty("translate.properties",Locale.ENGLISH.getLanguage());
	 	return Locale.ENGLISH;
	   }
	   else
	   {
		AutryLocale = loc;
		Autrylang = System.getProperty("translate.properties",loc.getLanguage());
		table = ResourceBundle.getBundle("Train",loc);
		return loc;
	   }  
	}

	boolean isOemVersion()
	{
		// Compares a lowercase copy of AutryOEM, the VendorID from setup.inf, against a fixed
		// prefix; any other vendor counts as an OEM version.
		if (AutryOEM.toLowerCase().startsWith("dell"))
			return false;
		else
			return true;
	}

	/**
	 * True only when no node component and none of the listed station components (netstart,
	 * Marble, DRAC3, DRAC2, DMI browser) is installed; Sinatra is not checked.
	 */
	public boolean isOnlyITAInstalled()
	{
		if ( isNodeInstalled() ) 
			return false;
		if ( auNetstartStation.isInstalled() ) 
			return false;

		// check for Marble Station				
		if (stationMarble_Instance.isInstalled())
			return false;	

		// check for station drac3 presence
		if (stationDrac3_Instance.isInstalled())
			return false;

		// check for station drac2
		if (stationDrac_Instance.isInstalled())
			return false;

		if (Ihv_Station.lsiDmiBrowser.isInstalled())
			return false;

		else
			return true;
	}
            

	/**
	 * Checks only the station components other than Marble, so it is true whenever none of them is
	 * installed, whether Marble is installed or not.
	 */
	public boolean isOnlyAMConsoleInstalled()
	{
		if ( auNetstartStation.isInstalled() ) 
			return false;

		// check for Sinatra Station		
		if (stationSinatra_Instance.isInstalled())
			return false;

		// check for station drac3 presence
		if (stationDrac3_Instance.isInstalled())
			return false;

		// check for station drac2
		if (stationDrac_Instance.isInstalled())
			return false;

		if (Ihv_Station.lsiDmiBrowser.isInstalled())
			return false;

		else
			return true;
	}
       
	/**
	 * Checks the node components other than Marble and DRAC3.
	 */
	public boolean isOnlyAMNodeInstalled()
	{
		if (nodeDisney_Instance.isInstalled()==true)
			return false;
		if (auNetstartNode.isInstalled())
			return false;
		if (nodeDrac_Instance.isInstalled())
			return false;
		if (Ihv_Node.intelAgent.isInstalled() ==true)
			return false;
		if (Ihv_Node.lsiCI.isInstalled() ==true)
			return false;
		if (Ihv_Node.brcmAgent.isInstalled() ==true)
			return false;
		
		else
			return true;
	}

	/**
	 * True as soon as any one of these node components reports itself installed; DRAC3 node is not
	 * among them.
	 */
	public boolean isNodeInstalled() 
	{
		if (nodeDisney_Instance.isInstalled() ==true)
			return true;
		else if (nodeMarble_Instance.isInstalled())
			return true;
		else if (auNetstartNode.isInstalled()==true)
			return true;
		else if (nodeDrac_Instance.isInstalled())
			return true;
		
		else if (Ihv_Node.intelAgent.isInstalled() ==true)
			return true;
		else if (Ihv_Node.lsiCI.isInstalled() ==true)
			return true;
		else if (Ihv_Node.brcmAgent.isInstalled() ==true)
			return true;
		
		else
			return false;
	}

	public boolean isStationInstalled()
	{
		if (auNetstartStation.isInstalled()==true)           
			return true;
		// check for station drac3 presence            		
		if (stationDrac3_Instance.isInstalled())
			return true;

		// IF the client component shows up and we JUST have the AM console left chances are that we don't
		// want to treat ourselves like a client box. 
		if (stationMarble_Instance.isInstalled() && isOnlyAMConsoleInstalled() ==false )	
			return true;

		// check for station drac2
		if (stationDrac_Instance.isInstalled())
			return true;
		
		// check for Sinatra Station					
		else if (stationSinatra_Instance.isInstalled())
			return true;
		
		else if (Ihv_Station.lsiDmiBrowser.isInstalled())
			return true;
		
		else
			return false;
	}

	public void setCurrentPage(int page)
	{
		m_nCurrentPage = page;
	}
	public int getCurrentPage()
	{
		return m_nCurrentPage;
	}

	public void setCurrentInstallType(int nInstallType)
	{
		expNodeStation= nInstallType;
	}
	public int getCurrentInstallType()
	{
		return expNodeStation;
	}


	String getDisneyPassword()
	{
		return strDisneyPassword;
	}
    /**
     * In debug mode temporary files are kept. Linux marks the launch marker for deletion on exit,
     * and Windows deletes the temp files under AutryDrive plus "\temp" and sysinfo.txt.
     */
    public void cleanUp()			
	{
		if (AutryDebug == true)
			return;

		AuUtility util = new AuUtility();

		if(isLinux())
			util.deleteOnExit("/tmp/appcdready.txt");
        
		if(isWindows()) {
			// get rid of junk files :
			util.delete(AutryDrive+AutryTempDir+"\\node.txt");
			util.delete(AutryDrive+AutryTempDir+"\\station.txt");
			util.delete(AutryDrive+AutryTempDir+"\\omdepchk.db");
			util.delete(AutryDrive+"\\sysinfo.txt");
		}
	}


	/**
	 * Adds up the sizes of the selected applications, counting some at half their size. For
	 * example, a Disney node of 100 and a DRAC node of 40 give 100 + 20 = 120, which passes when
	 * free space is 500. On Windows free space is read again first; -1 always fails and 1 always
	 * passes.
	 */
	public boolean checkSpace()
	{
		int nSizeRequired = 0;
      	if(nodeMarble_Instance.isSelected(this))
	 		nSizeRequired += (nodeMarble_Instance.size)/2;

		if(stationMarble_Instance.isSelected(this))
	 		nSizeRequired += (nodeMarble_Instance.size)/2;
		
		if(nodeDrac_Instance.isSelected(this))
	  		nSizeRequired += (nodeDrac_Instance.size)/2;	  				

		if(nodeDrac3_Instance.isSelected(this))
	  		nSizeRequired += (nodeDrac3_Instance.size)/2; 	

		if(nodeIntelOMA_Instance.isSelected(this))
	  		nSizeRequired += (nodeIntelOMA_Instance.size)/2; 	

		if(nodeBroadcomOMA_Instance.isSelected(this))
	  		nSizeRequired += (nodeBroadcomOMA_Instance.size)/2; 	

 		if(stationDrac_Instance.isSelected(this))
	  		nSizeRequired += (nodeDrac_Instance.size)/2;
	  				
 		if(stationDrac3_Instance.isSelected(this))
	  		nSizeRequired += stationDrac3_Instance.size;

		if(nodeDisney_Instance.isSelected(this))
	 		nSizeRequired += nodeDisney_Instance.size;	
  			
  		if(stationSinatra_Instance.isSelected(this))
	 		nSizeRequired += stationSinatra_Instance.size;
	 		
  		if(stationOld_Instance.isSelected(this)) 
	 		nSizeRequired += stationOld_Instance.size;
	 		
		// increase the ammount required for items that IHV will install if possible
		if( (Ihv_Node.lsiLogicCIM.isSelected(this)) || (Ihv_Node.intelAgent.isSelected(this)) )
	 		nSizeRequired += Ihv_Node.intelAgent.size / 2; 
		else if(Ihv_Node.lsiCI.isSelected(this))
	 		nSizeRequired += Ihv_Node.intelAgent.size / 2; 
		if(Ihv_Station.lsiDmiBrowser.isSelected(this))
	 		nSizeRequired += Ihv_Node.intelAgent.size / 2; 
	 		
  		if (isWindows())
	  		AutrySize = new DepCheck().spaceReq(AutryDrive);
	  		
  		System.out.println("Required Space:" + nSizeRequired);
  		System.out.println("Free Space is :" + AutrySize);
  		
  		if (AutrySize ==-1)
	  		return false;
	  	
	  	if (AutrySize ==1)
	  		return true;
  		
  		if (nSizeRequired > AutrySize)
  			return false;
  		
  		return true;
	}


	/**
	 * Takes the digits before the first dot: "4.51" gives 4 and "7" gives 7. Text that does not
	 * parse, such as "abc" or ".5", gives -1.
	 */
	private int getMajorVersion(String longVer)
	{	
		int majorVer = -1;
		
		try
		{
			int dotIndex = longVer.indexOf(".");
			if(dotIndex > 0)
			{
				majorVer = (Integer.parseInt(longVer.substring(0, dotIndex)));
			}
			else
			{
				majorVer = (Integer.parseInt(longVer));
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception occurred while getting major version from " + longVer);
		}

		return majorVer;

	}
	/**
	 * Takes the number between the first and second dots: "4.51.2" and "4.51" both give 51. A
	 * value with no dot, such as "7", gives -1, and so does one that does not parse.
	 */
	private int getMinorVersion(String longVer)
	{	
		int minorVer = -1;
		
		try
		{
			int dotIndex = longVer.indexOf(".");
			if(dotIndex > 0)
			{
				longVer = longVer.substring(dotIndex+1, longVer.length());
				dotIndex = longVer.indexOf(".");
				if(dotIndex > 0)
				{
					minorVer = (Integer.parseInt(longVer.substring(0, dotIndex)));
				}
				else
				{
					minorVer = (Integer.parseInt(longVer));
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception occurred while getting minor version from " + longVer);
		}

		return minorVer;

	}

	/**
	 * Returns true when either registry key holds a version too old to upgrade in place; a missing
	 * key throws and is treated as not installed. For example, "4.50" in the first key gives major
	 * 4 and minor 50 and returns true, while "4.51" passes on to the second key.
	 */
	public boolean UpgradingFromOldAutryNode()
	{
		int HAPIMajorVer = -1;
		int HAPIMinorVer = -1;
		int ArrayMgrMajorVer = -1;
		int ArrayMgrMinorVer = -1;
		String strHAPIVer = null;
        String strArrayMgrVer = null;

		if ( isLinux() || isWindows9x() )
			return false;

		//read from the registry to see if HAPI is installed.
		//if it is then check the version. if it is older than HAPI 4.51 then we can't upgrade.
		OMARegistry keyValue = new OMARegistry(4, "SOFTWARE\\Dell Computer Corporation\\DellHAPI\\CurrentVersion", null);
		try
		{
			strHAPIVer = keyValue.getStringValue("Version");

			System.out.println("Some version of HAPI is installed.");
			//We got a version of HAPI parsing it to see if it is a version that we can upgrade.
			HAPIMajorVer = getMajorVersion(strHAPIVer);
			HAPIMinorVer = getMinorVersion(strHAPIVer);
			System.out.println("HAPI major version = " + HAPIMajorVer);
			System.out.println("HAPI minor version = " + HAPIMinorVer);

			if ( (HAPIMinorVer != -1) && (HAPIMajorVer != -1) && (HAPIMajorVer < 4) || ((HAPIMajorVer == 4) && (HAPIMinorVer < 51))) 
			{//If HAPI is at version 4.50 then we cannot upgrade.
				return true;
			}
		}
		catch(Exception e)
		{
			//HAPI is not installed so do nothing.
			System.out.println("HAPI is NOT installed.");
		}

		//read from the registry to see if ArrayManager is installed.
		//if it is then check the version. if it is 3.1 or older then we can't upgrade.
		keyValue = new OMARegistry(4, "SOFTWARE\\Dell\\Array Manager", null);
		try
		{
			strArrayMgrVer = keyValue.getStringValue("CurrentVersion");

			System.out.println("Some version of ArrayManager is installed.");
			//We got a version of Array Manager parsing it to see if it is a version that we can upgrade.
			ArrayMgrMajorVer = getMajorVersion(strArrayMgrVer);
			ArrayMgrMinorVer = getMinorVersion(strArrayMgrVer);
			System.out.println("ArrayManager major version = " + ArrayMgrMajorVer);
			System.out.println("ArrayManager minor version = " + ArrayMgrMinorVer);

			// Exactly "3.1" also counts as old, while "3.10" gives minor 10 and does not.
			if ( (ArrayMgrMinorVer != -1) && (ArrayMgrMajorVer != -1) && (ArrayMgrMajorVer < 3) || ((ArrayMgrMajorVer == 3) && (ArrayMgrMinorVer < 1)) ) 
			{
				return true;
			}
			else if ( strArrayMgrVer.equalsIgnoreCase("3.1") )
			{
				return true;
			}
		}
		catch(Exception e)
		{
			//ArrayManager is not installed so do nothing.
			System.out.println("ArrayManager is NOT installed.");
		}

		return false;
	}

	/**
	 * Uses the same version test for one registry key: "6.1" returns true, and "6.2" or a missing
	 * key returns false.
	 */
	public boolean UpgradingFromOldAutryStation()
	{
		int IntelStatMajorVer = -1;
		int IntelStatMinorVer = -1;
		String strIntelStatVer =  null;

		if ( isLinux() || isWindows9x() )
			return false;

		//read from the registry to see if ITA is installed.
		//if it is then check the version. if it is older than ITA 6.2 we must upgrade.
		OMARegistry keyValue = new OMARegistry(4, "SOFTWARE\\Dell Computer Corporation\\Dell OpenManage IT Assistant", null);
		try
		{
			strIntelStatVer = keyValue.getStringValue("Version");
			System.out.println("Some version of ITA is installed.");
			//We got a version of ITA parsing it to see if it is a version that we can upgrade.
			IntelStatMajorVer = getMajorVersion(strIntelStatVer);
			IntelStatMinorVer = getMinorVersion(strIntelStatVer);
			System.out.println("ITA major version = " + IntelStatMajorVer);
			System.out.println("ITA minor version = " + IntelStatMinorVer);

			if( (IntelStatMinorVer != -1) && (IntelStatMajorVer != -1) && (IntelStatMajorVer < 6) || ((IntelStatMajorVer == 6) && (IntelStatMinorVer < 2)) ) 
			{
				return true;
			}
		}
		catch(Exception e)
		{
			//ITA is not installed so do nothing.
			System.out.println("ITA is NOT installed.");
		}

		return false;
	}

	/**
	 * Applies only when the matching old-version flag is set for the requested install type. It
	 * asks the user and, on yes, runs Omclean with the ini and log for that type, marks the
	 * uninstall for reboot and moves to the reboot page. It returns true whenever the flag
	 * applies, whatever the answer.
	 */
	public boolean CheckUpgradeFromOldAutry( int nAppType )
	{
		int nVal;
		Object [] options =null;
		//setting up the answer options for the message box
		options = new Object [] { getString("Yes"), getString("No") };
		if ( ( (m_bUpgradingFromOldAutryNode == true) && (nAppType == INSTALLTYPE_NODE) ) ||
			( (m_bUpgradingFromOldAutryStation == true) && (nAppType == INSTALLTYPE_STATION) ) )
		{
			String DialogTitle = null;
			String CmdStr = null;

			if ( nAppType == INSTALLTYPE_NODE )
			{
				DialogTitle = getString("rbs_nodeupgrade");
				CmdStr = AutryCD + "\\app\\class\\Omclean\\Omclean.exe /c /o " + "/f\"omclean.ini\" " + "/l\""+SystemDrive+"\\temp\\omclean_node.log\"";
			}
			else 
			{
				DialogTitle = getString("rbs_stationupgrade");
				CmdStr = AutryCD + "\\app\\class\\Omclean\\Omclean.exe /c /o " + "/f\"omclean_ita.ini\" " + "/l\""+SystemDrive+"\\temp\\omclean_station.log\"";
			}
			nVal = JOptionPane.showOptionDialog(
								autryFrame,
								DialogTitle,
								getString("rbs_application"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,
								options,
								options[0]
							);
			if ( nVal == JOptionPane.YES_OPTION )	
			{
				try 
				{
					Process p = Runtime.getRuntime().exec(CmdStr);
					// Waits five seconds after starting Omclean, then blocks until the process
					// ends; an exception is only printed, and the reboot marking still follows.
					Thread.sleep(5000);
					p.waitFor();
				}
				catch (Exception e) 
				{
					System.out.println ("Exception occurred while calling OMClean. ");
				}

                uninstallon = 1;
                uninstallStatus.createFileAndMarkForDeleteOnReboot(OMDBFilePath , "uninstall");
				Page(PAGE_REBOOT);
			}
			return true;
    	}
		return false;
	}

}

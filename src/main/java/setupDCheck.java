/*
 * Runs the installer's system-check page. The constructor builds a white status panel with a
 * progress bar and starts a worker thread. run() prepares fresh temp result files, and
 * RunCheckSystem then picks station, node or Linux checks from the platform and flags. Those
 * checks launch external programs, wait for them by process exit, by marker lines in result files
 * or by fixed pauses, and parse their output into the component objects held by the static Autry.
 * verifyAll and checkForOMSAUpgrade then reconcile dependency states and selections, after which
 * run() exits for check-only and unattended modes or opens the chosen next page; static state such
 * as appProcess, percent, the temp paths and the reader is shared by all these steps, which must
 * run in this order.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import tools.install.engines.OMARegistry;

/**
 * Gets its page chrome from setupPage1 (the button rows, Left, Center, labelUnattend, getString
 * and Page are used here without being declared here). Implements Runnable so the slow checks run
 * on runThread while this page stays on screen.
 */
public class setupDCheck extends setupPage1 implements Runnable
{
    /**
     * Worker thread named status that executes run(). It is started as the last step of the
     * constructor, after progressBar exists, because run() and the watch loops write to
     * progressBar.
     */
    private Thread runThread;

    /**
     * Holds the check program launched most recently; every appRun, appRunDir and applinux launch
     * overwrites it. isProcessReady() with no arguments polls this one, so a watch that follows a
     * skipped launch observes the earlier process instead.
     */
    private static Process appProcess;

    /**
     * Start of the current watch loop, reset by appWatch, appWatchWait and appWatchFake. Elapsed
     * time measured against it drives both the progress steps and the timeout of that loop.
     */
    private static long startTime;
    private static long elapsedTime;

    /**
     * Result-file paths filled by PrepSystemDiscovery. On Windows all three live in the temp
     * directory under SystemDrive; on Linux only nodeTempEx is set and the other two stay null.
     */
    private static String nodeTempEx;
    private static String stationTemp;
    private static String nodeTemp;

    /**
     * Static so that the static watch loops can reach them; each constructor call replaces both.
     */
    private static JLabel statusinfo;
    /**
     * Spans 0 to 100. The watch loops cap their value at 99, and only run() sets 100 once every
     * check is done.
     */
    private static JProgressBar progressBar;

    private volatile boolean appFinished;

    /**
     * Stores the setup object in the static Autry and swaps the frame's exit listener for the
     * close listener while checking. Disables or hides every navigation button so the user cannot
     * leave the page mid-check, builds the status panel and finally starts runThread.
     */
    public setupDCheck( setupClass Autry_ins ) {
	super(Autry_ins);

	Autry = Autry_ins;

	Autry.autryFrame.removeWindowListener( Autry.autryFrame.winExit );
	Autry.autryFrame.addWindowListener( Autry.autryFrame.winClose );
	
	labelUnattend.setText( "Checking system..." );
	
	TopCenter_Setup.setEnabled(false);     // Disable the first button & change to gray color; left
	TopCenter_Qig.setEnabled(false);      // Disable the second button & disply as gray color
	TopCenter_Info.setEnabled(false);      // Disable the third button & disply as gray color
	TopCenter_Exit.setEnabled(false);     // Disable the final button & disply as gray color
		
	BottomCenter_Back.setVisible(false);
	BottomCenter_Next.setVisible(false);
	BottomCenter_Cancel.setVisible(false);
	BottomCenter_Back.setText( getString("rbs_statusbottomcenter_back") );
	
	Left.setBackground( Color.white );
	Left.setForeground( Color.white );
	
	Left_icon.setIcon( new ImageIcon("../image/white.jpg") );
	
	CenterTop.setVisible(false);
		
	JPanel Center_temp = new JPanel();
	JPanel checkingPanel = new JPanel();
	
	JPanel progressPanel = new JPanel();
	JPanel recordPanel = new JPanel();
	
	// A range of 0 to 100 lets the shared percent value go straight into setValue; string painting
	// shows it as text, for example 45%.
	progressBar = new JProgressBar(0, 100 );
	progressBar.setValue(0);
	progressBar.setStringPainted(true);
	
	//--> Center Panel
	Center_temp.setLayout( new BorderLayout() );
		
	progressPanel.setLayout( new FlowLayout() );
	recordPanel.setLayout( new GridLayout(1,0) );
		
	//--> Center -> Top -> Checking Panel
	checkingPanel.setLayout( new GridLayout(3,0) );
		
	//--> Center -> Top -> Checking Panel (FlowLayout)
	JPanel checkSubPanel = new JPanel();
	checkSubPanel.setLayout( new FlowLayout() );
		
	checkingPanel.setBackground( Color.white );
		
	JLabel keepwait = new JLabel("");
	
	JLabel iconLabel = new JLabel("");
		
	// Same localized text in both branches; Linux gets the smaller h2 heading and other systems
	// h1. The html prefix makes JLabel render it as markup.
	if ( Autry.isLinux() )
	    statusinfo = new JLabel("<html><h2><font color=blue>"+getString("rbs_query"));
	else
	    statusinfo = new JLabel("<html><h1><font color=blue>"+getString("rbs_query"));	    
	
	statusinfo.setBorder(BorderFactory.createLineBorder(Color.black ,2));	
	
	Font courierB24 = new Font( "Courier", Font.BOLD, 24 );
	Font timesB20= new Font( "Times-Roman", Font.BOLD, 20 );
	Font timesP18= new Font( "Times-Roman", Font.PLAIN, 18 );
	Font timesI20 = new Font( "Times-Roman", Font.ITALIC, 20 );
		
	iconLabel.setBorder( BorderFactory.createRaisedBevelBorder() );
		
	statusinfo.setBorder( BorderFactory.createCompoundBorder() );
	statusinfo.setBackground( Color.white );
	statusinfo.setForeground( Color.blue );
	statusinfo.setEnabled(false);
		
	checkingPanel.setBackground( Color.white );
	checkingPanel.setForeground( Color.white );
	checkSubPanel.setBackground( Color.white );
	checkSubPanel.setForeground( Color.white );
		
	recordPanel.setBackground( Color.white );
	progressPanel.setBackground( Color.white );
		
	Center.setBackground( Color.white );
	Center.setForeground( Color.white );
	
	recordPanel.add( statusinfo );
	progressPanel.add( progressBar );
		
	JLabel blankLabelBottom = new JLabel();
	
	blankLabelBottom.setIcon( new ImageIcon("../image/white.jpg") );

	progressPanel.add( blankLabelBottom );		
	
	// These BorderLayout constraints only take effect if the layout Center inherits is a
	// BorderLayout; the status text then fills the middle and the bar sits below it.
	Center.add( recordPanel, BorderLayout.CENTER );
	Center.add( progressPanel, BorderLayout.SOUTH );
	
	// Started last because run() reads progressBar and the page fields set above; until the first
	// construction assigns progressBar it is still null.
	runThread = new Thread( this, "status" );
	runThread.start();	
	
    }   
    
    /**
     * Discovery runs first because PrepSystemDiscovery sets the temp paths and creates the result
     * files that RunCheckSystem's tools write to and parse. The mode then decides the ending:
     * check-only, unattended install and unattended uninstall end through AuExit on their own
     * paths, and the attended path shows the NextPage that RunCheckSystem chose.
     */
    public void run(){
	PrepSystemDiscovery();
	
	RunCheckSystem();
		
	// Only a hint to the JVM after the checks; no later step depends on it.
	Runtime.getRuntime().gc();

	    // Jumps straight to 100 because every watch loop stops at 99.
	    progressBar.setValue(100 );
		    
	    //--> Deselect the NetStart station by default and currently
	    Autry.auNetstartStation.setDefaultSelection(false);
	    // checkForOMSAUpgrade, called inside RunCheckSystem, may have selected the NetStart
	    // station just before this point. Clearing both the default and the current selection
	    // undoes that here, although its forcedUpgrade flag stays set.
	    Autry.auNetstartStation.setCurrentSelection(false);
		
	    // if user just wants to check dependencies, check and return result. 
	    if( Autry.checkOnly )
	    {
		// Check-only mode shows a finished label and lets the bar advance for three more seconds
		// before the log is closed, copied and the process ends.
		labelUnattend.setText( "Finished Checking system." );
		appWatchFake( 3, Autry );

		// need to close the log before copying it.
		OminstalLog.CloseFile();
		OminstalLog.CopyFileForDependecyCheckOnly();

		// The process exit status is whatever OmDependencyStatusLog.writeStatus returns, so a
		// caller of check-only mode reads the dependency outcome from it.
		AuExit.exit( OmDependencyStatusLog.writeStatus( Autry ) );
	    }
		   
	    // Unattended install is only accepted on server machines. It forces a node express install
	    // (expNodeStation NODE, AutryExpressCustom 0), validates that choice, checks disk space
	    // and goes to the status page; each failure logs one line and exits with 99.
	    if( Autry.unAttend )
	    {
		if (Autry.AutryisServer){

			Autry.expNodeStation = setupClass.INSTALLTYPE_NODE;
			Autry.AutryExpressCustom = 0;

			if (!AuInstallTypePage.nodeExpressInstallIsValid(Autry))
			{
				OminstalLog.write("Setup cannot install/upgrade any applications.");
			    AuExit.exit( 99 );
			}


			if( Autry.checkSpace() )
			    Autry.Page(setupClass.PAGE_STATUS);
			else
			{
			    OminstalLog.write("Not enough diskspace for installing all the products. Install aborted.");
			    AuExit.exit( 99 );
			}
		}
		else
		{
		    OminstalLog.write("Unattended install is not supported on this system. Install aborted.");
		    AuExit.exit( 99 );
		}
	    }
	    else if( Autry.UnattendUninstall ){
		
		// Unattended uninstall goes ahead when either a node or a station install is found; with
		// neither, it logs one line and exits with 99.
		if (  Autry.isNodeInstalled() || Autry.isStationInstalled() )
		{
		    Autry.Page(setupClass.PAGE_UNINSTATUS);
		}
		else {
		    OminstalLog.write("System Management Software is not install on this system. Uninstall aborted.");
		    AuExit.exit( 99 );	   
		}
	    }
	    else
		Autry.Page(NextPage);	
    } // end of run	
    
    /**
     * Reconciles the results of the Disney/OMA core pair with the components that depend on it,
     * changing dependWarning, messages and selections in place on Autry's objects. Returns the
     * core problem text: OMA's dependencyError when OMA has DEPENDENCY, otherwise Disney's
     * dependencyError when the core counts as broken, otherwise an empty string. With verifyAll
     * true it also applies amOldPath and, on servers, writes the dependency log. The steps run in
     * a fixed order, and later steps read the states that earlier ones set.
     */
    public static String verifyAll( boolean verifyAll ){
	// amOldPath stays empty until MgmtStationRunCheckSystem reads AMOLDPATH, so without a station
	// check there is no override; when it is set, both Marble objects get the same path.
	if( verifyAll && (amOldPath.length() != 0) ){
	    Autry.nodeMarble_Instance.Path = amOldPath;
	    Autry.stationMarble_Instance.Path = amOldPath;
	    
	    Autry.nodeMarble_Instance.pathIsSet = true;
	    Autry.stationMarble_Instance.pathIsSet = true;
	}
		
	// An older installed Marble version leads one of two ways. If Marble itself has DEPENDENCY,
	// Disney receives the Marble failure message. Otherwise Marble becomes a forced, selected
	// upgrade with its warning cleared to OK.
	if( Autry.nodeMarble_Instance.installedVersionIsOlder() ){
	    if( Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY ){
		if( Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY )
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_marbledependencyFailed") );
	    }
	    else{
		Autry.nodeMarble_Instance.dependWarning = setup_App.OK;
		Autry.nodeMarble_Instance.forcedUpgrade = true;
		Autry.nodeMarble_Instance.setCurrentSelection(true);
		Autry.nodeMarble_Instance.setDefaultSelection(true);
	    }
	}
	
	// If any one of the six dependents is selected, Disney and OMA are selected too, unless Disney
	// has DEPENDENCY. Default and current selections are handled in two separate blocks, so each
	// follows its own dependents.
	if ( (Autry.nodeDrac3_Instance.isDefaultSelected()   	  	||
	      Autry.nodeMarble_Instance.isDefaultSelected()		||
	      Autry.stationOld_Instance.isDefaultSelected()	  	||
	      Autry.nodeLocalUpdate_Instance.isDefaultSelected() ||
	      Autry.nodeIntelOMA_Instance.isDefaultSelected()    ||
	      Autry.nodeBroadcomOMA_Instance.isDefaultSelected() ) &&
	     (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) ){
	    Autry.nodeDisney_Instance.setDefaultSelection(true);
	    Autry.nodeOMA_Instance.setDefaultSelection(true);
	}
	
	if ( (Autry.nodeDrac3_Instance.isCurrentSelected()   	  	||
	      Autry.nodeMarble_Instance.isCurrentSelected()		||
	      Autry.stationOld_Instance.isCurrentSelected()	  	||
	      Autry.nodeLocalUpdate_Instance.isCurrentSelected() ||
	      Autry.nodeIntelOMA_Instance.isCurrentSelected()    ||
	      Autry.nodeBroadcomOMA_Instance.isCurrentSelected() ) &&
	     (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) ){
	    Autry.nodeDisney_Instance.setCurrentSelection(true);
	    Autry.nodeOMA_Instance.setCurrentSelection(true);
	}

		
	// Stays empty unless the broken-core block below assigns it; the caller receives it unchanged.
	String errorMessage = "";

		
	// With a newer OMA on the CD, the else-if chain checks the dependents in a fixed order. Only
	// the first installed one that has DEPENDENCY or is not included passes its failure message to
	// Disney; for example, if both Drac3 and LocalUpdate qualify, only the drac3 message is set.
	// Disney keeps its own message when it already has DEPENDENCY.
	if( Autry.newerOMSAVersionONCD ){

	    if( (Autry.nodeDrac3_Instance.isInstalled()) &&
		(Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY ||
		 !Autry.nodeDrac3_Instance.isAppIncluded()) ){
		if(Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_drac3dependencyFailed") );
	    }
	    else if( (Autry.nodeMarble_Instance.isInstalled()) &&
		     (Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY ||
		      !Autry.nodeMarble_Instance.isAppIncluded()) ){
		if(Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_marbledependencyFailed") );
	    }
	    else if( (Autry.stationOld_Instance.isInstalled()) &&
		     (Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY ||
		      !Autry.stationOld_Instance.isAppIncluded()) ){
		if(Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_olddependencyFailed") );
	    }
	    else if( (Autry.nodeLocalUpdate_Instance.isInstalled()) &&
		     (Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.DEPENDENCY ||
		      !Autry.nodeLocalUpdate_Instance.isAppIncluded()) ){
		if(Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_ludependencyFailed") );
	    }
	    else if( (Autry.nodeIntelOMA_Instance.isInstalled()) &&
		     (Autry.nodeIntelOMA_Instance.dependWarning == setup_App.DEPENDENCY ||
		      !Autry.nodeIntelOMA_Instance.isAppIncluded()) ){
		if(Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_intelomadependencyFailed") );
	    }
	    else if( (Autry.nodeBroadcomOMA_Instance.isInstalled()) &&
		     (Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.DEPENDENCY ||
		      !Autry.nodeBroadcomOMA_Instance.isAppIncluded()) ){
		if(Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.getString("rbs_brcmomadependencyFailed") );
	    }
	}	    
		
	// The core counts as broken when either half has DEPENDENCY or is not included. OMA's message
	// takes priority over Disney's. Each included dependent that does not already have DEPENDENCY
	// receives the disney-dependency failure message.
	if( (Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY) ||
	    (Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY) ||
	    !Autry.nodeDisney_Instance.isAppIncluded() ||
	    !Autry.nodeOMA_Instance.isAppIncluded() ){
	    
	    // identify the component that has the problem.
	    if( Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY ){
		errorMessage = Autry.nodeOMA_Instance.dependencyError;
		if( Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY )
		    Autry.nodeDisney_Instance.clearSetMsg( Autry.nodeOMA_Instance.dependencyError );
	    }
	    else{
		errorMessage = Autry.nodeDisney_Instance.dependencyError;
	    }
	    
	    if( Autry.nodeDrac3_Instance.isAppIncluded() &&
		Autry.nodeDrac3_Instance.dependWarning != setup_App.DEPENDENCY )
		Autry.nodeDrac3_Instance.clearSetMsg( Autry.getString("rbs_disneydependencyFailed") );

	    if( Autry.nodeMarble_Instance.isAppIncluded() &&
		Autry.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY )
		Autry.nodeMarble_Instance.clearSetMsg( Autry.getString("rbs_disneydependencyFailed") );
	    
	    if( Autry.stationOld_Instance.isAppIncluded() &&
		Autry.stationOld_Instance.dependWarning != setup_App.DEPENDENCY )
	    Autry.stationOld_Instance.clearSetMsg( Autry.getString("rbs_disneydependencyFailed") );

	    if( Autry.nodeLocalUpdate_Instance.isAppIncluded() &&
		Autry.nodeLocalUpdate_Instance.dependWarning != setup_App.DEPENDENCY )
		Autry.nodeLocalUpdate_Instance.clearSetMsg( Autry.getString("rbs_disneydependencyFailed") );
	    
	    if( Autry.nodeIntelOMA_Instance.isAppIncluded() &&
		Autry.nodeIntelOMA_Instance.dependWarning != setup_App.DEPENDENCY )
		Autry.nodeIntelOMA_Instance.clearSetMsg( Autry.getString("rbs_disneydependencyFailed") );
	    
	    if( Autry.nodeBroadcomOMA_Instance.isAppIncluded() &&
		Autry.nodeBroadcomOMA_Instance.dependWarning != setup_App.DEPENDENCY )
		Autry.nodeBroadcomOMA_Instance.clearSetMsg( Autry.getString("rbs_disneydependencyFailed") );
	}
	    
	// DSM passed and only OMSA warned while the NetStart station is installed:
	// select OMSA and DSM and clear the OMSA warning
	if( (Autry.nodeDisney_Instance.dependWarning == setup_App.OK)	&&
	    (Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING) &&
	    (Autry.auNetstartStation.isInstalled()) ){ 
	    Autry.nodeDisney_Instance.setDefaultSelection( true );
	    Autry.nodeOMA_Instance.setDefaultSelection( true );
	    
	    Autry.nodeDisney_Instance.setCurrentSelection( true );
	    Autry.nodeOMA_Instance.setCurrentSelection( true );

	    // Setting OMA to OK here leaves both halves OK, so the WARNING block below does not run
	    // for this case.
	    Autry.nodeOMA_Instance.dependWarning = setup_App.OK;
	}
	
	// A WARNING on either half is mirrored onto the other. message starts as Disney's text, is
	// replaced by OMA's when OMA also warns, and is copied into whichever half is still OK; for
	// example, Disney OK with OMA WARNING and text T leaves both at WARNING with T. All eight core
	// and dependent components are then deselected, both default and current.
	if( (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING) ||
	    (Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING) ){
	    String message = "";

	    if( Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING ){
		message = Autry.nodeDisney_Instance.dependencyError;
	    }
	    if( Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING ){
		message = Autry.nodeOMA_Instance.dependencyError;
	    }
	    
	    if( Autry.nodeOMA_Instance.dependWarning == setup_App.OK ){
		Autry.nodeOMA_Instance.dependencyError = message;
		Autry.nodeOMA_Instance.dependWarning  = setup_App.WARNING;
	    }
			
	    if( Autry.nodeDisney_Instance.dependWarning == setup_App.OK ){
		Autry.nodeDisney_Instance.dependencyError = message;
		Autry.nodeDisney_Instance.dependWarning = setup_App.WARNING;
	    }
	    
	    Autry.nodeDisney_Instance.setDefaultSelection(false);
	    Autry.nodeOMA_Instance.setDefaultSelection(false);
		    
	    Autry.nodeDrac3_Instance.setDefaultSelection(false);
	    Autry.nodeMarble_Instance.setDefaultSelection(false);		
	    Autry.stationOld_Instance.setDefaultSelection(false);
	    Autry.nodeLocalUpdate_Instance.setDefaultSelection(false);
	    Autry.nodeIntelOMA_Instance.setDefaultSelection(false);	
	    Autry.nodeBroadcomOMA_Instance.setDefaultSelection(false);	
		    
	    Autry.nodeDisney_Instance.setCurrentSelection(false);
	    Autry.nodeOMA_Instance.setCurrentSelection(false);
		    
	    Autry.nodeDrac3_Instance.setCurrentSelection(false);
	    Autry.nodeMarble_Instance.setCurrentSelection(false);
	    Autry.stationOld_Instance.setCurrentSelection(false);
	    Autry.nodeLocalUpdate_Instance.setCurrentSelection(false);
	    Autry.nodeIntelOMA_Instance.setCurrentSelection(false);
	    Autry.nodeBroadcomOMA_Instance.setCurrentSelection(false);

	    // Dependents that are still OK keep their dependWarning but get the disney-dependency text
	    // as their dependencyError, so their message explains the deselection without changing
	    // their state.
	    if( Autry.nodeDrac3_Instance.dependWarning == setup_App.OK )
		Autry.nodeDrac3_Instance.dependencyError =
		    Autry.getString("rbs_disneydependencyFailed");
	    if( Autry.nodeMarble_Instance.dependWarning == setup_App.OK )
		Autry.nodeMarble_Instance.dependencyError =
		    Autry.getString("rbs_disneydependencyFailed");
	    if( Autry.stationOld_Instance.dependWarning == setup_App.OK )
		Autry.stationOld_Instance.dependencyError =
		    Autry.getString("rbs_disneydependencyFailed");	    
	    if( Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.OK )
		Autry.nodeLocalUpdate_Instance.dependencyError =
		    Autry.getString("rbs_disneydependencyFailed");
	    if( Autry.nodeIntelOMA_Instance.dependWarning == setup_App.OK )
		Autry.nodeIntelOMA_Instance.dependencyError =
		    Autry.getString("rbs_disneydependencyFailed");
	    if( Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.OK )
		Autry.nodeBroadcomOMA_Instance.dependencyError =
		    Autry.getString("rbs_disneydependencyFailed");
	}

	// force install
	if (Autry.bForceInstall)
	{
 		// Forcing the core needs an included Disney and no DEPENDENCY on either half; both halves
 		// then become OK and default-selected, and each included dependent without DEPENDENCY
 		// follows. The drac2, NetStart node and agent blocks after this one apply the same rule
 		// whether or not the core passed. Only default selections are set, and DEPENDENCY is never
 		// overridden.
 		if (Autry.nodeDisney_Instance.isAppIncluded() && (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) &&
			(Autry.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY))
		{
			// core apps
			Autry.nodeDisney_Instance.dependWarning = setup_App.OK;
			Autry.nodeOMA_Instance.dependWarning = setup_App.OK;

			Autry.nodeDisney_Instance.setDefaultSelection(true);
			Autry.nodeOMA_Instance.setDefaultSelection(true);

			// other apps
			if ((Autry.nodeDrac3_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.nodeDrac3_Instance.isAppIncluded())
			{
				Autry.nodeDrac3_Instance.dependWarning = setup_App.OK;
				Autry.nodeDrac3_Instance.setDefaultSelection(true);
			}
			if ((Autry.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.nodeMarble_Instance.isAppIncluded())
			{
				Autry.nodeMarble_Instance.dependWarning = setup_App.OK;
				Autry.nodeMarble_Instance.setDefaultSelection(true);
			}
			if ((Autry.stationOld_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.stationOld_Instance.isAppIncluded())
			{
				Autry.stationOld_Instance.dependWarning = setup_App.OK;
				Autry.stationOld_Instance.setDefaultSelection(true);
			}
			if ((Autry.nodeLocalUpdate_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.nodeLocalUpdate_Instance.isAppIncluded())
			{
				Autry.nodeLocalUpdate_Instance.dependWarning = setup_App.OK;
				Autry.nodeLocalUpdate_Instance.setDefaultSelection(true);
			}
			if ((Autry.nodeIntelOMA_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.nodeIntelOMA_Instance.isAppIncluded())
			{
				Autry.nodeIntelOMA_Instance.dependWarning = setup_App.OK;
				Autry.nodeIntelOMA_Instance.setDefaultSelection(true);
			}
			if ((Autry.nodeBroadcomOMA_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.nodeBroadcomOMA_Instance.isAppIncluded())
			{
				Autry.nodeBroadcomOMA_Instance.dependWarning = setup_App.OK;
				Autry.nodeBroadcomOMA_Instance.setDefaultSelection(true);
			}
		}

		// drac2
		if ((Autry.nodeDrac_Instance.dependWarning != setup_App.DEPENDENCY) && Autry.nodeDrac_Instance.isAppIncluded())
		{
			Autry.nodeDrac_Instance.dependWarning = setup_App.OK;
			Autry.nodeDrac_Instance.setDefaultSelection(true);
		}
		// netstart
		if ((Autry.auNetstartNode.dependWarning != setup_App.DEPENDENCY) && Autry.auNetstartNode.isAppIncluded())
		{
			Autry.auNetstartNode.dependWarning = setup_App.OK;
			Autry.auNetstartNode.setDefaultSelection(true);
		}
		// intel agent
		if ((Autry.Ihv_Instance.intelAgent.dependWarning != setup_App.DEPENDENCY) && Autry.Ihv_Instance.intelAgent.isAppIncluded())
		{
			Autry.Ihv_Instance.intelAgent.dependWarning = setup_App.OK;
			Autry.Ihv_Instance.intelAgent.setDefaultSelection(true);
		}
		// bcom agent
		if ((Autry.Ihv_Instance.brcmAgent.dependWarning != setup_App.DEPENDENCY) && Autry.Ihv_Instance.brcmAgent.isAppIncluded())
		{
			Autry.Ihv_Instance.brcmAgent.dependWarning = setup_App.OK;
			Autry.Ihv_Instance.brcmAgent.setDefaultSelection(true);
		}
		// lsi ci agent
		if ((Autry.Ihv_Instance.lsiCI.dependWarning != setup_App.DEPENDENCY) && Autry.Ihv_Instance.lsiCI.isAppIncluded())
		{
			Autry.Ihv_Instance.lsiCI.dependWarning = setup_App.OK;
			Autry.Ihv_Instance.lsiCI.setDefaultSelection(true);
		}
	}	
	// if running in upgrade path, log the message in the dependency htm file
	if( Autry.AutryisServer && verifyAll ){

	    // On servers with verifyAll set, each listed component's result goes to the dependency
	    // log, and only Disney is passed true. Both extra Marble lines need m_iShowSVMStatus equal
	    // to 1; the first also needs Marble to have DEPENDENCY, and the second needs b_MarbleUFD.
	    OminstalLog.writeDependencyMsg( Autry.nodeDisney_Instance, true );

	    OminstalLog.writeDependencyMsg( Autry.nodeDrac3_Instance, false );
	    OminstalLog.writeDependencyMsg( Autry.nodeMarble_Instance, false );
	    if (Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY
		&& Autry.nodeMarble_Instance.m_iShowSVMStatus == 1)
		OminstalLog.writeDependencyMsg(Autry.getString("rbs_marblesvmmsg1"));

	    if (Autry.nodeMarble_Instance.m_iShowSVMStatus == 1 && Autry.b_MarbleUFD == true)
		OminstalLog.writeDependencyMsg(Autry.getString("rbs_marblesvmwarning"));

	    OminstalLog.writeDependencyMsg( Autry.stationOld_Instance, false );
	    OminstalLog.writeDependencyMsg( Autry.nodeLocalUpdate_Instance, false );
	    OminstalLog.writeDependencyMsg( Autry.nodeIntelOMA_Instance, false );
	    OminstalLog.writeDependencyMsg( Autry.nodeBroadcomOMA_Instance, false );
	    OminstalLog.writeDependencyMsg( Autry.nodeDrac_Instance, false );
	    OminstalLog.writeDependencyMsg( Autry.auNetstartNode, false );

	    OminstalLog.writeDependencyMsg( Autry.Ihv_Instance.lsiLogicCIM, false );
	    OminstalLog.writeDependencyMsg( Autry.Ihv_Instance.intelAgent, false );
	    OminstalLog.writeDependencyMsg( Autry.Ihv_Instance.brcmAgent, false );
	    OminstalLog.writeDependencyMsg( Autry.Ihv_Instance.lsiCI, false );

	}
	
	return errorMessage;
    }

    
    
    /**
     * Starts a Linux check command with exactly the given environment: with a non-null envp,
     * Runtime.exec gives the child only those variables, so anything else the script needs must be
     * passed in env. It does not wait, and only a null command prevents the launch, so callers
     * pair it with appWatchWait on the result file. A launch failure shows a dialog unless noGUI
     * and leaves appProcess unchanged.
     */
    private static void applinux( String command, boolean run, String[] env ) {
	try{
	    if( command != null ) {
		System.out.println( "linux:" + command);
		appProcess = Runtime.getRuntime().exec( command, env );
	    }
	}
	catch( IOException e ){
	    if( !noGUI )
		JOptionPane.showMessageDialog( null,
					       "Linux DependencyCheck Failed",
					       Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
     	}
    }

    /**
     * Wraps the command in the CD's app NTRun.exe launcher and runs the line through
     * Runtime.exec(String), which splits it on whitespace, so an argument or CD path containing
     * spaces becomes several tokens. Nothing is launched when run is false, and waitForExit blocks
     * until the launcher exits. An IOException shows a dialog unless noGUI and is printed; an
     * interrupt is only logged.
     */
    private static void appRun( String command, boolean run, boolean waitForExit ){
	try{
	    if( run ){
		appProcess = Runtime.getRuntime().exec( Autry.AutryCD + "\\" + "app\\NTRun.exe " + command );
		if(waitForExit)
		   appProcess.waitFor();

	    }
	}
	catch( IOException e ){
	    if( !noGUI )
		JOptionPane.showMessageDialog( setupClass.autryFrame,
					       "Error during your installation, please close your setup program.",
					       Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );

	    System.out.println( "setupDCheck.appRun() Error: " + e );
 	}
	catch( InterruptedException e ){
	    System.out.println( "appRun( String, int, boolean ): InterruptedException" );
	}

    }
    
    /**
     * The array form passes each element as one argument, with no whitespace splitting and no
     * NTRun wrapper. Failures are only printed, never shown in a dialog.
     */
    private static void appRun( String[] command, boolean run, boolean waitForExit ){
	try{
	    if( run ){
		appProcess = Runtime.getRuntime().exec( command );
		if(waitForExit)
			appProcess.waitFor();
	    }
	}
	catch( IOException e ){
	    System.out.println( "setupDCheck.appRun() Error: " + e );
 	}
	catch( InterruptedException e ){
	    System.out.println( "appRun( String[], int, boolean ): InterruptedException" );
	}

    }

    /**
     * Launches only when Autry reports Windows NT or 2000 and otherwise returns without doing
     * anything. The command is echoed element by element and then started with dir as its working
     * directory.
     */
    private static void appRun( String[] command, String dir, boolean waitForExit )
    {
        if ( Autry.isWindowsNTOr2000()) {
            System.out.println("setupStatus: Trying to run:");
            for( int i = 0; i<command.length; i++) {
                System.out.println( ""+i+": "+command[i]);
            }

            File cdir = new File(dir);
            try {
                appProcess = Runtime.getRuntime().exec( command, null, cdir  );
                if(waitForExit)
                appProcess.waitFor();
            }
            catch( IOException e ) {
                if( !noGUI )
                    JOptionPane.showMessageDialog( setupClass.autryFrame,
                                                   "Error during your installation, please close your setup program.",
                                                   Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
            }
            catch( InterruptedException e ){
	        System.out.println( "appRun( String[], String, boolean ): InterruptedException" );
	    }
	}
    }
     
    /**
     * Works like the string appRun, but the child starts in dir and the command is not wrapped in
     * NTRun.exe. The string is still split on whitespace.
     */
    private static void appRunDir( String command, boolean run, String dir, boolean waitForExit )
    {
	File cdir = new File( dir );
	try
	{
	    if( run )
	    {
		appProcess = Runtime.getRuntime().exec( command, null, cdir );
		if(waitForExit)
		appProcess.waitFor();
	    }
	}
	catch( IOException e ){
	    if( !noGUI )
		JOptionPane.showMessageDialog( setupClass.autryFrame,
					       "Error during your installation, please close your setup program.",
					       Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );

	    System.out.println( "setupDCheck.appRun() Error: " + e );
 	}
	catch( InterruptedException e ){
	    System.out.println( "appRunDir( String[], int, String, boolean ): InterruptedException" );
	}
    }
    
    /**
     * Array form of appRunDir. The Marble and PCI checks use it so that their arguments stay
     * intact while the tool runs from its own folder.
     */
    private static void appRunDir( String[] command, boolean run, String dir, boolean waitForExit )
    {
	File cdir = new File( dir );
	try{
	    if( run )
	    {
		appProcess = Runtime.getRuntime().exec( command, null, cdir );
		
		if(waitForExit)
		appProcess.waitFor();
	    }
	}
	catch( IOException e ){
	    if( !noGUI )
		JOptionPane.showMessageDialog( setupClass.autryFrame,
					       "Error during your installation, please close your setup program.",
					       Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );

	    System.out.println( "setupDCheck.appRun() Error: " + e );
 	}
	catch( InterruptedException e ){
	    System.out.println( "appRunDir( String[], int, String, boolean ): InterruptedException" );
	}
    }

    /**
     * Progress value shared by every watch loop and never reset in this class, so the bar only
     * moves forward across the whole check; each loop clamps it at 99.
     */
    private static int percent = 0;

    /**
     * Waits for appProcess to exit, polling every 200 ms, for at most timeoutSec; the timeout is
     * tested after each sleep, so it can overrun by one poll. Each time the elapsed time passes
     * sleepLoop times progressBarAdj, 5 percent is added. With a 5 s timeout and a process that
     * keeps running, steps fall at 1192, 2384, 3576 and 4768 ms, raising percent by 20. An already
     * finished process returns at once without moving the bar.
     */
    private static void appWatch( int timeoutSec ){

	long timeoutMilliSec = (long)timeoutSec*1000;
	long sleepLoop;

	startTime = System.currentTimeMillis();

	sleepLoop = 1;
	
	while( !isProcessReady() ){
	    try{
		Thread.sleep( 200 );
		
		if( (System.currentTimeMillis() - startTime) >=
		    (sleepLoop * progressBarAdj) ){
		    
		    percent += 5;

		    if( percent > 99 )
			percent = 99;
		    
		    if( !noGUI )
			progressBar.setValue( percent );
		    sleepLoop++;
		}
	    }
	    catch( InterruptedException e ){
	    }
	    if( (System.currentTimeMillis() - startTime) >= timeoutMilliSec )
		break;
	}
    }

    /**
     * Milliseconds per progress step for all three watch loops. At most one step is taken per
     * poll, so a loop that polls more slowly than this falls behind the schedule.
     */
    private static int progressBarAdj = 1192;

    /**
     * Waits for a line that starts with label (ignoring case and surrounding blanks) to appear in
     * file. It checks once with no delay, then once a second, up to timeoutSec. With 1 s polls,
     * steps land at 2, 3, 4, 5 and 6 s, then 7 s is skipped because 7000 is below 7152. A timeout
     * returns exactly like success, so callers read the file either way.
     */
    private static void appWatchWait( int timeoutSec, String file, String label ){
	long timeoutMilliSec = (long)timeoutSec*1000;
	long sleepLoop;

    	System.out.println("Appwatchwait: timeout: " + timeoutSec +"\tfile: " + file + "\tlabel: " + label );

	startTime = System.currentTimeMillis();

	sleepLoop = 1;

	while( true ){
	    if( isProcessReady( file, label ) ){
	    System.out.println("ready..");
	    break;
	    }
	    System.out.println("not ready");
	    try{
	    	Thread.sleep( 1000 );
		if( (System.currentTimeMillis() - startTime) >= (sleepLoop * progressBarAdj) ){
		    percent += 5;

		    if( percent > 99 )
				percent = 99;

		    if( !noGUI )
		    	progressBar.setValue( percent );
		    sleepLoop++;
		}
	    }
	    catch( InterruptedException e ){
	    }
	    if( (System.currentTimeMillis() - startTime) >= timeoutMilliSec )
		break;
	}
    }

    // advances the progress bar for a fixed time without watching a process
    private static void appWatchFake( int timeoutSec, setupClass Autry ){
	// Always runs for the full timeoutSec, sleeping 200 ms at a time and adding 10 percent per
	// step. A 3 s call passes 1192 and 2384 ms and adds 20; a 5 s call adds 40. Inside this method
	// the Autry parameter hides the static field.
	long timeoutMilliSec = (long)timeoutSec*1000;
	long sleepLoop;
		
	String level_3;

	level_3 ="<html><h1><font color=blue>"+Autry.getString("rbs_query");
	
	startTime = System.currentTimeMillis();
	
	sleepLoop = 1;
	
	while( true ){
	    try{
		Thread.sleep( 200 );
		
		if( (System.currentTimeMillis() - startTime) >=
		    (sleepLoop * progressBarAdj ) ){
		    percent += 10;
		    
		    if( percent > 99 )
			percent = 99;
		    if( !noGUI )
			progressBar.setValue( percent );
		    sleepLoop++;
		}
	    }
	    catch( InterruptedException e ){
	    }
	    if( (System.currentTimeMillis() - startTime) >= timeoutMilliSec )
		break;
	}
    }
    
    /**
     * exitValue serves as a non-blocking probe because it throws IllegalThreadStateException while
     * the process is still running. appProcess must already hold a launched process when this is
     * first called.
     */
    private static boolean isProcessReady(){
	try{
	    appProcess.exitValue();

	    // if we make it here, the checking program must be done
	    return true;
	}
	catch( IllegalThreadStateException e ){
	    // if the program isn't done, do nothing
	    return false;
	}
    }
    
    /**
     * Re-reads file from its start on every call. A missing file counts as not ready, and so does
     * any IOException, so the polling loop keeps going until its timeout.
     * RandomAccessFile.readLine turns each byte into one char, which fits the ASCII labels used in
     * this file. Example: the label Status= matches the line "  status=0" once it is trimmed.
     */
    private static boolean isProcessReady( String fileName, String label ){
	try{
	    File ActiveTopFile = new File( fileName );
	    
	    RandomAccessFile in;
	    String ActiveStr;

	    if( !ActiveTopFile.exists( ) ){
		return false;
	    }
	    
	    in = new RandomAccessFile( ActiveTopFile, "r" );
	    
	    while( true ){
		ActiveStr = in.readLine();
		if( ActiveStr == null ) break;
		
		ActiveStr = ActiveStr.trim();
		if( ActiveStr.regionMatches( true, 0, label, 0,
					     label.length() ) ){
		    in.close();
		    return true;
		}
	    }
	    
	    in.close();
	    return false;
	}
	catch( IOException e ){
	    System.out.print( "setupStatus.isProcessReady(): IOException: " + e );
	    return false;
	}
    }

    /**
     * Replaces filename with a new file holding one fixed header line and a blank line, so each
     * run starts from a fresh result file. writeBytes keeps only the low byte of each char. Errors
     * are printed to standard error and not rethrown.
     */
    private static void creatdepfile( String filename ){
	try{
	    File ombasefile = new File( filename );   
	    
	    if( ombasefile.exists() ) 
		ombasefile.delete();
	    RandomAccessFile out = new RandomAccessFile( ombasefile, "rw" );

	    out.writeBytes( "Dell OpenManage Application \n\n" );

	    out.close();							    }
	catch( IOException e ){
	    System.err.println( e );
	}
    }
    
    /**
     * Chooses the preparation by platform; on any other OS nothing runs and all three paths stay
     * null.
     */
    public void PrepSystemDiscovery() {
	if( Autry.isWindows() )
	    WinPrepSystemDiscovery();
	else if( Autry.isLinux() )
	    LinuxPrepSystemDiscovery();
    }

    /**
     * Builds the three result paths under SystemDrive plus AutryTempDir, deletes any leftover
     * omdepchk.db, creates the directory and writes fresh headers into station.txt and node.txt.
     * omdepchk.db is deleted and not recreated here, so the wait loop near the end of
     * MnNodeRunCheckSystem only succeeds once a check tool has created it again.
     */
    public static void WinPrepSystemDiscovery() {    
	stationTemp = Autry.SystemDrive + Autry.AutryTempDir + "\\station.txt";
	System.out.println("Debug line 000 : <Create station> "+stationTemp+"</Create station>");
	nodeTemp = Autry.SystemDrive + Autry.AutryTempDir + "\\node.txt";
	nodeTempEx = Autry.SystemDrive + Autry.AutryTempDir + "\\omdepchk.db";
	
	File nodeTempEx_file = new File(nodeTempEx);
	if (nodeTempEx_file.exists())
	    nodeTempEx_file.delete();
	
	System.out.println("Debug line 000 : <Create node> "+nodeTemp+"</Create node>");
	Autry.createDir(Autry.SystemDrive + "\\"+ Autry.AutryTempDir);

	creatdepfile( stationTemp );
	creatdepfile( nodeTemp );
    }
    
    /**
     * Linux uses only nodeTempEx, placed directly under AutryTempDir. Unlike Windows, it recreates
     * omdepchk.db with a header right away, so appWatchWait polls a file that exists from the
     * start.
     */
    public static void LinuxPrepSystemDiscovery() {
	Autry.createDir( Autry.AutryTempDir );


	System.out.println("AutryDrive: "+ Autry.AutryDrive +"\t Autry.AutryTempDir: "+Autry.AutryTempDir);

	nodeTempEx = Autry.AutryTempDir + "/omdepchk.db";
	File nodeTempEx_file = new File(nodeTempEx);
        if (nodeTempEx_file.exists())
            nodeTempEx_file.delete();

	Autry.createDir( Autry.AutryTempDir );

	creatdepfile( nodeTempEx );

	System.out.println("Debug line 000 : <Create node> "+nodeTempEx+"</Create node>");
    }

    /**
     * Chooses which checks run from the platform, server and RTD flags, sets NextPage (system type
     * page when relevant software is already installed, otherwise install type) and expNodeStation,
     * then reconciles the results. Unsupported combinations show a message and exit with 0.
     */
    public void RunCheckSystem() {
	
	// behavior of RTD:  has rtd install files, but doesn't really act like a station or a node.
	// Linux always takes this branch, so that an rtd node is refused there like an rtd station
	// instead of running the Windows checks below.
	if (!(Autry.isTerminalServer() || Autry.rtdnode) || !Autry.AutryisServer || Autry.isLinux() )  {
	    // A terminal server on a non-server machine is refused before any check runs.
	    if (Autry.isTerminalServer() && !Autry.AutryisServer) {
		JOptionPane.showMessageDialog( setupClass.autryFrame, 
					       "You should install your Terminal Server on a Supported System.",
					       getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
		AuExit.exit(0);
		return;
	    }
	    else if( Autry.isWindowsNTOr2000() && Autry.AutryisServer && !Autry.rtdnode && !Autry.rtdstation) {
		if (!Autry.unAttend && !Autry.UnattendUninstall)
		    MgmtStationRunCheckSystem();

		if( percent < 50 ){
		    percent = 50;
		    progressBar.setValue( percent );
		}
		
		MnNodeRunCheckSystem();
		NextPage=setupClass.PAGE_SYSTEMTYPE;
	    }	    
	    else if( Autry.isWindowsNTOr2000() && !Autry.rtdnode && (!Autry.AutryisServer || Autry.rtdstation) ) {
		if (!Autry.unAttend && !Autry.UnattendUninstall)
		    MgmtStationRunCheckSystem();

		MnNodeRunCheckSystem();
		Autry.expNodeStation = setupClass.INSTALLTYPE_STATION;
		if (Autry.isStationInstalled() && !Autry.isOnlyITAInstalled()) 
		    NextPage=setupClass.PAGE_SYSTEMTYPE;
		else
		    NextPage=setupClass.PAGE_INSTALLTYPE;
	    }
	    else if( Autry.isLinux() && Autry.AutryisServer ){
		if( Autry.rtdnode || Autry.rtdstation ) {
		    JOptionPane.showMessageDialog( setupClass.autryFrame, 
						   "This package is not supported on Linux Operating System.", 
						   getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
		    AuExit.exit(0);
		    return;
		}	    
		    
		LinuxRunCheckSystem();
	        Autry.expNodeStation = setupClass.INSTALLTYPE_NODE;
		if (Autry.isNodeInstalled())
		    NextPage=setupClass.PAGE_SYSTEMTYPE;
		else
		    NextPage=setupClass.PAGE_INSTALLTYPE;
	    }
	    else { 			    
		// Every remaining combination is refused with exit code 0. For example, a Windows NT/2000
		// non-server with rtdnode skips both Windows branches and lands here with the first
		// message.
		if( Autry.isLinux() || Autry.rtdnode )
		    JOptionPane.showMessageDialog( setupClass.autryFrame, 
						   getString("rbs_cannotinstallmsg1"), 
						   getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
		else 
		    JOptionPane.showMessageDialog( setupClass.autryFrame,
						   getString("rbs_cannotinstallmsg2"), 
						   getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
		AuExit.exit(0);
		return;
	    }
	}
	else{
	    // Servers that are terminal servers or rtd nodes (and not Linux) run the node check first
	    // and the station check second. MgmtStationRunCheckSystem's own machine test is false for
	    // them, so only its ihvdep, SNMP, processor and AMOLDPATH steps run.
	    MnNodeRunCheckSystem();

	    if (!Autry.unAttend && !Autry.UnattendUninstall)
		MgmtStationRunCheckSystem();
	    
	    Autry.expNodeStation = setupClass.INSTALLTYPE_NODE;
	    if (Autry.isNodeInstalled())
		NextPage=setupClass.PAGE_SYSTEMTYPE;
	    else			
		NextPage=setupClass.PAGE_INSTALLTYPE;
	}
	
	// State is saved from the raw check results before verifyAll and checkForOMSAUpgrade adjust
	// warnings and selections; verifyAll's returned message is not used here.
	Autry.saveStateOfAllObjects();
	verifyAll(true);
	// check whether the selected OMSA is new. If yes, then all DSM components should be selected. 
	checkForOMSAUpgrade();
    }

    /**
     * Runs the Windows node checks and fills each node component's state, mostly from the shared
     * result file nodeTempEx. Servers other than rtd stations get tool launches, a PCI scan,
     * hardware checks, a wait until nodeTempEx is readable, and then parsing; other machines only
     * check the OMA component. Attended and unattended runs differ in which tools start and in
     * whether files on the CD are checked first.
     */
    public static void MnNodeRunCheckSystem(){
        int armReg = 0;

	// Creates a fresh reader for this pass; MgmtStationRunCheckSystem and LinuxRunCheckSystem
	// share the static field and replace it too.
	osetupReadEx = new setupReadEx();
	
	// check the registry for Resolution Assistant
	OMARegistry omreg = new OMARegistry ( 4,
						   "SOFTWARE\\Dell Computer Corporation\\OpenManage\\Resolution Assistant",
						   null );
	// Any exception from the lookup, a missing key included, counts as not found. Only a
	// successful read of CurrentVersion stops setup, with exit code 99.
	try{
	    omreg.getStringValue( "CurrentVersion" );
	    System.out.println("MNNodeRunCheckSystem: Past the registry key check");
	    System.out.println("MNNodeRunCheckSystem: omreg " + omreg);
	    armReg = 1;
	    
	}
	catch( Exception e ){
	    System.out.println("MNNodeRunCheckSystem: Caught an exception");
	}
	
	if( armReg != 0 ){
	    if( !noGUI )
		JOptionPane.showMessageDialog( setupClass.autryFrame, 
					       "Dell OpenManage Resolution Assistant is found on this system, please uninstall it manually.",
					       Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
	    else
		OminstalLog.write("Dell OpenManage Resolution Assistant is found on this system, please uninstall it manually.");
	    AuExit.exit(99);
	}
	
	File omsafile = new File( Autry.AutryCD+Autry.nodeOMA_Instance.Path );
	if( Autry.AutryisServer && !Autry.rtdstation )
		{
	    File stationfile = new File( Autry.AutryCD+Autry.stationOld_Instance.Path );
	    File LUfile = new File( Autry.AutryCD+Autry.nodeLocalUpdate_Instance.Path );
	    File marblefile = new File( Autry.AutryCD+Autry.nodeMarble_Instance.appcheckNT);		
	    File drac2file = new File( Autry.AutryCD+Autry.nodeDrac_Instance.appcheckNT );		
	    File drac3file = new File( Autry.AutryCD+Autry.nodeDrac3_Instance.appcheckNT );		    	
	    File netstartNode = new File( Autry.AutryCD+Autry.auNetstartNode.appcheckNT );		
		
	    File intelomafile = new File( Autry.AutryCD+Autry.nodeIntelOMA_Instance.Path );
	    File brcmomafile = new File( Autry.AutryCD+Autry.nodeBroadcomOMA_Instance.Path );

		// Attended mode: dependency checks for OMA, the uninstaller and each included optional
		// component all target nodeTempEx. The Disney check tool then runs to completion
		// (waitForExit true), or is skipped when Disney is not included.
		if( !Autry.unAttend && !Autry.UnattendUninstall )
		    {		
		Autry.nodeOMA_Instance.checkDependencies( Autry, nodeTempEx );
		if (Autry.stationOld_Instance.isAppIncluded() ) {
		    Autry.stationOld_Instance.checkDependencies( Autry, nodeTempEx );
		}

		if (Autry.nodeLocalUpdate_Instance.isAppIncluded() ) {
		    Autry.nodeLocalUpdate_Instance.checkDependencies( Autry, nodeTempEx );
		}

		if (Autry.nodeIntelOMA_Instance.isAppIncluded() ) {
		    Autry.nodeIntelOMA_Instance.checkDependencies( Autry, nodeTempEx );
		}

		if( Autry.nodeBroadcomOMA_Instance.isAppIncluded() ) {
		    Autry.nodeBroadcomOMA_Instance.checkDependencies( Autry, nodeTempEx );
		}

		// uninstall
		Autry.nodeUninstall_Instance.checkDependencies( Autry, nodeTempEx );

		appRun( new String[]{ Autry.AutryCD + Autry.nodeDisney_Instance.appcheckNT, nodeTempEx },
			Autry.nodeDisney_Instance.isAppIncluded(), true );


	    }
 	    else	{
		// Unattended mode checks each component's files on the CD first: a missing OMA path drops
		// the whole core family, and any other missing folder drops only its own component. The
		// ihvdep tool writes nodeTemp and is given five seconds rather than being awaited.
		System.out.println("Debug line 000 : <ihvdep.exe>"+Autry.AutryCD+"\\ihv\\common\\ihvdep.exe"+"</ihvdep.exe>");
		appRun( new String[]{ Autry.AutryCD + "\\ihv\\common\\ihvdep.exe", nodeTemp },
			true, false );
		appWatch( 5 );
		if(omsafile.exists())
		    {
		    System.out.println( "OMSA Path Exists: " +Autry.AutryCD+Autry.nodeOMA_Instance.Path );
		
		    Autry.nodeOMA_Instance.checkDependencies( Autry, nodeTempEx);
		    Autry.nodeUninstall_Instance.checkDependencies( Autry, nodeTempEx);
		    appRun( new String[]{ Autry.AutryCD + Autry.nodeDisney_Instance.appcheckNT, nodeTempEx },
				Autry.nodeDisney_Instance.isAppIncluded(), true );
		    // The Disney tool was awaited just above, so this watch returns at once. When the
		    // Disney tool was skipped, it watches the still-running ihvdep process for up to five
		    // seconds instead.
		    appWatch( 5 );
		    }
		else
		    {
			System.out.println( "OMSA Path NOT Exists: " );
			Autry.nodeOMA_Instance.setNotIncluded();
			Autry.nodeDisney_Instance.setNotIncluded();
		        Autry.auNetstartStation.setNotIncluded();
			Autry.stationOld_Instance.setNotIncluded();
			Autry.nodeMarble_Instance.setNotIncluded();
			Autry.nodeDrac3_Instance.setNotIncluded();
			Autry.nodeLocalUpdate_Instance.setNotIncluded();
			Autry.nodeIntelOMA_Instance.setNotIncluded();
			Autry.nodeBroadcomOMA_Instance.setNotIncluded();
		    }
		if(stationfile.exists())
		{
		    if (Autry.stationOld_Instance.isAppIncluded() ) {
			Autry.stationOld_Instance.checkDependencies( Autry, nodeTempEx );
			appWatch( 5 );
		    }
		}
		else
		{
		    System.out.println("OLD Folder does not exist");
		    Autry.stationOld_Instance.setNotIncluded();
		}
		if(LUfile.exists())
		{
		    if (Autry.nodeLocalUpdate_Instance.isAppIncluded() )  {
			Autry.nodeLocalUpdate_Instance.checkDependencies( Autry, nodeTempEx );
			appWatch( 5 );
		    }
		}
		else
		{
		    System.out.println("LU Folder does not exist");
		    Autry.nodeLocalUpdate_Instance.setNotIncluded();
		}
		if(intelomafile.exists())
		{
		    if (Autry.nodeIntelOMA_Instance.isAppIncluded() )  {
			Autry.nodeIntelOMA_Instance.checkDependencies( Autry, nodeTempEx );
			appWatch( 5 );
		    }
		}
		else
		{
		    System.out.println("Intel OMA Folder does not exist");
		    Autry.nodeIntelOMA_Instance.setNotIncluded();
		}
		if(brcmomafile.exists())
		{
		    if( Autry.nodeBroadcomOMA_Instance.isAppIncluded()) {
			Autry.nodeBroadcomOMA_Instance.checkDependencies( Autry, nodeTempEx );
			appWatch( 5 );
		    }
		}
		else
		{
		    System.out.println("Broadcom OMA Folder does not exist");
		    Autry.nodeBroadcomOMA_Instance.setNotIncluded();
		}

	    }

	    // Runs in both attended and unattended mode, through the NTRun string form with nodeTempEx
	    // as its argument. If the component is not included or its check file is missing, it is
	    // marked not included.
	    if (Autry.auNetstartNode.isAppIncluded() && netstartNode.exists()) {
		appRun(Autry.AutryCD+Autry.auNetstartNode.appcheckNT+" "+nodeTempEx,Autry.auNetstartNode.isAppIncluded(), false);
		System.out.println("Netstart Node Check");
		appWatch( 5 );
	    }
	    else
	    {
		System.out.println("NetStart Node not Included.");
		Autry.auNetstartNode.setNotIncluded(); 
	    }

/* *** marble node *************** */
	if( !Autry.unAttend && !Autry.UnattendUninstall )	{		    		
	    // The array-manager check is started without waiting for it to exit. Completion is
	    // detected instead by the "ArrayManager.installedversion" line appearing in nodeTempEx,
	    // with a limit of ten minutes; without the component nothing is started or awaited.
	    appRunDir( new String[]{ Autry.AutryCD + Autry.nodeMarble_Instance.appcheckNT, nodeTempEx, "agent","2x" }, Autry.nodeMarble_Instance.isAppIncluded(), Autry.AutryCD + Autry.nodeMarble_Instance.marbleCheckPath, false );
		System.out.println("setupDecheck inside !Autry.unAttend nodeTempEx" + nodeTempEx);
	    if( Autry.nodeMarble_Instance.isAppIncluded() ) {
	    appWatchWait( 600, nodeTempEx, "ArrayManager.installedversion" );
	    appWatch( 5 );
	    }
	   }
	else if( marblefile.exists() && Autry.nodeMarble_Instance.isAppIncluded() )  {
	    System.out.println( "Marble Check File Exists: " +Autry.AutryCD+Autry.nodeMarble_Instance.appcheckNT);
			
	    appRunDir( new String[]{ Autry.AutryCD + Autry.nodeMarble_Instance.appcheckNT, nodeTempEx, "agent", "2x" }, Autry.nodeMarble_Instance.isAppIncluded(), Autry.AutryCD + Autry.nodeMarble_Instance.marbleCheckPath, false );
		
	    appWatchWait( 600, nodeTempEx, "ArrayManager.installedversion" );

	    appWatch( 5 );
	}
	else	    {
	    System.out.println( "Marble Check File NOT Exists: " );
	    Autry.nodeMarble_Instance.setNotIncluded();
	}
	
	// ompci.txt is deleted before the scan so PCIEnumerate cannot read an old result, and deleted
	// again after parsing. PCIApp.exe is awaited, so the file is complete when it is parsed.
	String ompcifile = Autry.SystemDrive+Autry.AutryTempDir+"\\ompci.txt";
	
	AuUtility au = new AuUtility();
	au.delete(ompcifile);

	appRunDir( new String[]{ Autry.AutryCD +"\\app\\PCIApp.exe", "-f", ompcifile },
		   true,   Autry.AutryCD +"\\app",
		   true);

	setupDell pci = new setupDell( Autry );
	
	pci.PCIEnumerate( ompcifile, false );
	au.delete(ompcifile);


	/* *** DRAC *************** */
	if( !drac2file.exists() )  {
	    System.out.println( "Drac2 Check File NOT Exists: " );
	    Autry.nodeDrac_Instance.setNotIncluded();
	}
	else if( !Autry.systemSupportsDrac2 ){
		System.out.println( "System does not support DRAC2" );
		Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_dracagentnotsupported"));

	}
	else if( !Autry.nodeDrac_Instance.findPCI )
	{
	    System.out.println( "DRAC2 card not present in the system" );
	    Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_1017000"));
	}
	else if( Autry.nodeDrac_Instance.isAppIncluded() )
	{
	    System.out.println( "Drac2 Check File Exists: " +Autry.AutryCD+Autry.nodeDrac_Instance.appcheckNT);
	    appRun( new String[]{ Autry.AutryCD+Autry.nodeDrac_Instance.appcheckNT, nodeTemp, "agent" },
			Autry.nodeDrac_Instance.isAppIncluded(), false );
	    appWatch( 5 );
		    
	    new setupRead( Autry.nodeDrac_Instance, Autry.AutryLocale ).Readinf( nodeTemp );
	
		int returnCode = Autry.nodeDrac_Instance.checkForPreviousVersion_Windows();

	     if ( (returnCode == 1) && (Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING) )
	     {
		Autry.nodeDrac_Instance.dependWarning = setup_App.OK;
		Autry.nodeDrac_Instance.dependencyError = "";
		Autry.nodeDrac_Instance.setCurrentSelection(true);
		Autry.nodeDrac_Instance.setDefaultSelection(true);
	     }
             else if (returnCode == 2)
	     {
		Autry.nodeDrac_Instance.dependWarning = setup_App.WARNING;
		Autry.nodeDrac_Instance.dependencyError = Autry.getString("rbs_brcm801");
		Autry.nodeDrac_Instance.setCurrentSelection(false);
		Autry.nodeDrac_Instance.setDefaultSelection(false);
	    }
	    
	} else {
	    Autry.nodeDrac_Instance.setNotIncluded();
	}
	    
	
	/* *** DRAC3 *************** */
	if( !Autry.nodeDrac3_Instance.findPCI )
	{
	    Autry.nodeDrac3_Instance.clearSetMsg(Autry.getString("rbs_2000000"));
	}
	else if( drac3file.exists() && Autry.nodeDrac3_Instance.isAppIncluded() ) {
	    System.out.println( "Drac3 Check File Exists: " +Autry.AutryCD+Autry.nodeDrac3_Instance.appcheckNT);

	    appRun( Autry.AutryCD+Autry.nodeDrac3_Instance.appcheckNT+" "+nodeTemp+" " +"agent", 
			Autry.nodeDrac3_Instance.isAppIncluded(), false );
	    appWatch( 5 );
	    osetupReadEx.Readinf( Autry.nodeDrac3_Instance, 
				  nodeTemp, Autry );
		    
	}
	else if( !drac3file.exists() ) {
	    System.out.println( "Drac3 Check File NOT Exists: " );
	    Autry.nodeDrac3_Instance.setNotIncluded();
	}

	/* *** Intel Agent *************** */
	/* skip the application if its setup file is not on the disk */
	File intelAgentFile = new File(Autry.AutryCD+Autry.Ihv_Instance.intelAgent.appRunNT);
	// Each agent is dropped when its setup file (appRunNT) is absent. A true HWCheck result sets
	// an error text instead of parsing; otherwise the agent reads its entry from nodeTemp.
	if (!intelAgentFile.exists())
	{
	    System.out.println("Intel Agent setup file does not exist. Setup will not include this application.");
	    Autry.Ihv_Instance.intelAgent.setNotIncluded();
	}
	if (Autry.Ihv_Instance.intelAgent.isAppIncluded())
        {
            if (Autry.Ihv_Instance.intelAgent.HWCheck(Autry.AutryOS))
            {
                Autry.Ihv_Instance.intelAgent.setErrorMsg(Autry.getString("rbs_1010900"));
            }
            else
            {
                new setupRead( Autry.Ihv_Instance.intelAgent, Autry.AutryLocale ).Readinf( nodeTemp );
            } 
        }
	/* *** Intel OMA  *************** */
	if( Autry.nodeIntelOMA_Instance.isAppIncluded() )
	{
	    	// The two OMA components only get their hardware check here; their dependency results
	    	// are read from nodeTempEx further down.
	    	if( Autry.nodeIntelOMA_Instance.HWCheck(Autry.AutryOS) )
	    	{
            		// This machine does not accept Intel OMA 
            		Autry.nodeIntelOMA_Instance.setErrorMsg( Autry.getString("rbs_1010900") );
        	}
	}
	
	/* *** Broadcom OMA  *************** */
	if( Autry.nodeBroadcomOMA_Instance.isAppIncluded())
	{
		if( Autry.nodeBroadcomOMA_Instance.HWCheck(Autry.AutryOS) )
	    	{
            		// This machine does not have Broadcom card installed 
            		Autry.nodeBroadcomOMA_Instance.setErrorMsg( Autry.getString("rbs_brcmNotPresent") );
        	}
	}
	
	/* *** LSI CI Agent *************** */
    /* skip the application if its setup file is not on the disk */
    File lsiCiFile = new File(Autry.AutryCD+Autry.Ihv_Instance.lsiCI.appRunNT);
    if (!lsiCiFile.exists())
    {
        System.out.println("LSI CI Agent setup file does not exist. Setup will not include this application.");
        Autry.Ihv_Instance.lsiCI.setNotIncluded();
    }    
	if (Autry.Ihv_Instance.lsiCI.isAppIncluded())
	{
		if (Autry.Ihv_Instance.lsiCI.HWCheck(Autry.AutryOS))
		{
			Autry.Ihv_Instance.lsiCI.setErrorMsg(Autry.getString("rbs_1119001"));
		}
		else
		{
			new setupRead( Autry.Ihv_Instance.lsiCI, Autry.AutryLocale).Readinf( nodeTemp );
		}
	}
	
	/* *** Broadcom Agent *************** */
    /* skip the application if its setup file is not on the disk */
    File brcmAgentFile = new File(Autry.AutryCD+Autry.Ihv_Instance.brcmAgent.appRunNT);
    if (!brcmAgentFile.exists())
    {
        System.out.println("Broadcom Agent setup file does not exist. Setup will not include this application.");
        Autry.Ihv_Instance.brcmAgent.setNotIncluded();
    }
	if( Autry.Ihv_Instance.brcmAgent.isAppIncluded() )
	{
		if( Autry.Ihv_Instance.brcmAgent.HWCheck(Autry.AutryOS) )
	    	{
            		// This machine does not have Broadcom card installed 
            		Autry.Ihv_Instance.brcmAgent.setErrorMsg( Autry.getString("rbs_brcmNotPresent") );
        	}
		else 
		{
			new setupRead( Autry.Ihv_Instance.brcmAgent, Autry.AutryLocale ).Readinf( nodeTemp );
		}
	}
	    	
	/********************************************************************/
	// wait until the OMSA dependency file can be opened
	boolean go = false;

	// With OMA not included, the wait is skipped entirely. Otherwise the loop retries every two
	// seconds until nodeTempEx opens and yields a read, with no cap on attempts; on Windows the
	// file was deleted during preparation, so this only succeeds once a check tool has recreated
	// it.
	if( !Autry.nodeOMA_Instance.isAppIncluded() )
	    go = true;

	while( !go ){
				// keep trying to open file
	    try{
		FileInputStream fis = new FileInputStream( nodeTempEx );
		fis.read();
		fis.close();
		go = true;
		System.out.println( "File " + nodeTempEx + " opened successfully." );
	    }
	    catch( IOException e ){
		System.out.println( "Could not open file " + nodeTempEx + " will try again in 2 seconds." );
		go = false;
		try{
		    Thread.sleep( 2000 );
		}
		catch( InterruptedException wind_up_and_pitch ){
		}
	    }
	}

	// OMA, its IWS_Node, JRE_Node and OMHIP_Node parts, the uninstaller and Disney are all parsed
	// from nodeTempEx, and only when OMA is included. The optional components follow, each parsed
	// only if it is still included after the checks above.
	if( Autry.nodeOMA_Instance.isAppIncluded() ){
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance, nodeTempEx, Autry );
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance.IWS_Node, nodeTempEx, Autry );		
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance.JRE_Node, nodeTempEx, Autry );		
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance.OMHIP_Node, nodeTempEx, Autry );	
	    osetupReadEx.Readinf( Autry.nodeUninstall_Instance, nodeTempEx, Autry );
	    osetupReadEx.Readinf( Autry.nodeDisney_Instance, nodeTempEx, Autry);
	}

	if( Autry.nodeLocalUpdate_Instance.isAppIncluded() )
	    osetupReadEx.Readinf( Autry.nodeLocalUpdate_Instance, nodeTempEx, Autry );
	
	if( Autry.nodeIntelOMA_Instance.isAppIncluded() )
	    osetupReadEx.Readinf( Autry.nodeIntelOMA_Instance, nodeTempEx, Autry );

	if( Autry.nodeBroadcomOMA_Instance.isAppIncluded() )
	    osetupReadEx.Readinf( Autry.nodeBroadcomOMA_Instance, nodeTempEx, Autry );

	if( Autry.nodeMarble_Instance.isAppIncluded() ) {
	    osetupReadEx.Readinf( Autry.nodeMarble_Instance, nodeTempEx, Autry);

        // With m_iShowSVMStatus equal to 1, the express install info text is attached. If
        // b_MarbleUFD is also set, Marble's dependency becomes OK, replacing whatever the parse
        // set.
        if (Autry.nodeMarble_Instance.m_iShowSVMStatus == 1)
        {
            Autry.nodeMarble_Instance.sSVMMsg = 
                Autry.getString("rbs_marblesvminstallinfoexpress");

        if (Autry.b_MarbleUFD)
        {
            // User running silent install and wants to upgrade driver/firmware.
            // Marble can upgrade driver/firmware. Set dependency to OK
            System.out.println("User running silent install and wants to upgrade driver/firmware and Marble can upgrade it. Will set dependency to OK.");
		    Autry.nodeMarble_Instance.setMarbleFWDSelection( true );
            Autry.nodeMarble_Instance.dependWarning = setup_App.OK;

        }
        }
	}
	if( Autry.stationOld_Instance.isAppIncluded() ){
	    osetupReadEx.Readinf( Autry.stationOld_Instance, nodeTempEx, Autry);
	}

	if (Autry.auNetstartNode.isAppIncluded()) {
	    osetupReadEx.Readinf( Autry.auNetstartNode, nodeTempEx, Autry);
	}
    }
    else{
	// Non-server machines and rtd stations only check OMA, and Disney is not parsed on this path;
	// a missing OMA path drops OMA and the NetStart station.
	if( omsafile.exists() ){	    
	    Autry.nodeOMA_Instance.checkDependencies( Autry, nodeTempEx );
	    appWatch( 5 );
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance, nodeTempEx, Autry );
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance.IWS_Node, nodeTempEx, Autry );		
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance.JRE_Node, nodeTempEx, Autry );		
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance.OMHIP_Node, nodeTempEx, Autry );
	    
	    osetupReadEx.Readinf( Autry.nodeUninstall_Instance, nodeTempEx, Autry );	    
	}
	else {
	    Autry.nodeOMA_Instance.setNotIncluded();
	    Autry.auNetstartStation.setNotIncluded();
	}
    }
  }
 
    /**
     * Runs after verifyAll and only when a newer OMA is on the CD. Only DEPENDENCY blocks it, so
     * when verifyAll answered an OMA or Disney WARNING by deselecting everything, this step
     * overrides that choice. The core pair and each installed, included dependent without
     * DEPENDENCY are selected and marked as forced upgrades, with the dependents set to OK. The
     * NetStart station is handled outside the core condition.
     */
    public static void checkForOMSAUpgrade()
    {
        // if it is OMSA with DSM, OMSA needs to be upgraded, and there is no dependency error,
	// then automatically select the installed DSM components for upgrade
	if( Autry.newerOMSAVersionONCD ) 
        {
	    // if node with DSM is supported then continue, else don't
	    if( Autry.nodeDisney_Instance.isAppIncluded() &&
                    Autry.nodeDisney_Instance.isInstalled() &&  
                      ( (Autry.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY) &&
                        (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) ) )
            {
            	// get OMSA upgraded first
		Autry.nodeOMA_Instance.setCurrentSelection(true);
		Autry.nodeOMA_Instance.setDefaultSelection(true);

		Autry.nodeDisney_Instance.setCurrentSelection(true);
		Autry.nodeDisney_Instance.setDefaultSelection(true);
		Autry.nodeDisney_Instance.forcedUpgrade = true;

		// Each dependent writes at most one log line when it is not upgraded: DEPENDENCY is
		// reported before not-installed, and an installed dependent that is merely not included is
		// skipped without a message.
		boolean installedDRAC3 = Autry.nodeDrac3_Instance.isInstalled();
		boolean installedOld = Autry.stationOld_Instance.isInstalled();
		boolean installedMarble = Autry.nodeMarble_Instance.isInstalled();
		boolean installedLU = Autry.nodeLocalUpdate_Instance.isInstalled();
	        boolean installedIntelOMA = Autry.nodeIntelOMA_Instance.isInstalled();
		boolean installedBroadcomOMA = Autry.nodeBroadcomOMA_Instance.isInstalled();
		if ( installedDRAC3 && (Autry.nodeDrac3_Instance.dependWarning != setup_App.DEPENDENCY) &&
					Autry.nodeDrac3_Instance.isAppIncluded() ) 
		 {		
			System.out.println("Forced Upgrade -> DRAC3");
			Autry.nodeDrac3_Instance.forcedUpgrade = true;
			Autry.nodeDrac3_Instance.dependWarning = setup_App.OK;
			Autry.nodeDrac3_Instance.setCurrentSelection (true);
			Autry.nodeDrac3_Instance.setDefaultSelection (true);
		}
		else if( Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY )
		    System.out.println("Won't force upgrade drac3 because dependency = ERROR");
		else if( !installedDRAC3 )
		    System.out.println("Won't force upgrade drac3 because it is not installed.");

		if ( installedOld && (Autry.stationOld_Instance.dependWarning != setup_App.DEPENDENCY) &&
					Autry.stationOld_Instance.isAppIncluded() ) 
		 {					
			System.out.println("Forced Upgrade -> OLD");
			Autry.stationOld_Instance.forcedUpgrade = true;
			Autry.stationOld_Instance.dependWarning = setup_App.OK;
			Autry.stationOld_Instance.setCurrentSelection (true);
			Autry.stationOld_Instance.setDefaultSelection (true);
		}
		else if( Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY )
		    System.out.println("Won't force upgrade OLD because dependency = ERROR");
		else if( !installedOld )
		    System.out.println("Won't force upgrade OLD because it is not installed.");
		
		if ( installedLU && (Autry.nodeLocalUpdate_Instance.dependWarning != setup_App.DEPENDENCY) &&
					Autry.nodeLocalUpdate_Instance.isAppIncluded() ) 
		 {		
			System.out.println("Forced Upgrade -> LU");
			Autry.nodeLocalUpdate_Instance.forcedUpgrade = true;
			Autry.nodeLocalUpdate_Instance.dependWarning = setup_App.OK;
			Autry.nodeLocalUpdate_Instance.setCurrentSelection (true);
			Autry.nodeLocalUpdate_Instance.setDefaultSelection (true);
		}
		else if( Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.DEPENDENCY )
		    System.out.println("Won't force upgrade LU because dependency = ERROR");
		else if( !installedLU )
		    System.out.println("Won't force upgrade LU because it is not installed.");

		if ( installedIntelOMA && (Autry.nodeIntelOMA_Instance.dependWarning != setup_App.DEPENDENCY) &&
					Autry.nodeIntelOMA_Instance.isAppIncluded() ) 
		 {					
			System.out.println("Forced Upgrade -> Intel OMA");
			Autry.nodeIntelOMA_Instance.forcedUpgrade = true;
			Autry.nodeIntelOMA_Instance.dependWarning = setup_App.OK;
			Autry.nodeIntelOMA_Instance.setCurrentSelection (true);
			Autry.nodeIntelOMA_Instance.setDefaultSelection (true);
		}
		else if( Autry.nodeIntelOMA_Instance.dependWarning == setup_App.DEPENDENCY )
		    System.out.println("Won't force upgrade Intel OMA because dependency = ERROR");
		else if( !installedIntelOMA )
		    System.out.println("Won't force upgrade Intel OMA because it is not installed.");

		if ( installedBroadcomOMA && (Autry.nodeBroadcomOMA_Instance.dependWarning != setup_App.DEPENDENCY) &&
					Autry.nodeBroadcomOMA_Instance.isAppIncluded() ) 
		 {					
			System.out.println("Forced Upgrade -> Broadcom OMA");
			Autry.nodeBroadcomOMA_Instance.forcedUpgrade = true;
			Autry.nodeBroadcomOMA_Instance.dependWarning = setup_App.OK;
			Autry.nodeBroadcomOMA_Instance.setCurrentSelection (true);
			Autry.nodeBroadcomOMA_Instance.setDefaultSelection (true);
		}
		else if( Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.DEPENDENCY )
		    System.out.println("Won't force upgrade Broadcom OMA because dependency = ERROR");
		else if( !installedBroadcomOMA )
		    System.out.println("Won't force upgrade Broadcom OMA because it is not installed.");

		if ( installedMarble && (Autry.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY) &&
					Autry.nodeMarble_Instance.isAppIncluded() ) 
		 {					
			System.out.println("Forced Upgrade -> MARBLE");
			Autry.nodeMarble_Instance.forcedUpgrade = true;
			Autry.nodeMarble_Instance.dependWarning = setup_App.OK;
			Autry.nodeMarble_Instance.setCurrentSelection (true);
			Autry.nodeMarble_Instance.setDefaultSelection (true);
		}
		else if( Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY )
		    System.out.println("Won't force upgrade MARBLE because dependency = ERROR");
		else if( !installedMarble )
		    System.out.println("Won't force upgrade MARBLE because it is not installed.");
	    }

	    // The NetStart station is upgraded whenever it is included, installed and free of
	    // DEPENDENCY, even if the core pair was not selected. Its dependWarning is left unchanged,
	    // and run() later clears both of its selections again.
	    boolean installedNetstartStation = Autry.auNetstartStation.isInstalled();
	    if (Autry.auNetstartStation.isAppIncluded() && installedNetstartStation && (Autry.auNetstartStation.dependWarning != setup_App.DEPENDENCY))
	    {
			System.out.println("Forced Upgrade -> NetStart Station");
			Autry.auNetstartStation.forcedUpgrade = true;
			Autry.auNetstartStation.setCurrentSelection (true);
			Autry.auNetstartStation.setDefaultSelection (true);
	    }
	    else if( Autry.auNetstartStation.dependWarning == setup_App.DEPENDENCY )
		System.out.println("Won't force upgrade NetStart Station because dependency = ERROR");
	    else  if( !installedNetstartStation )
		System.out.println("Won't force upgrade NetStart Station because it is not installed.");
	}
    }

    /**
     * Reads system facts (SNMP, processor, AMOLDPATH) from ihvdep's output in nodeTemp. On
     * machines that pass its test, it then runs every station check tool into stationTemp and
     * parses the results along with the NetStart and ITA settings. The tools are launched one
     * after another without waiting; each gets a fixed watch time, except Marble, which is awaited
     * through its marker lines.
     */
    private void MgmtStationRunCheckSystem(){

	osetupReadEx = new setupReadEx();
	    
	System.out.println("Debug line 000 : <ihvdep.exe>"+Autry.AutryCD+"\\ihv\\common\\ihvdep.exe"+"</ihvdep.exe>");
	appRun( new String[]{ Autry.AutryCD + "\\ihv\\common\\ihvdep.exe", nodeTemp },
		true, false );
	appWatch( 5 );
	    
	// readStatus looks for the given text in nodeTemp. The SNMP result only sets a flag, while an
	// IA64 processor ends setup with exit code 99.
	if( new setupRead().readStatus( nodeTemp, "SNMP=YES" ) ) {
	    System.out.println( "SNMP was installed on the system" );
	    Autry.SNMPinstalled = true;
	}	
	else {
	    System.out.println( "SNMP should be installed on this system, before using ManageNode." );
	    Autry.SNMPinstalled = false;	    
	}

	if( new setupRead().readStatus( nodeTemp, "Processor=IA64" ) ) {
	    Autry.ProcessorArch = 64;
	    // we don't support 64 bit systems, exit now.
	    System.out.println( "This CD does not support 64 bits Architecture systems." );
	    AuExit.exit(99);
	}
	else {
	    System.out.println( " Processor Architecture is: " + Autry.ProcessorArch + " bits" );
	    Autry.ProcessorArch = 32;
	}
	
	// Stored in the static amOldPath, which verifyAll(true) applies to both Marble objects.
	amOldPath = osetupReadEx.GetProfileString( nodeTemp, "AMOLDPATH" );
	System.out.println( "Array Manager Upgrade Path = " + amOldPath );

	/********************************************************************/
	// Array Manager station code

	if ( !(Autry.isTerminalServer() || Autry.rtdnode) || !Autry.AutryisServer) {

	    // Guarded by the same machine test as RunCheckSystem minus its Linux term, which is false
	    // for servers that are terminal servers or rtd nodes.
	    System.out.println("Debug line 000 : <Marble Station>"+Autry.AutryCD+Autry.stationMarble_Instance.appcheckNT+
			       " "+stationTemp+" app");
	    appRun( new String[]{ Autry.AutryCD + Autry.stationMarble_Instance.appcheckNT, stationTemp, "app"},  
		    Autry.stationMarble_Instance.isAppIncluded(), false);
	
	// wait for the [Array Manager] tag to show up, only when the check was started
	if( Autry.stationMarble_Instance.isAppIncluded() ) {
	appWatchWait( 600, stationTemp, "[Array Manager]" );
	System.out.println("Marble Station Dependency Check: found string [Array Manager]");

	// Once the "[Array Manager]" string is found, wait for the "Status=" tag too.
	appWatchWait( 600, stationTemp, "Status=" );
	System.out.println("Marble Station Dependency Check: found string Status=");

	appWatch( 5 );
	}
	
	// The Drac3 and NetStart station checks use the NTRun string form; the other station tools use
	// the array form. All of them write to stationTemp, and between these tools the fixed watch
	// times of 5, 10, 100 and 10 seconds are the only pacing.
	appRun( Autry.AutryCD+Autry.stationDrac3_Instance.appcheckNT+" "+stationTemp+" app", 
		Autry.stationDrac3_Instance.isAppIncluded(), false );
	appWatch( 5 );

	System.out.println("Debug line 000 : <Drac Station>"+Autry.AutryCD+Autry.stationDrac_Instance.appcheckNT+" "+stationTemp+" app");

	appRun( new String[]{ Autry.AutryCD + Autry.stationDrac_Instance.appcheckNT, stationTemp, "app"}, 
		Autry.stationDrac_Instance.isAppIncluded(), false );

	appWatch( 10 );


	// Sinatra station stuff			
	System.out.println("Debug line 000 : <Sinatra Station>"+Autry.AutryCD+Autry.stationSinatra_Instance.appcheckNT+" "+stationTemp);
	appRun( new String[]{ Autry.AutryCD + Autry.stationSinatra_Instance.appcheckNT, stationTemp }, 
		Autry.stationSinatra_Instance.isAppIncluded(), false );	    
	// Waits up to 100 seconds, or less if the Sinatra tool exits first.
	appWatch( 100 );

	// NetStart Station stuff
	System.out.println("Debug line 000 : <NetStart Station>"+Autry.AutryCD+Autry.auNetstartStation.appcheckNT+" "+stationTemp);
	appRun( Autry.AutryCD+Autry.auNetstartStation.appcheckNT+" "+stationTemp, 
		Autry.auNetstartStation.isAppIncluded(), false );

	appWatch( 10 );

	// Parsing starts only after every station tool has had its time. The Sinatra parse is wrapped
	// so that a failure there is logged while the other parses still run, and
	// ProccessITAControlCode runs after that parse.
	osetupReadEx.Readinf( Autry.stationDrac3_Instance, stationTemp, Autry );
	new setupRead( Autry.stationDrac_Instance, Autry.AutryLocale ).Readinf( stationTemp );	  
	try {
	    new setupRead( Autry.stationSinatra_Instance, Autry.AutryLocale ).Readinf( stationTemp );  
	} catch (Exception e) {
	    System.out.println("Exception while reading IT Assistant entries from " + stationTemp);
	}
	
	ProccessITAControlCode();
	
	new setupRead( Autry.stationMarble_Instance, Autry.AutryLocale ).Readinf( stationTemp );
	
	osetupReadEx.Readinf( Autry.auNetstartStation, stationTemp, Autry );

	// The version comparison ignores case; an empty installed node version skips it entirely.
	if ( Autry.nodeMarble_Instance.getInstalledVersion().length() > 0 )	{	
	    if ( Autry.stationMarble_Instance.isInstalled() ) {
		    
		if (!Autry.stationMarble_Instance.sVersionOnCD.equalsIgnoreCase(Autry.nodeMarble_Instance.getInstalledVersion())){
		    // you have an installed Marble node version on the system, but the version on cd
		    // is different.  We don't upgrade Marble station w/o upgrading node.
		    System.out.println( "Marble node version is " + Autry.nodeMarble_Instance.getInstalledVersion() + 
					" and the marble station version on CD is " + Autry.stationMarble_Instance.sVersionOnCD + 
					". " + 
					"Cannot upgrade station without node." );
		    Autry.stationMarble_Instance.clearSetMsg(Autry.getString("rbs_stopamconsoleupgrade"));
		}		
	    }
	}
	
	/**********************************************************************/
	// NetStart related configurations
	String ReadValue;
	// NetStart.IPNumber gives the count, and a value that does not parse as an int becomes 0,
	// leaving the list empty. Example: a count of 2 reads NetStart.IP.0 and NetStart.IP.1 into
	// vIP, and the first one also becomes Ipaddress. The Vector is replaced first, so repeated
	// checks do not accumulate addresses.
	ReadValue = osetupReadEx.GetProfileString ( stationTemp, "NetStart.IPNumber" );
	int IPcount = 0;
	
	try {
	    IPcount = Integer.parseInt (ReadValue);
	} catch (NumberFormatException e) {
	    System.out.println ("NumberFormatException while reading NetStart.IPNumber");
	    IPcount = 0;    // If it's exception, we don't want anything returned.
	}
	System.out.println ("Total IP number(int): "+IPcount);
			
	Autry.auNetstartStation.auNetstartOEM.vIP = new java.util.Vector ();

	for (int i = 0; i < IPcount; i++) {
	    String ipLabel = "NetStart.IP." + i;
	    System.out.println ("IP Address "+i+": "+osetupReadEx.GetProfileString ( stationTemp, ipLabel ));
				
	    Autry.auNetstartStation.auNetstartOEM.vIP.add (osetupReadEx.GetProfileString ( stationTemp, ipLabel ));
	    if (i == 0)
		Autry.auNetstartStation.auNetstartOEM.Ipaddress = (osetupReadEx.GetProfileString ( stationTemp, ipLabel ));
	}
	
	try {
	    // Host name and WinMgmt come from the [ITA-Host] and [ITA-CIM] sections of stationTemp. A
	    // WinMgmt value equal, ignoring case, to the literal compared here clears isWinmgmt, and
	    // any other value sets it. If a read throws, the exception is logged and fields not yet
	    // assigned keep their earlier values.
	    setup_Sinatra_Station.hostName = new setupRead( Autry.stationSinatra_Instance, Autry.AutryLocale ).Readini( stationTemp, "[ITA-Host]", "Hostname");
	    if( new setupRead( Autry.stationSinatra_Instance, Autry.AutryLocale ).Readini( stationTemp, "[ITA-CIM]", "WinMgmt").equalsIgnoreCase("ALSE") ) {
		System.out.println("NO CIM");
		setup_Sinatra_Station.isWinmgmt = false;
	    }
	    else
		setup_Sinatra_Station.isWinmgmt = true;
	}
	catch( Exception e ) {
	    System.out.println("Exception while reading hostname/cim from IT Assistant section in file "+stationTemp);
	}
	
	/********************************************************************/

	Autry.Ihv_Instance.isSelectedStation = false;
	}
    }

    /**
     * A reduced station check: the node core and the NetStart station are dropped, then only the
     * Sinatra tool runs into stationTemp for up to five seconds. Its result is then parsed and its
     * control code processed.
     */
    private void Win9XRunCheckSystem(){

	osetupReadEx = new setupReadEx();

	// reset node software objects
	Autry.nodeOMA_Instance.setNotIncluded();
	Autry.nodeDisney_Instance.setNotIncluded();
        Autry.auNetstartStation.setNotIncluded();

	// Sinatra station stuff			
	appRun( new String[]{ Autry.AutryCD + Autry.stationSinatra_Instance.appcheckNT, stationTemp }, 
		Autry.stationSinatra_Instance.isAppIncluded(), false );
	appWatch( 5 );
	    
	new setupRead( Autry.stationSinatra_Instance, Autry.AutryLocale ).Readinf( stationTemp );  
	ProccessITAControlCode();
    }

    /**
     * Runs the Linux node checks, all writing to nodeTempEx. Scripts are launched through sh with
     * a reduced environment, so each launch is followed by appWatchWait for a marker line. At the
     * end, a newer OMA on the CD clears an OMA warning, and any OMA warning that remains is copied
     * to Disney.
     */
    public static void LinuxRunCheckSystem() {
	osetupReadEx = new setupReadEx();
	
	// Check for OMSA(DSM) and uninstall script
	System.out.println( "AutryCD=" +Autry.AutryCD );
	System.out.println( "nodeTempEx= " + nodeTempEx );
	    
	// These three dependency checks run before any script. stationOld is checked whether or not it
	// is included; its inclusion only matters when parsing below.
	Autry.nodeOMA_Instance.checkDependencies( Autry, nodeTempEx );	
	Autry.nodeUninstall_Instance.checkDependencies( Autry, nodeTempEx );

	Autry.stationOld_Instance.checkDependencies( Autry, nodeTempEx );
	    
	// ihv for linux will be Intel OMA and Broadcom OMA
	    
	if( Autry.nodeIntelOMA_Instance.isAppIncluded() )
	{
	    if( Autry.nodeIntelOMA_Instance.HWCheck(Autry.AutryOS) )
	    {
	        // This machine does not accept Intel OMA 
            Autry.nodeIntelOMA_Instance.setErrorMsg( Autry.getString("rbs_1010900") );
	    }
	    else
		Autry.nodeIntelOMA_Instance.checkDependencies( Autry, nodeTempEx );				
	}
	else
	    Autry.nodeIntelOMA_Instance.setNotIncluded();

	if( Autry.nodeBroadcomOMA_Instance.isAppIncluded() )
	{
	    if( Autry.nodeBroadcomOMA_Instance.HWCheck(Autry.AutryOS) )
	    {
	        // This machine does not have Broadcom card installed 
            Autry.nodeBroadcomOMA_Instance.setErrorMsg( Autry.getString("rbs_brcmNotPresent" ) );
	    }
	    else
		Autry.nodeBroadcomOMA_Instance.checkDependencies( Autry, nodeTempEx );				
	}
	else
	    Autry.nodeBroadcomOMA_Instance.setNotIncluded();

	    
	System.out.println("setupDCheck: Autry.stationOld_Instance.isIncluded: " + Autry.stationOld_Instance.isAppIncluded() );
	
	// A fixed five-second pause that only moves the bar before the Disney script starts.
	appWatchFake( 5, Autry );
	    
	// The Disney script receives no other environment, so LD_LIBRARY_PATH points at the CD's app
	// folder and CDROM_DIR at its Linux source. Readiness is the Instrumentation line, awaited for
	// up to ten minutes.
	applinux( "sh " + Autry.AutryCD + "/" + Autry.nodeDisney_Instance.appcheckLX + " " + nodeTempEx,
		  Autry.nodeDisney_Instance.isAppIncluded(),
		  new String[]{ "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app",
				"CDROM_DIR=" + Autry.AutryCD + Autry.nodeDisney_Instance.sLinuxSource} );
	
	// Check for DSM

	appWatchWait( 600, nodeTempEx, "Instrumentation" );
	
	osetupReadEx.Readinf( Autry.nodeDisney_Instance, nodeTempEx, Autry );
	
	// Check drac3
	if( !Autry.nodeDrac3_Instance.findPCI )
	{
	    System.out.println( "DRAC3 CARD: " + Autry.nodeDrac3_Instance.findPCI );
	    Autry.nodeDrac3_Instance.clearSetMsg( Autry.getString("rbs_2000000") );
	}
	else
	    if( Autry.nodeDrac3_Instance.isAppIncluded() ) {
		applinux( "sh " + Autry.AutryCD + "/" + Autry.nodeDrac3_Instance.appcheckLX + " " + nodeTempEx,
			  Autry.nodeDrac3_Instance.isAppIncluded(),
			  new String[]{ "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app" } );			

		// RAC is matched as a line prefix ignoring case, so the first line in nodeTempEx that
		// starts with those letters ends the wait.
		appWatchWait( 600, nodeTempEx, "RAC" );
		    
		osetupReadEx.Readinf( Autry.nodeDrac3_Instance, nodeTempEx, Autry );
	    } 
	    else
		Autry.nodeDrac3_Instance.setNotIncluded();
	    

	// Check for drac2 card 
	if ( (new readKernel().linuxVersionIs90()) ){
	    // Follows the same order as the Windows checks but tests the kernel version first; when
	    // everything is present, checkForCurrentVersion_Linux decides the result instead of a
	    // check script.
	    System.out.println( "Linux version does not support DRAC2" );
	    Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_dracagentnotsupportedlinux"));
        }
	else if( !Autry.systemSupportsDrac2 ){
	    System.out.println( "System does not support DRAC2" );
	    Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_dracagentnotsupported"));
        }
    	else if( !Autry.nodeDrac_Instance.findPCI)
	{
	    System.out.println( "DRAC2 card not present in the system" );	    
	    Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_1017000"));
	}
	else if( Autry.nodeDrac_Instance.isAppIncluded() ) {
	    System.out.println( "Drac2 Card present: " );

	    Autry.nodeDrac_Instance.checkForCurrentVersion_Linux( Autry );
	}
	else
	    Autry.nodeDrac_Instance.setNotIncluded();

	if (Autry.auNetstartNode.isAppIncluded ()) {
	    applinux ("sh " + Autry.AutryCD + "/" + Autry.auNetstartNode.appcheckLX + " " + nodeTempEx,
		      Autry.auNetstartNode.isAppIncluded (),
		      new String[]{ "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app" } );
	    // The NetStart node gets 30 seconds to write its label line before parsing.
	    appWatchWait (30, nodeTempEx, Autry.auNetstartNode.label);
	    osetupReadEx.Readinf( Autry.auNetstartNode, nodeTempEx, Autry );
	}
	else {
	    //mark not include;
	    Autry.auNetstartNode.setNotIncluded(); 
	}
	
	if( Autry.nodeOMA_Instance.isAppIncluded() ){
	    osetupReadEx.Readinf( Autry.nodeOMA_Instance, nodeTempEx, Autry );
	    osetupReadEx.Readinf( Autry.nodeUninstall_Instance, nodeTempEx, Autry );
	}
	else{
	    // Without OMA, both core halves are dropped and forced to DEPENDENCY. verifyAll then
	    // treats the core as broken and gives each included dependent the disney-dependency
	    // message.
	    Autry.nodeOMA_Instance.setNotIncluded();
	    Autry.nodeDisney_Instance.setNotIncluded();

	    Autry.nodeDisney_Instance.dependWarning = setup_App.DEPENDENCY;
	    Autry.nodeOMA_Instance.dependWarning = setup_App.DEPENDENCY;
     	}
	
	if( Autry.stationOld_Instance.isAppIncluded() ) {
	    osetupReadEx.Readinf( Autry.stationOld_Instance, nodeTempEx, Autry );
	}
	else
	    Autry.stationOld_Instance.setNotIncluded();
	
	System.out.println( "Autry.nodeDisney_Instance.dependWarning = " +
			    Autry.nodeDisney_Instance.dependWarning );

	System.out.println( "Autry.nodeOMA_Instance.dependWarning = " +
			    Autry.nodeOMA_Instance.dependWarning );
	
	// DSM passed and a newer OMSA is on the CD: clear the OMSA warning
	if( (Autry.nodeDisney_Instance.dependWarning == setup_App.OK) &&
	    (Autry.newerOMSAVersionONCD) && 
            (Autry.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY ) )
	    Autry.nodeOMA_Instance.dependWarning = setup_App.OK;

	// carry the OMSA warning over to DSM
	if( (Autry.nodeDisney_Instance.dependWarning == setup_App.OK) &&
	    (Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING ) ){
	    Autry.nodeDisney_Instance.dependencyError = Autry.nodeOMA_Instance.dependencyError;
	    Autry.nodeDisney_Instance.dependWarning = setup_App.WARNING;
	    Autry.nodeDisney_Instance.setCurrentSelection( false );
	    Autry.nodeDisney_Instance.setDefaultSelection( false );
	}
   // A final two-second pause that only advances the bar by 10 percent, one step at 1192 ms.
   appWatchFake( 2, Autry);
    }

    /**
     * Only a Sinatra WARNING is changed. Codes 10, 11, 20, 21, 30, 31, 40, 41 and 51 keep the
     * existing text and append the rbs_ita_upgrade string, code 50 replaces the text with
     * rbs_ita_9X, and any other code leaves it alone. Example: code 21 with text T becomes T
     * followed by the upgrade string.
     */
    void ProccessITAControlCode()
    {
        if (Autry.stationSinatra_Instance.dependWarning == setup_App.WARNING)
	{
		if ( (Autry.stationSinatra_Instance.controlCode == 10) 	|| 
	    	     (Autry.stationSinatra_Instance.controlCode == 11) 	|| 
	    	     (Autry.stationSinatra_Instance.controlCode == 20) ||
		     (Autry.stationSinatra_Instance.controlCode == 21) ||
	     	     (Autry.stationSinatra_Instance.controlCode == 30) ||
		     (Autry.stationSinatra_Instance.controlCode == 31) ||
		     (Autry.stationSinatra_Instance.controlCode == 40) ||
		     (Autry.stationSinatra_Instance.controlCode == 41) ||
		     (Autry.stationSinatra_Instance.controlCode == 51) )
	    	{
		    Autry.stationSinatra_Instance.dependencyError = 
		    Autry.stationSinatra_Instance.dependencyError + 
		    Autry.getString("rbs_ita_upgrade");
		}
		else if (Autry.stationSinatra_Instance.controlCode == 50)
		{
		    Autry.stationSinatra_Instance.dependencyError = 
		    Autry.getString("rbs_ita_9X");
		}		
	}
    }
    
    /**
     * Empty until MgmtStationRunCheckSystem reads AMOLDPATH; verifyAll ignores it while it is
     * empty.
     */
    private static String amOldPath = "";
    /**
     * Defaults to the install type page. RunCheckSystem overwrites it on every branch that does
     * not exit, and run() shows it only in attended mode.
     */
    private int NextPage=setupClass.PAGE_INSTALLTYPE;    
    private static setupReadEx osetupReadEx;

    /**
     * When true, the launch helpers, the watch loops and MnNodeRunCheckSystem's registry message
     * skip their dialogs and bar updates. The dialogs and bar updates in run() and RunCheckSystem
     * do not consult it.
     */
    public static boolean noGUI = false;

    /**
     * Set by the constructor and read by every static method here, so an instance must be
     * constructed before any of them is called.
     */
    public static setupClass Autry;
}

/*
 * Runs the installation phase of setup and shows its progress. The constructor builds a status
 * page with one disabled checkbox for each component that setAppsToInstall picks, then starts a
 * worker thread whose run() calls installApplications. installApplications goes through the chosen
 * components in a fixed order. For each one it launches an installer as an external process or
 * helper thread, then polls a flag file, log or install database until a pass or fail line appears
 * or a timeout passes. Almost all state is static and shared between the page and the worker: the
 * component flags, the progress bar limits, the last launched Process and the setupClass reference
 * Autry, which the constructor must set before anything else runs. After the last component it
 * checks the error log, removes temporary files, writes the install status and then exits, reboots
 * or moves to the next page.
 */
import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;

import tools.install.containers.OSFile;
import tools.install.engines.FileManipulationUtils;
import tools.install.engines.InstallCriticalException;
import tools.install.engines.InstallLog;
import tools.install.engines.OMAInstallUtils;
import tools.install.engines.OMARegistry;

public class setupStatus extends setupPage1 implements Runnable {

	/**
	 * Reads the service state and stops the service only when it is neither stopped (1) nor absent
	 * (-1), so any other status, including 0, leads to a stop attempt. Results are only printed,
	 * so the caller cannot tell whether the stop worked, and the install goes on either way.
	 */
	static public void stopService( String sService, String sServiceDisplayName )
	{
		OMARegistry OMARegistryHelper = new OMARegistry();

		///////////////////////////////////////////////////////////////////////
		// getServiceStatus()
		//		Return code codes are 
		//			  0 = Service is started
		// 			  1 = Service is stopped
		//			 -1 = Service does not exist
		///////////////////////////////////////////////////////////////////////
		int return_code1 = OMARegistryHelper.getServiceStatus( sService, sServiceDisplayName, false);
		System.out.println("setupStatus:stopService(): sService = " + sService + " sServiceDisplayName = " + sServiceDisplayName + " return code1 = " + return_code1);
		
		///////////////////////////////////////////////////////////////////////
		//	stopService()
		//		Return code codes are 
		//			  0 = success
		//			-1  = failure
		///////////////////////////////////////////////
		// if service is not in stopped state, stop it
		///////////////////////////////////////////////
		if (return_code1 == 1)
		{
			System.out.println( sService + " service has already been stopped.");
		}
		// Service does not exsit or is not running
		else if (return_code1 == -1)
		{
			System.out.println( sService + " does not exist or is not running.");						
		}
		else
		{
			// A result of -1 means the stop failed, and any other value is treated as success. The
			// two false flags are passed to OMARegistry as they are.
			int return_code2 = OMARegistryHelper.stopService( sService, sServiceDisplayName, false, false );
			System.out.println("Return Code2 = " + return_code2);
			///////////////////////////////////////////////////////////////////////
			//	Failed to stop service
			///////////////////////////////////////////////////////////////////////
			if ( return_code2 == -1 )
			{
				System.out.println("Failed to stop the " + sService + " Service.");
			}
			else
			{
				System.out.println( sService + " stopped successfully.");
			}
		}


	}

	/**
	 * Returns true only when the service exists and OMARegistry.startService does not return -1. A
	 * stopped service (1) and an already started one (0) both reach the start call. StartServices
	 * chains its calls on this result, so a false here skips every service started after it.
	 */
	static public boolean startService( String sService, String sServiceDisplayName )
	{
		OMARegistry OMARegistryHelper = new OMARegistry();
		///////////////////////////////////////////////////////////////////////
		// getServiceStatus()
		//		Return code codes are 
		//			  0 = Service is started
		// 			  1 = Service is stopped
		//			 -1 = Service does not exist
		///////////////////////////////////////////////////////////////////////
		int return_code1 = OMARegistryHelper.getServiceStatus( sService, sServiceDisplayName, false);
		System.out.println("setupStatus:stopService(): sService = " + sService + " sServiceDisplayName = " + sServiceDisplayName + " return code1 = " + return_code1);
		///////////////////////////////////////////////////////////////////////
		//	startService()
		//		Return code codes are 
		//			  0 = success
		//			-1  = failure
		///////////////////////////////////////////////////////////////////////
		// if service does not exist, return false
		///////////////////////////////////////////////////////////////////////
		if (return_code1 == -1)
		{
			System.out.println( sService + " does not exist.");
			return false;
		}
		else
		{
			int return_code2 = OMARegistryHelper.startService( sService, sServiceDisplayName, false );
			System.out.println("Return Code2 = " + return_code2);
			///////////////////////////////////////////////////////////////////////
			//	Failed to start service
			///////////////////////////////////////////////////////////////////////
			if ( return_code2 == -1 )
			{
				System.out.println("Failed to start the " + sService + " Service.");
				return false;
			}
			else
			{
				System.out.println( sService + " started successfully.");
				return true;
			}
		}


	}

	/**
	 * Joins a component label and a status word for the status line: English uses a single space,
	 * and every other language uses " : ". For example, "Agent" and "running" give "Agent running"
	 * in English and "Agent : running" otherwise. Autry must already be set, because its language
	 * field is read here.
	 */
	static public String getStatusString( String component, String status ) {

		if (Autry.Autrylang.equalsIgnoreCase("en"))
			return (component+" "+status);
		else
			return (component+" : "+status);
	}

	/**
	 * Entry point of the worker thread that the constructor starts, so the whole install runs off
	 * the Swing event thread.
	 */
	public void run(){
		installApplications();
	}

	/**
	 * Writes one field of an install database record through a new OMDBJIntf on each call. Any
	 * exception is printed and swallowed, so a database failure never stops the install.
	 * installApplications uses it with field 1 and the value "upgrading" to mark records of
	 * components that are about to be replaced.
	 */
	static public void SetEntryInDB( int iId, int iField, String sValue )
	{
		try {
			OMDBJIntf OMDBHelper = new OMDBJIntf();
			OMDBHelper.AuOMDBInstallUpdate( iId, iField, sValue );
		} catch ( Exception e ) {
			System.out.println("Exception occurred while communicating with the DB interface. " + e.getMessage());
		}
	}

	/**
	 * Same as SetEntryInDB, but the field is chosen by name; installApplications uses it for the
	 * install drive and the install path of record 15. Failures are printed and ignored.
	 */
	static public void SetEntryInDBByName( int iId, String sFieldName, String sValue )
	{
		try {
			OMDBJIntf OMDBHelper = new OMDBJIntf();
			OMDBHelper.AuOMDBInstallUpdateString( iId, sFieldName, sValue );
		} catch ( Exception e ) {
			System.out.println("Exception occurred while communicating with the DB interface. " + e.getMessage());
		}
	}

	/**
	 * Builds the status page and starts the install. Autry is a static read by every static
	 * helper, so it is assigned right after super and before any other use. The frame's close
	 * listener is removed while installing. The navigation buttons are disabled or hidden because
	 * this page moves on by itself when the worker finishes.
	 */
	public setupStatus(setupClass referring) {

		super(referring);
		Autry = referring;

		setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winClose);
		// On Windows NT or 2000, when neither station nor node software is installed yet, the
		// install folder made of drive plus path is created before anything is copied into it.
		if ( referring.isWindowsNTOr2000() && ! referring.isStationInstalled() &&
		     ! referring.isNodeInstalled()){
		     referring.createDir(referring.AutryDrive +"\\"+ referring.AutryPath);
		}
		TopCenter_Setup.setEnabled(false);
		TopCenter_Qig.setEnabled(false);
		TopCenter_Info.setEnabled(false);
		TopCenter_Exit.setEnabled(false);

		BottomCenter_Back.setVisible(false);
		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);

		BottomCenter_Back.setText( getString("rbs_statusbottomcenter_back"));

		Left.setVisible(false);
		statusinfo = new JLabel (" ");
		statusinfo.setText("<html><strong><font color=blue>" +
			  	"  " + getString("rbs_statusstatusinfo"));
		// The 16-point bold Arial title font is applied only off Linux and for languages other
		// than Chinese and Japanese; in those cases the inherited font is kept.
		if (!referring.isLinux() && !referring.Autrylang.equalsIgnoreCase("zh") && !referring.Autrylang.equalsIgnoreCase("ja")) {
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD , 16));
		}
		CenterTop_Welcome.setText(getString("rbs_statusscomplete"));

		JPanel Center_Up = new JPanel() ;
		JPanel Center_Down = new JPanel() ;
		JPanel status_installing = new JPanel();
		JPanel top_Status = new JPanel();
		JPanel down_Status = new JPanel();
		// The left pane holds the component checkboxes and the right pane the status text and
		// progress bar; the divider starts 310 pixels from the left.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, status_installing, top_Status);
		Center_Up.setLayout(new BorderLayout());
		Center_Down.setLayout(new BorderLayout());
		// With ten rows and zero columns, GridLayout keeps ten rows and adds a column once more
		// than ten components are added.
		status_installing.setLayout(new GridLayout(10,0));
		top_Status.setLayout(new GridLayout(3,0));
		splitPane.setDividerLocation(310);


	    top_Status.setBackground(Color.white);

		down_Status.setLayout(new GridLayout(3,0));

		JComponent welcome2 = new JLabel(getString("rbs_statusscomplete"));
		JComponent welcome3 = new JLabel("");
		JComponent welcome4 = new JLabel("");

        // The range is 0 to 100. The worker raises the value through appWatch, appWatchWait and
        // setProgressBar, and only appWatchfinal sets 100.
        progressBar = new JProgressBar(0,100);
        progressBar.setValue(0);
       	progressBar.setStringPainted(true);



		// All listed here to be unchecked

		lu = new JCheckBox ( getString("rbs_treemgmtLocal") );
		Sinatra = new JCheckBox(getString("rbs_statussinatra"));
		Netstart = new JCheckBox(getString("rbs_statusnetstart"));
		NetstartAgent = new JCheckBox(getString("rbs_treemnodenet"));
		OMA = new JCheckBox(getString("rbs_statusoma"));
		Marble = new JCheckBox(getString("rbs_statusmarble"));
		nodeIhv = new JCheckBox(getString("rbs_statusdisney"));
		Drac = new JCheckBox(getString("rbs_statusdrac"));
		Drac3 = new JCheckBox(getString("rbs_statusdrac3"));
		Old = new JCheckBox(getString("rbs_statusold"));
		Ihv = new JCheckBox(getString("rbs_statusihv"));
		brcmOMA = new JCheckBox( getString("rbs_treebroadcomoma"));
		intelOMA = new JCheckBox( getString("rbs_treeinteloma"));
		brcmOMA.setEnabled(false);
		intelOMA.setEnabled(false);
		lu.setEnabled(false);
		Sinatra.setEnabled(false);
		Netstart.setEnabled(false);
		NetstartAgent.setEnabled(false);
		OMA.setEnabled(false);
		Marble.setEnabled(false);
		nodeIhv.setEnabled(false);
		Drac.setEnabled(false);
		Drac3.setEnabled(false);
		Old.setEnabled(false);
		Ihv.setEnabled(false);

		welcome2.setBackground(Color.white);
		welcome2.setForeground(Color.blue);
		welcome3.setBackground(Color.white);
		welcome3.setForeground(Color.white);
		lu.setBackground(Color.white);
		lu.setForeground(Color.black);
		brcmOMA.setBackground(Color.white);
		brcmOMA.setForeground(Color.black);
		intelOMA.setBackground(Color.white);
		intelOMA.setForeground(Color.black);
		Sinatra.setBackground(Color.white);
		Sinatra.setForeground(Color.black);
		Netstart.setBackground(Color.white);
		Netstart.setForeground(Color.black);
		NetstartAgent.setBackground(Color.white);
		NetstartAgent.setForeground(Color.black);
		OMA.setBackground(Color.white);
		OMA.setForeground(Color.black);
		Marble.setBackground(Color.white);
		Marble.setForeground(Color.black);
		nodeIhv.setBackground(Color.white);
		Drac.setBackground(Color.white);
		Drac.setForeground(Color.black);
		Drac3.setBackground(Color.white);
		Drac3.setForeground(Color.black);
		Old.setBackground(Color.white);
		Old.setForeground(Color.black);
		Ihv.setBackground(Color.white);
		Ihv.setForeground(Color.black);
		status_installing.setBorder(BorderFactory.createLineBorder(Color.darkGray,2));
		status_installing.setBackground(Color.white);
		status_installing.setForeground(Color.white);
		welcome4.setBorder(BorderFactory.createRaisedBevelBorder());

		statusinfo.setBorder(BorderFactory.createRaisedBevelBorder());
		top_Status.setBackground(Color.white);
		top_Status.setForeground(Color.white);
		statusinfo.setBackground(Color.black);
		statusinfo.setForeground(Color.blue);
		Center.setBackground(Color.white);
		Center.setForeground(Color.white);
		down_Status.setBackground(Color.white);
		// The empty label fills the first grid row, so the component rows start one row down.
		status_installing.add(welcome3);

		// Must run before the rows are added. It sets the InLeftColumn flags that decide which
		// checkboxes appear, and the count used below for the progress bar interval.
		setAppsToInstall();
		// Rows are added in nearly the order in which installApplications installs; only the two
		// OMA rows are in the opposite order there.
		if (nodeIhvInLeftColumn)
		{
			status_installing.add(nodeIhv);
		}
		if (disneyInLeftColumn)
		{
			status_installing.add(OMA);
		}
		if (luInLeftColumn)
		{
			status_installing.add(lu);
		}
		if (brcmOMAInLeftColumn)
		{
			status_installing.add(brcmOMA);
		}
		if (intelOMAInLeftColumn)
		{
			status_installing.add(intelOMA);
		}
		if (netStartInLeftColumn)
		{
			status_installing.add(Netstart);
		}
		if (netStartAgentInLeftColumn)
		{
			status_installing.add(NetstartAgent);
		}
		if (sinatraInLeftColumn)
		{
			if (!Ihv_Station.lsiDmiBrowser.isSelected(Autry))
			{	// No LSI browser selected,
				// so change the name to IT Assistant
				Sinatra.setText(getString("rbs_treemgmtita"));
			}
			status_installing.add(Sinatra);
		}
		if (dracInLeftColumn)
		{
			status_installing.add(Drac);
		}
		if (drac3InLeftColumn)
		{
			status_installing.add(Drac3);
			// When the station piece of DRAC3 is also being installed, the single DRAC3 row takes
			// the management station label instead.
			if ( installingStationPieceOfDrac3 )
				Drac3.setText( getString("rbs_statusmsdrac3") );
		}
		if (oldInLeftColumn)
		{
			status_installing.add(Old);
		}
		if (marbleInLeftColumn)
		{
			// When only the station piece of Marble is installed, the row gets the management
			// station label.
			if ( installingStationPieceOfMarble )
				Marble.setText( getString("rbs_treemgmtmarble"));
			status_installing.add(Marble);
		}


		top_Status.add(new JLabel(""));
		down_Status.add(statusinfo);
		down_Status.add(new JLabel(""));
		down_Status.add( progressBar );
		top_Status.add(down_Status);
		Center_Up.add (splitPane,BorderLayout.CENTER);
		Center.add( Center_Up, BorderLayout.CENTER);
		// The limit is 99, not 100, so the bar does not reach 100% until the end.
		if ( numberOfAppsInLeftColumn > 1 )
	 		progressBarInterval = 100 / numberOfAppsInLeftColumn;
		else
			progressBarInterval = 99;
		// Each finished component moves the bar up to the next limit. With 3 apps the interval is
		// 100 / 3 = 33, so the limits run 33, 66, 99. With 7 apps it is 14, giving 14, 28 and so
		// on up to 98, then the cap of 99 in setProgressBar. With one app or none, the interval is
		// 99 and the first limit is already 99.
		progressBarNextLimit = progressBarInterval;

		System.out.println("Number of Apps In Left Column = " + numberOfAppsInLeftColumn);
		System.out.println("Progress Bar Interval = " + progressBarInterval);
		System.out.println("Progress Bar Next Limit = " + progressBarNextLimit);

		// Run the installation in its own thread.
		runThread = new Thread( this, "status");
		// Started only after every field the worker reads (flags, checkboxes, progress values and
		// statusinfo) has been set; the Back listener is added after the thread starts.
		runThread.start();

		// During the install the Back button acts as Cancel and opens the resume-or-exit dialog.
		BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				BottomCenter_Back_actionPerformed(e);
			}
		});

	} // public setupStatus(setupClass referring)

/*
	This function determines which applications to put in the left column.
	Installation will be done for applications on this list.

	Returns: true - we are installing at least one application.
	false - no applications are to be installed.
 */
	public static boolean setAppsToInstall()
	{
		// The counter and nine of the flags are cleared before the checks, so those results depend
		// on the current selections only.
		numberOfAppsInLeftColumn = 0;

		nodeIhvInLeftColumn = false;
		disneyInLeftColumn = false;
		sinatraInLeftColumn = false;
		dracInLeftColumn = false;
		drac3InLeftColumn = false;
		oldInLeftColumn = false;
		marbleInLeftColumn = false;
		netStartAgentInLeftColumn = false;
		netStartInLeftColumn = false;

      //Check for node ihv
      if(Ihv_Node.lsiLogicCIM.isSelected(Autry)
        || Ihv_Node.intelAgent.isSelected(Autry)
        || Ihv_Node.brcmAgent.isSelected(Autry)
        || Ihv_Node.lsiCI.isSelected(Autry))
      {
        // getCurrentInstallType() is compared with INSTALLTYPE_NODE for the node (managed system)
        // branches and with INSTALLTYPE_STATION for the station branches throughout this method.
        if(Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE)
        {
      	   // The node IHV row counts once however many of the four agents are selected, and only
      	   // for a node install; on a station install these selections add nothing here.
      	   numberOfAppsInLeftColumn++;
           nodeIhvInLeftColumn = true;
        }
      }

      //Check whether we have to install Disney
		if ( ( Autry.nodeDisney_Instance.isSelected(Autry)	&&
			Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE ) ||
			(Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION
			&& Autry.nodeDisney_Instance.forcedUpgrade
			&& Autry.auNetstartStation.isSelected(Autry)))
		{
			// Disney is counted for a node install when it is selected, or for a station install
			// when it is marked forcedUpgrade and auNetstartStation is selected. Most checks below
			// use this same pair of rules: the entry's own selection with the matching install
			// type, or a forced upgrade tied to the auNetstartStation selection.
			numberOfAppsInLeftColumn++;
			disneyInLeftColumn = true;

		}
		//Check whether we have to install NetstartStation
		if ( ( Autry.auNetstartStation.isSelected(Autry) &&
        	Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION )
			|| (Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE &&
			Autry.auNetstartStation.forcedUpgrade
			&& Autry.nodeDisney_Instance.isSelected(Autry)))
			{
			// Mirror of the Disney rule. The station NetStart piece counts on a station install
			// when it is selected, or on a node install when it is a forced upgrade and Disney is
			// selected.
			numberOfAppsInLeftColumn++;
			netStartInLeftColumn = true;
		}
		//Check whether we have to install NetstartNode
		if ( Autry.auNetstartNode.isSelected(Autry) &&
        	Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE )
			{
			// The node NetStart agent is counted only for a node install.
			numberOfAppsInLeftColumn++;
			netStartAgentInLeftColumn = true;
		}
       //Check whether we have to install DCOM Management Station
       if(Autry.stationSinatra_Instance.isSelected(Autry)
       || Ihv_Station.lsiDmiBrowser.isSelected(Autry))
       {
           // Selecting either the Sinatra station entry or lsiDmiBrowser puts one row in the
           // column, and only for a station install; installApplications then installs whichever
           // of the two is selected.
           if(Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
           {
        	  numberOfAppsInLeftColumn++;
              sinatraInLeftColumn = true;
           }
       }
      //Check whether we have to install DRAC2
      if ((  Autry.nodeDrac_Instance.isSelected(Autry)	&&
	Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE ) ||
       ((Autry.stationDrac_Instance.isSelected(Autry) &&
		Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION )))
	{
	          // DRAC2 counts once: from the node entry on a node install, or from the station
	          // entry on a station install.
	          numberOfAppsInLeftColumn++;
          dracInLeftColumn = true;
      }
      //Check whether we have to install DRACIII
      if ((  Autry.nodeDrac3_Instance.isSelected(Autry)	&&
		Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE )||
			(Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION 
			&& Autry.nodeDrac3_Instance.forcedUpgrade
			&& Autry.auNetstartStation.isSelected(Autry)))

		{
        	  numberOfAppsInLeftColumn++;
      	  drac3InLeftColumn = true;
		  // installingNodePieceOfDrac3 tells installApplications to run the managed-node part of
		  // DRAC3.
		  installingNodePieceOfDrac3 = true;
      }
     	if ( Autry.stationDrac3_Instance.isSelected(Autry)	&&
			Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION )
		{
			// The station piece shares the one DRAC3 row, so the count rises only if the node rule
			// above did not add it. On a station install with both a forced node upgrade and a
			// station selection, DRAC3 counts once and both pieces are installed.
			if ( !drac3InLeftColumn )
			{
				drac3InLeftColumn = true;
				numberOfAppsInLeftColumn++;
			}
          installingStationPieceOfDrac3 = true;
      }

      //Check whether we have to install OLD
      if( ( Autry.stationOld_Instance.isSelected(Autry)
        && Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE )
        || (Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION
		&& Autry.stationOld_Instance.forcedUpgrade
		&& Autry.auNetstartStation.isSelected(Autry)))
        {
        	  // On a node install the Old row is driven by the stationOld_Instance selection; on a
        	  // station install, only a forced upgrade with auNetstartStation selected adds it.
        	  numberOfAppsInLeftColumn++;
         	  oldInLeftColumn = true;
      }
      //Check whether we have to install Update Service
      if( ( Autry.nodeLocalUpdate_Instance.isSelected(Autry)
        && Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE )
        || (Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION
		&& Autry.nodeLocalUpdate_Instance.forcedUpgrade
		&& Autry.auNetstartStation.isSelected(Autry)))
        {
        	  // luInLeftColumn is only ever set to true here.
        	  numberOfAppsInLeftColumn++;
        	  luInLeftColumn = true;

      }
      //Check whether we have to install OMALDT INTEL
      if( ( Autry.nodeIntelOMA_Instance.isSelected(Autry)
        && Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE )
        || (Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION
		&& Autry.nodeIntelOMA_Instance.forcedUpgrade
		&& Autry.auNetstartStation.isSelected(Autry)))
        {
        	  numberOfAppsInLeftColumn++;
        	  intelOMAInLeftColumn = true;
      }
          //Check whether we have to install  OMALDT BROADCOM
      if( ( Autry.nodeBroadcomOMA_Instance.isSelected(Autry)
        && Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE )
        || (Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION
		&& Autry.nodeBroadcomOMA_Instance.forcedUpgrade
		&& Autry.auNetstartStation.isSelected(Autry)))
        {
        	  numberOfAppsInLeftColumn++;
         	  brcmOMAInLeftColumn = true;

      }

      //Check whether we have to install Marble
      if ( Autry.nodeMarble_Instance.isSelected(Autry)
				&& Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE
			|| ((Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION
				&& Autry.nodeMarble_Instance.forcedUpgrade
				&& Autry.auNetstartStation.isSelected(Autry))))
		{
        	numberOfAppsInLeftColumn++;
			marbleInLeftColumn = true;
        	// The Marble node piece and station piece exclude each other. The station branch runs
        	// only when the node rule fails and no node piece was flagged by an earlier call.
        	installingNodePieceOfMarble = true;


		}
		else
		{	if ( ! installingNodePieceOfMarble )
			{
				if ( ( Autry.stationMarble_Instance.isSelected(Autry)
					&& Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_STATION ) )
				{
					numberOfAppsInLeftColumn++;
					marbleInLeftColumn = true;
					// A station-only Marble install is flagged so that the constructor relabels
					// the row and installApplications takes the station branch and the IIS step.
					installingStationPieceOfMarble = true;
				}
			}
		}

		// True when at least one row was added.
		if (numberOfAppsInLeftColumn > 0 )
			return true;
		else
			return false;
	}


    /**
     * Asks whether to resume or exit. showOptionDialog returns the index of the chosen option, so
     * 1 is the exit option; closing the dialog returns -1, which, like 0, resumes.
     */
    void BottomCenter_Back_actionPerformed(java.awt.event.ActionEvent event) {
		// BottomCenter_Back is button "Cancel" on the status pane when agent installation or uninstallation is in process.

		Object[] options = {getString("rbs_resume"),getString("rbs_exit")};
		int answer = JOptionPane.showOptionDialog(setupClass.autryFrame,
			   getString("rbs_quit"),
			   getString("rbs_alert"),
			   JOptionPane.YES_NO_OPTION,
			   JOptionPane.QUESTION_MESSAGE,
			   null , // icon
			   options,
			   options[ 0 ] );
		if ( answer == 1 )
		{
			//cancel and return to exit menu
			runThread.interrupt();
			// The interrupt only wakes the worker from its current sleep, because the wait helpers
			// catch InterruptedException and carry on. AutryCancel is set and the frame moves to
			// the reboot page.
			Autry.AutryCancel = true;
			Autry.Page(setupClass.PAGE_REBOOT);
		}

	}

/*====================================================================================
	installApplications()
  ====================================================================================*/
    static public void installApplications() {

		// MARBLE POPUPS
		if( oldInLeftColumn && !installingNodePieceOfMarble && Autry.isWindows() &&
		(!Autry.nodeMarble_Instance.isInstalled() ||
		(Autry.nodeMarble_Instance.isNodeInstalled() && Autry.nodeMarble_Instance.installedVersionIsOlder()))) {
			// A warning goes to the dependency log when Old is installed on Windows without the
			// Marble node piece, and Marble is either absent or installed on the node as an older
			// version.
			OminstalLog.writeDependencyMsg("WARNING: " + Autry.getString("rbs_oldmarbleinfo"));
		}

		// Temporary folder for answer files, logs and flag files: SystemDrive plus "\\temp\\" on
		// Windows and "/tmp/" elsewhere. Every file name is appended to it directly, so the
		// trailing separator is required.
		if ( Autry.isWindows() )
			sTempDir = Autry.SystemDrive + "\\" + "temp" + "\\";
		else
		    sTempDir = "/tmp/";

		AuUtility utility = new AuUtility();

		// A new InstallErrorLog is made for each run. Components registered with
		// addAppToInstallLogMonitor are checked by checkForErrors at the end, and numErrors then
		// picks the final page.
		Autry.instErrLog = new InstallErrorLog(Autry, Autry.AutryLocale);

		// Flag file that exists while the installation runs.
		File flagFile = new File(Autry.OMDBFilePath + Autry.fileSeparator + "ominsflg.db");
	        // A failure to create the flag file is only printed. At the end the file is deleted,
	        // or scheduled for deletion on reboot if the delete fails.
	        try {
		    flagFile.createNewFile();
		  } catch (IOException e) {
		      System.out.println("setupStatus: ominsflg.db file could not be created.");
	          }

 		// SNMP is stopped before anything is installed, and a failed stop ends the program inside
 		// snmpstop with exit code 99. appWatch(5) then waits five seconds while nudging the
 		// progress bar.
 		snmpstop();
		appWatch(5);

		try
		{
			// On Windows NT or 2000, dcomdb.dll is copied from the CD's app folder into
			// OMDBFilePath; it is deleted from there again at the end on Windows. A copy failure
			// is printed and the install goes on.
			if ( Autry.isWindowsNTOr2000() )
				{
                    InstallLog installLog = new InstallLog(Autry.OMDBFilePath + "\\nsosia.log");
                    FileManipulationUtils FileManipulationHelper = new FileManipulationUtils(installLog);
                    FileManipulationHelper.copyFile(Autry.AutryCD + "\\app\\dcomdb.dll", Autry.OMDBFilePath);
		}
		}
			catch(InstallCriticalException e) { System.out.println("Error: Unable to copy DCOMDB.DLL"); }
			catch(IOException e2)		 { System.out.println("Error: Unable to copy DCOMDB.DLL"); }

		System.out.println("Drive = " + Autry.AutryDrive);
		System.out.println("Path = " + Autry.AutryPath);
		System.out.println("sTempDir = " + sTempDir);


 		// Old answer and flag files must be gone before the first wait, because a leftover flag
 		// holding "pass" from an earlier run would end appWatchWait at once.
 		RemoveAllTemporaryFiles();
		///////////////////////////////////////////
		// Create any temporary directories.
		///////////////////////////////////////////
		Autry.createDir( sTempDir );

	 	// The two services are stopped only off Linux and off Windows 9x; stopService reports no
	 	// failure, so the install continues whatever happens.
	 	if (!Autry.isLinux() && false == Autry.isWindows9x()) {
		    // For DellW3C and DellW3j service
		    stopService( "dellw3c", "dellw3c" );
		    stopService( "dellw3j", "dellw3j" );
		}

 		// Both are 0/1 switches. iRunUninstall also controls the global database writes and the
 		// final Uninstall step.
 		int iInstallOMSA = 0;
		int iRunUninstall = 0;

		//=============================================================================
		//	Determine whether to install OMSA.
		//=============================================================================
		if ( Ihv_Station.lsiDmiBrowser.isSelected(Autry) || marbleInLeftColumn || drac3InLeftColumn
		|| nodeIhvInLeftColumn || disneyInLeftColumn || dracInLeftColumn
		|| netStartAgentInLeftColumn || netStartInLeftColumn)
		{
			// Any of these components, or the lsiDmiBrowser selection, makes setup install
			// Uninstall at the end.
			iRunUninstall = 1;
		}
		// Run if OMSA isn't already installed.
		if (( disneyInLeftColumn || netStartInLeftColumn) &&
		Autry.OMSAVersionOnHD == null) {
		    // A null OMSAVersionOnHD is taken to mean OMSA is not on disk, so OMSA is installed
		    // fresh whenever Disney or the station NetStart piece is chosen.
		    iInstallOMSA = 1;
		    System.out.println("Setup will install OMSA. This is a fresh Install.");
		} else {
		    if (( disneyInLeftColumn || netStartInLeftColumn ||
			  oldInLeftColumn || installingNodePieceOfMarble ||
			  installingNodePieceOfDrac3)
			  && Autry.OMSAVersionOnHD != null) {
			  // If web server is already installed, stop web server.
		  	  OMAInstallUtils OMAInstallUtilsHelper = new OMAInstallUtils();
			  try {
		  	      OMAInstallUtilsHelper.stopIWSService();
		  	      System.out.println("Secure Port Service stopped successfully.");
			  } catch (Exception e) {
		  	      System.out.println("Unable to stop the Secure Port Service");
			  }
		    }
                }

		// Force install OMSA on upgrade, forced reinstall or a bad version on the hard disk.
		if ((( disneyInLeftColumn || netStartInLeftColumn)
                   && (Autry.newerOMSAVersionONCD
		    || ( Autry.sameOMSAVersionONCD && Autry.AutryExpressCustom == 1 )
		    || Autry.sameOMSAVersionONCD && Autry.bForceInstall
		    || Autry.badOMSAVersionONHD)))
		{
		    // OMSA is reinstalled over an existing copy when the CD version is newer, when the
		    // same version is chosen together with AutryExpressCustom 1 or with bForceInstall, or
		    // when the disk version is bad. Because && binds tighter than ||, each same-version
		    // case carries its own extra condition.
		    iInstallOMSA = 1;
		    System.out.println("Setup will install OMSA. This is NOT a fresh Install.");
		    // If OMSA is to be installed and already exists,
		    // mark its entries in the install db as upgrading.
		    System.out.println("Removing entries in ominstal.db file...install OMSA.");
		    // Existing OMSA records are marked "upgrading" before OMSA is reinstalled.
		    SetEntryInDB(9, 1, "upgrading");
		    SetEntryInDB(7, 1, "upgrading");
		    SetEntryInDB(8, 1, "upgrading");
		}

		if( disneyInLeftColumn || netStartInLeftColumn)
		{
                    System.out.println("Removing entries in ominstal.db file...install Uninstall.");
		    // Disney or station NetStart always brings Uninstall along, and its record is marked
		    // only when Uninstall is already installed.
		    iRunUninstall = 1;
                    // Restrict DB update so only done if Uninstall is installed 
		    if ( Autry.nodeUninstall_Instance.isInstalled()){
			SetEntryInDB(3, 1, "upgrading");
		    }
		}
		// If Disney is preinstalled, make the ominstal.db reflect the Disney upgrade
		if( disneyInLeftColumn && Autry.nodeDisney_Instance.isInstalled()	)
		{
			System.out.println("Removing entries in ominstal.db file...install Disney.");
			// Record 11 is skipped on Linux; records 10 and 1 are marked on every platform.
			SetEntryInDB(10, 1, "upgrading");
			if (!Autry.isLinux())
			    SetEntryInDB(11, 1, "upgrading");
			SetEntryInDB(1, 1, "upgrading");
		}
		if( luInLeftColumn && Autry.nodeLocalUpdate_Instance.isInstalled()	)
			{
			System.out.println("Removing entries in ominstal.db file...install LU.");
			SetEntryInDB(4, 1, "upgrading");
		}
		if( intelOMAInLeftColumn && Autry.nodeIntelOMA_Instance.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install Intel OMA.");
			SetEntryInDB(39, 1, "upgrading");
		}
		if( brcmOMAInLeftColumn && Autry.nodeBroadcomOMA_Instance.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install Broadcom OMA.");
			SetEntryInDB(40, 1, "upgrading");
		}
		if( oldInLeftColumn && Autry.stationOld_Instance.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install OLD.");
			SetEntryInDB(5, 1, "upgrading");
		}

		if (netStartInLeftColumn && Autry.auNetstartStation.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install NetStartStation.");
			SetEntryInDB(17, 1, "upgrading");
			SetEntryInDB(18, 1, "upgrading");
			SetEntryInDB(19, 1, "upgrading");

		}
		if (netStartAgentInLeftColumn && Autry.auNetstartNode.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install NetStartNode.");
			SetEntryInDB(29, 1, "upgrading");
		}
		if (sinatraInLeftColumn && Autry.stationSinatra_Instance.isSelected(Autry) &&
		     Autry.stationSinatra_Instance.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install ITA");
			// The record id comes from the Sinatra entry itself, and it is marked only when
			// Sinatra, not just lsiDmiBrowser, is selected and already installed.
			SetEntryInDB(Autry.stationSinatra_Instance.getDbId(), 1, "upgrading");
		}

		if( installingNodePieceOfDrac3 && Autry.nodeDrac3_Instance.isInstalled() )
		{
			System.out.println("Removing entries in ominstal.db file...install DRAC3 Node.");
			// The DRAC3 node records differ by platform: Linux marks 16 and 36, and other systems
			// mark 16, 36 and 38.
			SetEntryInDB(16, 1, "upgrading");
			if (Autry.isLinux())
			    SetEntryInDB(36, 1, "upgrading");
			else {
			    SetEntryInDB(36, 1, "upgrading");
			    SetEntryInDB(38, 1, "upgrading");
			}
		}



		if (installingNodePieceOfMarble && Autry.nodeMarble_Instance.isInstalled()  )
		{
			System.out.println("Removing entries in ominstal.db file...Marble Node.");
			SetEntryInDB(2, 1, "upgrading");
		}



		if (iRunUninstall != 0) {
		    // Write global ominstal.db fields
		    SetEntryInDB(31, 8, Autry.AutryVersionOnCD );
		    if (Autry.AutryisServer) {
		        try {
		    	    SetEntryInDB(31, 16,
		    	    "0x" + Integer.toHexString(Autry.AutryServerID) );
			} catch (Exception e) {
		    	    System.out.println("Error occured while converting ServerID to Hex number.");
			}
    		    }
		    SetEntryInDBByName(15, "installdrive", Autry.AutryDrive );
			// Write ominstal.db field for this run's install path
		    SetEntryInDBByName(15, "installpath", Autry.AutryPath );
        	}

		// Most component blocks below follow one shape: grey the row and show a "running" line (or
		// print it to stderr without a GUI), run the installer only if AutryInstall is set, wait
		// for its result, then tick the row and advance the bar. The waits run even when
		// AutryInstall is false, so they end by finding the file or by timing out.
		if( nodeIhvInLeftColumn )	//DRIVER
		{
			if (!noGUI) {
			    nodeIhv.setBackground(Color.lightGray);
			    statusinfo.setText("<html><strong><font color=blue>" +
					       "  "+
					       getStatusString(Autry.getString("rbs_statusdisney"),Autry.getString("rbs_statusrun") ));

			if(Autry.unAttend)
			{
			setupPage1.labelUnattend.setText(
					       getStatusString(Autry.getString("rbs_statusdisney"),Autry.getString("rbs_statusrun") ));
			}
			}

			if(Ihv_Node.lsiLogicCIM.isSelected(Autry))
			{
				if (noGUI) {
				    System.err.println(
					getStatusString(Autry.getString("rbs_ihvmnodechk_lsicim"),
							Autry.getString("rbs_statusrun")));
				}
				// The CIM step runs its Linux script from the CD and blocks until the script
				// exits; there is no result file to poll.
				applinuxWait(Autry.AutryCD+"/"+Ihv_Node.lsiLogicCIM.appRunLinux);
				OminstalLog.write("Finished Installing LSI Logic CIM Solution.");
				System.out.println("Finished Installing LSI Logic CIM Solution.");
			}
			if(Ihv_Node.lsiCI.isSelected(Autry))
			{
				snmpstop();
				// Before the lsiCI agent, SNMP is stopped again and DMI is installed if missing.
				// The old setup.log is deleted so that the ResultCode wait reads only the new one.
				InstallDMI();
		        utility.delete(sTempDir + "setup.log");
				String sIssFileName = "lsi_mn_setup.iss";
				(new setupISS(Autry)).Mnode_Lsi(sTempDir + sIssFileName);

				if (Autry.AutryInstall)
		        		appRun(Ihv_Node.lsiCI, true, sTempDir + sIssFileName, false );
				// The wait ends once any line of setup.log starts with "ResultCode", in any case,
				// or after the entry's runTime seconds.
				appWatchWait(Ihv_Node.lsiCI.runTime, sTempDir + "setup.log", "ResultCode", "", progressBarAdj);
				OminstalLog.write("Finished Installing Symbios Agent.");
				System.out.println("Finished Installing Symbios Agent.");
			}
			if( Ihv_Node.intelAgent.isSelected(Autry))	//INIT
			{
				if (Autry.AutryInstall) {
					// The 1.39 agent is removed first only when dependWarning is OK. If the
					// registry has no UninstallString value, getStringValue throws and the removal
					// is skipped. The uninstall command gets "\" -a" appended and runs through
					// NTRun.exe, which this call waits for.
					if ( Ihv_Node.intelAgent.dependWarning == setup_App.OK ) {
						// Uninstall Intel Agent 1.39 if it is present.
						OMARegistry oR = new OMARegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\ILanSnmp", null);
						try {
							String strUninstallCommand = oR.getStringValue("UninstallString");
							System.out.println("Intel Agent 1.39 is installed.");
							appRun( strUninstallCommand + "\" -a", true, true);
							System.out.println("Intel Agent 1.39 has been uninstalled.");
							appWatch(5);
						} catch ( Exception e) {
							System.out.println("Intel Agent version 1.39 is not installed on the system.");
						}
					}
					// Install the Intel Agent by MSI.
					String[] installArgs = new String[4];
					// The agent MSI is run by msiexec with /i and quiet /q, and this call waits
					// for it to end.
					installArgs[0] = "msiexec.exe";
					installArgs[1] = "/i";
					installArgs[2] = Autry.AutryCD + Ihv_Node.intelAgent.appRunNT;
					installArgs[3] = "/q";
					appRun(installArgs, true, true);
					appWatch(5);
				}
				OminstalLog.write("Finished Installing Intel Agent.");
				System.out.println("Finished Installing Intel Agent.");
			}
			if( Ihv_Node.brcmAgent.isSelected(Autry))	//INIT
			{
				// Same flow as the lsiCI agent but without DMI: a new answer file, a cleared
				// setup.log, a wait on ResultCode, then five more seconds.
				snmpstop();
		        utility.delete(sTempDir + "setup.log");
				String sIssFileName = "brcm_agent_setup.iss";
				(new setupISS(Autry)).BroadComAgent(sTempDir + sIssFileName);
				if (Autry.AutryInstall)
					appRun( Autry.AutryCD + Ihv_Node.brcmAgent.appRunNT + " " + Ihv_Node.brcmAgent.appArgNT + "\"" + sTempDir + sIssFileName + "\"", false, true );
				appWatchWait(Ihv_Node.brcmAgent.runTime, sTempDir + "setup.log", "ResultCode", "", progressBarAdj);
				waitTime(5);
				OminstalLog.write("Finished Installing Broadcom Agent.");
				System.out.println("Finished Installing Broadcom Agent.");
			}
			if (!noGUI) {
			nodeIhv.setSelected(true);
			nodeIhv.setBackground(Color.white);
			setProgressBar();
			}
		}



		// The "running" line for OMSA belongs to the row that pulled OMSA in: the Disney row when
		// present, else the station NetStart row.
		if ( iInstallOMSA != 0) {
		    if( disneyInLeftColumn)	//OMSA
			{
			    if (!noGUI) {
			    OMA.setBackground(Color.lightGray);
			    statusinfo.setText("<html><strong><font color=blue>" +
					       "  "+
					       getStatusString(Autry.getString("rbs_statusoma"),Autry.getString("rbs_statusrun") ));

			    if(Autry.unAttend)
			    {
			    setupPage1.labelUnattend.setText(
					       getStatusString(Autry.getString("rbs_statusoma"),Autry.getString("rbs_statusrun") ));
			    }
			    }else{
			    System.err.println(
					       getStatusString(Autry.getString("rbs_statusoma"),Autry.getString("rbs_statusrun") ));
			    }
			} else if ( netStartInLeftColumn) {
			    if (!noGUI) {
				    Netstart.setBackground(Color.lightGray);
				    statusinfo.setText("<html><strong><font color=blue>" +
						       "  " + getStatusString(Autry.getString("rbs_statusnetstart"),Autry.getString("rbs_statusrun") ));
				    if(Autry.unAttend) {
				    	setupPage1.labelUnattend.setText(getStatusString(Autry.getString("rbs_statusnetstart"),Autry.getString("rbs_statusrun") ));
			        }
			    }else{
				System.err.println(getStatusString(Autry.getString("rbs_statusnetstart"),Autry.getString("rbs_statusrun") ));
			    }
			} else {
			    System.out.println("ERROR while installing OMSA");
		    }
			// On Windows, keep a copy of the existing OMAWebServer.ini
			// so it can be written back after the install.
			boolean pbSaveSuccess = false;
			// The current OMAWebServer.ini is saved only for the same OMSA version on Windows, and
			// it is written back after OMSA installs only if the save succeeded.
			if ( Autry.sameOMSAVersionONCD && Autry.isWindows() )
			    pbSaveSuccess = saveCopyOfOMAWebServer_INI();

			// Record 15 gets the product name in field 9 and the CD's OMSA version in field 8
			// before the install starts.
			SetEntryInDB(15, 9, "Server Administrator");
			SetEntryInDB(15, 8, Autry.OMSAVersionOnCD);

		    	if(Autry.AutryInstall)
				invokeJavaInstall(Autry.nodeOMA_Instance);

				Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeOMA_Instance); //HeartBeat=PASS FAIL Logging.
				Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeOMA_Instance.JRE_Node);
				Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeOMA_Instance.IWS_Node);
				// The three waits run in turn (web server, JRE, then OMSA), each for up to runTime
				// seconds, and a line starting "pass" or "fail" in the flag file ends a wait. With
				// an adjustment of 2 × progressBarAdj = 2384 ms, the bar gains one percent about
				// every 4.8 seconds.
				appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.IWS_Node.label + ".flag", "pass", "fail", 2 * progressBarAdj  );
				appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.JRE_Node.label + ".flag", "pass", "fail", 2 * progressBarAdj);
				appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.label + ".flag", "pass", "fail", 2 * progressBarAdj );

		    	System.out.println("Finished Installing OMSA.");
			if (pbSaveSuccess == true) { overWriteNewOMAWebServer_INI(); }
		} else
		    System.out.println("Setup will NOT install OMSA.");


		// Without a GUI, the running line is printed only when OMSA was not installed just before,
		// because that block already printed it.
		if( disneyInLeftColumn )	//DISNEY
		{
		    if (!noGUI) {
			OMA.setBackground(Color.lightGray);
			statusinfo.setText("<html><strong><font color=blue>" +
				   "  "+
				   getStatusString(Autry.getString("rbs_statusoma"),Autry.getString("rbs_statusrun") ));

			if(Autry.unAttend)
			{
				setupPage1.labelUnattend.setText(
					   getStatusString(Autry.getString("rbs_statusoma"),Autry.getString("rbs_statusrun") ));
			} // end if Unattend
		    } else if ( iInstallOMSA == 0 ) {
			// Don't display this message twice for NoGUI case.
			System.err.println(
				   getStatusString(Autry.getString("rbs_statusoma"),Autry.getString("rbs_statusrun") ));
		    }

		    // SNMP is stopped again before Disney, since earlier installers may have started it.
		    snmpstop();
		    appWatch(5);
	    	Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeDisney_Instance); //HeartBeat=PASS FAIL Logging.

			if ( Autry.isWindowsNTOr2000() )
	    		{
	    		if (Autry.AutryInstall) {
				String sDcInfTempPath = "";
				// When Disney is already installed, dcinimv.exe runs with the temp folder, and the
				// same folder is later passed to the silent file writer; on a fresh install the
				// writer gets an empty path.
				if ( Autry.nodeDisney_Instance.isInstalled() ) {
				    sDcInfTempPath = sTempDir;
				    String[]  DcInfArgs = {Autry.AutryCD + "\\app\\NTRun.exe"   ,
					Autry.AutryCD  + Autry.nodeDisney_Instance.sWindowsSource + "\\Utilities\\dcinimv.exe",
					"\"" + sDcInfTempPath + "\"" };

				    appRun(DcInfArgs, true, true);
				}

				// biosupdatechk.exe runs with /abort here and with /apply after Disney installs,
				// and both calls wait for it.
				String[]  BiosCheckArgs = {Autry.AutryCD + "\\app\\NTRun.exe"   ,
					   Autry.AutryCD  + "\\app\\biosupdatechk.exe",
					   "/abort"
					   };
				appRun(BiosCheckArgs, true, true);

		        // OMClean gets a different ini on Windows .NET than on other NT systems. Its log
		        // is deleted first so that the wait on "END TIME" sees only this run's log. The
		        // OMClean path is relative, so it resolves against the process's working folder.
		        utility.delete(sTempDir +  "omclean_ins.log");

		        if (Autry.isWindowsNET())
		        {
		          String[] OMCleanArgs = {      "OMClean\\OMclean.exe",
	               								"/s",
	               								"/o",
	               								"/f\"omclean_insw2k3.ini\"",
	               								"/l\"" + sTempDir + "omclean_ins.log\"" };
		        appRun(OMCleanArgs, false, true);
		        }
		        else
		        {
		          String[] OMCleanArgs = {      "OMClean\\OMclean.exe",
	               								"/s",
	               								"/o",
	               								"/f\"omclean_insw2k.ini\"",
	               								"/l\"" + sTempDir + "omclean_ins.log\"" };
		        appRun(OMCleanArgs, false, true);
		        }
		        // With an adjustment of 4 × progressBarAdj = 4768 ms, the bar gains one percent
		        // about every 9.5 seconds while OMClean runs.
		        appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir  + "omclean_ins.log", "END TIME", "", progressBarAdj * 4);

                 (new setupISS(Autry)).Instrumentation_ManagedNode(sTempDir + "setup.sil", sDcInfTempPath);


                 // These two DLLs in OMDBFilePath are only scheduled for deletion on reboot, and
                 // only when they exist.
                 OSFile dcsmilDll = new OSFile(Autry.OMDBFilePath + Autry.fileSeparator + "dcsmil32.dll");
                 if(dcsmilDll.exists())
                     dcsmilDll.deleteOnReboot();

                 OSFile dcsuptDll =  new  OSFile(Autry.OMDBFilePath + Autry.fileSeparator + "dcsupt32.dll");
                 if(dcsuptDll.exists())
                     dcsuptDll.deleteOnReboot();

			}
			}// end if nt



			// On Linux the Disney script runs with sh, and the dis_SNMP choice is passed as
			// AllowSNMPSets=TRUE or FALSE; it is started without waiting.
			if( Autry.isLinux())
			  {
				if ( Autry.AutryInstall )
					{
						String StrlinuxOMSA =  "sh " + Autry.AutryCD + "/"+ Autry.nodeDisney_Instance.appRunLinux ;
						if (setup_Disney_Node.dis_SNMP == false)
							StrlinuxOMSA = StrlinuxOMSA + " AllowSNMPSets=FALSE";
						else
							StrlinuxOMSA = StrlinuxOMSA + " AllowSNMPSets=TRUE";
						applinux( StrlinuxOMSA );
					}
			  }
		          else if ( Autry.unAttend )
			    {
				// Unattended runs pass the password from getDisneyPassword after /P. The
				// interactive branch below passes the stored password when it is not empty and
				// omits /P otherwise. Each form passes /S with the temp folder and /D with the
				// quoted database file path.
				String strPassword = Autry.getDisneyPassword();
				if (Autry.AutryInstall)
				{
				String[]  DisneyArgs = {	Autry.AutryCD + Autry.nodeDisney_Instance.appRunNT,
								"/S",
								sTempDir,
								"/P",
								strPassword,
								"/D",
								"\"" + Autry.OMDBFilePath + "\\" + Autry.OMDBFileName + "\""
							};

				// Not waited on here, because completion is detected through the install database
				// line below.
				appRun(DisneyArgs, false, false);
				}


			    } // end if Unattend
		       else if ( ! Autry.nodeDisney_Instance.GetPassword(setup_Disney_Node.Password).equalsIgnoreCase("")  )
		       {
			  	// Password is already set.
				if (Autry.AutryInstall)
				{
				String[]  DisneyArgs = {	Autry.AutryCD + Autry.nodeDisney_Instance.appRunNT,
								"/S",
								sTempDir,
								"/P",
								Autry.nodeDisney_Instance.GetPassword(setup_Disney_Node.Password),
								"/D",
								"\"" + Autry.OMDBFilePath + "\\" + Autry.OMDBFileName + "\""
							};
				appRun(DisneyArgs, false, false);
				}

		       }
		        else
			  {
				if (Autry.AutryInstall)
					appRun(new String[] {Autry.AutryCD + Autry.nodeDisney_Instance.appRunNT,
								 "/S", sTempDir,
							     "/D",
								 "\"" + Autry.OMDBFilePath + "\\"+ Autry.OMDBFileName + "\"" },false, true);
			}

		        // The install database file, not a flag file, carries the result: a line starting
		        // with the label followed by ".installationresult=pass" or "=fail".
		        appWatchWait(Autry.nodeDisney_Instance.runTime,
					Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
	    			Autry.nodeDisney_Instance.label + ".installationresult=pass",
					Autry.nodeDisney_Instance.label + ".installationresult=fail",
					2 * progressBarAdj );

				if ( !Autry.isLinux() )
                {
					appRun(new String[] {Autry.AutryCD + "\\app\\NTRun.exe",
									 Autry.AutryCD  + "\\app\\biosupdatechk.exe",
									 "/apply"
								},true, true);
				}
				// Install OMHIP, and OMAM when not on Linux.
				appWatch(5);
				// OMHIP installs on every platform and OMAM only off Linux, each one followed by a
				// wait on its own flag file.
				if (Autry.AutryInstall)
                    Autry.nodeOMA_Instance.OMHIP_Node.installOMHIP(Autry);
                Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeOMA_Instance.OMHIP_Node);
				appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.OMHIP_Node.label + ".flag", "pass", "fail", 2 * progressBarAdj );

				if ( !Autry.isLinux() )
                {
					appWatch(5);
					if (Autry.AutryInstall)
                        Autry.nodeOMA_Instance.OMAM_Node.installOMAM(Autry);
                    Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeOMA_Instance.OMAM_Node);
					appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.OMAM_Node.label + ".flag", "pass", "fail", 2 * progressBarAdj );
				}
		    	if (!noGUI) {
		    	OMA.setSelected(true);
				OMA.setBackground(Color.white);
				setProgressBar();
		    	}
				// Both conditions must hold: the Add/Remove entries are hidden only after a real
				// install on Windows NT or 2000.
				if ( Autry.AutryInstall )
				if (Autry.isWindowsNTOr2000())
					removeDisneyFromAddRemove();

				OminstalLog.write("Finished Installing Server Administrator.");
		    	System.out.println("Finished Installing Server Administrator.");
		}	// end Disney

		if(luInLeftColumn)
		{
		    if (!noGUI) {
			lu.setBackground(Color.lightGray);
			statusinfo.setText("<html><strong><font color=blue>" +
				   "  "+
				   getStatusString(Autry.getString("rbs_treemgmtLocal"),Autry.getString("rbs_statusrun") ));

			if(Autry.unAttend)
			{
					setupPage1.labelUnattend.setText(
				   getStatusString(Autry.getString("rbs_treemgmtLocal"),Autry.getString("rbs_statusrun") ));
			}
			}else{
			System.err.println(
				   getStatusString(Autry.getString("rbs_treemgmtLocal"),Autry.getString("rbs_statusrun") ));

			}

            // The Update Service install runs through the entry's own install method, and
            // completion is read from its flag file, with OMSA's runTime as the limit.
            appWatch(5);
			if (Autry.AutryInstall)
				Autry.nodeLocalUpdate_Instance.install(Autry);
			Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeLocalUpdate_Instance);
			appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeLocalUpdate_Instance.label + ".flag", "pass", "fail", 2 * progressBarAdj );

		    if (!noGUI) {
				lu.setSelected(true);
				lu.setBackground(Color.white);
				setProgressBar();
		    }
			OminstalLog.write("Finished Installing Update Service.");
		    System.out.println("Finished Installing Update Service.");
		} // end of if
		if ( intelOMAInLeftColumn )
		{
		    if (!noGUI) {
			intelOMA.setBackground(Color.lightGray);

			statusinfo.setText("<html><strong><font color=blue>" +
				   "  "+
				   getStatusString(Autry.getString("rbs_treeinteloma"),Autry.getString("rbs_statusrun") ));

			if(Autry.unAttend)
			{
			setupPage1.labelUnattend.setText(
				   getStatusString(Autry.getString("rbs_treeinteloma"),Autry.getString("rbs_statusrun") ));
			}
			}else{
			System.err.println(
			getStatusString(Autry.getString("rbs_treeinteloma"),Autry.getString("rbs_statusrun") ));

			}
            appWatch(5);
			// The Intel OMA install runs on a helper thread through invokeJavaInstall, and the
			// flag wait after it is what blocks.
			if (Autry.AutryInstall)
                invokeJavaInstall(Autry.nodeIntelOMA_Instance);
            Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeIntelOMA_Instance);
			appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeIntelOMA_Instance.label + ".flag", "pass", "fail", 2 * progressBarAdj );

	    	if (!noGUI) {
		    	intelOMA.setSelected(true);
				intelOMA.setBackground(Color.white);
				setProgressBar();
			}
			OminstalLog.write("Finished Installing " + Autry.getString("rbs_treeinteloma") + ".");
  	    		System.out.println("Finished Installing " + Autry.getString("rbs_treeinteloma") + ".");
		} // end of
		if ( brcmOMAInLeftColumn)
		{
		    if (!noGUI) {
			brcmOMA.setBackground(Color.lightGray);

			statusinfo.setText("<html><strong><font color=blue>" +
					"  "+
					getStatusString(Autry.getString("rbs_treebroadcomoma"),Autry.getString("rbs_statusrun") ));

			if(Autry.unAttend)
			{
			setupPage1.labelUnattend.setText(
				   getStatusString(Autry.getString("rbs_treebroadcomoma"),Autry.getString("rbs_statusrun") ));
			}
			}else{
			System.err.println(
				   getStatusString(Autry.getString("rbs_treebroadcomoma"),Autry.getString("rbs_statusrun") ));

			}
	       appWatch(5);
		if (Autry.AutryInstall)
                invokeJavaInstall(Autry.nodeBroadcomOMA_Instance);
                Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeBroadcomOMA_Instance); //HeartBeat=PASS FAIL Logging.
		appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeBroadcomOMA_Instance.label + ".flag", "pass", "fail", 2 * progressBarAdj );

		if (!noGUI) {
		    	brcmOMA.setSelected(true);
				brcmOMA.setBackground(Color.white);
				setProgressBar();
		}
			OminstalLog.write("Finished Installing " + Autry.getString("rbs_treebroadcomoma") + ".");
  	    		System.out.println("Finished Installing " + Autry.getString("rbs_treebroadcomoma") + ".");
		} // end of

		if (netStartInLeftColumn) {
		    if (!noGUI) {
			Netstart.setBackground(Color.lightGray);

			statusinfo.setText("<html><strong><font color=blue>" +
					   "  "+ getStatusString(Autry.getString("rbs_statusnetstart"),Autry.getString("rbs_statusrun")));

			if (Autry.unAttend) {
			    setupPage1.labelUnattend.setText(getStatusString(Autry.getString("rbs_statusnetstart"),Autry.getString("rbs_statusrun") ));
			}
		    }// end if not no GUI.

            appWatch(5);

			if (Autry.AutryInstall)
				invokeJavaInstall(Autry.auNetstartStation);
			Autry.instErrLog.addAppToInstallLogMonitor(Autry.auNetstartStation);
			// The station NetStart install reports through two flag files, OMKS and OMNSUI, which
			// are waited for one after the other.
			appWatchWait(Autry.auNetstartStation.runTime, sTempDir + "OMKS.flag", "pass", "fail", 2 * progressBarAdj );
			appWatchWait(Autry.auNetstartStation.runTime, sTempDir + "OMNSUI.flag", "pass", "fail", 2 * progressBarAdj );

            appWatch(5);

			if (Autry.AutryInstall)
				{
				// The OEM wrapper gets "upgrade" when the OEM part is installed and "install"
				// otherwise, followed by the drive and the quoted drive-plus-path. It runs with
				// the OEM folder as working folder, and this appRun form acts only on Windows NT
				// or 2000.
				if(Autry.auNetstartStation.auNetstartOEM.isInstalled())
					{
						String Netwrapargs[] = {  Autry.AutryCD + "\\app\\NTRun.exe",
												"" + Autry.AutryCD  + Autry.auNetstartStation.auNetstartOEM.appRunNT ,
											 "upgrade", Autry.AutryDrive, "\"" + Autry.AutryDrive +
                                                                                         Autry.AutryPath + "\"" };
						appRun(Netwrapargs,  (Autry.AutryCD + Autry.auNetstartStation.auNetstartOEM.Path), false );
					}
				else
					{
						String Netwrapargs[] = {  Autry.AutryCD + "\\app\\NTRun.exe",
									"" + Autry.AutryCD  + Autry.auNetstartStation.auNetstartOEM.appRunNT ,
											 "install", Autry.AutryDrive, "\"" + Autry.AutryDrive +
                                                                                         Autry.AutryPath + "\"" };
						appRun(Netwrapargs, (Autry.AutryCD + Autry.auNetstartStation.auNetstartOEM.Path), false );
					}
				// Waits up to 300 seconds for the OEM result line in the install database, then
				// waits for the wrapper process itself.
				appWatchWait(300, Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
							 	Autry.auNetstartStation.auNetstartOEM.label + ".installationresult=pass",
							 	Autry.auNetstartStation.auNetstartOEM.label + ".installationresult=fail",
							 	2 * progressBarAdj              );
				WaitForProcessToFinish();
				}

                appWatch(5);

            // The station NetStart program gets the install drive as its only argument and is not
            // awaited; a fixed ten-second pause follows.
            if (Autry.AutryInstall)

				appRun( Autry.AutryCD + Autry.auNetstartStation.appRunNT + " " + Autry.AutryDrive, false, true);
			appWatch(10);

		    if (!noGUI) {
			Netstart.setSelected(true);
			Netstart.setBackground(Color.white);
			setProgressBar();
			}
			OminstalLog.write("Finished Installing Remote Install.");
		    System.out.println("Finished Installing Remote Install.");
		}
		if (netStartAgentInLeftColumn) {
            // The agent installer takes a mode ("i" to install, "u" when already installed) and
            // "cfg" or "nocfg". On Windows the drive letter is added, so an installed, configured
            // agent on drive "D:" runs appRunNT with "u cfg D".
            String config = "nocfg";
            if(Autry.auNetstartNode.isConfig())
				config = "cfg";
			String ichoose = "i";
			if(Autry.auNetstartNode.isInstalled())	//if Netstart is already installed, then change to u-upgrade
				ichoose = "u";
			if (!noGUI) {
			    NetstartAgent.setBackground(Color.lightGray);
			    statusinfo.setText("<html><strong><font color=blue>" +
					   "  "+
					   getStatusString(Autry.getString("rbs_treemnodenet"),Autry.getString("rbs_statusrun")));

			    if(Autry.unAttend)
			    {
				setupPage1.labelUnattend.setText(getStatusString(Autry.getString("rbs_treemnodenet"),
					Autry.getString("rbs_statusrun")));

			    }

	    		 }else{
			    System.err.println(getStatusString(Autry.getString("rbs_treemnodenet"),
						   Autry.getString("rbs_statusrun")));
			 }

			// Unlike most blocks, the wait and the error-log registration sit inside the
			// AutryInstall check, so a run without installing skips them.
			if(Autry.AutryInstall)
			{
				appWatch(5);
				if (Autry.isLinux())
					{
		    		applinux("sh " +Autry.AutryCD + "/"+Autry.auNetstartNode.appRunLinux +" "+ichoose +" "+config);
    		    		System.out.println("sh "+Autry.AutryCD + "/"+Autry.auNetstartNode.appRunLinux +" "+ichoose +" "+config);
					}
				else
					{
		        		appRun(Autry.AutryCD + Autry.auNetstartNode.appRunNT + " " + ichoose +" "+ config + " "+ Autry.AutryDrive.substring(0, 1), false, true);
		        		System.out.println(Autry.AutryCD + Autry.auNetstartNode.appRunNT + " " + ichoose +" "+ config + " "+Autry.AutryDrive.substring(0, 1));
					}
	   			Autry.instErrLog.addAppToInstallLogMonitor(Autry.auNetstartNode); //HeartBeat=PASS FAIL Logging.
				appWatchWait(Autry.auNetstartNode.runTime, Autry.OMDBFilePath + "/" + Autry.OMDBFileName,
	    						Autry.auNetstartNode.label + ".installationresult=pass",
							Autry.auNetstartNode.label + ".installationresult=fail",
							progressBarAdj);

                         }

			appWatch(5);
		    if (!noGUI) {
			NetstartAgent.setSelected(true);
			NetstartAgent.setBackground(Color.white);
			setProgressBar();
			}

			OminstalLog.write("Finished Installing Remote Install Agent.");
		    System.out.println("Finished Installing Remote Install Agent.");

		 }
		if ( sinatraInLeftColumn) //DcomManagementStation
		{
			if (!noGUI) {
			Sinatra.setBackground(Color.lightGray);
			statusinfo.setText("<html><strong><font color=blue>" + "  " + getStatusString(Autry.getString("rbs_statussinatra"),
				      									Autry.getString("rbs_statusrun") ));
			if(Autry.unAttend)
			{
			setupPage1.labelUnattend.setText(getStatusString(Autry.getString("rbs_statussinatra"),
									 Autry.getString("rbs_statusrun") ));
			}
			}
			if(Autry.stationSinatra_Instance.isSelected(Autry)) {

				// The label is set to "ITA" before registration, so the error log reports the
				// component under that name.
				Autry.stationSinatra_Instance.label = "ITA";
				Autry.instErrLog.addAppToInstallLogMonitor(Autry.stationSinatra_Instance); //HeartBeat=PASS FAIL Logging.

			    String strIssFilePath = sTempDir + "itasetup.iss";
			    String strLogFilePathSinatra = sTempDir + "itasetup.log";

			if ( Autry.isWindowsNTOr2000() || Autry.isWindowsXP() ) {

					// When SNMP is absent or services are disabled, the answer file is written for
					// the user interface only.
					if (!Autry.SNMPinstalled || !Autry.stationSinatra_Instance.bServicesEnabled) {
						setup_Sinatra_Station.isServicesSelected = false;
						setup_Sinatra_Station.isUiSelected = true;
					}
					(new setupISS(Autry)).Ita_ManagementStation(strIssFilePath);
					}
				else if (Autry.isWindows9x())
					{
					(new setupISS(Autry)).Ita_ManagementStation9x(strIssFilePath);
					// Running on a Windows 9x workstation:
					// change setup arguments to /standalone
					Autry.stationSinatra_Instance.appRunNT = Autry.stationSinatra_Instance.appRunNT + " \\standalone ";
					}

			  // On Windows 9x appRunNT was permanently extended with the standalone switch, so
			  // that switch is part of every command built below.
			  utility.delete(strLogFilePathSinatra);
			  // The command depends on isLangEng, isCimSelected and isDcomSelected: English adds
			  // "EN", and the config word is NONE, CIM or DCOM. Domain, user and password are
			  // passed quoted, then -s for silent, -f1 with the answer file and -f2 with the log.
			  // The English cases are tested before the language-neutral ones.
			  if (setup_Sinatra_Station.isLangEng && !setup_Sinatra_Station.isCimSelected && !setup_Sinatra_Station.isDcomSelected)
				{
				if (Autry.AutryInstall)
		        appRun(Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT + Autry.stationSinatra_Instance.appArgNT + " " +
		        		"autry" + " " + "EN" + " \\config" + " \"NONE\" "
		        		+ "\\domain \"" + setup_Sinatra_Station.domain + "\" " + "-name \"" + setup_Sinatra_Station.user + "\" " + "\\password \"" +
		        		setup_Sinatra_Station.Strpassword + "\" " +
		        		"-s -f1" + "\"" + strIssFilePath + "\" -f2" + "\"" + strLogFilePathSinatra + "\"", false, false);
		        	}
			   else if (setup_Sinatra_Station.isLangEng && setup_Sinatra_Station.isCimSelected && setup_Sinatra_Station.isDcomSelected)
				{
				if (Autry.AutryInstall)
		        appRun(Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT + Autry.stationSinatra_Instance.appArgNT + " " +
		        		"autry" + " " + "EN" + " \\config" + " \"CIM\" "
		        		+ "\\domain \"" + setup_Sinatra_Station.domain + "\" " + "-name \"" + setup_Sinatra_Station.user + "\" " + "\\password \"" +
		        		setup_Sinatra_Station.Strpassword + "\" " +
		        		"-s -f1" + "\"" + strIssFilePath + "\" -f2" + "\"" + strLogFilePathSinatra + "\"", false, false);
		        	}
			   else if (setup_Sinatra_Station.isLangEng && !setup_Sinatra_Station.isCimSelected && setup_Sinatra_Station.isDcomSelected)
				{
				if (Autry.AutryInstall)
		        appRun(Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT + Autry.stationSinatra_Instance.appArgNT + " " +
		        		"autry" + " " + "EN" + " \\config" + " \"DCOM\" "
		        		+ "\\domain \"" + setup_Sinatra_Station.domain + "\" " + "-name \"" + setup_Sinatra_Station.user + "\" " + "\\password \"" +
		        		setup_Sinatra_Station.Strpassword + "\" " +
		        		"-s -f1" + "\"" + strIssFilePath + "\" -f2" + "\"" + strLogFilePathSinatra + "\"", false, false);
		        	}
		        else if (!setup_Sinatra_Station.isCimSelected && !setup_Sinatra_Station.isDcomSelected)
				{
				if (Autry.AutryInstall)
		        appRun(Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT + Autry.stationSinatra_Instance.appArgNT + " " +
		        		"autry" + " " + " \\config" + " \"NONE\" "
		        		+ "\\domain \"" + setup_Sinatra_Station.domain + "\" " + "-name \"" + setup_Sinatra_Station.user + "\" " + "\\password \"" +
		        		setup_Sinatra_Station.Strpassword + "\" " +
		        		"-s -f1" + "\"" + strIssFilePath + "\" -f2" + "\"" + strLogFilePathSinatra + "\"", false, false);
		        	}
			   else if (setup_Sinatra_Station.isCimSelected && setup_Sinatra_Station.isDcomSelected)
				{
					if (Autry.AutryInstall)
		        appRun(Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT + Autry.stationSinatra_Instance.appArgNT + " " +
		        		"autry" + " " + " \\config" + " \"CIM\" "
		        		+ "\\domain \"" + setup_Sinatra_Station.domain + "\" " + "-name \"" + setup_Sinatra_Station.user + "\" " + "\\password \"" +
		        		setup_Sinatra_Station.Strpassword + "\" " +
		        		"-s -f1" + "\"" + strIssFilePath + "\" -f2" + "\"" + strLogFilePathSinatra + "\"", false, false);
		        	}
			   else if (!setup_Sinatra_Station.isCimSelected && setup_Sinatra_Station.isDcomSelected)
				{
					if (Autry.AutryInstall)
		        appRun(Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT + Autry.stationSinatra_Instance.appArgNT + " " +
		        		"autry" + " " + " \\config" + " \"DCOM\" "
		        		+ "\\domain \"" + setup_Sinatra_Station.domain + "\" " + "-name \"" + setup_Sinatra_Station.user + "\" " + "\\password \"" +
		        		setup_Sinatra_Station.Strpassword + "\" " +
		        		"-s -f1" + "\"" + strIssFilePath + "\" -f2" + "\"" + strLogFilePathSinatra + "\"", false, false);
		        	}
		        	// The ResultCode wait allows 5000 seconds on NT-family systems and 700 on 9x,
		        	// with bar step factors of 4 and 5 × progressBarAdj.
		        	appWatch(4);
		        	if (Autry.AutryInstall)
		        		{
				       		if ( Autry.isWindows9x() )
				       		{
		        			appWatchWait(700, strLogFilePathSinatra, "ResultCode", "",
                               progressBarAdj*5 );

		        		}
		        		else
		        		{
		        			appWatchWait(5000, strLogFilePathSinatra, "ResultCode", "", progressBarAdj*4 );
		        		}
	        		}
			appWatch(10);
			OminstalLog.write("Finished Installing IT Assistant.");
			System.out.println("Finished Installing IT Assistant.");
			}// if Sinatra is selected

			if ( Ihv_Station.lsiDmiBrowser.isSelected(Autry) )
			{
		        // The lsiDmiBrowser install uses its own answer file and, like the other
		        // answer-file installers, a cleared setup.log so that the ResultCode wait sees
		        // only this run.
		        utility.delete(sTempDir + "setup.log");
				String sIssFileName = "lsi_ms_setup.iss";
				(new setupISS(Autry)).Mgmtst_Lsi(sTempDir + sIssFileName);
		        if (Autry.AutryInstall)
					appRun(Ihv_Station.lsiDmiBrowser, true, sTempDir + sIssFileName,
				   		false );
		        appWatchWait(Ihv_Station.lsiDmiBrowser.runTime, sTempDir + "setup.log", "ResultCode","",progressBarAdj);
				appWatch(5);

			        OminstalLog.write("Finished Installing LSIDMI Browser.");
				System.out.println("Finished Installing LSIDMI Browser.");
			} // end if LSIDMI

		    if (!noGUI) {
    		Sinatra.setSelected(true);
			Sinatra.setBackground(Color.white);
			setProgressBar();
			}
		}
		if( dracInLeftColumn  )
		{
			if (!noGUI) {
				Drac.setBackground(Color.lightGray);
			}
			// Only one DRAC2 piece runs, chosen by the selected entry and the install type, the
			// same way setAppsToInstall counted DRAC2.
			if( Autry.nodeDrac_Instance.isSelected(Autry) &&
					Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE
				)	//DRAC_NODE
			{
			    if (!noGUI) {
				statusinfo.setText("<html><strong><font color=blue>" + "  " +
						   getStatusString(Autry.getString("rbs_statusdrac"),Autry.getString("rbs_statusrun") ));

				if(Autry.unAttend)
			    	{
			    	setupPage1.labelUnattend.setText(
						   getStatusString(Autry.getString("rbs_statusdrac"),Autry.getString("rbs_statusrun") ));
			    	}
			    } else {
				System.err.println(
					   getStatusString(Autry.getString("rbs_statusdrac"),Autry.getString("rbs_statusrun") ));
			    }
			    String strIssFileName = "drac2_mn_setup.iss";
				if (Autry.isWindowsNTOr2000())
				{
					// On NT or 2000 the node piece stops SNMP, cleans up with OMClean using its
					// own ini and log, waits for "END TIME" and then writes the answer file;
					// elsewhere no answer file is written in this block.
					snmpstop();
		        	utility.delete(sTempDir + "setup.log");
			    	utility.delete(sTempDir + "omclean_drac2mn.log");
			    	String[] OMCleanArgs = {	"OMClean\\OMclean.exe",
	               								"/s",
	               								"/o",
	               								"/f\"omclean_drac2mn.ini\"",
	               								"/l\"" + sTempDir + "omclean_drac2mn.log\"" };
			    	appRun(OMCleanArgs, false, true);

					appWatchWait(Autry.nodeDrac_Instance.runTime,
							sTempDir  + "omclean_drac2mn.log",
							 "END TIME", "", progressBarAdj * 4);
					(new setupISS(Autry)).Mnode_Drac(sTempDir + strIssFileName);
				}
				if (Autry.AutryInstall)
		        appRun(Autry.nodeDrac_Instance, true, sTempDir + strIssFileName,
				   false );
		        // setup.log is waited on twice, first for a ResultCode line and then for a line
		        // starting "Lang", and after that the installer process itself is awaited.
		        appWatchWait(Autry.nodeDrac_Instance.runTime, sTempDir + "setup.log", "ResultCode", "", progressBarAdj);
		        appWatchWait(Autry.nodeDrac_Instance.runTime,sTempDir + "setup.log", "Lang", "", progressBarAdj);

				WaitForProcessToFinish();
			}// if Node drac is selected.

			else if( Autry.stationDrac_Instance.isSelected(Autry) &&
			Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION
				)	//DRAC_STATION
				{
					if (!noGUI) {
					statusinfo.setText("<html><strong><font color=blue>" + "  " +
							   getStatusString(Autry.getString("rbs_statusdrac"),
									   Autry.getString("rbs_statusrun") ));

									   if(Autry.unAttend)
									   {
									   setupPage1.labelUnattend.setText(
													   getStatusString(  Autry.getString("rbs_statusdrac"),
															  Autry.getString("rbs_statusrun") ));
									   }
					}
					utility.delete(sTempDir + "setup.log");
					// An installed station piece gets the upgrade answer file and a fresh one gets
					// the full setup answer file, both at the same temp path.
					if( Autry.stationDrac_Instance.isInstalled() )
					(new setupISS(Autry)).Mgmtst_DracUpgrade(sTempDir + "drac2_ms_setup.iss");
					else
					(new setupISS(Autry)).Mgmtst_Drac(sTempDir + "drac2_ms_setup.iss");
				if (Autry.AutryInstall)
					appRun(Autry.stationDrac_Instance, true, sTempDir + "drac2_ms_setup.iss", false );
		        		appWatchWait(Autry.stationDrac_Instance.runTime, sTempDir + "setup.log", "ResultCode",
					     "", progressBarAdj);
                appWatchWait(Autry.stationDrac_Instance.runTime, sTempDir + "setup.log", "Lang", "", progressBarAdj);
                 WaitForProcessToFinish();


				// The station's web folder is registered by IIS.vbs run under cscript. Forward
				// slashes in the path become backslashes first, so "C:/X/DRAC2" turns into
				// "C:\\X\\DRAC2", and "\\web" is appended.
				String strPostInstallMSDRAC2 = Autry.AutryDrive + Autry.AutryPath + Autry.stationDrac_Instance.Path;
				strPostInstallMSDRAC2 = strPostInstallMSDRAC2.replace('/', '\\');

                String [] IISArgs = {			Autry.AutryCD + "\\app\\NTRun.exe"                          ,
                                                Autry.OMDBFilePath + "\\system32\\cscript",
				                                Autry.AutryCD + "\\app\\IIS.vbs"                         ,
				                                "\"\"" ,
				                                "\"DRAC2\"",
				                                "\"DRAC2\"",
                                                "\"" + strPostInstallMSDRAC2 + "\\web" + "\"" };
                appRun(IISArgs, Autry.AutryCD + "\\app", true);


			} // end if drac2 station.

		    if (!noGUI) {
			Drac.setSelected(true);
			Drac.setBackground(Color.white);
			setProgressBar();
	    	}
			OminstalLog.write("Finished Installing DRACII.");
		    System.out.println("Finished Installing DRACII.");
		} // end if drac2 node || station

		if( drac3InLeftColumn  )
		{
	  		if (!noGUI) {
				Drac3.setBackground(Color.lightGray);
			}
			if( installingNodePieceOfDrac3 )
			{
			    if (!noGUI) {
				statusinfo.setText("<html><strong><font color=blue>" + "  " + getStatusString(Autry.getString("rbs_statusdrac3"),Autry.getString("rbs_statusrun") ));

				if(Autry.unAttend)
			    		{
			    		setupPage1.labelUnattend.setText(
					   getStatusString(Autry.getString("rbs_statusdrac3"),Autry.getString("rbs_statusrun") ));
			    		}
				} else {
			        System.err.println(
					   getStatusString(Autry.getString("rbs_statusdrac3"),Autry.getString("rbs_statusrun") ));
				}
				appWatch(5);
				// The OMDRSC part installs first on every platform and reports through its flag
				// file before the DRAC3 node packages run.
				if (Autry.AutryInstall)
                    Autry.nodeOMA_Instance.OMDRSC_Node.installOMDRSC(Autry);
				Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeOMA_Instance.OMDRSC_Node); //HeartBeat=PASS FAIL Logging.
				appWatchWait(Autry.nodeOMA_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.OMDRSC_Node.label + ".flag", "pass", "fail", progressBarAdj );

				appWatch(5);
				if ( !Autry.isLinux() )
				{
			        utility.delete(sTempDir + "setup.log");

					snmpstop();
					String strIssFileNameMNDRAC3 = sTempDir + "drac3_mn_setup.iss";
					String strIssFileNameMNVNC = sTempDir + "drac3_vnc_setup.iss";
					// A fresh install copies each package's setup.iss and sets its target folder
					// to Path plus "\\MN" or "\\VNC"; an upgrade copies the package's upgrade.iss
					// unchanged.
					if (!Autry.nodeDrac3_Instance.isInstalled() )
					{
						(new setupISS(Autry)).copyISSFile( Autry.AutryCD + Autry.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\setup.iss",
														 					strIssFileNameMNDRAC3, Autry.nodeDrac3_Instance.Path + "\\MN" );
						(new setupISS(Autry)).copyISSFile( Autry.AutryCD + Autry.nodeDrac3_Instance.appRunNT + "\\vnc_pkg\\setup.iss",
														 					strIssFileNameMNVNC, Autry.nodeDrac3_Instance.Path + "\\VNC"  );
					}
					else
					{
						OminstalLog.CopyFile(Autry.AutryCD  + Autry.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\upgrade.iss"
														, strIssFileNameMNDRAC3);

						OminstalLog.CopyFile(Autry.AutryCD  + Autry.nodeDrac3_Instance.appRunNT + "\\vnc_pkg\\upgrade.iss"
														, strIssFileNameMNVNC);
					}
					// The main package gets three PCI device id parts from
					// getpciDeviceIDFunction(1), (2) and (3) before its answer file. The VNC
					// package runs the same way only after the first setup process has ended and
					// setup.log has been cleared.
					if (Autry.AutryInstall)
					appRun( Autry.AutryCD  + Autry.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\setup.exe "
										   + Autry.nodeDrac3_Instance.getpciDeviceIDFunction( 1 ) +  " "
										   + Autry.nodeDrac3_Instance.getpciDeviceIDFunction( 2 ) +  " "
										   + Autry.nodeDrac3_Instance.getpciDeviceIDFunction( 3 ) +  " "
										   + Autry.nodeDrac3_Instance.appArgNT + "\"" + strIssFileNameMNDRAC3 + "\"",
											false, true );
				appWatchWait(Autry.nodeDrac3_Instance.runTime, sTempDir + "setup.log",
										"ResultCode", "", progressBarAdj);
				WaitForProcessToFinish();
				// Give files time to be copied
				appWatch(5);
				utility.delete(sTempDir + "setup.log");
				if (Autry.AutryInstall)
					appRun( Autry.AutryCD  + Autry.nodeDrac3_Instance.appRunNT + "\\vnc_pkg\\setup.exe"
									 + Autry.nodeDrac3_Instance.appArgNT + "\"" + strIssFileNameMNVNC + "\"",
									false, true );
				appWatchWait(Autry.nodeDrac3_Instance.runTime, sTempDir + "setup.log",
						       "ResultCode", "", progressBarAdj);
				WaitForProcessToFinish();
      		}
      		else
				{ // Is Linux
					// On Linux one script installs the DRAC3 node piece, and its result is read
					// from the install database under the fixed label "rac_mn".
					if ( Autry.AutryInstall )
						applinux( "sh " +Autry.AutryCD + "/"+Autry.nodeDrac3_Instance.appRunLinux);
    	    				appWatchWait(Autry.nodeDrac3_Instance.runTime, Autry.OMDBFilePath + "/" + Autry.OMDBFileName,
    						"rac_mn" + ".installationresult=pass",
						"rac_mn" + ".installationresult=fail", progressBarAdj);
				}

				OminstalLog.write("Finished Installing Remote Access Managed System piece.");
		    	System.out.println("Finished Installing NODE DRACIII.");
			}
			// DRAC3 station pieces.
			if ( installingStationPieceOfDrac3 )
			{
				if (!noGUI) {
				statusinfo.setText("<html><strong><font color=blue>" + "  " + getStatusString(Autry.getString("rbs_statusmsdrac3"),Autry.getString("rbs_statusrun") ));

				if(Autry.unAttend)
			    	{
			    	setupPage1.labelUnattend.setText(
				        	getStatusString(Autry.getString("rbs_statusmsdrac3"),Autry.getString("rbs_statusrun") ));


				    }
				}
			    	utility.delete(sTempDir + "setup.log");

				String strIssFileName = sTempDir + "drac3_ms_setup.iss";

				if( Autry.stationDrac3_Instance.isInstalled() )
					OminstalLog.CopyFile( Autry.AutryCD + Autry.stationDrac3_Instance.sPath + "\\upgrade.iss", strIssFileName);
				else
					(new setupISS(Autry)).copyISSFile( Autry.AutryCD + Autry.stationDrac3_Instance.sPath + "\\setup.iss",
					strIssFileName, Autry.stationDrac3_Instance.Path );
					appWatch(5);
				// The final true makes this call wait for the station installer before the two
				// setup.log waits.
				if (Autry.AutryInstall)
					appRun( Autry.stationDrac3_Instance, true, strIssFileName, true );
                appWatchWait(Autry.stationDrac3_Instance.runTime, sTempDir + "setup.log",
                              "ResultCode", "", progressBarAdj);
				appWatchWait(Autry.stationDrac3_Instance.runTime, sTempDir + "setup.log", "Lang", "", progressBarAdj);
				WaitForProcessToFinish();
				OminstalLog.write("Finished Installing DRACIII Management station piece.");
		    		System.out.println("Finished Installing STATION DRACIII.");
			}

			if (!noGUI) {
			Drac3.setSelected(true);
			Drac3.setBackground(Color.white);
			setProgressBar();
	    	}
		} // end of drac3 node || station


		if ( oldInLeftColumn )
				    {
		    if (!noGUI) {
			Old.setBackground(Color.lightGray);
			statusinfo.setText("<html><strong><font color=blue>" +
					   "  "+
					   getStatusString(Autry.getString("rbs_statusold"),Autry.getString("rbs_statusrun") ));

			if(Autry.unAttend)
			{
				setupPage1.labelUnattend.setText(
					   getStatusString(Autry.getString("rbs_statusold"),Autry.getString("rbs_statusrun") ));
			}
			}else{
			System.err.println(
				   getStatusString(Autry.getString("rbs_statusold"),Autry.getString("rbs_statusrun") ));
			}

			appWatch(5);
			// Old installs through its own install method, and its flag file is waited on with one
			// progressBarAdj as the step factor.
			if (Autry.AutryInstall)
			Autry.stationOld_Instance.install(Autry);
			Autry.instErrLog.addAppToInstallLogMonitor(Autry.stationOld_Instance);
			appWatchWait(Autry.stationOld_Instance.runTime, sTempDir + Autry.stationOld_Instance.label + ".flag", "pass", "fail", progressBarAdj );

		    if (!noGUI) {
			Old.setSelected(true);
			Old.setBackground(Color.white);
			setProgressBar();
			}
			OminstalLog.write("Finished Installing Diagnostic Service.");
		    System.out.println("Finished Installing Diagnostic Service.");
		} // end of old


	    if ( marbleInLeftColumn )
		{
		  	if (!noGUI) {
				Marble.setBackground(Color.lightGray);
			}
		   	utility.delete(sTempDir + "setup.log");

			// Both Marble paths are made absolute by prefixing drive and install path, unless
			// pathIsSet says they already are; this happens before the answer files and the IIS
			// step use them.
			if( !Autry.nodeMarble_Instance.pathIsSet )
				Autry.nodeMarble_Instance.Path = Autry.AutryDrive + Autry.AutryPath + Autry.nodeMarble_Instance.Path;

			if( !Autry.stationMarble_Instance.pathIsSet )
				Autry.stationMarble_Instance.Path = Autry.AutryDrive + Autry.AutryPath + Autry.stationMarble_Instance.Path;


            if (!noGUI) {
            statusinfo.setText("<html><strong><font color=blue>" + "  " + getStatusString(Autry.getString("rbs_statusmarble"),Autry.getString("rbs_statusrun") ));

            if(Autry.unAttend)
		    	{
		    	setupPage1.labelUnattend.setText(
					   getStatusString(Autry.getString("rbs_statusmarble"),Autry.getString("rbs_statusrun") ));
		    	}
			}

			if(installingNodePieceOfMarble)  	//MARBLE_NODE
			{
				String strIssFileNameMarbleSilent = sTempDir + "amsetup.iss";
				(new setupISS(Autry)).ArrayManager_ManagedNode(strIssFileNameMarbleSilent);
                                if (Autry.AutryInstall)

                                       if(Autry.nodeMarble_Instance.getMarbleFWDSelection()){
                                        // With the firmware update selection the node installer
                                        // also gets /update; both forms pass -s, the answer file
                                        // and /omsa.
                                        appRun(Autry.AutryCD+Autry.nodeMarble_Instance.appRunNT+ " -s -f1" + "\"" + sTempDir + "amsetup.iss\"" + " /omsa" + " /update",false,true);
                                   }
                                   else {
                                        appRun(Autry.AutryCD+Autry.nodeMarble_Instance.appRunNT+ " -s -f1" + "\"" + sTempDir + "amsetup.iss\"" + " /omsa ",false,true);
                                   }
				appWatchWait(Autry.nodeMarble_Instance.runTime, sTempDir + "setup.log", "ResultCode", "", progressBarAdj);
				appWatchWait(Autry.nodeMarble_Instance.runTime, sTempDir + "setup.log", "Lang", "", progressBarAdj);
				WaitForProcessToFinish();
			}// end if Marble node
			else
			{
				String strIssFileNameMarbleSilent = sTempDir + "consetup.iss";
				(new setupISS(Autry)).ArrayManager_Mgmtst(strIssFileNameMarbleSilent);
				if (Autry.AutryInstall)
					appRun(Autry.AutryCD + Autry.stationMarble_Instance.appRunNT + Autry.stationMarble_Instance.appArgNT + "\"" + sTempDir + "consetup.iss" + "\"", false, true);
				appWatchWait(Autry.stationMarble_Instance.runTime, sTempDir + "setup.log",
					"ResultCode", "", progressBarAdj);
                appWatchWait(Autry.stationMarble_Instance.runTime, sTempDir + "setup.log", "Lang", "", progressBarAdj);
                 WaitForProcessToFinish();
			}// end else, i.e. if not Marble node

			// IIS setup for the Marble station piece, or the console on the node if requested.
			if( installingStationPieceOfMarble
				|| ( installingNodePieceOfMarble && Autry.nodeMarble_Instance.getMarbleConsoleSelection() ) )
			{
				// The node path is used when the node piece is installed and the station path
				// otherwise; slashes become backslashes before the path goes to IIS.vbs.
				String strPostInstallMarble;
				if ( installingNodePieceOfMarble )
					strPostInstallMarble = Autry.nodeMarble_Instance.Path.replace('/', '\\');
				else
					strPostInstallMarble = Autry.stationMarble_Instance.Path.replace('/', '\\');

			    String [] IISArgs = {           Autry.AutryCD + "\\app\\NTRun.exe"                          ,
                                                Autry.OMDBFilePath + "\\system32\\cscript",
				                                Autry.AutryCD + "\\app\\IIS.vbs"                         ,
				                                "\"\"" ,
				                                "\"ArrayManager\"",
				                                "\"ArrayManager\"",
				                                "\"" + strPostInstallMarble + "\"" };

				appRun(IISArgs, Autry.AutryCD + "\\app", true);
			}

			if (!noGUI) {
		    	Marble.setSelected(true);
				Marble.setBackground(Color.white);
				setProgressBar();
			}
			OminstalLog.write("Finished Installing Storage Management.");
			System.out.println("Finished Installing Array Manager.");
		} // end if Marble

		// Install Uninstall.
		if( iRunUninstall != 0 ) {
		   // In this last step the status text changes only with a GUI and only when not
		   // unattended.
		   if(!noGUI && ! Autry.unAttend )
				statusinfo.setText("<html><strong><font color=blue>  " + Autry.getString("rbs_statuscomponents"));
		   	appWatch(5);

			// Only install the JRE if OMSA is not installed this run and the JRE
			// is not already installed.
			if (iInstallOMSA == 0 && Autry.nodeOMA_Instance.JRE_Node.isInstalled() == false)
			{
				// When OMSA was installed in this run, the JRE was handled with it and its flag
				// was awaited there. Here the JRE is installed only if OMSA was skipped and the
				// JRE is absent.
				Autry.nodeOMA_Instance.JRE_Node.installJRE(Autry);
	 			appWatchWait(Autry.nodeUninstall_Instance.runTime, sTempDir + Autry.nodeOMA_Instance.JRE_Node.label +
							".flag", "pass", "fail", progressBarAdj);
		   		appWatch(5);
			}
			// Uninstall is installed after all other components and registered with the error log
			// like them.
			Autry.nodeUninstall_Instance.install(Autry);
			Autry.instErrLog.addAppToInstallLogMonitor(Autry.nodeUninstall_Instance); //HeartBeat=PASS FAIL Logging.
			appWatchWait(Autry.nodeUninstall_Instance.runTime, sTempDir + Autry.nodeUninstall_Instance.label + ".flag", "pass", "fail", progressBarAdj);

		  System.out.println("Finished Installing Uninstall.");
		} // end if has UNInstall.

		appWatch(5);

        // checkForErrors looks at every registered component, and numErrors is read again below to
        // choose the last page.
        Autry.instErrLog.checkForErrors();

		if ( (flagFile != null) && flagFile.exists() )
			{
			  // If the flag file cannot be deleted now, it is scheduled for deletion on the next
			  // reboot.
			  if (! flagFile.delete() )
				{
				   OSFile lockedFlagFile =  new OSFile(Autry.OMDBFilePath     + Autry.fileSeparator + "ominsflg.db");
				   lockedFlagFile.deleteOnReboot();
				}
			}
   		// Temporary files are removed again at the end. On Linux or with AutryDebug only
   		// omdepchk.db and the flag files go.
   		RemoveAllTemporaryFiles();
       	Autry.cleanUp();
	    System.out.println("setupStatus.setupStatus: numErrors: " + Autry.instErrLog.numErrors() );
     	// Sets the bar to 100 only now, since every earlier step is capped at 99.
     	appWatchfinal();
     	if (Autry.isWindows())
			{
			AuUtility Delete = new AuUtility();
			Delete.delete(Autry.OMDBFilePath + "\\dcomdb.dll");
			}
	if ( Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE ) {
	    // Only node installs write the status log, and its result becomes the exit code.
	    returnCode = OmstatusLog.writeStatus(Autry);
        }
	OminstalLog.write("Installation Finished.");
    System.out.println("Installation Finished.");
    OminstalLog.CloseFile();
    if ( noGUI ) {
	if ( netStartAgentInLeftColumn) {
	    System.err.println("Installation Complete.  You must reboot the system before using the Remote Install agent.");
	} else {
	    System.err.println("Installation Complete.");
	}
    }
    // Unattended runs outside Autrydsa reboot when b_autoReboot is set and then exit with
    // returnCode.
    if(Autry.unAttend && ! Autry.Autrydsa) {
		if ( Autry.b_autoReboot )
			rebootSystem();
		AuExit.exit(returnCode);
    }
    if (Autry.unAttend && Autry.isLinux()) {
	AuExit.exit(returnCode);
    }
    // With Autrydsa the reboot prompt appears only when m_bRebootRequired is set, and
    // showConfirmDialog returns 0 for OK.
    if (Autry.Autrydsa)
	{
		setupPage1.labelUnattend.setText( Autry.getString("rbs_statusfinished"));
		if ( m_bRebootRequired )
			{
			int rc = JOptionPane.showConfirmDialog(setupClass.autryFrame, Autry.getString("rbs_rebootmsg2") , Autry.getString("rbs_rebootalert"), JOptionPane.OK_CANCEL_OPTION  );
			if ( rc == 0 )
				rebootSystem();
			}
		AuExit.exit(returnCode);
	}
	else
	{
		// Interactive runs show the finished text, wait five seconds, then go to page 17000 when
		// any error was logged, or else to the reboot page.
		statusinfo.setText("<html><strong><font color=blue>  " + Autry.getString("rbs_statusfinished"));
        	waitTime(5);
        	if ( Autry.instErrLog.numErrors() > 0) Autry.Page(17000);
		else Autry.Page(setupClass.PAGE_REBOOT);
	}

    }

   /**************************************************************************************************
   // StartServices(): on Windows, refreshes the environment and then starts SNMP and,
   // unless bRebootIsPending is set, the Server Agent, Event Monitor and Secure Port services.
   // Any failure marks a reboot as required.
   ***************************************************************************************************/

   public static void StartServices(boolean bRebootIsPending)
   {
	   // bRC starts false. When SNMP was not stopped by this run, so m_bSNMPAlreadyStopped is
	   // still true, none of the later services is started and a reboot is marked as required.
	   // Each later start needs the one before it to succeed, so the first failure skips the rest.
	   if ( ! Autry.isWindows() )
			return;
			
	NTSecurity NTSecurityHelper = new NTSecurity();
	boolean bSetPathFailed = false;
	///////////////////////////////////////////////
	// 1) Refresh environment variables.
	///////////////////////////////////////////////
	try {
		NTSecurityHelper.refreshEnvironment();
		}
	catch( Exception e)
		{
			System.out.println("Exception occurred while calling refreshEnvironment.");
			bSetPathFailed = true;
			m_bRebootRequired = true;
		}
	if ( bSetPathFailed == false )
	{
		///////////////////////////////////////////////
		// Update Status Information.
		///////////////////////////////////////////////
		if (Autry.unAttend)
		{
			setupPage1.labelUnattend.setText(Autry.getString("rbs_startingservices"));
		}
		else
		{
			statusinfo.setText("<html><strong><font color=blue>  " +
				    Autry.getString("rbs_startingservices"));
		}
		System.out.println( "Starting Services.");

		//////////////////////////////////////////////////////////////////////////////////////////
		// 2) Start SNMP Service
		//////////////////////////////////////////////////////////////////////////////////////////
		boolean bRC = false;
		if ( m_bSNMPAlreadyStopped == false )
		{
			bRC = startService( "snmp", "snmp" );
		}
		if ( bRebootIsPending == false )
		{
			if ( bRC == true )
			{
				bRC = startService( "dcstor32", "Server Agent" );		// Start DCSTOR32
			}
			if ( bRC == true )
			{
				bRC = startService( "dcevt32", "Server Agent Event Monitor" );	// Start DCEVT32
			}
			// The secure port service is started only when WebServerUponReboot is set; otherwise
			// bRC keeps the previous result.
			if ( bRC == true && Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot )	
			{
				bRC = startService( "Server Administrator", "Secure Port Server" );	// Start secure port server
			}
		}
		if ( bRC == false )
		{
			System.out.println("Error occured while staring one of the services. A reboot is now required.");
			m_bRebootRequired = true;
		}
	}
   }

   /**
    * Linux runs "shutdown -r 0" without waiting, and Windows reboots through the native setupJni.
    * A failure shows a dialog only with a GUI and otherwise passes silently.
    */
   public static void rebootSystem() {
      if (Autry.isLinux()) {
          try {
      	      System.out.println("linux shutdown ->>");
      	      Runtime.getRuntime().exec("shutdown -r 0");
          } catch (IOException e) {
      	      if (!noGUI) {
      	          JOptionPane.showMessageDialog(setupClass.autryFrame,  "Shutdown failed", Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
      	      }
          }
      } else if (Autry.isWindows()) {
          try {
      	      AutryJNI = new setupJni();
      	      AutryJNI.Reboot();
          } catch (Exception e) {
                  if (!noGUI) {
      	          	JOptionPane.showMessageDialog(setupClass.autryFrame,  "Shutdown failed.\nClose all the open applications and shutdown your system manually.", Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
	          }
          }
      }
   }

   /**
    * Runs the component's install in a JavaInstallThread and waits at most four seconds for it.
    * After that the caller goes on while the thread may still run, so completion has to be read
    * from the component's flag file.
    */
   private static void invokeJavaInstall( setup_App appObject )
   {
	System.out.println("Invoking install thread for: " + appObject.label + ". Thread id: " + Thread.currentThread());
	JavaInstallThread installRunner = new JavaInstallThread(appObject, Autry);
	Thread installThread = new Thread(installRunner);
	installThread.start();
	try {
		installThread.join(4000);
	} catch (InterruptedException e) {
		System.out.println(e.getMessage());
		if (!noGUI) {
			Debug.showErrorMessage("invokeJavaInstall: " + appObject.label + " ERROR");
		}
	}
   }

   /**
    * On Windows the command is CD path plus appRunNT plus appArgNT plus a quoted answer file, and
    * it runs through NTRun.exe. The answer file is issFilePath, or drive + install path + Path +
    * "\\setup.iss" when useISSFilePath is false. Elsewhere appRunLinux runs with sh when it is not
    * empty. Any exception shows a dialog with a GUI, or prints a line otherwise.
    */
   private static void appRun( setup_App appObject, boolean useISSFilePath, String issFilePath, boolean bWait )
   {
	try {
		if ( Autry.isWindows() )
		{
			String strCommand;
			if ( !useISSFilePath )
				strCommand = Autry.AutryCD + appObject.appRunNT + appObject.appArgNT + "\""
					+ Autry.AutryDrive + Autry.AutryPath + appObject.Path + "\\setup.iss" + "\"";
			else
				strCommand = Autry.AutryCD + appObject.appRunNT + appObject.appArgNT + "\"" + issFilePath + "\"";
			appProcess = Runtime.getRuntime().exec(Autry.AutryCD + "\\app\\NTRun.exe " + strCommand);
			if ( bWait )
				appProcess.waitFor();
		}
		else if ( !"".equals(appObject.appRunLinux) )
		{
			String strCommand = "sh " + Autry.AutryCD + "/" + appObject.appRunLinux;
			System.out.println("linux:" + strCommand);
			appProcess = Runtime.getRuntime().exec(strCommand);
			if ( bWait )
				appProcess.waitFor();
		}
		// postInstall runs once the launch returns, and also after the installer ends when bWait
		// is true. It runs on Linux even when no script was set.
		appObject.postInstall(Autry);
	} catch (Exception e) {
		if (!noGUI) {
			JOptionPane.showMessageDialog(setupClass.autryFrame, "Error during your installation, please close your setup program.", Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
		} else {
			System.out.println("Error in appRun(setup_App appObject, boolean useISSFilePath, String issFilePath )");
		}
	}
   }

   /**
    * Starts the command without waiting. The envp array replaces the whole environment, so the
    * child sees only LD_LIBRARY_PATH (the CD's app folder) and CDROM_DIR (the CD plus Disney's
    * Linux source folder). The Process is kept in appProcess for WaitForProcessToFinish.
    */
   private static void applinux( String strCommand )
   {
	try {
		System.out.println("linux: " + strCommand);
		String[] envArgs = { "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app",
				     "CDROM_DIR=" + Autry.AutryCD + Autry.nodeDisney_Instance.sLinuxSource };
		appProcess = Runtime.getRuntime().exec(strCommand, envArgs);
	} catch (IOException e) {
		System.out.println("applinux(String) Failed to run " + strCommand);
	}
   }

   /**
    * Unlike applinux, the command inherits the setup's environment and this call blocks until it
    * exits.
    */
   private static void applinuxWait( String strCommand )
   {
	try {
		System.out.println("linux: " + strCommand);
		appProcess = Runtime.getRuntime().exec(strCommand);
		appProcess.waitFor();
	} catch (Exception e) {
		System.out.println("applinux(String) Failed to run " + strCommand);
	}
   }

   /**
    * Prefixes NTRun.exe from the CD's app folder; bPrint only controls the log line.
    */
   private static void appRun( String strCommand, boolean bWait, boolean bPrint )
   {
	try {
		if ( bPrint )
			System.out.println(Autry.AutryCD + "\\app\\NTRun.exe " + strCommand);
		appProcess = Runtime.getRuntime().exec(Autry.AutryCD + "\\app\\NTRun.exe " + strCommand);
		if ( bWait )
			appProcess.waitFor();
	} catch (Exception e) {
		System.out.println("appRun(String): Failed to run " + strCommand);
	}
   }

   /**
    * Runs the array exactly as given, with no NTRun.exe prefix unless the caller includes it. The
    * header line is always printed, the arguments only when bPrint is true.
    */
   private static void appRun( String[] args, boolean bWait, boolean bPrint )
   {
	System.out.println("setupStatus: Trying to run: ");
	for ( int i = 0; i < args.length && bPrint; i++ )
		System.out.println(i + ": " + args[i]);
	try {
		appProcess = Runtime.getRuntime().exec(args);
		if ( bWait )
			appProcess.waitFor();
	} catch (Exception e) {
		System.out.println("appRun(String[], boolean ): Failed to run ");
	}
   }

   /**
    * Runs with strWorkingDir as the current folder and the inherited environment, but only on
    * Windows NT or 2000; on other systems it does nothing.
    */
   private static void appRun( String[] args, String strWorkingDir, boolean bWait )
   {
	if ( Autry.isWindowsNTOr2000() )
	{
		System.out.println("setupStatus: Trying to run the following in folder: " + strWorkingDir);
		for ( int i = 0; i < args.length; i++ )
			System.out.println(i + ": " + args[i]);
		try {
			appProcess = Runtime.getRuntime().exec(args, null, new File(strWorkingDir));
			if ( bWait )
				appProcess.waitFor();
		} catch (Exception e) {
			System.out.println("appRun(String[], String, boolean ): Failed to run ");
		}
	}
   }

   private static void snmpstop()
   {
	// Works only on Windows other than 9x. A result of -1 ends setup with exit code 99 after
	// telling the user (by dialog only with a GUI and when not unattended). A result of 0 means
	// SNMP was running and is now stopped, so m_bSNMPAlreadyStopped becomes false and
	// StartServices will start it again. Other results leave the flag unchanged, and once false it
	// stays false across repeated calls.
	if ( Autry.isWindows() && false == Autry.isWindows9x() )
	{
		int return_code = new StopSNMP().stopSNMPService();
		if ( return_code == -1 )
		{
			System.out.println("Setup failed to stop the snmp service.");
			if ( !noGUI && !Autry.unAttend ) {
				JOptionPane.showMessageDialog(setupClass.autryFrame,
					"Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.\nSetup will now exit.",
					Autry.getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
			}
			OminstalLog.write("Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.");
			AuExit.exit(99);
		}
		else
		{
			// SNMP was running and has been stopped, so it must be restarted later.
			if ( return_code == 0 )
				m_bSNMPAlreadyStopped = false;
			System.out.println("Setup successfully stopped the SNMP service.");
		}
	}
   }

   private static void appWatchfinal()
   {
	try {
		// The short sleep after the final value gives the bar time to repaint before the finishing
		// steps.
		if (!noGUI)
			progressBar.setValue(100);
		Thread.sleep(100);
		System.out.println("setupStatus inside appWatchfinal() after setting the progressbar");
	} catch (InterruptedException e) {
		System.out.println("The Exception" + e);
	}
   }

   /**
    * Waits for the last process started by any appRun or applinux call, whichever that was. Before
    * the first launch appProcess is null, and the exception is caught and printed.
    */
   private static void WaitForProcessToFinish()
   {
	try {
		appProcess.waitFor();
	} catch (Exception e) {
		System.out.println("No processes are currently running");
	}
   }

   // Waits until the file contains a line starting with label1 or label2, or the timeout (seconds) expires.
   private static void appWatchWait( int timeOut, String strFile, String label1, String label2, int iAdj )
   {
	// Polls every two seconds. iAdj is in milliseconds: the nth percent step comes once n × 2 ×
	// iAdj ms have passed, so with iAdj 2384 the steps fall near 4.8 s, 9.5 s and so on. percent
	// never passes progressBarNextLimit or 99. A file that is already complete ends the wait with
	// no sleep, and the timeout is checked after each sleep, so a wait can run up to two seconds
	// past timeOut.
	System.out.println("Appwatchwait: timeout= " + timeOut + " file= " + strFile + " label1= " + label1 + " label2= " + label2);
	// startTime is a static shared with appWatch, and each call restarts it.
	startTime = System.currentTimeMillis();
	int iStep = 1;
	while ( !isProcessReady(strFile, label1, label2) )
	{
		System.out.println("not ready");
		try {
			Thread.sleep(2000);
			if ( System.currentTimeMillis() - startTime >= iStep * 2 * iAdj )
			{
				percent++;
				if ( percent > progressBarNextLimit )
					percent = progressBarNextLimit;
				if ( percent > 99 )
					percent = 99;
				if (!noGUI)
					progressBar.setValue(percent);
				iStep++;
			}
		} catch (InterruptedException e) {
			System.out.println("appWatchWait(): InterruptedException " + e);
		} catch (Exception e) {
			System.out.println("appWatchWait(): Exception " + e);
		}
		if ( System.currentTimeMillis() - startTime >= timeOut * 1000 )
			break;
	}
   }

   /**
    * Returns true when any line, once trimmed, starts with label1 or label2 ignoring case; an
    * empty label is skipped, so passing "" makes only the other one count. For example,
    * "ResultCode" matches "  resultcode=0". A missing file or a read error returns false, so the
    * caller keeps waiting until its timeout.
    */
   private static boolean isProcessReady( String strFile, String label1, String label2 )
   {
	try {
		File f = new File(strFile);
		if ( !f.exists() ) {
			System.out.println("File " + strFile + " does not exist yet.");
			return false;
		}
		System.out.println("File " + strFile + " exists.");
		// RandomAccessFile.readLine turns each byte into one char, so the labels are matched
		// against the file's raw bytes.
		RandomAccessFile raf = new RandomAccessFile(f, "r");
		String strLine;
		while ( (strLine = raf.readLine()) != null )
		{
			strLine = strLine.trim();
			if ( (label1.length() > 0 && strLine.regionMatches(true, 0, label1, 0, label1.length()))
			  || (label2.length() > 0 && strLine.regionMatches(true, 0, label2, 0, label2.length())) )
			{
				raf.close();
				System.out.println(" ready..");
				return true;
			}
		}
		raf.close();
		System.out.print(" Not ready..");
		return false;
	} catch (IOException e) {
		System.out.print("setupStatus.isProcessReady(): IOException: " + e);
		return false;
	} catch (Exception e) {
		System.out.print("setupStatus.isProcessReady(): Exception: " + e);
		return false;
	}
   }

   private static void waitTime( int iSeconds )
   {
	try {
		// Blocks for the given number of seconds; an interrupt ends the sleep early and is only
		// printed.
		Thread.sleep(iSeconds * 1000);
	} catch (InterruptedException e) {
		System.out.println("Exception in waitTime(int)" + e);
	}
   }

   private static void appWatch( int timeOut )
   {
	// A fixed wait of timeOut seconds in one-second sleeps, at least one. It also steps percent
	// every 2 × progressBarAdj = 2384 ms. For example, appWatch(5) checks at about 1, 2, 3, 4 and
	// 5 s and steps at 3 s and 5 s, so the bar gains two percent, capped by progressBarNextLimit
	// and 99.
	System.out.println("setupStatus inside appwatch(int) timeOut = " + timeOut);
	startTime = System.currentTimeMillis();
	int iStep = 1;
	do {
		try {
			Thread.sleep(1000);
			System.out.println("not ready");
			if ( System.currentTimeMillis() - startTime >= iStep * 2 * progressBarAdj )
			{
				percent++;
				if ( percent > progressBarNextLimit )
					percent = progressBarNextLimit;
				if ( percent > 99 )
					percent = 99;
				if (!noGUI)
					progressBar.setValue(percent);
				iStep++;
			}
		} catch (InterruptedException e) {
			System.out.println("Exception in appWatch(int)" + e);
		}
	} while ( System.currentTimeMillis() - startTime < timeOut * 1000 );
	System.out.println("ready");
   }

   public static void removeDisneyFromAddRemove()
   {
	// Hides the entry from the Windows Add/Remove list: DisplayName is blanked and then deleted,
	// and ProductName is blanked under two installer product keys. Each step has its own try, so
	// one failure does not skip the others.
	try {
		OMARegistry oR = new OMARegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{AB88D618-DF3B-11D3-82FC-00A0C921FDB9}");
		oR.setValue("DisplayName", "");
		oR.deleteValue("DisplayName");
	} catch (Exception e) {
		System.out.println("removeDisneyFromAddRemove() : " + e);
	}
	try {
		new OMARegistry(4, "SOFTWARE\\Classes\\Installer\\Products\\816D88BAB3FD3D1128CF000A9C12DF9B").setValue("ProductName", "");
	} catch (Exception e) {
		System.out.println("removeDisneyFromAddRemove() : " + e);
	}
	try {
		new OMARegistry(2, "Software\\Microsoft\\Installer\\Products\\816D88BAB3FD3D1128CF000A9C12DF9B").setValue("ProductName", "");
	} catch (Exception e) {
		System.out.println("removeDisneyFromAddRemove() : The key at HKEY_CURRENT_USER is not deleted" + e);
	}
   }

   private static void setProgressBar()
   {
	// Jumps the bar to the current limit, then raises the limit by one interval, capped at 99.
	// With interval 33 the bar goes to 33 with the limit moving to 66, then to 66 with the limit
	// at 99, and from then on stays at 99.
	percent = progressBarNextLimit;
	// This has no noGUI guard. Callers must check noGUI before calling it, which every branch does.
	progressBar.setValue(percent);
	progressBarNextLimit = progressBarInterval + progressBarNextLimit;
	if ( progressBarNextLimit > 99 )
		progressBarNextLimit = 99;
	System.out.println("Next Progress Bar Limit = " + progressBarNextLimit);
   }

   private static boolean InstallDMI()
   {
	// A readable "Type" value under this key is taken as proof that DMI is present. Otherwise the
	// script engine MSI and then the DMI setup are run silently, each awaited and followed by five
	// seconds. Returns true when it ran the installers.
	OMARegistry oR = new OMARegistry(4, "SOFTWARE\\Intel\\DMI 2.0 SDK\\Current Version\\Service Provider\\Remoting\\DCE RPC", null);
	boolean bInstallDMI;
	try {
		oR.getStringValue("Type");
		bInstallDMI = false;
		System.out.println("DMI is already installed. Setup will NOT install DMI.");
	} catch (Exception e) {
		System.out.println("DMI is not installed. Setup will install DMI.");
		bInstallDMI = true;
	}
	if ( bInstallDMI )
	{
		String[] ScriptArgs = { "msiexec.exe", "/i", Autry.AutryCD + "\\common\\dmi\\isscript.msi", "/qn" };
		appRun(ScriptArgs, true, true);
		appWatch(5);
		String[] DmiArgs = { Autry.AutryCD + "\\common\\dmi\\setup.exe", "/s", "/v/qn" };
		appRun(DmiArgs, true, true);
		appWatch(5);
	}
	return bInstallDMI;
   }


   public static void RemoveAllTemporaryFiles()
   {
		// Deletes answer files, logs and ini copies from sTempDir and the system drive, a step
		// skipped on Linux or with AutryDebug, then deletes omdepchk.db and every component's flag
		// files on all platforms. sTempDir must be set first, which installApplications does
		// before its first call.
		AuUtility utility = new AuUtility();
	    if ( !Autry.isLinux() && !Autry.AutryDebug ) {
	    	    utility.delete(sTempDir + "setup.sil"); 	// Remove original silent file
		        utility.delete(sTempDir + "setup.iss");		// Remove all ISS file names.
	                utility.delete(sTempDir + "amsetup.iss");
			utility.delete(sTempDir + "drac2_mn_setup.iss");
			utility.delete(sTempDir + "drac2_ms_setup.iss");
			utility.delete(sTempDir + "drac3_mn_setup.iss");
			utility.delete(sTempDir + "drac3_vnc_setup.iss");
			utility.delete(sTempDir + "adaptecCIO_mn_setup.iss");

                	utility.delete(sTempDir + "lsi_mn_setup.iss");	//SCSI_NODE
			utility.delete(sTempDir + "brcm_agent_setup.iss");

                	utility.delete(sTempDir + "lsi_ms_setup.iss");	//SCSI_STATION
                	utility.delete(sTempDir + "cio_ms_setup.iss");	//LSICIO_STATION
			utility.delete(sTempDir + "consetup.iss");	//Array_STATION

               utility.delete(sTempDir + "drac3_ms_setup.iss");	//drac3 mgmt station.
			utility.delete(sTempDir + "setup.log");
		       utility.delete(sTempDir + "node.txt");
               utility.delete(sTempDir + "station.txt");
		       utility.delete(Autry.SystemDrive + "\\sysinfo.txt");
               utility.delete(sTempDir + "dccoo32.ini");
               utility.delete(sTempDir + "dcevt32.ini");
               utility.delete(sTempDir + "dcprv32.ini");
               utility.delete(sTempDir + "dcpub32.ini");
               utility.delete(sTempDir + "omclean_ins.log");
               utility.delete(sTempDir + "omclean_drac2mn.log");
               utility.delete(sTempDir + "omclean_am.log");
        }

		utility.delete(sTempDir + "omdepchk.db");
  		// Flag files are named after the component label plus ".flag", the same names appWatchWait
  		// polls, so deleting them keeps an old result from ending a new wait.
  		utility.delete(sTempDir + Autry.nodeOMA_Instance.label + ".flag"  );
		utility.delete(sTempDir + Autry.nodeOMA_Instance.JRE_Node.label + ".flag");
		utility.delete(sTempDir + Autry.nodeOMA_Instance.IWS_Node.label + ".flag");
  		utility.delete(sTempDir + Autry.nodeUninstall_Instance.label + ".flag");

		utility.delete(sTempDir + Autry.nodeOMA_Instance.OMHIP_Node.label + ".flag");
		utility.delete(sTempDir + Autry.nodeOMA_Instance.OMAM_Node.label + ".flag");
        utility.delete(sTempDir + Autry.nodeLocalUpdate_Instance.label + ".flag");
  		utility.delete(sTempDir + Autry.nodeIntelOMA_Instance.label + ".flag"  );
  		utility.delete(sTempDir + Autry.nodeBroadcomOMA_Instance.label	+ ".flag"  );
  		utility.delete(sTempDir + Autry.stationOld_Instance.label + ".flag" );
		utility.delete(sTempDir + Autry.nodeOMA_Instance.OMDRSC_Node.label + ".flag");

		// The Kickstart and NetStart UI flags are removed by label, and the fixed OMKS and OMNSUI
		// names below cover the names that the station NetStart wait actually polls.
		utility.delete(sTempDir + Autry.auNetstartStation.auKickstart.label + ".flag");

		// Remove any flag files created for the Remote Install station
		utility.delete(sTempDir + Autry.auNetstartStation.auNetstartUI.label + ".flag" );

		utility.delete( sTempDir + "OMKS.flag");
		utility.delete( sTempDir + "OMNSUI.flag");
	}

        /************************************************************************
        This Function writes the saved copy of OMAWebServer.ini back to its
        original location.
        ************************************************************************/
         public static boolean overWriteNewOMAWebServer_INI() {

              // Does nothing without a saved copy. The ini is rewritten only if it exists after
              // the install: FileWriter truncates it, and each saved line is written back followed
              // by the platform line separator.
              if ( omaWebServerIniLines == null )
                  return false;
              BufferedWriter  bufWriter = null;
              // Depending on destination install directory can be different.
              String strParam = Autry.OMDBFilePath + "\\OMAWebServer.ini";
              try{
                  File f = new File(strParam);
                  if ( ! f.exists() ) { // Input File exists?
                       System.out.println("overWriteNewOMAWebServer_INI(): File " + strParam + " not found" );
                       return false;
                  }
                       System.out.println("overWriteNewOMAWebServer_INI(): File " + strParam + " opened successfully." );
                       bufWriter = new BufferedWriter(new FileWriter(strParam));
                       int i=0;
                       for ( i=0; i < omaWebServerIniLines.size(); i++ ) {
                           bufWriter.write(( String ) omaWebServerIniLines.elementAt(i));
                           bufWriter.newLine();
                       }
                       bufWriter.close();
		       bufWriter = null;
		       return true;
	     }
	     catch (Exception e) {
		       System.out.println("overWriteNewOMAWebServer_INI(): got an exception");
		       // On failure the writer is closed if it was opened, and false is returned either
		       // way.
		       try {
			   if ( bufWriter != null ) bufWriter.close();
                           return false;
		       } catch (Exception e2) {}
		       return false;
	     }
        }


        /***********************************************************************************************************
        * This Function reads and saves a copy of the original OMAWebServer.ini
        * so it can be written back after the install.
        **********************************************************************************************************/
        public static boolean saveCopyOfOMAWebServer_INI() {
                // Reads the whole ini line by line into omaWebServerIniLines, printing each line
                // with a running number. The vector is replaced by a new empty one first, so a
                // missing file leaves it empty rather than null.
                BufferedReader  bufReader = null;
                omaWebServerIniLines = new Vector();

                // Depending on destination install directory can be different.
                String strParam = Autry.OMDBFilePath + "\\OMAWebServer.ini";

	        try{
		        File f = new File(strParam);
		        if ( ! f.exists() ) { // Input File exists?
        			System.out.println("saveCopyOfOMAWebServer_INI(): File " + strParam + " not found" );
        			return false;
        		}

                        String strLine = "";
        		bufReader = new BufferedReader(new FileReader(strParam));
                        System.out.println("saveCopyOfOMAWebServer_INI(): File " + strParam + " opened successfully." );
			System.out.println("-------------------------------------------------");
			int iCtr = 1;
        		while ((strLine = bufReader.readLine()) != null) {
    				System.out.println("Line( " + iCtr + " ) = " + strLine);
				omaWebServerIniLines.addElement(strLine);
				strLine = "";
				iCtr++;
    			}
			System.out.println("-------------------------------------------------");
                        bufReader.close();
                        bufReader = null;
                        return true;
  		}
		catch (Exception e) {
        		System.out.println("saveCopyOfOMAWebServer_INI(): got an exception");
        		try {
  	        		if ( bufReader != null ) bufReader.close();
                                return false;
                        } catch (Exception e2) {
                        }
                        return false;
                }
        }

	private static final String[] symbolList = {"|","/","-","\\","|","/","-","\\"};

	/*** Process started by setup ***/
	private static Process appProcess ;
   	/**
   	 * startTime is the shared start mark for the current appWatch or appWatchWait call.
   	 */
   	private static long startTime, elapsedTime;
	private static setupJni AutryJNI ;
	private JSplitPane splitPane;							//SPLITPANE DRIVER
	private static JCheckBox lu;
	private static JCheckBox intelOMA;
	private static JCheckBox brcmOMA;
	private static JCheckBox Sinatra;
	private static JCheckBox OMA;
	private static JCheckBox Marble;
	private static JCheckBox nodeIhv;
	private static JCheckBox Drac;
	private static JCheckBox Drac3;
	private static JCheckBox Old;
	private static JCheckBox Ihv;
    	private static JCheckBox NetstartAgent;
    	private static JCheckBox Netstart;
	private static JLabel statusinfo ;
	private static JProgressBar progressBar;
	/**
	 * Current bar value, shared by appWatch, appWatchWait and setProgressBar so that their steps
	 * add up on one scale.
	 */
	private static int percent = 0;
	public static boolean installingNodePieceOfMarble = false;
	private static boolean installingStationPieceOfMarble = false;
	public static boolean installingNodePieceOfDrac3 = false;
	private static boolean installingStationPieceOfDrac3 = false;
	/**
	 * Starts true, so StartServices restarts SNMP only if snmpstop found it running and stopped
	 * it.
	 */
	private static boolean m_bSNMPAlreadyStopped = true;
	/**
	 * Read at the end of an Autrydsa run to decide whether to offer a reboot; StartServices sets
	 * it on any failure.
	 */
	private static boolean m_bRebootRequired = true;

	public static boolean nodeIhvInLeftColumn;
	public static boolean disneyInLeftColumn;
	public static boolean sinatraInLeftColumn;
	public static boolean dracInLeftColumn;
	public static boolean drac3InLeftColumn;
	public static boolean oldInLeftColumn;
	public static boolean marbleInLeftColumn;
	public static boolean netStartAgentInLeftColumn;
	public static boolean netStartInLeftColumn;
	public static boolean luInLeftColumn;
	public static boolean intelOMAInLeftColumn;
	public static boolean brcmOMAInLeftColumn;
	/**
	 * Number of rows in the left column, which is also the number of progress intervals.
	 */
	private static int numberOfAppsInLeftColumn;
	private static int progressBarNextLimit;
	private static int progressBarInterval;
	public static String sTempDir;
	/**
	 * Base time unit in milliseconds for progress steps: appWatch steps every 2 × 1192 = 2384 ms,
	 * and callers pass multiples of it to appWatchWait.
	 */
	public static int progressBarAdj = 1192;
	/**
	 * When true, the status lines go to stderr. Each GUI update on the install path is guarded by
	 * this flag, and the progress bar is left untouched.
	 */
	public static boolean noGUI = false;

	/**
	 * The setup controller shared by every static helper, and assigned in the constructor before
	 * the worker starts.
	 */
	public static setupClass Autry;
    /**
     * Exit code passed to AuExit.exit: the status log result on node installs, and 0 otherwise.
     */
    public static int returnCode = 0;

    // Lines of the saved OMAWebServer.ini.
    static Vector omaWebServerIniLines = null;
    /**
     * Worker thread running installApplications; the cancel dialog interrupts it.
     */
    private Thread runThread;
}

/*
 * Drives the uninstall progress page. The constructor adds one disabled checkbox for each
 * installed component group that is marked for removal, sizes the progress steps from that count,
 * and starts a worker thread on run(). runJavaUninstall then walks the same groups in the same
 * order and removes each one through OMClean or rpm commands or the component objects' unInstall
 * methods. It deletes each group's install-database entries, ticks its checkbox and advances the
 * bar. The wait helpers either pause for a fixed time or poll a file for a label line, and all of
 * them nudge the shared static percent toward the current step limit. Most state is static, so
 * Autry must be set (and, with noGUI false, the widgets built) before any static method runs.
 */
import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;

import tools.install.engines.OMAInstallUtils;
import tools.install.engines.OMARegistry;

/**
 * Is both the Swing page and the Runnable for its own worker thread, so the UI built in the
 * constructor is updated from that thread while the uninstall runs.
 */
public class uninstallStatus extends setupPage1 implements Runnable {

    /**
     * Created and started as the constructor's last step, so run() sees every field the
     * constructor built.
     */
    public Thread mythread;
    public Thread GUIThread;
    private int loopCount = 0;
    private int sleeptime;
    /**
     * Start of the current poll, shared by appWatchWait and appWatchWaitLinux. appWatch declares a
     * local of the same name and does not touch this one.
     */
    private static long startTime;
    private static long elapsedTime;
    private JSplitPane splitPane;
    /**
     * Static, like progressBar, so the static helpers can reach it. Both are only read or written
     * while noGUI is false.
     */
    private static JLabel statusinfo;
    public static JProgressBar progressBar;

    /**
     * There is one checkbox per removable group. Each is disabled so the user cannot toggle it.
     * runJavaUninstall greys a box while its group is being removed, then ticks it and turns it
     * white again.
     */
    private static JCheckBox Chk_OpenManage;
    private static JCheckBox Chk_ArrayManager;
    private static JCheckBox Chk_Diags;
    private static JCheckBox Chk_LU;
    private static JCheckBox Chk_IntelOMA;
    private static JCheckBox Chk_BrcmOMA;
    private static JCheckBox Chk_Remote;
    private static JCheckBox Chk_RemoteStation;
    private static JCheckBox Chk_NetstartNode;
    private static JCheckBox Chk_NetstartStation;
    private static JCheckBox Chk_Agents;
    private static JCheckBox Chk_Consoles;
    private static JCheckBox Chk_Drac2;
    private static JCheckBox Chk_ITA;
    /**
     * Reset to null in the constructor and set to whichever checkbox is added to the left column
     * first.
     */
    private static JCheckBox firstCheckBoxInLeftColumn = null;

    /**
     * Counts the checkboxes added by the constructor. It sets the progress step size, and run()
     * exits at once when it is zero in an interactive session.
     */
    private static int numberOfAppsInLeftColumn;
    /**
     * Ceiling that the wait loops may raise percent to before the current group finishes.
     * setProgressBar snaps percent to it and then moves it one interval further.
     */
    private static int progressBarNextLimit;
	/**
	 * Width of one group's share of the bar. It is computed once in the constructor.
	 */
	private static int progressBarInterval;
	/**
	 * Current bar value, shared by every wait helper and by setProgressBar. It is kept at 99 or
	 * below until appWatchfinal shows 100.
	 */
	private static int percent;
	/**
	 * Passed as the time argument of the wait helpers, in milliseconds per progress tick. appWatch
	 * ticks every 1192 ms, and the two file-polling waits tick every 2 * 1192 = 2384 ms.
	 */
	public static int progressBarAdj = 1192;
    /**
     * When true, every Swing call in the static helpers is skipped, including every setProgressBar
     * call in runJavaUninstall.
     */
    public static boolean noGUI = false;
    /**
     * Set by the constructor. Every static method that dereferences it needs it non-null first.
     */
    public static setupClass Autry=null;
    /**
     * Set true after any group is handled. run() uses it to choose between reboot and the error
     * dialog, and runJavaUninstall uses it to decide on log cleanup.
     */
    public static boolean unInstalledAnApp = false;

    setup_App appObject;
    static setupJni AutryJNI;

    /**
     * Marks a group as done on the bar. Example with interval 33: the first call shows 33 and
     * moves the limit to 66; the second shows 66 and moves it to 99; the third shows 99 and moves
     * it to 132, which is capped to 99.
     */
    private static void setProgressBar() {
    	
    	// Jumps straight to the limit, so a group always ends on its boundary however many ticks
    	// the wait loops added.
    	percent = progressBarNextLimit;
    	if (noGUI == false) {
    		progressBar.setValue(percent);
    	}
    	progressBarNextLimit = progressBarInterval + progressBarNextLimit;
		// Keeps 100 reserved for appWatchfinal. Integer division leaves remainders, so 3 groups
		// give 33, 66, 99 and never exactly 100.
		if (progressBarNextLimit > 99) {
			progressBarNextLimit = 99;
		}
    	System.out.println("Next Progress Bar Limit = "+progressBarNextLimit);
    }

    /**
     * Deletes every install-database record for the given id through a fresh OMDBJIntf. Any
     * exception is printed and swallowed, so one failed deletion never stops the remaining
     * uninstall steps.
     */
    public static void RemoveEntryFromDB(int appid) {
    	try {
    		OMDBJIntf dbObj = new OMDBJIntf();
    		dbObj.AuOMDBInstallDeleteAll(appid);
    		
    	} catch(Exception e) {
    		System.out.println("Exception occurred while communicating with the DB interface. "+e.getMessage());
    	}
    }

    /**
     * Runs on the "Uninstall" thread. It performs the removal, then handles reboot or exit in
     * unattended mode, or moves to the reboot page in an interactive session.
     */
    public void run() {
        // In an interactive session with nothing selected, the process exits with 0 before
        // anything is removed. In unattended mode it goes on, finds nothing to do, and reaches the
        // error dialog below.
        if (numberOfAppsInLeftColumn == 0 && !Autry.UnattendUninstall) {
            AuExit.exit(0);
        }
        runJavaUninstall();

        //  Reboot machine if "SILENT" autoreboot
        if(Autry.UnattendUninstall == true) {
			// Reboots only when auto-reboot is set and at least one group was removed. If
			// rebootSystem returns, the code falls through to the checks below and then exits.
			if (Autry.b_autoReboot == true && unInstalledAnApp == true) {
				// The log is closed first, and setupStatus.Autry is pointed at this session's
				// setupClass so rebootSystem works on the same settings.
				OminstalLog.CloseFile();
				setupStatus.Autry = Autry;
				setupStatus.rebootSystem();
			}

			// Shows a modal error dialog with a single button even in unattended mode, so the exit
			// below waits until it is dismissed.
			if(unInstalledAnApp != true)    {
				OminstalLog.write("Setup was unable to uninstall any applications on this system.");
				System.out.println("Setup was unable to uninstall any applications on this system.");
				Object[] options = { getString("rbs_ok") };
				JOptionPane.showOptionDialog(
					setupClass.autryFrame,
					"Setup was unable to uninstall any applications on this system.",
					getString("rbs_application"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options,
					options[0]
					);
			}


            //  ...otherwise, exit
			AuExit.exit(0);
		} else {
			// In an interactive session the wizard moves to the reboot page instead of exiting.
			Autry.Page(setupClass.PAGE_REBOOT);
		}
    }

    /**
     * Builds the page, counts the selected groups and starts the worker thread. Because the
     * counters and widgets are static, each new instance overwrites them for every static method.
     */
    public uninstallStatus(setupClass anObject) {
        super(anObject);

        // Publishes the setupClass to the static helpers before the thread that uses it is
        // started.
        uninstallStatus.Autry = anObject;

        // Static state survives from an earlier instance, so percent and the app count are reset
        // here.
        percent = 0;
        
        // Detaches the frame's close handler, so closing the window no longer runs winClose while
        // removal is in progress.
        setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winClose);

        numberOfAppsInLeftColumn = 0;

        // Disables or hides all navigation, so the user cannot leave the page while the worker
        // thread runs.
        TopCenter_Setup.setEnabled(false);
        TopCenter_Qig.setEnabled(false);
        TopCenter_Info.setEnabled(false);
        TopCenter_Exit.setEnabled(false);
        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

        // The then-branch is empty on purpose. On Linux and for the zh and ja languages the
        // welcome label keeps its default font, and every other case switches to 16-point bold
        // Arial.
        if (anObject.isLinux() || anObject.Autrylang.equalsIgnoreCase("zh") || anObject.Autrylang.equalsIgnoreCase("ja")) {
        } else CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        CenterTop_Welcome.setText(getString("rbs_uninbtn"));

        Container entirePanel = new JPanel();
        JPanel leftSide = new JPanel();
        JPanel rightSide = new JPanel();
        JPanel bottomright = new JPanel();
        // The left side holds the group checkboxes and the right side holds the status text and
        // the bar. The divider sits 310 pixels from the left.
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, leftSide, rightSide);
        entirePanel.setLayout(new BorderLayout());
        // Twelve rows with the column count derived. The first row is the blank tempLabel added
        // below, and the checkboxes follow it in the order they are added.
        leftSide.setLayout(new GridLayout(12, 0));
        rightSide.setLayout(new GridLayout(3, 0));
        splitPane.setDividerLocation(310);
        rightSide.setBackground(Color.white);
        bottomright.setLayout(new GridLayout(3, 0));

        JComponent tempLabel = new JLabel("");
        JComponent tempLabel1 = new JLabel("");

        statusinfo = new JLabel(" ");
        statusinfo.setText("<html><strong><font color=blue>  " + getString("rbs_statusuninstall"));
        // Range 0–100 with the percentage painted as text. percent is the only source of its
        // value.
        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);

        Chk_OpenManage = new JCheckBox(getString("rbs_Open"));
        Chk_OpenManage.setEnabled(false);
        // The label key depends only on whether the node piece is installed and selected. The
        // station piece alone gets the other key.
        if (anObject.nodeMarble_Instance.isInstalled() == true && anObject.nodeMarble_Instance.isUninstallSelected() == true)
            Chk_ArrayManager = new JCheckBox(getString("rbs_checkboxArray"));
        else
            Chk_ArrayManager = new JCheckBox(getString("rbs_autrymgmtstchk_am"));
        Chk_ArrayManager.setEnabled(false);
        Chk_Diags = new JCheckBox(getString("rbs_statusold"));
        Chk_Diags.setEnabled(false);
        Chk_LU = new JCheckBox(getString("rbs_treemgmtLocal"));
        Chk_LU.setEnabled(false);         
        Chk_IntelOMA = new JCheckBox(getString("rbs_treeinteloma"));
        Chk_IntelOMA.setEnabled(false);         
        Chk_BrcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"));
        Chk_BrcmOMA.setEnabled(false);         
        Chk_Remote = new JCheckBox(getString("rbs_checkboxRemote"));
        Chk_Remote.setEnabled(false);
        Chk_RemoteStation = new JCheckBox(getString("rbs_autrymgmtstchk_drac3"));
        Chk_RemoteStation.setEnabled(false);
        Chk_NetstartNode = new JCheckBox(getString("rbs_treemnodenet")) ;
        Chk_NetstartNode.setEnabled(false);
        Chk_NetstartStation = new JCheckBox(getString("rbs_treemgmtnet")) ;
        Chk_NetstartStation.setEnabled(false);
        Chk_Agents = new JCheckBox(getString("rbs_statusdisney"));
        Chk_Agents.setEnabled(false);
        Chk_Consoles = new JCheckBox(getString("rbs_statussinatra"));
        Chk_Consoles.setEnabled(false);
        Chk_Drac2 = new JCheckBox(getString("rbs_statusdrac"));
        Chk_Drac2.setEnabled(false);
        Chk_ITA = new JCheckBox(getString("rbs_treemgmtita"));
        Chk_ITA.setEnabled(false);

        //  color scheme
        tempLabel.setBackground(Color.white);
        tempLabel.setForeground(Color.white);

        Chk_OpenManage.setBackground(Color.white);
        Chk_OpenManage.setForeground(Color.black);
        Chk_ArrayManager.setBackground(Color.white);
        Chk_ArrayManager.setForeground(Color.black);
        Chk_Diags.setBackground(Color.white);
        Chk_Diags.setForeground(Color.black);
        Chk_LU.setBackground(Color.white);
        Chk_LU.setForeground(Color.black);
        Chk_IntelOMA.setBackground(Color.white);
        Chk_IntelOMA.setForeground(Color.black);
        Chk_BrcmOMA.setBackground(Color.white);
        Chk_BrcmOMA.setForeground(Color.black);
        Chk_Remote.setBackground(Color.white);
        Chk_Remote.setForeground(Color.black);
        Chk_RemoteStation.setBackground(Color.white);
        Chk_RemoteStation.setForeground(Color.black);
        Chk_NetstartStation.setBackground(Color.white);
        Chk_NetstartStation.setForeground(Color.black);
        Chk_NetstartNode.setBackground(Color.white);
        Chk_NetstartNode.setForeground(Color.black);
        Chk_Agents.setBackground(Color.white);
        Chk_Agents.setForeground(Color.black);
        Chk_Consoles.setBackground(Color.white);
        Chk_Consoles.setForeground(Color.black);
        Chk_Drac2.setBackground(Color.white);
        Chk_Drac2.setForeground(Color.black);
        Chk_ITA.setBackground(Color.white);
        Chk_ITA.setForeground(Color.black);

        leftSide.setBorder(BorderFactory.createLineBorder(Color.darkGray, 2));
        leftSide.setBackground(Color.white);
        leftSide.setForeground(Color.white);
        tempLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
        statusinfo.setBorder(BorderFactory.createRaisedBevelBorder());

        rightSide.setBackground(Color.white);
        rightSide.setForeground(Color.white);

        statusinfo.setBackground(Color.black);
        statusinfo.setForeground(Color.blue);
        Center.setBackground(Color.white);
        Center.setForeground(Color.white);

        bottomright.setBackground(Color.white);
        leftSide.add(tempLabel);

        // Each block below adds a checkbox when its group is installed and selected for removal.
        // The conditions and their order mirror runJavaUninstall, so each ticked box lines up with
        // one progress step.
        firstCheckBoxInLeftColumn = null;
        
        // One checkbox stands for three agent components. The group counts once if any of them is
        // installed and selected.
        if (	((anObject.Ihv_Instance.intelAgent.isInstalled() && anObject.Ihv_Instance.intelAgent.isUninstallSelected()) ||
                (anObject.Ihv_Instance.brcmAgent.isInstalled() && anObject.Ihv_Instance.brcmAgent.isUninstallSelected()) ||
                (anObject.Ihv_Instance.lsiCI.isInstalled() && anObject.Ihv_Instance.lsiCI.isUninstallSelected())) ) {
	            numberOfAppsInLeftColumn++;
	            leftSide.add(Chk_Agents);
	            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_Agents;
        }

        if(anObject.Ihv_Instance.lsiDmiBrowser.isInstalled() && anObject.Ihv_Instance.lsiDmiBrowser.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_Consoles);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_Consoles;
        }
        
        // The node and station pieces share one checkbox and one step.
        if ((anObject.nodeDrac_Instance.isInstalled() && anObject.nodeDrac_Instance.isUninstallSelected())
                || (anObject.stationDrac_Instance.isInstalled() && anObject.stationDrac_Instance.isUninstallSelected())) {
                numberOfAppsInLeftColumn++;
                leftSide.add(Chk_Drac2);
                if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_Drac2;
        }

        if(anObject.nodeDrac3_Instance.isInstalled() && anObject.nodeDrac3_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_Remote);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_Remote;
        }

        if(anObject.stationDrac3_Instance.isInstalled() && anObject.stationDrac3_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_RemoteStation);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_RemoteStation;
        }

        if(anObject.stationOld_Instance.isInstalled() && anObject.stationOld_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_Diags);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_Diags;
        }

        if(anObject.nodeLocalUpdate_Instance.isInstalled() && anObject.nodeLocalUpdate_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_LU);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_LU;
        }
        
        if(anObject.nodeIntelOMA_Instance.isInstalled() && anObject.nodeIntelOMA_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_IntelOMA);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_IntelOMA;
        }
        
        if(anObject.nodeBroadcomOMA_Instance.isInstalled() && anObject.nodeBroadcomOMA_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_BrcmOMA);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_BrcmOMA;
        }
        
        // Counted whenever either piece is selected, on any platform. In runJavaUninstall this
        // group is only removed off Linux.
        if ((anObject.nodeMarble_Instance.isInstalled() && anObject.nodeMarble_Instance.isUninstallSelected())
                || (anObject.stationMarble_Instance.isInstalled() && anObject.stationMarble_Instance.isUninstallSelected())) {
                numberOfAppsInLeftColumn++;
                leftSide.add(Chk_ArrayManager);
                if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_ArrayManager;
        }

        if(anObject.auNetstartStation.isInstalled() && anObject.auNetstartStation.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_NetstartStation);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_NetstartStation;
        }

        if(anObject.auNetstartNode.isInstalled() && anObject.auNetstartNode.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_NetstartNode);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_NetstartNode;
        }

        // The installed test uses nodeDisney_Instance while the selection test uses
        // nodeOMA_Instance. runJavaUninstall pairs the same two objects.
        if(anObject.nodeDisney_Instance.isInstalled() && anObject.nodeOMA_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftSide.add(Chk_OpenManage);
            if (firstCheckBoxInLeftColumn == null) firstCheckBoxInLeftColumn = Chk_OpenManage;
        }

		// Splits the bar evenly between the groups, for example 4 groups give 25 each. One or zero
		// groups give 99, so the single step ends at 99 before appWatchfinal shows 100.
		if (numberOfAppsInLeftColumn > 1)
			progressBarInterval = (100 / numberOfAppsInLeftColumn);
		else
			progressBarInterval = 99;

		// The first group may advance the bar up to one interval.
		progressBarNextLimit = progressBarInterval;
		System.out.println("Number of Apps In Left Column = "+numberOfAppsInLeftColumn);
		System.out.println("Progress Bar Interval = "+progressBarInterval);
		System.out.println("Progress Bar Next Limit = "+progressBarNextLimit);

        // A blank first row pushes the status block down. Inside bottomright the status label, a
        // spacer and the bar fill the three rows.
        rightSide.add(new JLabel(""));
        bottomright.add(statusinfo);
        bottomright.add(new JLabel(""));
        bottomright.add(progressBar);
        rightSide.add(bottomright);

        entirePanel.add(splitPane);
        Center.add(entirePanel, "Center");

        // Starting the thread last means the constructor returns while removal proceeds in the
        // background, with every widget already built.
        mythread = new Thread(this, "Uninstall");
        mythread.start();

    }

    /**
     * Waits timeOut seconds without checking anything and ticks percent once for each time
     * milliseconds elapsed. Example: appWatch(10, 1192) polls every second and ticks at 1192,
     * 2384, … ms, about 8 ticks before 10 s, each capped by progressBarNextLimit.
     */
    public static void appWatch(int timeOut, int time) {
    	System.out.println("setupStatus inside appwatch(int) timeOut = "+timeOut);

        // Advance the progress bar step by step while waiting
    	long startTime =  System.currentTimeMillis();
    	int interval = 1;
    	// The do-while sleeps at least once, so even timeOut 0 waits about one second.
    	do {
    		 try {
    		        Thread.sleep( 1000 );
    		        System.out.println("not ready");
    		        // interval counts the ticks so far, so the n-th tick needs n*time ms. A late
    		        // wake-up adds at most one tick per pass.
    		        if(System.currentTimeMillis() - startTime >= interval*time){
    		            ++percent;
    		            // Holds percent at the current group's limit, so waiting alone never moves
    		            // the bar into the next group's share.
    		            if (percent>progressBarNextLimit)
    		            	percent = progressBarNextLimit;
    		            if (percent > 99)
    		            	percent = 99;
    		            if (noGUI == false)
    		            	progressBar.setValue(percent);
    		            interval++;
    		            
    		       }
    		    }
    		    catch ( InterruptedException e ) {
    		    	System.out.println("Exception in appWatch(int)"+ e);
    		    }

    	}while ((System.currentTimeMillis() - startTime) < (timeOut*1000));


        System.out.println("ready");
    }


    /**
     * Polls DataBaseIsClean once a second until it reports clean or timeOut seconds pass. The
     * check comes before the first sleep, so a file that is already clean returns at once with no
     * progress.
     */
    private static void appWatchWaitLinux(int timeOut, String inputfile, String label, int time )
    {
        System.out.println("Appwatchwait: timeout: " + timeOut + "\tfile: " + inputfile + "\tlabel: " + label);

		// Writes the shared static startTime that appWatchWait also uses. The two are only called
		// one after another on the worker thread.
		startTime = System.currentTimeMillis();
        int interval = 1;
    	while (!DataBaseIsClean(inputfile, label)) {
    		try{
    			Thread.sleep( 1000 );
    			// The doubled threshold ticks the bar half as often as appWatch does for the same
    			// time.
    			if(System.currentTimeMillis() - startTime >= interval*2*time){
    				
    				++percent;
    				if (percent > progressBarNextLimit)
						percent = progressBarNextLimit;
					if (percent > 99)
						percent = 99;
						
    				if(noGUI == false)
    					progressBar.setValue(percent);
    				
    				
    				interval++;
    			}
    		}
    		catch ( InterruptedException e )
    		{
    			System.out.println("Exception in appWatchWaith()");
    		}
    		// Checked after each sleep, so the loop can run up to about one second past timeOut.
    		if ((System.currentTimeMillis() - startTime) >= (timeOut*1000))
    			break;
    	}

       }



    /**
     * Reports clean when the file is missing or no trimmed line starts with label, ignoring case.
     * Any IOException counts as not clean, so the caller keeps polling until its timeout.
     */
    private static boolean DataBaseIsClean(String inputfile, String label) {
		try {
			File f = new File(inputfile);
			
			if(f.exists() == false) {
				System.out.println(" ready..");
				return true;
			} else {
			
				String feedLine;
				RandomAccessFile br = new RandomAccessFile(f, "r");
				
				while((feedLine = br.readLine()) != null) {
					feedLine = feedLine.trim(); 
					
					// A case-insensitive prefix test: with label "ABC", the line "abcdef" matches
					// and "xabc" does not. A line shorter than the label never matches.
					if(feedLine.regionMatches(true, 0, label, 0, label.length())) {
						br.close();
						System.out.println(" not ready..");
						return false;
					}
				}
				
				br.close();
				System.out.println(" ready..");
				return true;
			}
		} catch(IOException e) {
			System.out.println(" IOException in DataBaseIsClean() method "+e);
			System.out.println(" not ready..");
			return false;
		}

	}

    /**
     * The opposite of appWatchWaitLinux: it waits for the file to contain a line starting with
     * label. Once found, it pauses 5 s, deletes the file and returns. Otherwise it polls every
     * second, ticking every 2*time ms, until timeOut seconds pass.
     */
    private static void appWatchWait(int timeOut, String inputfile, String label, int time )
    {
        System.out.println("uninstallStatus.java: Appwatchwait(): timeout: " + timeOut + "\tfile: " + inputfile + "\tlabel: " + label);
        
		startTime = System.currentTimeMillis();
        int interval = 1;
    	// The do-while checks the file before its first sleep, so a label that is already present
    	// ends the wait after the 5-second pause.
    	do {
    		if(isProcessReady(inputfile, label)) {
    			try {
					// The pause comes before the delete. After the delete the same path reads as
					// missing, so a later wait on it returns not ready until the file is written
					// again.
					Thread.sleep(5 * 1000);
					DeleteFile(inputfile);
				} catch (InterruptedException e) {
					System.out.println("uninstallStatus.java: appWatchWait() : InterruptedException 2");
				}
    			break;
    		}
    		try{
    			Thread.sleep( 1000 );
    			if(System.currentTimeMillis() - startTime >= interval*2*time){
    				
    				++percent;
    				if (percent > progressBarNextLimit)
						percent = progressBarNextLimit;
					if (percent > 99)
						percent = 99;
						
    				if(noGUI == false)
    					progressBar.setValue(percent);
    				
    				interval++;
    			}
    		}
    		catch ( InterruptedException e )
    		{
    			System.out.println("uninstallStatus.java: appWatchWait() : InterruptedException 1");
    		}
    	}while ((System.currentTimeMillis() - startTime) < (timeOut*1000));
       }

    /**
     * Shows 100 and holds it for one second so the full bar is visible. runJavaUninstall calls it
     * after the removal steps and again at the very end.
     */
    private static void appWatchfinal()
    {
        try {
        	if( noGUI == false) {
	        	progressBar.setValue(100);
        	}
            Thread.sleep(1000);
        }
        catch (InterruptedException e) {
            System.out.println("The Exception" + e);
        }
    }

    /**
     * Deletes immediately if the file exists. The boolean result of File.delete is ignored, so a
     * failed deletion is silent.
     */
    private static void DeleteFile(String filePath)
	{
		File file= new File(filePath);
		if(file.exists())
		{
			System.out.println("Delete on exit");
			file.delete();
		}
	}


  /**
   * True only when the file exists and some line, trimmed and stripped of characters outside
   * 32–126, starts with label ignoring case. A missing file or an IOException gives false.
   */
  private static boolean isProcessReady(String inputfile, String label) {

	    System.out.println("isProcessReady() inputfile = " + inputfile + " Label = " + label);
	    boolean readfile = false;
	    
	    try {
	    	
	    	File f = new File(inputfile);
	    	if(f.exists() == false) {
	    		System.out.println("File " + inputfile + " does not exist yet! ");
	    		return false;
	    	}
	    	RandomAccessFile br = new RandomAccessFile(f, "r");
	    	String feedLine;
	    	char[] temp;
	    	System.out.println("File " + inputfile + " opened successfully! ");

	        // RandomAccessFile.readLine turns each byte into one char. Lines written in a two-byte
	        // encoding therefore arrive with NUL chars between the letters, which the filter below
	        // removes.
	        while (null != (feedLine = br.readLine()))
	        {
	        	feedLine = feedLine.trim();

	        	// keep only printable ASCII characters
	        	temp = new char[feedLine.length()];
	        	// temp has the length of the whole line, so any dropped characters leave trailing
	        	// NULs. Example: "A\0B" gives temp {'A','B','\0'} and the string "AB\0". The
	        	// prefix test still sees "AB" first, so a label "AB" matches.
	        	int i = 0;
	        	for (int j = 0; j < feedLine.length(); j++) {
	        		if (feedLine.charAt(j) >= 32 && feedLine.charAt(j) <= 126) {
	        			temp[i] = feedLine.charAt(j);
	        			i++;
	        		}
	        	}
	        	
	        	feedLine = new String(temp);

	        	// On a match the file is closed here and the loop ends. The no-match path closes
	        	// it below.
	        	if(feedLine.regionMatches(true, 0, label, 0, label.length()))  {
	        		 br.close();
	        		 readfile = true;
	        		 break;
	        	}
	        }

	        if(readfile == true) {

	        	System.out.println(" ready..");
	        	return true;
	        }

	        else {
	        	br.close();
	        	System.out.println(" Not ready..");
	        	return false;
	        }
	    }

		catch(IOException e) {
			System.out.println("uninstallStatus.isProcessReady(): IOException: " + e);
			System.out.println(" Not ready..");
			return false;
		}
	}


    /**
     * Removes each selected group in the same order the constructor listed them. Every block greys
     * its checkbox, runs the removal, deletes database entries, ticks the box and advances the
     * bar, then sets unInstalledAnApp. Afterwards it cleans up logs and, for a full removal, the
     * install folder, files and registry keys.
     */
    public static void runJavaUninstall() {
    	// Tries to stop the service first. Any failure is only printed, and the uninstall carries
    	// on.
    	OMAInstallUtils iws = new OMAInstallUtils();
    	try {
     		iws.stopIWSService();
    		System.out.println("Secure Port Service stopped successfully.");
    	} catch (Exception e) {
    		System.out.println("Unable to stop the Secure Port Service");
    	}
        AuUtility objUtility = new AuUtility();

    	// Folder for every OMClean log; the same paths are deleted again during cleanup.
    	String tempFolder = Autry.SystemDrive + "\\temp\\";
    	if(Autry.isLinux())
    		tempFolder = "/tmp/";

    	String ominstal_file;
    	// Folder of the install database. Several waits poll ominstal_file + fileSeparator +
    	// OMDBFileName.
    	ominstal_file = Autry.OMDBFilePath;

    	// The setupJni object is only created off Linux.
    	if(Autry.isLinux() != true) {
                AutryJNI = new setupJni();
    	}

    	// Lowercased install location, later handed to CleanupOMFolder when everything is being
    	// removed.
    	String strip_path = (Autry.AutryDrive + Autry.AutryPath).toLowerCase();

    	    // One step covers three agent components. Each selected one gets its own snmpstop and
    	    // its own synchronous OMClean run, but the checkbox and progress step are shared.
    	    if (Autry.Ihv_Instance.intelAgent.isInstalled() && Autry.Ihv_Instance.intelAgent.isUninstallSelected() || 
    			Autry.Ihv_Instance.brcmAgent.isInstalled() && Autry.Ihv_Instance.brcmAgent.isUninstallSelected() ||
    			Autry.Ihv_Instance.lsiCI.isInstalled() && Autry.Ihv_Instance.lsiCI.isUninstallSelected())        {

			if (noGUI == false) {
				Chk_Agents.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusdisney"));
				}
			}

			System.out.println("Uninstalling IHV Agents");
            if (Autry.Ihv_Instance.intelAgent.isInstalled() && Autry.Ihv_Instance.intelAgent.isUninstallSelected()) {
	            	// On Windows, if the SNMP service cannot be stopped, snmpstop ends the whole
	            	// process with code 99 before the command runs.
	            	snmpstop();
	    	        // OMClean is given /s, /o, an ini file after /f and a log path after /l. The
	    	        // quotes are embedded in the argument strings themselves.
	    	        String[] cmd = {	"OMClean\\OMclean.exe",
	                    					"/s",
	                    					"/o",
	                    					"/f\"omclean_intel.ini\"",
	                    					"/l\""+tempFolder+"omclean_intel.log\""};
	            	// Waits for the command to finish. Its exit code is never read, and a launch
	            	// failure is only printed, so the step is still marked done.
	            	appRun(cmd, true, true);
	        		OminstalLog.write("Finished Uninstalling Intel Agent.");
	        		System.out.println("Finished Uninstalling Intel Agent.");
            }
            if (Autry.Ihv_Instance.brcmAgent.isInstalled() && Autry.Ihv_Instance.brcmAgent.isUninstallSelected()) {
	            	snmpstop();
	    	        String[] cmd = {	"OMClean\\OMclean.exe",
	                    					"/s",
	                    					"/o",
	                    					"/f\"omclean_brcm.ini\"",
	                    					"/l\""+tempFolder+"omclean_brcm.log\""};
	            	appRun(cmd, true, true);
	        		OminstalLog.write("Finished Uninstalling Broadcom Agent.");
	        		System.out.println("Finished Uninstalling Broadcom Agent.");
            }
            if (Autry.Ihv_Instance.lsiCI.isInstalled() && Autry.Ihv_Instance.lsiCI.isUninstallSelected()) {
	            	snmpstop();
	    	        String[] cmd = {	"OMClean\\OMclean.exe",
	                    					"/s",
	                    					"/o",
	                    					"/f\"omclean_sym.ini\"",
	                    					"/l\""+tempFolder+"omclean_sym.log\""};
	            	appRun(cmd, true, true);
	        		OminstalLog.write("Finished Uninstalling Symbios Agent.");
	        		System.out.println("Finished Uninstalling Symbios Agent.");
            }

			if (noGUI == false) {
				Chk_Agents.setSelected(true);
				Chk_Agents.setBackground(Color.white);
				setProgressBar();
			}
			unInstalledAnApp = true;
        }

        if(Autry.Ihv_Instance.lsiDmiBrowser.isInstalled() && Autry.Ihv_Instance.lsiDmiBrowser.isUninstallSelected())    {

			if (noGUI == false) {
	            Chk_Consoles.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statussinatra"));
				}
			}

            System.out.println("Uninstalling IHV Consoles");
            snmpstop();
	        String[] cmd = {	"OMClean\\OMclean.exe",
                					"/s",
                					"/o",
                					"/f\"omclean_lsi.ini\"",
                					"/l\""+tempFolder+"omclean_lsi.log\""};
        	appRun(cmd, true, true);

			if (noGUI == false) {
				Chk_Consoles.setSelected(true);
				Chk_Consoles.setBackground(Color.white);
				setProgressBar();
			}
	        unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling LSI DMI browser.");
    		System.out.println("Finished Uninstalling LSI DMI browser.");
        }

	// Node and station pieces share this step. Off Windows the node piece is removed with rpm, and
	// the station piece always goes through OMClean.
	if ( (Autry.nodeDrac_Instance.isInstalled() && Autry.nodeDrac_Instance.isUninstallSelected()) || ( Autry.stationDrac_Instance.isInstalled() && Autry.stationDrac_Instance.isUninstallSelected())) {

            if (noGUI == false) {
                Chk_Drac2.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusdrac"));
				}
            }

        System.out.println("Uninstalling DRAC II");
        
        if (Autry.nodeDrac_Instance.isInstalled() && Autry.nodeDrac_Instance.isUninstallSelected()) {
            
            System.out.println("Uninstalling DRAC II Node piece");
            
            if (Autry.isWindows()) {
            	snmpstop();
    	        String[] cmd = {	"OMClean\\OMclean.exe",
                    					"/s",
                    					"/o",
                    					"/f\"omclean_drac2mn.ini\"",
                    					"/l\""+tempFolder+"omclean_drac2mn.log\""};
            	appRun(cmd, true, true);
                } else {
                	// One rpm -e call is given every listed package name together.
                	String[] cmd = {"rpm", "-e",  "DRAC-Driver-2.5.0-1", "dellomsa-omsasync-1.0-2918", "DRAC-Common-2.5.0-1", "DRAC-Common-2.5.0-2", "DRAC-Common-2.5.0-4"};
                	appRun(cmd, true, true);
              }
    		OminstalLog.write("Finished Uninstalling DRACII node piece.");
    		System.out.println("Finished Uninstalling DRACII node piece.");
            }

            if (Autry.stationDrac_Instance.isInstalled() && Autry.stationDrac_Instance.isUninstallSelected()) {
	            
            	System.out.println("Uninstalling DRAC II Station piece");
            
            	snmpstop();
    	        String[] cmd = {	"OMClean\\OMclean.exe",
                    					"/s",
                    					"/o",
                    					"/f\"omclean_drac2ms.ini\"",
                    					"/l\""+tempFolder+"omclean_drac2ms.log\""};
            	appRun(cmd, true, true);
        		OminstalLog.write("Finished Uninstalling DRACII station piece.");
        		System.out.println("Finished Uninstalling DRACII station piece.");
            }

            if (noGUI == false) {
                Chk_Drac2.setSelected(true);
                Chk_Drac2.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
        }

        // The waits use the label "notfoundvaluewait", so each lasts its full 10 seconds unless a
        // line starting with that label shows up in the database file.
        if(Autry.nodeDrac3_Instance.isInstalled() && Autry.nodeDrac3_Instance.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_Remote.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusdrac3"));
				}
            }
            System.out.println("Uninstalling DRAC III");
            // Linux needs one removal call and one wait. Elsewhere there are two removal calls,
            // each followed by its own wait, and two database ids are removed instead of one.
            if(Autry.isLinux() == true) {
                Autry.nodeDrac3_Instance.unInstallForLinux();
	            appWatchWait(10, ominstal_file+Autry.fileSeparator+Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);
	            RemoveEntryFromDB(36);
            } else {
                Autry.nodeDrac3_Instance.unInstallMN();
	            appWatchWait(10, ominstal_file+Autry.fileSeparator+Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);
	            Autry.nodeDrac3_Instance.unInstallVNC();
	            appWatchWait(10, ominstal_file+Autry.fileSeparator+Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);
	            RemoveEntryFromDB(36);
	            RemoveEntryFromDB(38);
	        }

            // Runs for both platforms after the platform-specific removal, and deletes that
            // component's database entry by its own id.
            Autry.nodeOMA_Instance.OMDRSC_Node.unInstall();
            RemoveEntryFromDB(Autry.nodeOMA_Instance.OMDRSC_Node.getDbId());

            if (noGUI == false) {
                Chk_Remote.setSelected(true);
                Chk_Remote.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling DRACIII.");
    		System.out.println("Finished Uninstalling DRACIII.");
        }

        if (Autry.stationDrac3_Instance.isInstalled() && Autry.stationDrac3_Instance.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_RemoteStation.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusmsdrac3"));
				}
            }
            System.out.println("Uninstalling DRAC III Station");
            snmpstop();

            // Removed with OMClean after stopping SNMP, followed by one fixed database id.
            String[] cmd = {	"OMClean\\OMclean.exe",
						"/s",
						"/o",
						"/f\"omclean_drac3ms.ini\"",
						"/l\""+tempFolder+"omclean_drac3ms.log\""};
            appRun(cmd, true, true);
    		OminstalLog.write("Finished Uninstalling DRACII station piece.");
    		System.out.println("Finished Uninstalling DRACII station piece.");
    		
            RemoveEntryFromDB(37);

            if (noGUI == false) {
                Chk_RemoteStation.setSelected(true);
                Chk_RemoteStation.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling DRACIII station piece.");
    		System.out.println("Finished Uninstalling DRACIII station piece.");
        }

        if (Autry.stationOld_Instance.isInstalled() && Autry.stationOld_Instance.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_Diags.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusold"));
				}
            }
            // Starts the removal, then waits a fixed 10 seconds, because nothing is polled to tell
            // when it ends.
            Autry.stationOld_Instance.unInstall();
             appWatch(10,progressBarAdj);
            RemoveEntryFromDB(Autry.stationOld_Instance.getDbId());

            if (noGUI == false) {
                Chk_Diags.setSelected(true);
                Chk_Diags.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling Online Diagnostics.");
    		System.out.println("Finished Uninstalling Online Diagnostics.");
        }

        if(Autry.nodeLocalUpdate_Instance.isInstalled() && Autry.nodeLocalUpdate_Instance.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_LU.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_treemgmtLocal"));
				}
            }

		// The next three groups each get a fixed 20-second wait after unInstall and before their
		// database entry is deleted.
		Autry.nodeLocalUpdate_Instance.unInstall();
		appWatch(20,progressBarAdj);

            RemoveEntryFromDB(Autry.nodeLocalUpdate_Instance.getDbId());

            if (noGUI == false) {
                Chk_LU.setSelected(true);
                Chk_LU.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling Update Service.");
    		System.out.println("Finished Uninstalling Update Service.");
        }
        
        if(Autry.nodeIntelOMA_Instance.isInstalled() && Autry.nodeIntelOMA_Instance.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_IntelOMA.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_treeinteloma"));
				}
            }

		Autry.nodeIntelOMA_Instance.unInstall();
		appWatch(20,progressBarAdj);

            RemoveEntryFromDB(Autry.nodeIntelOMA_Instance.getDbId());

            if (noGUI == false) {
                Chk_IntelOMA.setSelected(true);
                Chk_IntelOMA.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling " + Autry.getString("rbs_treeinteloma") + ".");
    		System.out.println("Finished Uninstalling " + Autry.getString("rbs_treeinteloma") + ".");
        }

        if(Autry.nodeBroadcomOMA_Instance.isInstalled() && Autry.nodeBroadcomOMA_Instance.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_BrcmOMA.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_treebroadcomoma"));
				}
            }

		Autry.nodeBroadcomOMA_Instance.unInstall();
		appWatch(20,progressBarAdj);

            RemoveEntryFromDB(Autry.nodeBroadcomOMA_Instance.getDbId());

            if (noGUI == false) {
                Chk_BrcmOMA.setSelected(true);
                Chk_BrcmOMA.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling " + Autry.getString("rbs_treebroadcomoma") + ".");
    		System.out.println("Finished Uninstalling " + Autry.getString("rbs_treebroadcomoma") + ".");
        }

        // Runs only off Linux, even though the constructor counts this checkbox on every platform.
        // snmpstop runs before the checkbox is greyed.
        if (!Autry.isLinux() && ((Autry.nodeMarble_Instance.isInstalled() && Autry.nodeMarble_Instance.isUninstallSelected()) || (Autry.stationMarble_Instance.isInstalled() && Autry.stationMarble_Instance.isUninstallSelected()))) {
            
        	snmpstop();
            if (noGUI == false) {
                Chk_ArrayManager.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusmarble"));
				}
            }
    	    	  
      		String[] cmd = {	"OMClean\\OMclean.exe",
                                "/s",
                                "/o",
                                "/f\"omclean_am.ini\"",
                                "/l\""+tempFolder+"omclean_am.log\""};
      		appRun(cmd, true, true);
            // Only nodeMarble_Instance's database id is removed here, whichever piece was
            // selected.
            RemoveEntryFromDB(Autry.nodeMarble_Instance.getDbId());

            if (noGUI == false) {
                Chk_ArrayManager.setSelected(true);
                Chk_ArrayManager.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling Storage Management.");
			System.out.println("Finished Uninstalling Storage Management.");
        }

        if(Autry.auNetstartStation.isInstalled() && Autry.auNetstartStation.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_NetstartStation.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusnetstart"));
				}
            }


		// unInstallOEM runs first, and the wait lasts up to 200 seconds for a line starting
		// "ResultCode=" in nsuninst.txt. That file is deleted once the line is found, and then
		// unInstall runs with a fixed 20-second wait.
		Autry.auNetstartStation.unInstallOEM();
		appWatchWait(200, Autry.AutryDrive+Autry.AutryTempDir+"\\nsuninst.txt", "ResultCode=", progressBarAdj);
		Autry.auNetstartStation.unInstall();
		appWatch(20,progressBarAdj);

            // When nodeDisney_Instance is not installed, nodeOMA_Instance is also removed here
            // without keeping data, together with its own and IWS_Node's database entries.
            if(Autry.nodeDisney_Instance.isInstalled()!=true) {
                Autry.nodeOMA_Instance.unInstall(false);
                RemoveEntryFromDB(Autry.nodeOMA_Instance.getDbId());
                RemoveEntryFromDB(Autry.nodeOMA_Instance.IWS_Node.getDbId());
        		OminstalLog.write("Finished Uninstalling OMSA.");
        		System.out.println("Finished Uninstalling OMSA.");
            }

            // These three fixed ids are always removed for this group.
            RemoveEntryFromDB(18);
            RemoveEntryFromDB(19);
            RemoveEntryFromDB(17);

            if (noGUI == false) {
                Chk_NetstartStation.setSelected(true);
                Chk_NetstartStation.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling Remote Install.");
    		System.out.println("Finished Uninstalling Remote Install.");
        }

        if(Autry.auNetstartNode.isInstalled() && Autry.auNetstartNode.isUninstallSelected()) {
            if (noGUI == false) {
                Chk_NetstartNode.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_treemnodenet"));
				}
            }

		Autry.auNetstartNode.unInstall();
		appWatch(20,progressBarAdj);

            RemoveEntryFromDB(29);

            if (noGUI == false) {
                Chk_NetstartNode.setSelected(true);
                Chk_NetstartNode.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
    		OminstalLog.write("Finished Uninstalling Remote Install Agent.");
    		System.out.println("Finished Uninstalling Remote Install Agent.");
        }

        // The same two-object condition as in the constructor. This step also removes
        // nodeOMA_Instance and its sub-component entries.
        if (Autry.nodeDisney_Instance.isInstalled() && Autry.nodeOMA_Instance.isUninstallSelected()) {
            snmpstop();
            if (noGUI == false) {
                Chk_OpenManage.setBackground(Color.lightGray);
				if(Autry.UnattendUninstall) {
					setupPage1.labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusoma"));
				}
            }

            // Data is kept only when the station group stays installed. Installed and not selected
            // gives true, so the nodeOMA and IWS entries survive; in every other case both are
            // deleted.
            boolean blnKeepData = false;

            if(Autry.auNetstartStation.isInstalled() == true && Autry.auNetstartStation.isUninstallSelected() != true )   {
                blnKeepData = true;
            }

            Autry.nodeOMA_Instance.unInstall(blnKeepData);

            if(blnKeepData == false)	{
                RemoveEntryFromDB(Autry.nodeOMA_Instance.getDbId());
                RemoveEntryFromDB(Autry.nodeOMA_Instance.IWS_Node.getDbId());
            }

            // These three sub-component entries are deleted whether or not data is kept.
            RemoveEntryFromDB(Autry.nodeOMA_Instance.OMHIP_Node.getDbId());
            RemoveEntryFromDB(Autry.nodeOMA_Instance.OMAM_Node.getDbId());
            RemoveEntryFromDB(Autry.nodeOMA_Instance.OMDRSC_Node.getDbId());

            // On Linux the code waits up to 100 seconds until the database file has no line
            // starting with nodeDisney_Instance.label.
            if(Autry.isLinux() == true) {
                Autry.nodeDisney_Instance.unInstall();
                appWatchWaitLinux(100, ominstal_file+Autry.fileSeparator+Autry.OMDBFileName, Autry.nodeDisney_Instance.label, progressBarAdj);

                } else {


    				// The old log is deleted first, so an "END TIME" line from an earlier run
    				// cannot end the wait at once. OMClean then starts without waiting, and
    				// appWatchWait polls the new log for up to runTime seconds.
    				objUtility.delete(tempFolder + "omclean_ins.log");
    	            String[] cmd = {	"OMClean\\OMclean.exe",
                                        "/s",
                                        "/o",
                                        "/f\"omclean_insw2k.ini\"",
                                        "/l\""+tempFolder+"omclean_ins.log\""};

    				appRun(cmd, false, true);
    				appWatchWait(Autry.nodeOMA_Instance.runTime, tempFolder + "omclean_ins.log", "END TIME", progressBarAdj);
                }

	        // This entry is removed on both platforms after the wait.
	        RemoveEntryFromDB(Autry.nodeDisney_Instance.getDbId());

            if (noGUI == false) {
                Chk_OpenManage.setSelected(true);
                Chk_OpenManage.setBackground(Color.white);
				setProgressBar();
            }
            unInstalledAnApp = true;
	        OminstalLog.write("Finished Uninstalling Server Administrator.");
	        System.out.println("Finished Uninstalling Server Administrator.");
        }

        // Shows 100 as soon as the removal steps end, before any cleanup runs.
        appWatchfinal();

        // Log cleanup runs only when something was removed. On Windows it also writes omreboot.txt
        // into the database folder and schedules it for deletion at reboot.
        if(unInstalledAnApp == true) {
            if(Autry.isWindows()) {
	            objUtility.delete(tempFolder+"omclean_ins.log");
	            objUtility.delete(tempFolder+"omclean_ita.log");
	            objUtility.delete(tempFolder+"omclean_drac2mn.log");
	            objUtility.delete(tempFolder+"omclean_drac2ms.log");
	            objUtility.delete(tempFolder+"omclean_drac3ms.log");
	            objUtility.delete(tempFolder+"omclean_lsi.log");
	            objUtility.delete(tempFolder+"omclean_intel.log");
	            objUtility.delete(tempFolder+"omclean_brcm.log");
	            objUtility.delete(tempFolder+"omclean_sym.log");
                objUtility.delete(tempFolder+"omclean_am.log");	            
                createFileAndMarkForDeleteOnReboot(Autry.OMDBFilePath, "uninstall");
            }
            OminstalLog.write("Finished Uninstalling.");
            System.out.println("Finished Uninstalling.");
        }

        // A full removal also takes out the uninstall component and the JRE component along with
        // their entries. The database and config files are deleted now on Linux and scheduled for
        // reboot elsewhere.
        if (Autry.bUninstallEverything == true) {
            System.out.println("Uninstalling uninstall folder and JRE.");
            
            Autry.nodeUninstall_Instance.unInstall();
            RemoveEntryFromDB(Autry.nodeUninstall_Instance.getDbId());
            Autry.nodeOMA_Instance.JRE_Node.unInstall();
            RemoveEntryFromDB(Autry.nodeOMA_Instance.JRE_Node.getDbId());


            if (Autry.isLinux()) {
                objUtility.delete(ominstal_file+Autry.fileSeparator+"ominstal.db");
                objUtility.delete(ominstal_file+Autry.fileSeparator+"dellinst.cfg");
            } else
            if (!Autry.isLinux()) {

                //remove temp files
                if (strip_path != null) CleanupOMFolder(strip_path);
                // These files may still be open by this process, so they are removed at reboot
                // rather than now.
                objUtility.deleteOnReboot(Autry.SystemDrive+"\\temp\\omprog");
                objUtility.deleteOnReboot(Autry.SystemDrive+"\\temp\\ominstal.log");
                objUtility.deleteOnReboot(Autry.SystemDrive+"\\temp\\omstatus.log");
                objUtility.deleteOnReboot(Autry.SystemDrive+"\\DOMSA_SETUP.LOG");
                objUtility.deleteOnReboot(Autry.SystemDrive+"\\DOMSA_UNINSTALL.LOG");

                objUtility.deleteOnReboot(ominstal_file+"\\ominstal.db");
                objUtility.deleteOnReboot(ominstal_file+"\\dellinst.cfg");

                // Each registry key is deleted in its own try, so a failure on one still lets the
                // next deletions run.
                try {
                	OMARegistry registry = new OMARegistry(4, "SOFTWARE", null);
                	registry.deleteKey("Dell");
                } catch (Exception e) {
                    System.out.println("Could not delete registry key HKLM\\Software\\Dell");
                }
                try {
                	OMARegistry registry = new OMARegistry(4, "SOFTWARE", null);
                	registry.deleteKey("Dell Computer Corporation");
                } catch (Exception e) {
                    System.out.println("Could not delete registry key HKLM\\Software\\Dell Computer Corporation");
                }
                try {
                	OMARegistry registry = new OMARegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall", null);
                    registry.deleteKey("Server Administrator");
                } catch (Exception e) {
                    System.out.println("Could not delete registry key HKLM\\Software\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Server Administrator");
                }
            }
        }
        appWatchfinal();
    }

	/**
	 * True only when the folder can be listed and every entry is an ignored directory or an
	 * ignored file, compared ignoring case. An empty folder is true; a missing or unreadable one
	 * is false. The scan stops at the first entry that is not ignored.
	 */
	private static boolean directoryIsEmpty(String folder, String[] ignoreDirs, String[] ignoreFiles) {
		boolean blnIsEmpty = false;

		File objDirFile = new File(folder);
		String[] sFolder = objDirFile.list();

		if(sFolder != null) {
			blnIsEmpty = true;
			for(int i=0; (i < sFolder.length) && (blnIsEmpty == true); i++) {
				// Entries are joined with a backslash, so the directory test assumes Windows
				// paths.
				if(new File(folder+"\\"+sFolder[i]).isDirectory() == true ) {
					boolean blnDirIsIgnored = false;
					if( (ignoreDirs != null) && (ignoreDirs.length > 0) )   {
						for(int j=0; (j < ignoreDirs.length) && (blnDirIsIgnored == false); j++) {
							if(sFolder[i].equalsIgnoreCase(ignoreDirs[j]) == true ) {
								blnDirIsIgnored = true;
							}
						}
					}
					if(blnDirIsIgnored == false)    {
						System.out.println("Found directory " + sFolder[i] + " which is not in ignore list.");
						blnIsEmpty = false;
					}
				} else {
					boolean blnFileIsIgnored = false;
					if( (ignoreFiles != null) && (ignoreFiles.length > 0) ) {
						for(int j=0; (j < ignoreFiles.length) && (blnFileIsIgnored == false); j++) {
							if(sFolder[i].equalsIgnoreCase(ignoreFiles[j]) == true ) {
								blnFileIsIgnored = true;
							}
						}
					}
					if(blnFileIsIgnored == false)   {
						System.out.println("Found file " + sFolder[i] + " which is not in ignore list.");
						blnIsEmpty = false;
					}
				}
			}
		} else {
			// A null list leaves blnIsEmpty false, so a missing folder is never treated as
			// removable.
			System.out.println("Failed to get folder list for directory " + folder);
		}

		//  Debug Info
		if(blnIsEmpty == false) {
			System.out.println("Directory " + folder + " is not empty.");
		} else {
			System.out.println("Directory " + folder + " is empty.");
		}
		return blnIsEmpty;
	}

	private static void CleanupOMFolder(String path) {
		System.out.println("inside CleanupOMFolder()");
		// Forward slashes are turned into backslashes so the splitting and joining below work on
		// one separator.
		String strMainFolder = path.replace('/', '\\');
		
		AuUtility objUtility = new AuUtility();

		if(directoryIsEmpty(strMainFolder+"\\Drac\\uninstall", null, null) == true ) {
			objUtility.delete(strMainFolder+"\\Drac\\uninstall");
			if(directoryIsEmpty(strMainFolder+"\\Drac", null, null) == true ) {
				objUtility.delete(strMainFolder+"\\Drac");
			}
		}

		// Only the jre and uninstall subfolders are ignored. Any other file or folder left in the
		// main folder limits cleanup to the uninstall subfolder.
		if (directoryIsEmpty(strMainFolder, new String[] {"jre", "uninstall"}, null) == true ) {
			//  Only uninstall and/or jre folder remain
			Vector vDir = new Vector();
			// Splits the path into its parts, for example "c:\pf\app\om" gives [c:, pf, app, om].
			StringTokenizer stTmp = new StringTokenizer(strMainFolder, "\\");
			while(stTmp.hasMoreTokens() == true) {
				String sDir = stTmp.nextToken();
				if(sDir.length() > 0) vDir.add(sDir);
				System.out.println("Adding " + sDir + " to vDir");
			}
			System.out.println("vDir.size() = " + vDir.size());
			//  Remove the last directory while its parent holds nothing else
			boolean blnDirIsNotEmpty = false;
			// Drops the last part while its parent holds nothing else. For [c:, pf, app, om]: if
			// "c:\pf\app\" holds only om, the list becomes [c:, pf, app]; if "c:\pf\" then holds
			// more than app, it stops there. The size > 2 guard keeps at least two parts, so the
			// drive root is never scheduled.
			while( (vDir.size() > 2) && (blnDirIsNotEmpty == false) ) {
				String sLastDir = (String) vDir.elementAt(vDir.size()-1);
				String sDir = "";
				for(int i=0; i < vDir.size()-1; i++) sDir += ((String) vDir.elementAt(i)) + "\\";
				System.out.println("sLastDir = " + sLastDir);
				System.out.println("sDir = " + sDir);
				if(directoryIsEmpty(sDir, new String[] { sLastDir }, null) == true) {
					//  Directory does not contain any folders other than sLastDir
					vDir.remove(vDir.size()-1);
				} else {
					blnDirIsNotEmpty = true;
					System.out.println("Directory " + sDir + " contains a folder other than " + sLastDir);
				}
			}
			// Rebuilds the chosen folder with a trailing backslash, for example "c:\pf\app\", and
			// schedules it for deletion at reboot.
			String sFile = "";
			for(int i=0; i < vDir.size(); i++) {
				sFile += ((String) vDir.elementAt(i)) + "\\";
			}
			System.out.println("Autry will delete directory " + sFile + " upon reboot.");
			objUtility.deleteOnReboot(sFile);
		} else {
			//  Remove just the uninstall folder
			objUtility.deleteOnReboot(strMainFolder+"\\uninstall");
			// The main folder still holds other content, so only its uninstall subfolder is
			// scheduled.
			System.out.println("Only Uninstall folder will be deleted upon reboot.");
		}
	}

	/**
	 * Does nothing when os.name is linux. Otherwise it writes content into path\omreboot.txt,
	 * replacing any existing file, and schedules that file for deletion at reboot. An IOException
	 * is printed, and in that case nothing is scheduled.
	 */
	public static void createFileAndMarkForDeleteOnReboot(String path, String content) {

		if(System.getProperty("os.name").equalsIgnoreCase("linux"))
			return;

		String filePath = "";
		filePath = path+"\\omreboot.txt";

		try {
			File toWrite = new File(filePath);
			FileOutputStream foStream = new FileOutputStream(toWrite);

			// String.getBytes uses the platform default charset, so "uninstall" is written as
			// those nine ASCII bytes.
			foStream.write(content.getBytes());
			foStream.close();

			AuUtility objUtility = new AuUtility();
			objUtility.deleteOnReboot(filePath);
		}

		catch(IOException ie) {
			System.out.println("Error occured while creating file omreboot.txt");
		}
	}

    private static void appRun(String[] arrayRun, boolean blnSync, boolean blnDebug)  {
    	System.out.println("uninstallStatus: Trying to run: ");
    	// The header is always printed, and each argument is printed only when blnDebug is true.
    	for(int i=0; i < arrayRun.length && blnDebug; i++)  {
    		System.out.println(i + ": " + arrayRun[i]);
    	}
	    try{

        	Process p;
	        // The array form passes each element as its own argument, with no shell in between.
	        p = Runtime.getRuntime().exec(arrayRun);
    	    // In synchronous mode the call blocks until the process ends. The exit code is not
    	    // read, and any exception, including an interrupt, is only printed.
    	    if(blnSync)	{
        		p.waitFor();
        	}
        }
        catch(Exception e)
        {
            System.out.println("appRun(String[], boolean ): Failed to run ");
        }
    }

    /**
     * Stops SNMP on Windows before a removal step and does nothing on other platforms. It is
     * called again before each step that needs it, so every step checks the service itself.
     */
    private static void snmpstop() {
    	if (Autry.isWindows()) {
	    	StopSNMP stopSNMP = new StopSNMP();
	    	int returnValue = stopSNMP.stopSNMPService();
	    	// A return of -1 is treated as failure and ends the whole process with code 99,
	    	// leaving any remaining groups installed.
	    	if(returnValue == -1) {
				System.out.println("Setup failed to stop the snmp service.");
				// The dialog appears only in a GUI session that is not unattended. In every case
				// the failure is logged before the exit.
				if((noGUI == false) && (Autry.unAttend == false)) {
					JOptionPane.showMessageDialog(setupClass.autryFrame, "Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.\nSetup will now exit.",Autry.getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
				}
				OminstalLog.write("Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.");
				AuExit.exit(99);
			} else
				System.out.println("Setup successfully stopped the SNMP service.");
    	}
	}
}

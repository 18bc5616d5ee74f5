import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

//
//      Class Name:     Unattend
//
//      Description:    Implementation of the Autry Unattend Process.
//
//      Functions:      Unattend()
//                      run()
//                      appWatch()
//                      BottomCenter_Back_actionPerformed()
//
//**************************************************************************//
//**************************************************************************//
//                                                                          //
//             A U T R Y   U N A T T E N D   C L A S S                     //
//                                                                          //
//   This class copies the selected components from the CD to the         //
//   unattended install location and shows the progress.                   //
//                                                                          //
//                                                                          //
//**************************************************************************//
public class Unattend extends setupPage1
                    implements Runnable
{
    ////////////////////////////////////////////////////////////////////////
    //                                                                    //
    //   Private variables:                                               //
    //                                                                    //
    ////////////////////////////////////////////////////////////////////////
    private Thread                  runThread;
    Process                         appProcess;
    private long                    startTime;
    private long                    elapsedTime;
    private JSplitPane              splitPane;
    private JCheckBox               OMA;
    private JCheckBox               Marble;
    private JCheckBox               OLD;
    private JCheckBox               Drac;
    private JCheckBox               Drac3;
    private JCheckBox               IntelOMA;
    private JCheckBox               BrcmOMA;
    private JCheckBox               Netstart;
    private JCheckBox               Ihv;
	private JCheckBox				LU;		
	private JLabel					statusinfo;
    private JProgressBar            progressBar;
    private volatile boolean        appFinished;
    private int                     unattendedAutryRuntime=0;
	private int						percent = 0;
	private int						runtime = 1;
	private setupUnattend				myUnattend;
	private boolean					bIhvSelected = false;
    ////////////////////////////////////////////////////////////////////////
    //                                                                    //
    //   Constructor: Unattend                                              //
    //                                                                    //
    //   Autry Standard for JPanel Classes                                  //
    //                                                                    //
    //   Arg list:    setupClass Autry                                        //
    //                                                                    //
    //   Returns:     nothing                                               //
    //                                                                    //
    //   This method builds the status page listing the selected          //
    //   components and starts the thread that copies them.               //  
    //                                                                    //
    ////////////////////////////////////////////////////////////////////////
	public Unattend(setupClass Autry)
    {
        super(Autry);
        myUnattend = new setupUnattend(Autry);
        // The window close listener is removed so the frame cannot be closed through it during the
        // copy. The navigation buttons below are disabled for the same reason.
        setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winClose);
        //
        //  Disable some of the Navagation buttons.
        //
        TopCenter_Setup.setEnabled(false);
        TopCenter_Qig.setEnabled(false);
        TopCenter_Info.setEnabled(false);
        TopCenter_Exit.setEnabled(false);
        // Back is hidden here and only gets its text and listener. Nothing in this class makes it
        // visible.
        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        //  
        //  Set Back button text
        //
        BottomCenter_Back.setText(this.getString("rbs_statusbottomcenter_back"));
        Left.setVisible(false);
        //
        //  Set Page Title Banner
        //
        if((!Autry.isLinux()) && (!Autry.Autrylang.equalsIgnoreCase("zh")) && (!Autry.Autrylang.equalsIgnoreCase("ja")))
        {
            CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
        }
        CenterTop_Welcome.setText(this.getString("rbs_statusscomplete"));      
        //
        //  Create some panels on which to place components.
        //
        JPanel entirePanel = new JPanel();
        JPanel leftSide = new JPanel();
        JPanel rightSide = new JPanel();
        JPanel bottomright = new JPanel();
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,leftSide,rightSide);
        entirePanel.setLayout(new BorderLayout());
        bottomright.setLayout(new GridLayout(3,0));
        bottomright.setBackground(Color.white);
        // The ten rows allow one per component checkbox added below.
        leftSide.setLayout(new GridLayout(10,0));
        rightSide.setLayout(new GridLayout(3,0));
        splitPane.setDividerLocation(220);
        //
        //  Set the rightSide color to same as background.
        //
        rightSide.setBackground(Color.white);
        //
        //  Create various components and assign attributes to them.
        //
        statusinfo = new JLabel(" "+this.getString("rbs_unattendmsg")+" ");        
        progressBar = new JProgressBar(0,100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        OMA = new JCheckBox(this.getString("rbs_statusoma"));
        Marble = new JCheckBox(this.getString("rbs_statusmarble"));
        OLD = new JCheckBox(this.getString("rbs_statusold"));
        LU = new JCheckBox(this.getString("rbs_treemgmtLocal"));        
        Drac = new JCheckBox(this.getString("rbs_statusdrac"));
        Drac3 = new JCheckBox(this.getString("rbs_statusdrac3"));
        IntelOMA = new JCheckBox(this.getString("rbs_treeinteloma"));
        BrcmOMA = new JCheckBox(this.getString("rbs_treebroadcomoma"));        
        Netstart = new JCheckBox(this.getString("rbs_treemnodenet"));
		Ihv = new JCheckBox(this.getString("rbs_autrymnodechk_ihv"));
        OMA.setEnabled(false);
        Marble.setEnabled(false);
        OLD.setEnabled(false);
        Drac.setEnabled(false);
        Drac3.setEnabled(false);
        IntelOMA.setEnabled(false);
        BrcmOMA.setEnabled(false);
        Netstart.setEnabled(false);
        Ihv.setEnabled(false);
        LU.setEnabled(false);
        //
        //  Assign Attributes to components.
        //
        OMA.setBackground(Color.white);
        OMA.setForeground(Color.black);
        Marble.setBackground(Color.white);
        Marble.setForeground(Color.black);
        OLD.setBackground(Color.white);
        OLD.setForeground(Color.black);
        Drac.setBackground(Color.white);
        Drac.setForeground(Color.black);
        Drac3.setBackground(Color.white);
        Drac3.setForeground(Color.black);
        IntelOMA.setBackground(Color.white);
        IntelOMA.setForeground(Color.black);
        BrcmOMA.setBackground(Color.white);
        BrcmOMA.setForeground(Color.black);
        Netstart.setBackground(Color.white);
        Netstart.setForeground(Color.black);
        Ihv.setBackground(Color.white);
        Ihv.setForeground(Color.black);      
        LU.setBackground(Color.white);
        LU.setForeground(Color.black);      
        leftSide.setBorder(BorderFactory.createLineBorder(Color.darkGray,2));
        leftSide.setBackground(Color.white);
        leftSide.setForeground(Color.white);
        statusinfo.setBorder(BorderFactory.createRaisedBevelBorder());
        rightSide.setBackground(Color.white);
        rightSide.setForeground(Color.white);
        statusinfo.setBackground(Color.black);
        statusinfo.setForeground(Color.blue);
        Center.setBackground(Color.white);
        Center.setForeground(Color.white); 
        //
        //  Assign components to panels and panels to frame.
        //
        if (Autry.nodeOMA_Instance.isCurrentSelected())
            leftSide.add(OMA);
        if (Autry.nodeMarble_Instance.isCurrentSelected())
            leftSide.add(Marble);
        if ( Autry.stationOld_Instance.isCurrentSelected() )
            leftSide.add(OLD);      
        if (Autry.nodeLocalUpdate_Instance.isCurrentSelected())
            leftSide.add(LU);      
        if (Autry.nodeDrac3_Instance.isCurrentSelected())
            leftSide.add(Drac3);
        if (Autry.nodeIntelOMA_Instance.isCurrentSelected())
            leftSide.add(IntelOMA);
        if (Autry.nodeBroadcomOMA_Instance.isCurrentSelected())
            leftSide.add(BrcmOMA);
        if (Autry.nodeDrac_Instance.isCurrentSelected())
            leftSide.add(Drac);
        if (Autry.auNetstartNode.isCurrentSelected())
            leftSide.add(Netstart);
		// One IHV checkbox stands for any of the three agents. bIhvSelected records that choice
		// for run().
		if(Autry.Ihv_Instance.intelAgent.isCurrentSelected() || (Autry.Ihv_Instance.brcmAgent.isCurrentSelected()) || (Autry.Ihv_Instance.lsiCI.isCurrentSelected()))
		{
            leftSide.add(Ihv);
			bIhvSelected = true;
		}
        rightSide.add(new JLabel(""));
        bottomright.add(statusinfo);
        bottomright.add(new JLabel(""));      
        bottomright.add(progressBar);
        rightSide.add(bottomright);
        entirePanel.add(splitPane);
        Center.add(entirePanel,"Center");
        // The copy starts on its own thread so the page stays responsive. Checkbox, progress and
        // page updates from run() are handed to the event thread.
        this.runThread = new Thread(this, "status");
        this.runThread.start();
        BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            BottomCenter_Back_actionPerformed(e);
          }
        });
    }
  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //   Method Name: run()                                                 //
  //                                                                      //
  //   Description: This method estimates the total copy time, copies    //
  //                the selected components and the common files to the  //
  //                install location and then moves to the finish page.  //
  //                                                                      //
  //   Arg list:    NONE                                                  //
  //   Returns:     NONE                                                  //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////    
  public void run()
  {
    String path = Autry.AutryDrive + Autry.AutryPath+"\\";
    AuUtility u = new AuUtility();
	Autry.createDir(path);
	// The estimate is counted in runtime units: a base of 7, plus 3 for OMA, 2 for Netstart and 1
	// for each other selected component. With everything selected the total is 7+3+2+8 = 20.
	unattendedAutryRuntime += runtime*7;  //this is the base time
	if(Autry.nodeOMA_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*3;	
	if (Autry.nodeDrac_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*1;
	if (Autry.nodeDrac3_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*1;
	if (Autry.nodeLocalUpdate_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*1;	
	if (Autry.nodeIntelOMA_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*1;	
	if (Autry.nodeBroadcomOMA_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*1;
	if ( Autry.stationOld_Instance.isCurrentSelected() )
		unattendedAutryRuntime += runtime*1;
	if (Autry.nodeMarble_Instance.isCurrentSelected())
		unattendedAutryRuntime += runtime*1;
	if (Autry.auNetstartNode.isCurrentSelected())
		unattendedAutryRuntime += runtime*2;	
	if (bIhvSelected)
		unattendedAutryRuntime += runtime*1;

	if(Autry.nodeOMA_Instance.isCurrentSelected())
	{
		showRow(OMA, false);
		copySubFolder(path,"sa");		  
		showRow(OMA, true);
	}
	if (Autry.nodeMarble_Instance.isCurrentSelected())
	{
		showRow(Marble, false);
	  	copySubFolder(path,"am");
		showRow(Marble, true);
	}
	else if(Autry.nodeOMA_Instance.isCurrentSelected())	  //This is the case where OMA is on the CD but marble is not
	{													//We need to copy the pieces of marble that OMA needs
		copySubFolder(path,"am","Omam");		
	}
	if ( Autry.stationOld_Instance.isCurrentSelected() )
	{
		showRow(OLD, false);
		copySubFolder(path,"old");
		showRow(OLD, true);
	}
	if (Autry.nodeLocalUpdate_Instance.isCurrentSelected())
	{
		showRow(LU, false);
		copySubFolder(path,"lu");
		showRow(LU, true);
	}		
	if (Autry.nodeDrac3_Instance.isCurrentSelected())
	{
		showRow(Drac3, false);
	  	copySubFolder(path,"rac");
		showRow(Drac3, true);
	}
	if (Autry.nodeIntelOMA_Instance.isCurrentSelected())
	{
		showRow(IntelOMA, false);
	  	copySubFolder(path,"intel_oma");
		showRow(IntelOMA, true);
	}
	if (Autry.nodeBroadcomOMA_Instance.isCurrentSelected())
	{
		 showRow(BrcmOMA, false);
	  	 copySubFolder(path,"brcm_oma");
		 showRow(BrcmOMA, true);
	}
	if (Autry.nodeDrac_Instance.isCurrentSelected())
	{
		showRow(Drac, false);
	  	copySubFolder(path,"drac");
		showRow(Drac, true);
	}
	if (Autry.auNetstartNode.isCurrentSelected())
	{
		showRow(Netstart, false);
	  	copySubFolder(path,"ns");
		showRow(Netstart, true);
	}
	if(bIhvSelected)
	{
		showRow(Ihv, false);
		copySubFolder(path,"ihv","common");
		if(Autry.Ihv_Instance.intelAgent.isCurrentSelected())
			copySubFolder(path,"ihv","pro100+xx");
		if(Autry.Ihv_Instance.brcmAgent.isCurrentSelected())
			copySubFolder(path,"ihv","brcmnicxx");
		if(Autry.Ihv_Instance.lsiCI.isCurrentSelected())
			copySubFolder(path,"ihv","lsixx");		
		showRow(Ihv, true);
	}
	else
	{
		copySubFolder(path,"ihv","common");	
	}
	
	
	// Stale copies are removed first so the fresh root files replace them rather than sit beside
	// older ones.
	u.delete(path+"setup.ex_");
	u.delete(path+"readme.txt");	
	copyRootFiles(path,"setup.ex_");
	copyRootFiles(path,"setupcon.exe");
	copyRootFiles(path,"companion.dll");
	copyRootFiles(path,"readme.txt");
	copySubFolder(path,"app");
	copySubFolder(path,"common");	
	copySubFolder(path,"readme");
	copySubFolder(path,"jre","nt");	
	copySubFolder(path,"hipchk");
    if ((Autry.nodeOMA_Instance.isCurrentSelected() || Autry.auNetstartNode.isCurrentSelected()))
	{
		copySubFolder(path,"uninstall");		
	}
	// setup.ex_ is renamed to setup.exe only after every copy, so a finished setup.exe in the
	// target means the copy pass reached its end.
	replaceFile( path, "setup.exe", "setup.ex_");
	// The finish page is shown from the event thread, after any copy failure is reported.
	SwingUtilities.invokeLater(new Runnable()
	{
		public void run()
		{
			if (myUnattend.copyFailed)
				JOptionPane.showMessageDialog(setupClass.autryFrame,
					"Error during your installation, please close your setup program.",
					getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			Autry.Page(setupClass.PAGE_REBOOT);
		}
	});

  }
  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //   Method Name: BottomCenter_Back_actionPerformed()                   //
  //                                                                      //
  //   Description: This method is called when the user presses the "Back"//
  //                button.  After confirmation it stops the copy thread  //
  //                and moves to the finish page.                         //
  //                                                                      //
  //   Arg list:    Button Action value                                   //
  //   Returns:     NONE                                                  //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////    
  void BottomCenter_Back_actionPerformed(ActionEvent e)
  {
    if (JOptionPane.showConfirmDialog(setupClass.autryFrame,
               this.getString("rbs_denvermsg1"),
               this.getString("rbs_alert"),
               JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
    {
        // interrupt() only wakes a sleep in appWatch. It does not stop a copy, and run() still
        // calls Autry.Page(setupClass.PAGE_REBOOT) again when it finishes.
        runThread.interrupt();
        Autry.Page(setupClass.PAGE_REBOOT);
    }
  }
  //////////////////////////////////////////////////////////////////////////
  //                                                                      //
  //   Method Name: appWatch()                                            //
  //                                                                      //
  //   Description: This method waits for the given number of seconds     //
  //                while the progress bar is incremented pseudo-timed.   //
  //                When it is done, the flag boolean appFinished is set  //
  //                to true.                                              //
  //                                                                      //
  //   App list:    timeout value.                                        //
  //   Returns:     NONE.                                                 //
  //                                                                      //
  //////////////////////////////////////////////////////////////////////////  
  private void appWatch(int timeout)
  {
    startTime = System.currentTimeMillis();
	int done = 0;
	do
	{
  	  try
      {                                 
        Thread.sleep(200);                
        // The bar advances one percent each time elapsed milliseconds reach
        // done*10*unattendedAutryRuntime, so each step waits 10 ms per estimate unit. With a total
        // of 20, a step comes every 200 ms, which is also the sleep period.
        if((System.currentTimeMillis() - startTime) >= done*10*unattendedAutryRuntime)
        {
			++percent;
			// percent is shared across all appWatch calls and is capped at 99. The bar never shows
			// 100 before the page changes, even when the estimate is too low.
			if(percent > 99)
				percent = 99;
            final int value = percent;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    progressBar.setValue(value);
                }
            });
            repaint();
			done++;
        }
      }catch(InterruptedException e){}

	}while((System.currentTimeMillis() - startTime) < timeout*1000);
	appFinished = true;
  }
  void copyRootFiles(String destPath, String filename)
  {
		myUnattend.copyFilesUnderRoot(destPath,filename);		
  		appWatch(runtime);
  }
  /**
   * Shows a component row as being copied (grey) or as copied (ticked, white), on the event
   * thread.
   */
  private void showRow(final JCheckBox box, final boolean copied)
  {
	SwingUtilities.invokeLater(new Runnable()
	{
		public void run()
		{
			box.setSelected(copied);
			box.setBackground(copied ? Color.white : Color.lightGray);
		}
	});
  }
  /**
   * Copies every directory in the CD root whose name starts with folderPrefix. Each existing
   * target directory is deleted first, and one appWatch wait follows each copy.
   */
  void copySubFolder(String destPath, String folderPrefix)
  {
		String cd = Autry.AutryCD;
		AuUtility u = new AuUtility();		
		// A bare drive such as "D:" would refer to that drive's current directory, so "\." is
		// added to list the drive root.
		if(cd.length() == 2)
		{
		 cd = cd + System.getProperty("file.separator")+".";		  
		}	
        
	// create a File object that will be used to reference the directories
		File inputDir = new File(cd);

		// create a filename filter class  that will be passed to each File's
		// list method
		FilenameFilter folderFilter = new AuFolderFilter(folderPrefix);

		// this array contains the entries of the CD root that begin with
		// the given prefix
		System.out.println("===============Inside copySubFolder()===============");
		System.out.println("Directory of "+ Autry.AutryCD+"\\"+folderPrefix+"*");
		// list() returns null if the CD path cannot be read; that counts as a failed copy.
		String subDirs [] = inputDir.list(folderFilter);
		if (subDirs == null)
		{
			myUnattend.copyFailed = true;
			return;
		}
		File tempFile;
		// Copy each matching directory to the destination.
		for(int looper = 0; looper < subDirs.length; looper++)
		{  
		    // The entry is checked under the raw AutryCD path, not under the adjusted cd used for
		    // listing.
		    tempFile = new File(Autry.AutryCD+"\\"+subDirs[looper]);
			System.out.println(subDirs[looper]);
			if (tempFile.isDirectory())
		    {								
				if((new File(destPath+subDirs[looper])).exists())
					u.delete(destPath+subDirs[looper]);				
				myUnattend.copySubFolder(destPath,subDirs[looper]);
		  		appWatch(runtime);				
			}
			else
			{
				System.out.println(subDirs[looper]+" is not a Directory");
			}
		}		
  }
  /**
   * Same as the two-argument form, but only sFolder inside each matching directory is replaced and
   * copied, for example am*\Omam.
   */
  void copySubFolder(String destPath, String folderPrefix, String sFolder)
  {
		String cd = Autry.AutryCD;
		AuUtility u = new AuUtility();		
		if(cd.length() == 2)
		{
		 cd = cd + System.getProperty("file.separator")+".";		  
		}	
        
	// create a File object that will be used to reference the directories
		File inputDir = new File(cd);

		// create a filename filter class  that will be passed to each File's
		// list method
		FilenameFilter folderFilter = new AuFolderFilter(folderPrefix);

		// this array contains the entries of the CD root that begin with
		// the given prefix
		System.out.println("===============Inside copySubFolder()===============");
		System.out.println("Directory of "+ Autry.AutryCD+"\\"+folderPrefix+"*");
		String subDirs [] = inputDir.list(folderFilter);
		if (subDirs == null)
		{
			myUnattend.copyFailed = true;
			return;
		}
		File tempFile;
		// Copy the given subfolder of each matching directory to the destination.
		for(int looper = 0; looper < subDirs.length; looper++)
		{  
		    tempFile = new File(Autry.AutryCD+"\\"+subDirs[looper]);
			System.out.println(subDirs[looper]);
			if (tempFile.isDirectory())
		    {								
				if((new File(destPath+subDirs[looper]+"\\"+sFolder)).exists())
					u.delete(destPath+subDirs[looper]+"\\"+sFolder);				
				myUnattend.copySubFolder(destPath,subDirs[looper]+"\\"+sFolder);
		  		appWatch(runtime);				
			}
			else
			{
				System.out.println(subDirs[looper]+" is not a Directory");
			}
		}		
  }  

  
  /**
   * The old realFile is deleted before the rename. The renameTo result is ignored, so a failed
   * rename leaves neither name in place.
   */
  void replaceFile(String folderName, String realFile,String shortFile)
  {
	  	deleteFile(folderName+realFile);
		(new File(folderName+shortFile)).renameTo(new File(folderName+realFile));
  }
  private void deleteFile(String filename)
  {
     File exeFile;
     exeFile = new File(filename);
     
     if(exeFile.exists())
         exeFile.delete();	  
  }

  /**
  Defines a filename filter class that is to be used to return a list of files
  in a specified directory that begin with the prefix passed in its constructor.
  Example: if the prefix passed in is "UI", then only files that begin with
  "UI" will be returned by this filter.
  */
  public class AuFolderFilter implements FilenameFilter
  {
      // this is the prefix that will be used to filter input files
      String prefix;

      // this constructor gets the prefix passed in and stores it
      public AuFolderFilter(String prefix)
      {
          this.prefix = prefix;
      }

     /**
     A method that tests if the file should be included in a list.

     Parameters:
     dir - the directory in which the file was found.
     name - the name of the file.

     Returns:
     true if and only if the filename begins with the prefix specified in
     the constructor.
     */
     public boolean accept(File dir, String name)
     {
         // The match is case-sensitive and prefix-only, so "am" also matches any other name
         // beginning with am.
         return(name.startsWith(prefix));
     }
  }
}

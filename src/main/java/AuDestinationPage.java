/*
 * Lets the user choose the drive and folder to install into, either by typing into a drive field
 * and a folder field or by picking a folder in a file chooser. The Browse and Next routes both
 * pass the combined drive-plus-folder string through checkDirectoryName(). That method splits off
 * the first two characters as the drive, checks the folder text with IsValidDirName(), asks
 * DepCheck for the drive type and refuses a target inside the source path Autry.AutryCD. Accepted
 * values are written back into Autry.AutryDrive and Autry.AutryPath, and Next then moves on to the
 * node or station page.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
  * This page is used for destination path selection.
  * The destination directory may be selected using a dialog inaddition to the 
  * path information.
  * 
  */
class AuDestinationPage extends setupPage1{
   /**
    * Set by the Browse dialog: the chosen folder when it is approved, or the chooser's current
    * directory when it is dismissed.
    */
   File file;
   PathJTextField Destdir;
   DriveJTextField Destdriv;
   JLabel destinationdrive;
   DepCheck myCheck;

   public AuDestinationPage( setupClass Autry, boolean viewable )
   {
     super( Autry);

     Autry.setCurrentPage( setupClass.PAGE_DESTINATION );

	// myCheck is only created on Windows; checkDirectoryName() calls it only when it exists.
	if(Autry.isWindows())
	{
	 myCheck = new DepCheck();
	 // The free-space figure for the saved drive is stored in Autry.AutrySize;
	 // checkDirectoryName() later sets it to 0 when DepCheck reports -1 for a checked drive.
	 Autry.AutrySize = myCheck.spaceReq( Autry.AutryDrive );
	}

	// While preparing an unattended setup the Setup button starts disabled and Back is hidden; a
	// finished setup turns Setup back on just below.
	if( Autry.prepUnattend ) {
	   TopCenter_Setup.setEnabled( false );
	   BottomCenter_Back.setVisible( false );
	}

	if( Autry.AutryFinished )
	   TopCenter_Setup.setEnabled( true );

   	Left.setVisible(false);
	CenterTop.setVisible(true);

    // Linux and the Chinese and Japanese languages skip the bold Arial font and keep the default
    // one.
    if( !Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase( "zh" ) && !Autry.Autrylang.equalsIgnoreCase( "ja" ) )
	    CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));

	CenterTop_Welcome.setText(getString("rbs_destDirectory"));
	
	JPanel Center = new JPanel();
	Center.setLayout( new GridBagLayout() );

	// A page that is built but not viewable hides both navigation buttons, and Cancel is hidden in
	// every case.
	if (!viewable)
	{
	    BottomCenter_Back.setVisible(false);
	    BottomCenter_Next.setVisible(false);
	} 

    BottomCenter_Cancel.setVisible(false);

	JLabel destddrive = new JLabel(getString("rbs_destddrive"));
	destinationdrive =  new JLabel( " " + Autry.AutryDrive + "        ");
	JLabel destddir  =  new JLabel(getString("rbs_destddir"));
	JLabel pathname  =  new JLabel("                           ");
	JLabel destdpath  =  new JLabel(Autry.AutryPath+" "+"   ");
	JButton BrowseButton = new JButton(" "+ getString("rbs_destbrowse"));
    BrowseButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

	JPanel  row1 = new JPanel();
   	JPanel  row2 = new JPanel();
   	JPanel allrows=new JPanel();
   	JPanel destpath=new JPanel();
   	// set up 2x1 grid
   	row1.setLayout(new FlowLayout());
   	row2.setLayout(new FlowLayout());
   	allrows.setLayout(new java.awt.GridLayout(2,1));
	destpath.setLayout(new FlowLayout());

	Autry.AutryPath.trim();

    // The drive field starts with the saved drive and the folder field with the saved folder, and
    // focus moves between just these two fields in a loop.
    Destdriv = new DriveJTextField( Autry.AutryDrive,10);
	Destdir = new PathJTextField( Autry.AutryPath,24);
	Destdriv.requestFocus();
	Destdriv.setNextFocusableComponent(Destdir);
	Destdir.setNextFocusableComponent(Destdriv);
	
	BrowseButton.setIcon(new ImageIcon( setupPage1.imgpath + "brgbutton3.jpg" ));
	BrowseButton.setVerticalAlignment(SwingConstants.CENTER);
	BrowseButton.setHorizontalTextPosition(SwingConstants.CENTER);
	BrowseButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

	BrowseButton.setBackground(Color.white);
	BrowseButton.setBorder(BorderFactory.createLineBorder(Color.white,0)); 
	destddrive.setForeground(Color.black);
	destddir.setForeground(Color.black);

	// Row 1 holds the drive label, the drive field and Browse; row 2 holds the folder label and
	// the folder field; the 2x1 grid stacks them.
	row1.add( destddrive,"Center");
	row1.add(Destdriv);
	row1.add(BrowseButton);
	row1.setBackground(Color.white);
	row1.setForeground(Color.white);
	destinationdrive.setForeground(Color.black);
	destinationdrive.setBorder(BorderFactory.createLineBorder(Color.black,1)); 
	destdpath.setForeground(Color.black);
	destdpath.setBackground(Color.lightGray);
	
	row2.add(destddir,"Center");
	destdpath.setBorder(BorderFactory.createLineBorder(Color.black,1));
	row2.add(Destdir);
	BrowseButton.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		BrowseButton_actionPerformed(e);
		}
	});

	row2.setBackground(Color.white);
	row2.setForeground(Color.white);
	allrows.setBackground(Color.white);
	allrows.setForeground(Color.white);
	allrows.add(row1,"East");
	allrows.add(row2,"East");
	
	// In unattended preparation grid row 1 carries the read-only info text; otherwise rows 1 and 2
	// get empty labels that fill the space above the field rows.
	if( Autry.prepUnattend )
	{
	   JTextArea aInfoText = new JTextArea( getString( "rbs_unattend_info" ), 4, 1 );
	   aInfoText.setEditable( false );

	   GridBagAdder.add(Center, aInfoText, 0, 1, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	}
	else
	{
	   GridBagAdder.add(Center, new JLabel(""), 0, 1, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	   GridBagAdder.add(Center, new JLabel(""), 0, 2, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	}

	// The field rows sit at grid row 3, and the empty labels at rows 6 and 14, each with weight
	// 100, take up the rest of the height.
	GridBagAdder.add(Center, allrows, 0, 3, 5, 1, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
	GridBagAdder.add(Center, new JLabel(""), 0, 6, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	GridBagAdder.add(Center, new JLabel(""), 0, 14, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	Center.setBackground( Color.white );
	Center.setForeground(Color.white);
	super.Center.add( Center, "Center" );
	this.repaint();
	BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		BottomCenter_Back_actionPerformed(e);
		}
	});
	
	BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		BottomCenter_Next_actionPerformed(e);
		}
	});
}
	
	//***********************************************************************
   void BrowseButton_actionPerformed(ActionEvent ev){
	   	// The chooser opens on the typed location only if that passes checkDirectoryName() without
	   	// dialogs; otherwise both fields are reset to the saved drive and folder, and the chooser
	   	// opens there.
	   	File currentDir = new File (Destdriv.getText()+Destdir.getText());
		
		if( !checkDirectoryName( Destdriv.getText()+Destdir.getText(), false ) )
		{
		   currentDir = new File(Autry.AutryDrive+Autry.AutryPath);
		   Destdriv.setText(Autry.AutryDrive);
		   Destdir.setText(Autry.AutryPath);
		}

		// These UIManager keys give the chooser localized labels and tooltips; they are set before
		// the JFileChooser is built, because its look and feel reads them when it is created.
		UIManager.put("FileChooser.fileNameLabelText",getString("rbs_javadialog_folder"));
		UIManager.put("FileChooser.filesOfTypeLabelText"," ");
		UIManager.put("FileChooser.cancelButtonText",getString("rbs_cancel_button"));
		UIManager.put("FileChooser.cancelButtonToolTipText",getString("rbs_cancel_button"));
		UIManager.put("FileChooser.homeFolderToolTipText",getString("rbs_javadialog_home"));
		UIManager.put("FileChooser.upFolderToolTipText",getString("rbs_javadialog_up"));
		UIManager.put("FileChooser.lookInLabelText",getString("rbs_javadialog_lookin"));
		UIManager.put("FileChooser.listViewButtonToolTipText",getString("rbs_javadialog_list"));
		UIManager.put("FileChooser.newFolderToolTipText",getString("rbs_javadialog_create"));
		UIManager.put("FileChooser.detailsViewButtonToolTipText",getString("rbs_javadialog_details"));
		

        JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(currentDir);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
		chooser.setApproveButtonToolTipText(getString("rbs_destappttt"));
		chooser.setDialogTitle(getString("rbs_application"));
		chooser.setSelectedFile(null);
		chooser.setSelectedFile(currentDir);
		// The default filter is removed and replaced by an AuFileFilter that accepts every file
		// but shows a localized description.
		FileFilter ff = chooser.getFileFilter();
		System.out.println("File Filter before " + ff.getDescription());
		chooser.removeChoosableFileFilter(ff);
		chooser.setFileFilter(new AuFileFilter(getString("rbs_javadialog_allfiles")));
		ff = chooser.getFileFilter();
		System.out.println("File Filter after " + ff.getDescription());
				
		int result = chooser.showDialog(setupClass.autryFrame, getString("rbs_destapprove"));
		
		if(result == JFileChooser.APPROVE_OPTION)
		{
		  file = chooser.getSelectedFile();
		  String filestr = file.toString();
		  String filename = file.toString();
		  String filename2 = "";
		  // A chosen directory is split the same way checkDirectoryName() does it, so "C:\Program
		  // Files\App" gives drive "C:" and folder "\Program Files\App". The fields and Autry
		  // change only if the full string passes the check, with error dialogs shown.
		  if ( file.isDirectory() ) {
			filename = filename.substring(2,filename.length());
			String drivein = filestr.substring(0,2);
			filename=filename.trim();
			if( checkDirectoryName( filestr, true ) )
			{
			   Destdriv.setText(drivein);
			   Destdir.setText(filename);
			   Autry.AutryDrive = drivein;
			   Autry.AutryPath = filename;
		    }
		  }
		}
		else {
			file = chooser.getCurrentDirectory();
		}

        
	}
	
	/**
	 * The CD and DOL button handlers only set Autry.AutryCDWeb, to true for CD and to false for
	 * DOL.
	 */
	void CDButton_actionPerformed(ActionEvent ev){
	    Autry.AutryCDWeb = true;
   	}
    
	void DOLButton_actionPerformed(ActionEvent ev){
   	     Autry.AutryCDWeb = false;
   	}
    	 
	/**
	 * Back returns to the install-type page, or to the licence page while preparing an unattended
	 * setup.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent ev){
		if( !Autry.prepUnattend )
		   Autry.Page(setupClass.PAGE_INSTALLTYPE);
		else
		   Autry.Page(setupClass.PAGE_LICENCE);
	}
    	
	/**
	 * The Qig and Info handlers only hand the event to setupPage1.
	 */
	void TopCenter_Qig_actionPerformed(ActionEvent ev)
	{
		super.TopCenter_Qig_actionPerformed(ev);
	}
    	
	void TopCenter_Info_actionPerformed(ActionEvent ev)
	{
		super.TopCenter_Info_actionPerformed(ev);
	}
    	
	void BottomCenter_Next_actionPerformed(ActionEvent ev)
	{
		// A drive text of zero or one character is refused before the full check, each with its
		// own message; a valid drive looks like "C:".
		if( Destdriv.getText().length() == 0 )
	    {
			JOptionPane.showMessageDialog(setupClass.autryFrame,getString("rbs_destpagemsg1"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
			return;
	    }
		if ( Destdriv.getText().length() == 1 )
		{
			JOptionPane.showMessageDialog(setupClass.autryFrame,getString("rbs_destpagemsg2"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
			return;
		}
        // checkDirectoryName() shows its own error dialog, so Next only has to stay on this page
        // when the check fails.
        if( !checkDirectoryName( Destdriv.getText()+Destdir.getText(), true ) )
		   return;

		// Values are normalized before they are stored: the folder gains a leading backslash and
		// loses a trailing one, and the drive loses a trailing backslash. For example, drive "C:\"
		// with folder "App\" becomes "C:" and "\App".
		Autry.AutryDrive = Destdriv.getText();
		Autry.AutryPath = Destdir.getText().trim();

		// An empty directory text becomes "\" here and then "", the root of the drive.
		if( !Autry.AutryPath.startsWith( "\\" ) )
		   Autry.AutryPath = "\\" + Autry.AutryPath;

		if( Autry.AutryPath.endsWith( "\\" ) )
		   Autry.AutryPath = Autry.AutryPath.substring( 0, Autry.AutryPath.length() - 1 );

		if( Autry.AutryDrive.endsWith( "\\" ) )
		   Autry.AutryDrive = Autry.AutryDrive.substring( 0, Autry.AutryDrive.length() - 1 );

		Autry.AutryPath.trim();
		System.out.println("AuDestinationPage: Autry.AutryDrive = " + Autry.AutryDrive);
		System.out.println("AuDestinationPage: Autry.AutryPath = " + Autry.AutryPath);

		// In unattended preparation the target is also refused if <drive><folder>\app already
		// exists, or if DepCheck.spaceReq() returns less than 200000 and not 1. Each case shows a
		// one-button alert and leaves the user on this page.
		if( Autry.prepUnattend )
		{
		   DepCheck Depend = new DepCheck();

		   int aTotalSpace = Depend.spaceReq( Autry.AutryDrive );

		   File aTest = new File( Autry.AutryDrive + Autry.AutryPath + "\\app" );
		   if( aTest.exists() )
		   {
		      Object[] options = { getString( "rbs_ok" ) };

		      int n = JOptionPane.showOptionDialog( setupClass.autryFrame, getString( "rbs_package_exist" ),
						   getString( "rbs_alert" ), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 
                           null, options, options[ 0 ] );

			  return;
		   }
		   else if(aTotalSpace < 200000 && aTotalSpace != 1)
		   {
		      Object[] options = { getString( "rbs_ok" ) };

		      int n = JOptionPane.showOptionDialog( setupClass.autryFrame, getString( "rbs_dspace2" ),
						   getString( "rbs_alert" ), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 
						   null, options, options[ 0 ] );

		      return;
		   } else
		      Autry.Page(setupClass.PAGE_NODE);
		}

		else
		{
		   // Outside unattended preparation, a server doing a node install goes to the node page
		   // and every other case goes to the station page.
		   if( Autry.AutryisServer && Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
		      Autry.Page(setupClass.PAGE_NODE);
		   else
	          Autry.Page(setupClass.PAGE_STATION);
		}
	}

	/**
	 * Returns true only when the drive-plus-folder string is acceptable as an install target;
	 * bShowError decides whether a rejection also shows a dialog, which lets Browse test a value
	 * silently. For example, "C:\Program Files\App" splits into drive "C:" and folder "\Program
	 * Files\App".
	 */
	public boolean checkDirectoryName( String sDirectoryPath, boolean bShowError )
	{
		String sDirPath;
		String sDriveName;

		// Input shorter than two characters makes substring throw, which is reported with the
		// rbs_destpagemsg3 text and refused.
		try{
			sDirPath = sDirectoryPath.substring(2,sDirectoryPath.length()).trim();
		        sDriveName = sDirectoryPath.substring(0,2);
		}
		catch(Exception e){
			if( bShowError )
			   JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destpagemsg3"),
							   	  getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
			return false;
		}

		if(sDriveName==null||sDriveName.length()==0){
			if( bShowError )
			   JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_invaliddirectory"),
							  getString("rbs_application"),JOptionPane.ERROR_MESSAGE);

			return false;
		} 
		else if( IsValidDirName( sDirPath ) == false )
		{
			if( bShowError )
			   JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_invaliddirectory"),
							  getString("rbs_application"),JOptionPane.ERROR_MESSAGE);

			return false;
		}
		else 
		{
		   // Without myCheck (not Windows) the drive is taken as fixed (3) with enough space (1).
		   int sDrivetype = myCheck != null ? myCheck.isNetworkDrive(sDriveName) : 3;
		   int freeSpace = myCheck != null ? myCheck.spaceReq(sDriveName) : 1;

		   // The folder part after the two-character drive may be at most 240 characters, and
		   // "\System Volume Information" is refused in any letter case.
		   if (sDirPath.length()> 240) 
		   {
			   if( bShowError)
			      JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destpagemsg4"),
							     getString("rbs_application"),JOptionPane.ERROR_MESSAGE);

			   return false;
		   }
			
		   if (sDirPath.equalsIgnoreCase("\\System Volume Information"))
		   {
			   if( bShowError)
			      JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_readonly_folder"),
							     getString("rbs_application"),JOptionPane.ERROR_MESSAGE);

			   return false;
		   }

		   // A free-space result of -1 only sets Autry.AutrySize to 0; it does not refuse the
		   // drive.
		   if (freeSpace ==  - 1 )
		      Autry.AutrySize =   0;
		   
		   // drive type codes as reported by isNetworkDrive()
		   boolean bVal = false;
		   // Type 3 is accepted in every case and type 4 only in unattended preparation; every
		   // other type is refused, and type 0 is the only refusal that shows no dialog.
		   switch (sDrivetype) 
		   {
		     case 0:
					bVal = false;
				   	System.out.println("DRIVE_UNKNOWN");
				   	break;
			case 1:
				    bVal = false;
					System.out.println("DRIVE_NO_ROOT_DIR Please select another Drive");
			        if ( bShowError ) JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destinationnodir"),getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
				   	break;
			case 2:
				    bVal = false;
				    System.out.println("DRIVE_REMOVABLE Please select another Drive");
			        if ( bShowError ) JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destinationremdrive"),getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
				   	break;
			case 3:
					bVal = true;
				   	System.out.println("DRIVE_FIX");
				   	break;
			case 4:
				   	System.out.println("DRIVE_REMOTE");
					if( Autry.prepUnattend )
					    bVal = true;
					else
					{
					    bVal = false;
				        if ( bShowError ) JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_remote_drive"),getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
				   	}
				   	break;
			case 5:
				   	bVal = false;
				   	System.out.println("DRIVE_CDROM Please select another Drive");
				  	if ( bShowError ) JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destinationcdrom"),getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
				   	break;
			case 6:
				    bVal = false;
				   	System.out.println("DRIVE_RAMDISK Please select another Drive");
			        if ( bShowError ) JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destinationramdisk"),getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
				   	break;
			default:
				    bVal = false;
				   	System.out.println("DRIVE_UNKNOWN");
			        if ( bShowError ) JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_destinationdriveunknown"),getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
				   	break;
		   }

		   if( bVal == true )
		   {
		      // check whether the target path is within the source path.
		      // if so, return false.
		      String targetDirPath;
		      // On Windows a path holding a space is turned into its 8.3 short form, so it can be
		      // compared with AutryCD as a plain substring.
		      if( Autry.isWindows() && sDirectoryPath.indexOf( ' ' ) > 0 )
		      {
				// need to get sDirectoryPath in 8.3 format
				System.out.println("Converting entered path to short path. sDirectoryPath before = " + sDirectoryPath);
				NTSecurity ntsecurity = new NTSecurity();
				targetDirPath = ntsecurity.getWindowsShortFileName( sDirectoryPath );
		      }
		      else
				targetDirPath = sDirectoryPath;

		      // Both sides are compared in lowercase, so with a source of "d:\cd" the target
		      // "D:\CD\Out" counts as inside it; an empty converted path skips this test, and the
		      // drive-type result stands.
		      if( targetDirPath.length() > 0 )
		      {
				//check if current sDirectoryPath contains AutryCD
				if( ( targetDirPath.toLowerCase() ).indexOf( (Autry.AutryCD).toLowerCase() ) >= 0 )
				{
				   // if this is the source path, display error
			 	   System.out.println("Target is within source error");
	           	   if( bShowError)
		              JOptionPane.showMessageDialog( setupClass.autryFrame,getString("rbs_invalid_dest_directory"),
			 								   	     getString("rbs_application"),JOptionPane.ERROR_MESSAGE);

				   return false;

		        }

		     }

		   }

		   // At this point the result is the drive-type verdict, because the source-path test
		   // returns early only when it finds a match.
		   return bVal;
		}

	}//checkDirectoryName
	
   /**
    * Accepts a folder path only if it is not empty and has no space next to a backslash. It must
    * have no "..", no dot next to a backslash and no doubled backslash. It must not start with a
    * dot or a space or end with a dot. It may use only ASCII letters, digits, space, slash,
    * underscore, dot, backslash and double quote. "\Program Files\App" passes; "\My App \Data"
    * fails.
    */
   static boolean IsValidDirName(String dirname) {
		String alphanumerics="0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ /_.\\\"" ; 
		if (dirname==null) return false;
		if (dirname.length()==0) return false;//dir name should not be empty.
		if (dirname.indexOf(" \\")>-1)
		   return false;
		if (dirname.indexOf("\\ ")>-1)
		   return false;
		if (dirname.indexOf("..")>-1)
		   return false;
		if (dirname.indexOf(".\\")>-1) return false;
		if (dirname.indexOf("\\.")>-1) return false;
		if (dirname.indexOf("\\\\")>-1) return false;
		// The first- and last-character tests run only after the empty check, so charAt cannot go
		// out of range.
		if (dirname.charAt(dirname.length()-1)=='.') return false; 
		if (dirname.charAt(0)=='.') return false;
		if (dirname.charAt(0)==' ') return false;
	    for (int i=0;i<dirname.length() ;i++ ){
		   if (alphanumerics.indexOf(dirname.charAt(i))<0) 
			  return false;
	    }
	
	return true;
  }//IsValidDirName
  
   
}

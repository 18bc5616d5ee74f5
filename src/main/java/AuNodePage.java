/*
 * Builds and runs a setup wizard page where the user picks which node components to install, shown
 * as a column of rows that each pair a checkbox with a button. The constructor reads each
 * component's state from the shared Autry object: current selection, dependency level, forced
 * upgrade and inclusion. It colours, labels and enables the widgets from that state, adds only the
 * included rows, and then wires every widget to a handler. Checkbox handlers write the user's
 * choice back into the same component objects, and the OMSA box acts as a parent: clearing it
 * clears its dependents, and checking a dependent checks it. Button handlers show the stored
 * dependency message or switch to a configuration page, and Back and Next choose the next wizard
 * page through Autry.Page.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Reuses the inherited panels and buttons (Left, Center, CenterTop_Welcome, TopCenter_*,
 * BottomCenter_*), getString lookups, the static image path and the Autry reference that the
 * superclass constructor stores.
 */
class AuNodePage extends setupPage1
{
  // Component checkboxes

  private JCheckBox m_checkboxOMSA;
  /**
   * The OLD, LU, IntelOMA, BrcmOMA, AM and Drac3 boxes are tied to m_checkboxOMSA by the handlers
   * below; the Drac2, Netstart and IHV boxes are independent of it.
   */
  private JCheckBox m_checkboxOLD;
  private JCheckBox m_checkboxLU;
  private JCheckBox m_checkboxIntelOMA;
  private JCheckBox m_checkboxBrcmOMA;
  private JCheckBox m_checkboxAM;
  private JCheckBox m_checkboxDrac3;

  //  drac2

  private JCheckBox m_checkboxDrac2;

  // Netstart Config
  private JCheckBox m_checkboxNetstart;

  // IHV Config

  private JCheckBox m_checkboxIHV;
  /**
   * Each button's label, colour and enabled state are fixed once in the constructor from its
   * component's dependency level: red text for DEPENDENCY, yellow for WARNING, and a normal label
   * otherwise.
   */
  private JButton m_buttonOMSA;
  private JButton m_buttonOLD;
  private JButton m_buttonLU;
  private JButton m_buttonIntelOMA;
  private JButton m_buttonBrcmOMA;
  private JButton m_buttonAM;
  private JButton m_buttonDrac3;

  //  drac2

  private JButton m_buttonDrac2;

  // Netstart Buttons

  private JButton m_buttonNetstart;

  // IHV Buttons
  private JButton m_buttonIHV;

  // IHV vars

  private boolean m_bIsIHVSelected;
  /**
   * True when the setup media path lies on a network location; it is only probed on Windows and is
   * read again by the Netstart button rule and its handler.
   */
  private boolean bNetworkDrive;

  /**
   * Builds every row in one pass. All fields must be assigned before the listener block at the
   * end, because the handlers read the other rows' widgets.
   */
  public AuNodePage(setupClass Autry)
  {
    // Must run first; it stores Autry, which this class then reads as an inherited field in every
    // handler.
    super(Autry);

	// The default covers every non-Windows system and any Windows path that is too short to probe.
	bNetworkDrive =false;
	 

    // Marks this page as current before any widget is created.
    Autry.setCurrentPage(setupClass.PAGE_NODE);

    // Writes the Netstart node's config state to standard output as a trace; it has no effect on
    // the page.
    if (Autry.auNetstartNode.isConfig())
      System.out.println("Netstart Node = Config");
    else
      System.out.println("Netstart Node = NoConfig");
      
 

 if (Autry.isWindows()) {
   // A path starting with two backslashes is a UNC share, so it is flagged as network without
   // calling DepCheck.
   if (Autry.AutryCD.startsWith("\\\\")) {
     bNetworkDrive = true;
   } else {
       // Paths shorter than two characters have no drive prefix to test and keep the flag false.
       if (Autry.AutryCD.length() >= 2){
	
             
               // The first two characters are the drive; a path starting with E: passes "E:" to
               // DepCheck.
               String AutryCDdrive = Autry.AutryCD.substring(0,2);
               int type = new DepCheck().isNetworkDrive(AutryCDdrive);
		
               System.out.println("Autry.AutryCD Drive Code returned = "+ type);

	      // Only codes 3 and 5 count as local; every other code, including an unexpected one,
	      // marks the media as network.
	      if (type == 3 || type == 5){
			 bNetworkDrive = false;
                   }else{
                          bNetworkDrive =true;
                   }	
          
    }
   }
  }
  // This page hides the left panel and, below, the Cancel button; in unattended preparation the
  // Setup button is also disabled.
  Left.setVisible(false);

    if (Autry.prepUnattend)
      TopCenter_Setup.setEnabled(false);

    BottomCenter_Cancel.setVisible(false);
    
    // The bold 16-point Arial heading is applied everywhere except on Linux and for the zh and ja
    // languages, which keep the inherited font.
    if(!Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja"))
    	CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));	
    
    CenterTop_Welcome.setText(getString("rbs_autrymnodesetup"));

    // These labels pad the dependent rows: with white text on a white background their text is
    // invisible, yet it still takes width in the WEST slot, so those checkboxes sit indented under
    // the OMSA box.
    JComponent empLabelDrac3 = new JLabel("test msg1");
    JComponent empLabelAM = new JLabel("test msg2");
    JComponent empLabelOLD =new JLabel("test msg3");
    JComponent empLabelLU = new JLabel("test msg4");
    JComponent empLabelIntelOMA = new JLabel("test msg4");
    JComponent empLabelBrcmOMA = new JLabel("test msg4");

    empLabelDrac3.setForeground(Color.white);
    empLabelDrac3.setBackground(Color.white);
    empLabelAM.setForeground(Color.white);
    empLabelAM.setBackground(Color.white);
    empLabelOLD.setForeground(Color.white);
    empLabelOLD.setBackground(Color.white);
    empLabelLU.setForeground(Color.white);
    empLabelLU.setBackground(Color.white);
    empLabelIntelOMA.setForeground(Color.white);
    empLabelIntelOMA.setBackground(Color.white);
    empLabelBrcmOMA.setForeground(Color.white);
    empLabelBrcmOMA.setBackground(Color.white);

    JLabel label1 = new JLabel();
    label1.setLayout(new BorderLayout());

    JLabel ProductTitle = new JLabel(getString("rbs_autrymnodesetup"));
    ProductTitle.setForeground(Color.blue);
    
    if(!Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja"))
    {
	    label1.setText("<html><center><b><font face=\"Arial\" size=\"2\" color=\"black\">"+
	    		getString("rbs_autrymnodetxtmgmt")+"</Font></b></center></html>");
    }
    else
    {
	    label1.setText("<html><center><b><font size=\"2\" color=\"black\">"+
	    		getString("rbs_autrymnodetxtmgmt")+"</Font></b></center></html>");
    }
    label1.setHorizontalAlignment(SwingConstants.CENTER);

    JComponent panelBase = new JPanel();
    JPanel panelChecks = new JPanel();

    // Ten rows are enough for the ten possible row panels. With the column count at 0, GridLayout
    // derives the columns from the child count, so up to ten rows stay in one column of
    // equal-height cells even when some rows are left out.
    panelChecks.setLayout(new GridLayout(10, 0));
    panelChecks.setForeground(Color.white);
    panelChecks.setBackground(Color.white);

    JPanel jpOMSA = new JPanel();
    // GridLayout ignores the 3 columns when rows is nonzero, so the two children added below get
    // two equal halves.
    jpOMSA.setLayout(new GridLayout(1, 3));
    jpOMSA.setBackground(Color.white);
    jpOMSA.setForeground(Color.white);

    // The initial tick comes from the component's stored selection, which may have been set on an
    // earlier visit to this page.
    m_checkboxOMSA = new JCheckBox(getString("rbs_checkboxOpen"), Autry.nodeDisney_Instance.isCurrentSelected());
    m_checkboxOMSA.setBackground(Color.white);
    m_checkboxOMSA.setForeground(Color.black);

    JPanel jpButtonOMSA = new JPanel();

    // A DEPENDENCY level on either the OMA or the Disney component blocks the whole row: red
    // button, and a disabled box that is forced unchecked.
    if (Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY || Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonOMSA = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonOMSA.setForeground(Color.red);
      m_checkboxOMSA.setEnabled(false);
      // Only the widget is cleared here, not the component's stored selection.
      m_checkboxOMSA.setSelected(false);
    }
    else
      if (Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING || Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
      {
        // A Disney warning wins over an OMA warning and always shows the yellow more-info label.
        if (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
        {
          m_buttonOMSA = new JButton(getString("rbs_autrymoreinfo"));
          m_buttonOMSA.setForeground(Color.yellow);
        }
        else
          if (Autry.auNetstartStation.isInstalled())
            m_buttonOMSA = new JButton(getString("rbs_autrymnodebtn_den"));
          else
          {
            m_buttonOMSA = new JButton(getString("rbs_autrymoreinfo"));
            m_buttonOMSA.setForeground(Color.yellow);
          }
      }
      else
        m_buttonOMSA = new JButton(getString("rbs_autrymnodebtn_den"));
      // Runs after every branch above, whatever the indentation suggests; the styling applies to
      // all OMSA button variants.
      m_buttonOMSA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      // The text is drawn centred over the image icon, and a zero-width white border hides the
      // default button frame.
      m_buttonOMSA.setIcon(new ImageIcon(setupPage1.imgpath +"gbutton3.jpg")); 
      m_buttonOMSA.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
      m_buttonOMSA.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      m_buttonOMSA.setBackground(Color.white);
      m_buttonOMSA.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
      // Unlike the Drac3, OLD, LU, IntelOMA, BrcmOMA and Drac2 buttons, the OMSA button is
      // disabled only for unattended preparation, never by dependency level.
      if (Autry.prepUnattend)
      {
        m_buttonOMSA.setEnabled(false);
        m_buttonOMSA.setDisabledIcon(new ImageIcon(setupPage1.imgpath +"dgbutton3.jpg")); 

      }

      jpButtonOMSA.setLayout(new FlowLayout());
      jpButtonOMSA.setBackground(Color.white);

      jpButtonOMSA.add(m_buttonOMSA);

      // An empty label follows the button in each button panel's FlowLayout; it takes no visible
      // space.
      JLabel empLabel10 = new JLabel("");
      jpButtonOMSA.add(empLabel10);

      jpOMSA.add(m_checkboxOMSA);
      jpOMSA.add(jpButtonOMSA);

      // A row left out here still has a live checkbox whose initial tick counts in
      // nothingIsSelected and can be changed by setOMSASelection.
      if (Autry.nodeDisney_Instance.isAppIncluded())
        panelChecks.add(jpOMSA);

    // Drac3 Node ///////////

    JPanel jDrac3 = new JPanel();
    // Dependent rows wrap the checkbox in a BorderLayout panel so that the invisible spacer label
    // can sit to its WEST.
    JPanel jpCheckBoxDrac3 = new JPanel();

    jDrac3.setLayout(new GridLayout(1, 3));
    jDrac3.setBackground(Color.white);
    jDrac3.setForeground(Color.black);

    jpCheckBoxDrac3.setLayout(new BorderLayout());
    jpCheckBoxDrac3.setBackground(Color.white);

    m_checkboxDrac3 = new JCheckBox(getString("rbs_checkboxRemote"), Autry.nodeDrac3_Instance.isCurrentSelected());
    m_checkboxDrac3.setBackground(Color.white);
    m_checkboxDrac3.setForeground(Color.black);

    JPanel jpButtonDrac3 = new JPanel();

    // A forced upgrade locks the box so that the user cannot change it; setOMSASelection still
    // ticks or clears it along with OMSA.
    if (Autry.nodeDrac3_Instance.forcedUpgrade)
      m_checkboxDrac3.setEnabled(false);

    // DEPENDENCY disables the box but keeps its stored tick; WARNING leaves it usable and only
    // recolours the button.
    if (Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonDrac3 = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonDrac3.setForeground(Color.red);
      m_checkboxDrac3.setEnabled(false);
    }
    else
      if (Autry.nodeDrac3_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonDrac3 = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonDrac3.setForeground(Color.yellow);
      }
      else
        m_buttonDrac3 = new JButton(getString("rbs_autrysettings"));
    m_buttonDrac3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    m_buttonDrac3.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonDrac3.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonDrac3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonDrac3.setBackground(Color.white);
    m_buttonDrac3.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));

    // The button stays clickable only when the level is DEPENDENCY or above; at any lower level it
    // is disabled with the grey icon, and unattended preparation is not consulted.
    if (Autry.nodeDrac3_Instance.dependWarning < setup_App.DEPENDENCY)
    {
      m_buttonDrac3.setEnabled(false);
      m_buttonDrac3.setDisabledIcon(new ImageIcon(setupPage1.imgpath +"dgbutton3.jpg"));
    }

    jpButtonDrac3.setLayout(new FlowLayout());
    jpButtonDrac3.setBackground(Color.white);

    jpButtonDrac3.add(m_buttonDrac3);

    JLabel empLabel8 = new JLabel("");
    jpButtonDrac3.add(empLabel8);

    jpCheckBoxDrac3.add(empLabelDrac3, BorderLayout.WEST);
    jpCheckBoxDrac3.add(m_checkboxDrac3, BorderLayout.CENTER);

    jDrac3.add(jpCheckBoxDrac3);
    jDrac3.add(jpButtonDrac3);

    // The Drac3 row is shown only when the component is part of this install.
    if (Autry.nodeDrac3_Instance.isAppIncluded())
      panelChecks.add(jDrac3);

    // Marble Node ///////////

    JPanel jAM = new JPanel();
    JPanel jpCheckBoxAM = new JPanel();

    jAM.setLayout(new GridLayout(1, 3));
    jAM.setBackground(Color.white);
    jAM.setForeground(Color.black);

    jpCheckBoxAM.setLayout(new BorderLayout());
    jpCheckBoxAM.setBackground(Color.white);

    m_checkboxAM = new JCheckBox(getString("rbs_checkboxArray"),Autry.nodeMarble_Instance.isCurrentSelected());
    m_checkboxAM.setBackground(Color.white);
    m_checkboxAM.setForeground(Color.black);

    JPanel jpButtonAM = new JPanel();

    // A forced-upgrade AM box is locked just like Drac3 and is driven only by the OMSA cascade.
    if (Autry.nodeMarble_Instance.forcedUpgrade)
      m_checkboxAM.setEnabled(false);

    if (Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      // With m_iShowSVMStatus equal to 1, a DEPENDENCY level shows the normal label in red, and
      // actionButtonAM then offers the AM config page instead of a bare error.
      if (Autry.nodeMarble_Instance.m_iShowSVMStatus == 1)
        m_buttonAM = new JButton(getString("rbs_autrymnodebtn_den"));
      else
        m_buttonAM = new JButton(getString("rbs_autrymoreinfo"));

      m_buttonAM.setForeground(Color.red);
      m_checkboxAM.setEnabled(false);
    }
    else
      if (Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonAM = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonAM.setForeground(Color.yellow);
      }
      else
        m_buttonAM = new JButton(getString("rbs_autrymnodebtn_den"));

    m_buttonAM.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    m_buttonAM.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonAM.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonAM.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonAM.setBackground(Color.white);
    m_buttonAM.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
    // Like the OMSA button, the AM button is disabled only for unattended preparation, so at OK
    // level it opens the AM config page.
    if (Autry.prepUnattend)
    {
      m_buttonAM.setEnabled(false);
      m_buttonAM.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
    }

    jpButtonAM.setLayout(new FlowLayout());
    jpButtonAM.setBackground(Color.white);

    jpButtonAM.add(m_buttonAM);

    JLabel empLabel6 = new JLabel("");
    jpButtonAM.add(empLabel6);

    jpCheckBoxAM.add(empLabelAM, BorderLayout.WEST);
    jpCheckBoxAM.add(m_checkboxAM, BorderLayout.CENTER);

    jAM.add(jpCheckBoxAM);
    jAM.add(jpButtonAM);

    if (Autry.nodeMarble_Instance.isAppIncluded())
      panelChecks.add(jAM);

    // OLD Tool ///////////

    JPanel jOLD = new JPanel();
    JPanel jpCheckBoxOLD = new JPanel();

    jOLD.setLayout(new GridLayout(1, 3));
    jOLD.setBackground(Color.white);
    jOLD.setForeground(Color.black);

    jpCheckBoxOLD.setLayout(new BorderLayout());
    jpCheckBoxOLD.setBackground(Color.white);

    m_checkboxOLD = new JCheckBox(getString("rbs_checkboxDiag"), Autry.stationOld_Instance.isCurrentSelected());
    m_checkboxOLD.setBackground(Color.white);
    m_checkboxOLD.setForeground(Color.black);

    JPanel jpButtonOLD = new JPanel();

    // The OLD row reads stationOld_Instance but otherwise follows the same forced-upgrade and
    // dependency rules as Drac3.
    if (Autry.stationOld_Instance.forcedUpgrade)
      m_checkboxOLD.setEnabled(false);

    if (Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonOLD = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonOLD.setForeground(Color.red);
      m_checkboxOLD.setEnabled(false);
    }
    else
      if (Autry.stationOld_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonOLD = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonOLD.setForeground(Color.yellow);
      }
      else
        m_buttonOLD = new JButton(getString("rbs_autrysettings"));
    m_buttonOLD.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    m_buttonOLD.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonOLD.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonOLD.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonOLD.setBackground(Color.white);
    m_buttonOLD.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
    // Same rule as Drac3: below DEPENDENCY the OLD button is disabled.
    if (Autry.stationOld_Instance.dependWarning < setup_App.DEPENDENCY)
    {
      m_buttonOLD.setEnabled(false);
      m_buttonOLD.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
    }

    jpButtonOLD.setLayout(new FlowLayout());
    jpButtonOLD.setBackground(Color.white);

    jpButtonOLD.add(m_buttonOLD);

    JLabel empLabel4 = new JLabel("");
    jpButtonOLD.add(empLabel4);

    jpCheckBoxOLD.add(empLabelOLD, BorderLayout.WEST);
    jpCheckBoxOLD.add(m_checkboxOLD, BorderLayout.CENTER);

    jOLD.add(jpCheckBoxOLD);
    jOLD.add(jpButtonOLD);

    if (Autry.stationOld_Instance.isAppIncluded())
      panelChecks.add(jOLD);

    // Local Update ///////////

    JPanel jLU = new JPanel();
    JPanel jpCheckBoxLU = new JPanel();

    jLU.setLayout(new GridLayout(1, 3));
    jLU.setBackground(Color.white);
    jLU.setForeground(Color.black);

    jpCheckBoxLU.setLayout(new BorderLayout());
    jpCheckBoxLU.setBackground(Color.white);

    m_checkboxLU = new JCheckBox(getString("rbs_treemgmtLocal"), Autry.nodeLocalUpdate_Instance.isCurrentSelected());
    m_checkboxLU.setBackground(Color.white);
    m_checkboxLU.setForeground(Color.black);

    JPanel jpButtonLU = new JPanel();

    // The LU row repeats the Drac3 pattern against nodeLocalUpdate_Instance.
    if (Autry.nodeLocalUpdate_Instance.forcedUpgrade)
      m_checkboxLU.setEnabled(false);

    if (Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonLU = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonLU.setForeground(Color.red);
      m_checkboxLU.setEnabled(false);
    }
    else
      if (Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonLU = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonLU.setForeground(Color.yellow);
      }
      else
        m_buttonLU = new JButton(getString("rbs_autrysettings"));
    m_buttonLU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    m_buttonLU.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonLU.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonLU.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonLU.setBackground(Color.white);
    m_buttonLU.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
    // Below DEPENDENCY the LU button is disabled, so its click handler only runs at DEPENDENCY or
    // above.
    if (Autry.nodeLocalUpdate_Instance.dependWarning < setup_App.DEPENDENCY)
    {
      m_buttonLU.setEnabled(false);

      m_buttonLU.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
    }

    jpButtonLU.setLayout(new FlowLayout());
    jpButtonLU.setBackground(Color.white);

    jpButtonLU.add(m_buttonLU);

    JLabel empLabel3 = new JLabel("");
    jpButtonLU.add(empLabel3);

    jpCheckBoxLU.add(empLabelLU, BorderLayout.WEST);
    jpCheckBoxLU.add(m_checkboxLU, BorderLayout.CENTER);

    jLU.add(jpCheckBoxLU);
    jLU.add(jpButtonLU);

    if (Autry.nodeLocalUpdate_Instance.isAppIncluded())
      panelChecks.add(jLU);

    // Intel OMA ///////////

    JPanel jIntelOMA = new JPanel();
    JPanel jpCheckBoxIntelOMA = new JPanel();

    jIntelOMA.setLayout(new GridLayout(1, 3));
    jIntelOMA.setBackground(Color.white);
    jIntelOMA.setForeground(Color.black);

    jpCheckBoxIntelOMA.setLayout(new BorderLayout());
    jpCheckBoxIntelOMA.setBackground(Color.white);

    m_checkboxIntelOMA = new JCheckBox(getString("rbs_treeinteloma"), Autry.nodeIntelOMA_Instance.isCurrentSelected());
    m_checkboxIntelOMA.setBackground(Color.white);
    m_checkboxIntelOMA.setForeground(Color.black);

    JPanel jpButtonIntelOMA = new JPanel();

    // The IntelOMA row repeats the Drac3 pattern against nodeIntelOMA_Instance.
    if (Autry.nodeIntelOMA_Instance.forcedUpgrade)
      m_checkboxIntelOMA.setEnabled(false);

    if (Autry.nodeIntelOMA_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonIntelOMA = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonIntelOMA.setForeground(Color.red);
      m_checkboxIntelOMA.setEnabled(false);
    }
    else
      if (Autry.nodeIntelOMA_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonIntelOMA = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonIntelOMA.setForeground(Color.yellow);
      }
      else
        m_buttonIntelOMA = new JButton(getString("rbs_autrysettings"));
    m_buttonIntelOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    m_buttonIntelOMA.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonIntelOMA.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonIntelOMA.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonIntelOMA.setBackground(Color.white);
    m_buttonIntelOMA.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
    // Below DEPENDENCY the IntelOMA button is disabled.
    if (Autry.nodeIntelOMA_Instance.dependWarning < setup_App.DEPENDENCY)
    {
      m_buttonIntelOMA.setEnabled(false);

      m_buttonIntelOMA.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
    }

    jpButtonIntelOMA.setLayout(new FlowLayout());
    jpButtonIntelOMA.setBackground(Color.white);

    jpButtonIntelOMA.add(m_buttonIntelOMA);

    JLabel empLabel2 = new JLabel("");
    jpButtonIntelOMA.add(empLabel2);

    jpCheckBoxIntelOMA.add(empLabelIntelOMA, BorderLayout.WEST);
    jpCheckBoxIntelOMA.add(m_checkboxIntelOMA, BorderLayout.CENTER);

    jIntelOMA.add(jpCheckBoxIntelOMA);
    jIntelOMA.add(jpButtonIntelOMA);

    if (Autry.nodeIntelOMA_Instance.isAppIncluded())
      panelChecks.add(jIntelOMA);

    // Broadcom OMA ///////////

    JPanel jBrcmOMA = new JPanel();
    JPanel jpCheckBoxBrcmOMA = new JPanel();

    jBrcmOMA.setLayout(new GridLayout(1, 3));
    jBrcmOMA.setBackground(Color.white);
    jBrcmOMA.setForeground(Color.black);

    jpCheckBoxBrcmOMA.setLayout(new BorderLayout());
    jpCheckBoxBrcmOMA.setBackground(Color.white);

    m_checkboxBrcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"), Autry.nodeBroadcomOMA_Instance.isCurrentSelected());
    m_checkboxBrcmOMA.setBackground(Color.white);
    m_checkboxBrcmOMA.setForeground(Color.black);

    JPanel jpButtonBrcmOMA = new JPanel();

    // The BrcmOMA row repeats the Drac3 pattern against nodeBroadcomOMA_Instance.
    if (Autry.nodeBroadcomOMA_Instance.forcedUpgrade)
      m_checkboxBrcmOMA.setEnabled(false);

    if (Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonBrcmOMA = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonBrcmOMA.setForeground(Color.red);
      m_checkboxBrcmOMA.setEnabled(false);
    }
    else
      if (Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonBrcmOMA = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonBrcmOMA.setForeground(Color.yellow);
      }
      else
        m_buttonBrcmOMA = new JButton(getString("rbs_autrysettings"));
    m_buttonBrcmOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    m_buttonBrcmOMA.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonBrcmOMA.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonBrcmOMA.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonBrcmOMA.setBackground(Color.white);
    m_buttonBrcmOMA.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
    // Below DEPENDENCY the BrcmOMA button is disabled.
    if (Autry.nodeBroadcomOMA_Instance.dependWarning < setup_App.DEPENDENCY)
    {
      m_buttonBrcmOMA.setEnabled(false);
      
      m_buttonBrcmOMA.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
    }

    jpButtonBrcmOMA.setLayout(new FlowLayout());
    jpButtonBrcmOMA.setBackground(Color.white);

    jpButtonBrcmOMA.add(m_buttonBrcmOMA);

    JLabel empLabel1 = new JLabel("");
    jpButtonBrcmOMA.add(empLabel1);

    jpCheckBoxBrcmOMA.add(empLabelBrcmOMA, BorderLayout.WEST);
    jpCheckBoxBrcmOMA.add(m_checkboxBrcmOMA, BorderLayout.CENTER);

    jBrcmOMA.add(jpCheckBoxBrcmOMA);
    jBrcmOMA.add(jpButtonBrcmOMA);

    if (Autry.nodeBroadcomOMA_Instance.isAppIncluded())
      panelChecks.add(jBrcmOMA);

    // Drac2 Node ///////////

    JPanel jDrac2 = new JPanel();

    // The Drac2 row has no spacer and no forced-upgrade lock, and it takes no part in the OMSA
    // cascade.
    jDrac2.setLayout(new GridLayout(1, 3));
    jDrac2.setBackground(Color.white);
    jDrac2.setForeground(Color.black);

    //Drac2Check
    m_checkboxDrac2 = new JCheckBox(getString("rbs_autrymnodechk_drac"), Autry.nodeDrac_Instance.isCurrentSelected());
    m_checkboxDrac2.setBackground(Color.white);
    m_checkboxDrac2.setForeground(Color.black);

    JPanel jpButtonDrac2 = new JPanel();

    if (Autry.nodeDrac_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonDrac2 = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonDrac2.setForeground(Color.red);
      m_checkboxDrac2.setEnabled(false);
    }
    else
      if (Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING)
      {
        m_buttonDrac2 = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonDrac2.setForeground(Color.yellow);
      }
      else
      {
        m_buttonDrac2 = new JButton(getString("rbs_autrysettings"));
      }
    m_buttonDrac2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    
    m_buttonDrac2.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));

    m_buttonDrac2.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
    m_buttonDrac2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    m_buttonDrac2.setBackground(Color.white);
    m_buttonDrac2.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));

    // As with Drac3, the Drac2 button is disabled below DEPENDENCY.
    if (Autry.nodeDrac_Instance.dependWarning < setup_App.DEPENDENCY)
    {
      m_buttonDrac2.setEnabled(false);
      
      m_buttonDrac2.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
    }

    jpButtonDrac2.setLayout(new FlowLayout());
    jpButtonDrac2.setBackground(Color.white);

    jpButtonDrac2.add(m_buttonDrac2);
    JLabel empLabel = new JLabel("");
    jpButtonDrac2.add(empLabel);

    jDrac2.add(m_checkboxDrac2);
    jDrac2.add(jpButtonDrac2);

    if (Autry.nodeDrac_Instance.isAppIncluded())
      panelChecks.add(jDrac2);

    // Netstart

    JPanel jpanelNetstart = new JPanel();

    jpanelNetstart.setLayout(new GridLayout(1, 3));
    jpanelNetstart.setBackground(Color.white);
    jpanelNetstart.setForeground(Color.black);

    // Netstart is an independent row; its box is only disabled at DEPENDENCY.
    m_checkboxNetstart = new JCheckBox(getString("rbs_treemnodenet"), Autry.auNetstartNode.isCurrentSelected());
    m_checkboxNetstart.setBackground(Color.white);
    m_checkboxNetstart.setForeground(Color.black);

    JPanel jpButtonNetstart = new JPanel();

    if (Autry.auNetstartNode.dependWarning == setup_App.DEPENDENCY)
    {
      m_buttonNetstart = new JButton(getString("rbs_autrymoreinfo"));
      m_buttonNetstart.setForeground(Color.red);
      m_checkboxNetstart.setEnabled(false);
    }
    else
      if (Autry.auNetstartNode.dependWarning == setup_App.WARNING)
      {
        m_buttonNetstart = new JButton(getString("rbs_autrymoreinfo"));
        m_buttonNetstart.setForeground(Color.yellow);
      }
      else
        m_buttonNetstart = new JButton(getString("rbs_autrymnodebtn_den"));
      m_buttonNetstart.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      
      m_buttonNetstart.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));
      
      m_buttonNetstart.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
      m_buttonNetstart.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      m_buttonNetstart.setBackground(Color.white);
      m_buttonNetstart.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));
      // The button is disabled during unattended preparation, or at OK level when the node is
      // already installed or the media is on a network drive. For example, OK, not installed and
      // local media leaves it enabled, so a click opens the Netstart config page.
      if (Autry.prepUnattend || (Autry.auNetstartNode.dependWarning == setup_App.OK && (Autry.auNetstartNode.isInstalled() || bNetworkDrive)))
      {
        m_buttonNetstart.setEnabled(false);
        
        m_buttonNetstart.setDisabledIcon(new ImageIcon(setupPage1.imgpath + "dgbutton3.jpg"));
      }

      jpButtonNetstart.setLayout(new FlowLayout());
      jpButtonNetstart.setBackground(Color.white);

      jpButtonNetstart.add(m_buttonNetstart);

      JLabel empLabel9 = new JLabel("");
      jpButtonNetstart.add(empLabel9);

      jpanelNetstart.add(m_checkboxNetstart);
      jpanelNetstart.add(jpButtonNetstart);

      // Only an included Netstart row is shown, and nothingIsSelected likewise counts the Netstart
      // box only when the row is included.
      if (Autry.auNetstartNode.isAppIncluded())
        panelChecks.add(jpanelNetstart);

      // IHV

      JPanel jpanelIHV = new JPanel();

      jpanelIHV.setLayout(new GridLayout(1, 3));
      jpanelIHV.setBackground(Color.white);
      jpanelIHV.setForeground(Color.black);

      JPanel jpButtonIHV = new JPanel();

      // The IHV row stands for four sub-agents, and the box starts ticked when any one of them is
      // currently selected.
      m_bIsIHVSelected = false;

      if (Autry.Ihv_Instance.lsiLogicCIM.isCurrentSelected())
        m_bIsIHVSelected = true;
      if (Autry.Ihv_Instance.intelAgent.isCurrentSelected())
        m_bIsIHVSelected = true;
      if (Autry.Ihv_Instance.brcmAgent.isCurrentSelected())
        m_bIsIHVSelected = true;
      if (Autry.Ihv_Instance.lsiCI.isCurrentSelected())
        m_bIsIHVSelected = true;

      // The combined result is written back to the IHV component so that later pages see the same
      // value.
      Autry.Ihv_Instance.isSelectedNode = m_bIsIHVSelected;

      m_checkboxIHV = new JCheckBox(getString("rbs_autrymnodechk_ihv"), m_bIsIHVSelected);

      m_checkboxIHV.setBackground(Color.white);
      m_checkboxIHV.setForeground(Color.black);

      // The IHV button always has the same label and is never disabled, even in unattended
      // preparation.
      m_buttonIHV = new JButton(getString("rbs_autrymnodebtn_den"));
      m_buttonIHV.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      
      m_buttonIHV.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));
      
      m_buttonIHV.setVerticalAlignment(javax.swing.SwingConstants.CENTER); //center aligned
      m_buttonIHV.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      m_buttonIHV.setBackground(Color.white);
      m_buttonIHV.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white, 0));

      jpButtonIHV.setLayout(new FlowLayout());
      jpButtonIHV.setBackground(Color.white);

      jpButtonIHV.add(m_buttonIHV);

      JLabel empLabel11 = new JLabel("");
      jpButtonIHV.add(empLabel11);

      jpanelIHV.add(m_checkboxIHV);
      jpanelIHV.add(jpButtonIHV);

      // The box is locked only when all four sub-agents are at DEPENDENCY; if any one is usable,
      // the box stays usable and actionCheckboxIHV skips the blocked ones.
      if (Autry.Ihv_Instance.lsiLogicCIM.dependWarning == setup_App.DEPENDENCY &&
          Autry.Ihv_Instance.intelAgent.dependWarning == setup_App.DEPENDENCY &&
          Autry.Ihv_Instance.brcmAgent.dependWarning == setup_App.DEPENDENCY &&
          Autry.Ihv_Instance.lsiCI.dependWarning == setup_App.DEPENDENCY)

      {
        m_checkboxIHV.setEnabled(false);
      }

      // On non-Linux systems the IHV row is always shown; on Linux it is shown only when the
      // lsiLogicCIM agent is included.
      if (!Autry.isLinux())
      {
        panelChecks.add(jpanelIHV);
      }
      else if(Autry.isLinux())
      {
    	  if(Autry.Ihv_Instance.lsiLogicCIM.isAppIncluded())
    	  {
    		  panelChecks.add(jpanelIHV);
    	  }
      }
    
    // Blank labels surround the checkbox column as padding inside panelBase.
    GridBagAdder.add (panelBase, new JLabel("  "), 1, 2, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
    GridBagAdder.add (panelBase, panelChecks, 3, 4, 4, 1, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
    GridBagAdder.add (panelBase, new JLabel("  "), 0, 8, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
    GridBagAdder.add (panelBase, new JLabel("  "), 0, 9, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);

      panelBase.setBackground(Color.white);
      panelBase.setForeground(Color.white);

      // The finished page body goes into the inherited Center panel.
      Center.add(panelBase, BorderLayout.CENTER);

      // Listeners are attached only after every widget exists, because each handler can touch
      // other rows' boxes.
      BottomCenter_Back.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          BottomCenter_Back_actionPerformed(e);
        }
      });
      BottomCenter_Next.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          BottomCenter_Next_actionPerformed(e);
        }
      });
      // Checkbox listeners fire on user clicks only; the programmatic setSelected calls in the
      // handlers fire no ActionEvent, so the cascade never re-enters these listeners.
      m_checkboxOMSA.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxOMSA(e);
        }
      });
      m_checkboxDrac3.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxDrac3(e);
        }
      });
      m_checkboxAM.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxAM(e);
        }
      });
      m_checkboxOLD.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxOLD(e);
        }
      });
      m_checkboxLU.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxLU(e);
        }
      });
      m_checkboxBrcmOMA.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxBrcmOMA(e);
        }
      });
      m_checkboxIntelOMA.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxIntelOMA(e);
        }
      });
      m_checkboxDrac2.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxDrac2(e);
        }
      });

      m_checkboxNetstart.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxNetstart(e);
        }
      });

      m_checkboxIHV.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionCheckboxIHV(e);
        }
      });

      // Each button delegates to its matching actionButton method, which decides between a message
      // dialog and a page switch.
      m_buttonOMSA.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonOMSA(e);
        }
      });

      m_buttonDrac3.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonDrac3(e);
        }
      });

      m_buttonAM.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonAM(e);
        }
      });

      m_buttonOLD.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonOLD(e);
        }
      });

      m_buttonLU.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonLU(e);
        }
      });

      m_buttonIntelOMA.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonIntelOMA(e);
        }
      });

      m_buttonBrcmOMA.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonBrcmOMA(e);
        }
      });

      m_buttonDrac2.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonDrac2(e);
        }
      });

      m_buttonNetstart.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonNetstart(e);
        }
      });

      m_buttonIHV.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          actionButtonIHV(e);
        }
      });

  }

  /**
   * Unattended preparation always returns to the destination-path page; otherwise a path that is
   * already set sends the user back to the install-type page instead.
   */
  void BottomCenter_Back_actionPerformed(ActionEvent e)
  {

    if (Autry.prepUnattend)
      Autry.Page(setupClass.PAGE_DESTPATH);
    else
      if (Autry.destinationPathIsSet())
        Autry.Page(setupClass.PAGE_INSTALLTYPE);
      else
        Autry.Page(setupClass.PAGE_DESTPATH);
  }

  /**
   * Decides whether the wizard may leave this page. Each dialog return value is the index of the
   * chosen option, or -1 when the dialog is closed, so only an explicit first-option choice moves
   * on.
   */
  void BottomCenter_Next_actionPerformed(ActionEvent e)
  {

    // With no box ticked, an error dialog is shown and the page stays.
    if (nothingIsSelected())
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_nothing_select"), getString("rbs_application"),
        JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.prepUnattend)
      {
        // Unattended preparation asks for confirmation, and only the Yes choice at index 0 goes to
        // the unattended page.
        Object[] options =
        { getString("Yes"), getString("No") };

        int result = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_confirm_copy"),
          getString("rbs_confirm_copy_title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
          options[0]);
        if (0 == result)
          Autry.Page(setupClass.PAGE_UNATTEND);
      }
      else
        if (Autry.AutryOS.equalsIgnoreCase("Linux"))
        {
          Autry.Page(setupClass.PAGE_SUMMARY);
        }
        else
        {
          // Because && binds tighter than ||, the Marble part reduces to "not installed, or
          // installed but older". Example: OLD ticked, AM unticked and Marble absent shows the
          // notice. The notice has only an OK button and never stops navigation.
          if (m_checkboxOLD.isSelected() &&
            !m_checkboxAM.isSelected() &&
            (!Autry.nodeMarble_Instance.isNodeInstalled() || Autry.nodeMarble_Instance.isNodeInstalled() &&
              Autry.nodeMarble_Instance.installedVersionIsOlder()))
          {
            Object[] options =
            { getString("rbs_ok") };
            JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_oldmarbleinfo"), getString("rbs_application"),
              JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
          }
          // When auNetstartStation has a forced upgrade and Disney is selected, the user must
          // confirm with Yes to reach the summary; No or closing keeps them on this page.
          if (Autry.auNetstartStation.forcedUpgrade && Autry.nodeDisney_Instance.isSelected(Autry))
          {
            Object[] options =
            { getString("Yes"), getString("No") };

            String Warning_str = getString("rbs_mgnodeupgrademsg") + "\n\n\n1)  " + getString("rbs_treemgmtnet");

            int result = JOptionPane.showOptionDialog(setupClass.autryFrame, Warning_str, getString("rbs_application"),
              JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            if (0 == result)
              Autry.Page(setupClass.PAGE_SUMMARY);
          }
          else
            Autry.Page(setupClass.PAGE_SUMMARY);
        }
  }

  /**
   * Runs the OMSA cascade; the cascade itself writes the OMA and Disney selections.
   */
  void actionCheckboxOMSA(ActionEvent e)
  {
    setOMSASelection();
  }

  /**
   * Syncs the dependent boxes and component selections with the current OMSA tick. Both branches
   * change widgets and the stored selections together, so the two stay consistent for every box
   * they touch.
   */
  void setOMSASelection()
  {
    if (m_checkboxOMSA.isSelected() == false)
    {
      // A dependent is cleared only when its box is enabled or force-upgraded; a box disabled by
      // DEPENDENCY keeps whatever tick it had.
      if (m_checkboxOLD.isEnabled() || Autry.stationOld_Instance.forcedUpgrade)
      {
        m_checkboxOLD.setSelected(false);
        Autry.stationOld_Instance.setCurrentSelection(false);
      }
      if (m_checkboxAM.isEnabled() || Autry.nodeMarble_Instance.forcedUpgrade)
      {
        m_checkboxAM.setSelected(false);
        Autry.nodeMarble_Instance.setCurrentSelection(false);
      }
      if (m_checkboxDrac3.isEnabled() || Autry.nodeDrac3_Instance.forcedUpgrade)
      {
        m_checkboxDrac3.setSelected(false);
        Autry.nodeDrac3_Instance.setCurrentSelection(false);
      }
      if (m_checkboxLU.isEnabled() || Autry.nodeLocalUpdate_Instance.forcedUpgrade)
      {
        m_checkboxLU.setSelected(false);
        Autry.nodeLocalUpdate_Instance.setCurrentSelection(false);
      }
      if (m_checkboxBrcmOMA.isEnabled() || Autry.nodeBroadcomOMA_Instance.forcedUpgrade)
      {
        m_checkboxBrcmOMA.setSelected(false);
        Autry.nodeBroadcomOMA_Instance.setCurrentSelection(false);
      }
      if (m_checkboxIntelOMA.isEnabled() || Autry.nodeIntelOMA_Instance.forcedUpgrade)
      {
        m_checkboxIntelOMA.setSelected(false);
        Autry.nodeIntelOMA_Instance.setCurrentSelection(false);
      }
      // Both OMA and Disney follow the single OMSA box, which has no separate widget for either.
      Autry.nodeOMA_Instance.setCurrentSelection(false);
      Autry.nodeDisney_Instance.setCurrentSelection(false);
    }
    else
    {
      Autry.nodeOMA_Instance.setCurrentSelection(true);
      Autry.nodeDisney_Instance.setCurrentSelection(true);
      // Checking OMSA ticks only the force-upgraded dependents and leaves the optional ones
      // unchanged.
      if (Autry.stationOld_Instance.forcedUpgrade)
      {
        m_checkboxOLD.setSelected(true);
        Autry.stationOld_Instance.setCurrentSelection(true);
      }
      if (Autry.nodeMarble_Instance.forcedUpgrade)
      {
        m_checkboxAM.setSelected(true);
        Autry.nodeMarble_Instance.setCurrentSelection(true);
      }
      if (Autry.nodeDrac3_Instance.forcedUpgrade)
      {
        m_checkboxDrac3.setSelected(true);
        Autry.nodeDrac3_Instance.setCurrentSelection(true);
      }
      if (Autry.nodeLocalUpdate_Instance.forcedUpgrade)
      {
        m_checkboxLU.setSelected(true);
        Autry.nodeLocalUpdate_Instance.setCurrentSelection(true);
      }

      if (Autry.nodeIntelOMA_Instance.forcedUpgrade)
      {
        m_checkboxIntelOMA.setSelected(true);
        Autry.nodeIntelOMA_Instance.setCurrentSelection(true);
      }

      if (Autry.nodeBroadcomOMA_Instance.forcedUpgrade)
      {
        m_checkboxBrcmOMA.setSelected(true);
        Autry.nodeBroadcomOMA_Instance.setCurrentSelection(true);
      }
    }
  }

  /**
   * Checking any dependent component also checks OMSA and runs the full OMSA cascade. While OMSA is
   * blocked (its box disabled) OMSA stays unchecked, so the cascade clears the dependent again.
   * Unchecking a dependent never touches OMSA.
   */
  void actionCheckboxDrac3(ActionEvent e)
  {
    // The stored selection is written first; the cascade below may then clear it again when OMSA
    // is disabled.
    Autry.nodeDrac3_Instance.setCurrentSelection(m_checkboxDrac3.isSelected());

    if (m_checkboxDrac3.isSelected() == true)
    {
      m_checkboxOMSA.setSelected(m_checkboxOMSA.isEnabled());
      setOMSASelection();
    }
  }

  /**
   * Same pattern as actionCheckboxDrac3. Example: with the OMSA box disabled, ticking OLD sets
   * OMSA unticked, and the cascade then unticks OLD because its box is enabled.
   */
  void actionCheckboxOLD(ActionEvent e)
  {
    Autry.stationOld_Instance.setCurrentSelection(m_checkboxOLD.isSelected());

    if (m_checkboxOLD.isSelected() == true)
    {
      m_checkboxOMSA.setSelected(m_checkboxOMSA.isEnabled());
      setOMSASelection();
    }
  }

  /**
   * Same OMSA coupling as actionCheckboxDrac3, applied to the LU box.
   */
  void actionCheckboxLU(ActionEvent e)
  {
    Autry.nodeLocalUpdate_Instance.setCurrentSelection(m_checkboxLU.isSelected());

    if (m_checkboxLU.isSelected() == true)
    {
      m_checkboxOMSA.setSelected(m_checkboxOMSA.isEnabled());
      setOMSASelection();
    }
  }

  /**
   * Same OMSA coupling as actionCheckboxDrac3, applied to the BrcmOMA box.
   */
  void actionCheckboxBrcmOMA(ActionEvent e)
  {
    Autry.nodeBroadcomOMA_Instance.setCurrentSelection(m_checkboxBrcmOMA.isSelected());

    if (m_checkboxBrcmOMA.isSelected() == true)
    {
      m_checkboxOMSA.setSelected(m_checkboxOMSA.isEnabled());
      setOMSASelection();
    }
  }

  /**
   * Same OMSA coupling as actionCheckboxDrac3, applied to the IntelOMA box.
   */
  void actionCheckboxIntelOMA(ActionEvent e)
  {
    Autry.nodeIntelOMA_Instance.setCurrentSelection(m_checkboxIntelOMA.isSelected());

    if (m_checkboxIntelOMA.isSelected() == true)
    {
      m_checkboxOMSA.setSelected(m_checkboxOMSA.isEnabled());
      setOMSASelection();
    }
  }

  /**
   * Same OMSA coupling as actionCheckboxDrac3, applied to the AM box.
   */
  void actionCheckboxAM(ActionEvent e)
  {
    Autry.nodeMarble_Instance.setCurrentSelection(m_checkboxAM.isSelected());
    if (m_checkboxAM.isSelected() == true)
    {
      m_checkboxOMSA.setSelected(m_checkboxOMSA.isEnabled());
      setOMSASelection();
    }
  }

  /**
   * Drac2 only mirrors its own box into its component; it has no link to OMSA.
   */
  void actionCheckboxDrac2(ActionEvent e)
  {
    Autry.nodeDrac_Instance.setCurrentSelection(m_checkboxDrac2.isSelected());
  }

  /**
   * Netstart only mirrors its own box into its component; it has no link to OMSA.
   */
  void actionCheckboxNetstart(ActionEvent e)
  {
    Autry.auNetstartNode.setCurrentSelection(m_checkboxNetstart.isSelected());
  }

  /**
   * Spreads the single IHV tick to each of the four sub-agents.
   */
  void actionCheckboxIHV(ActionEvent e)

  {
    // The node flag always follows the box, even when every sub-agent is blocked.
    Autry.Ihv_Instance.isSelectedNode = m_checkboxIHV.isSelected();

    // Sub-agents at DEPENDENCY keep their stored selection, so unticking the box does not clear
    // them.
    if (Autry.Ihv_Instance.lsiLogicCIM.dependWarning != setup_App.DEPENDENCY)
      Autry.Ihv_Instance.lsiLogicCIM.setCurrentSelection(m_checkboxIHV.isSelected());
    if (Autry.Ihv_Instance.intelAgent.dependWarning != setup_App.DEPENDENCY)
      Autry.Ihv_Instance.intelAgent.setCurrentSelection(m_checkboxIHV.isSelected());
    if (Autry.Ihv_Instance.brcmAgent.dependWarning != setup_App.DEPENDENCY)
      Autry.Ihv_Instance.brcmAgent.setCurrentSelection(m_checkboxIHV.isSelected());
    if (Autry.Ihv_Instance.lsiCI.dependWarning != setup_App.DEPENDENCY)
      Autry.Ihv_Instance.lsiCI.setCurrentSelection(m_checkboxIHV.isSelected());
  }

  /**
   * Reads the widgets rather than the components, so a box whose row was left out still counts if
   * it was initially ticked.
   */
  private boolean nothingIsSelected()
  {

    if (m_checkboxOMSA.isSelected())
      return false;
    if (m_checkboxDrac3.isSelected())
      return false;
    if (m_checkboxAM.isSelected())
      return false;
    if (m_checkboxOLD.isSelected())
      return false;
    if (m_checkboxDrac2.isSelected())
      return false;
    if (m_checkboxLU.isSelected())
      return false;
    if (m_checkboxIntelOMA.isSelected())
      return false;
    if (m_checkboxBrcmOMA.isSelected())
      return false;
    // Netstart is the only row whose inclusion is checked here; a ticked box in an excluded
    // Netstart row is ignored.
    if(Autry.auNetstartNode.isAppIncluded())
        if (m_checkboxNetstart.isSelected())
      return false;
    if (m_checkboxIHV.isSelected())
      return false;
    return true;
  }

  /**
   * The checks mirror the constructor's label choice in priority order: Disney DEPENDENCY, then
   * OMA DEPENDENCY, then Disney WARNING, then OMA WARNING without an installed auNetstartStation,
   * and finally a direct switch to the config page.
   */
  void actionButtonOMSA(ActionEvent e)
  {
    // At DEPENDENCY the stored dependency message is shown with an OK button only, and no page
    // change follows.
    if (Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeDisney_Instance.dependencyError,
        getString("rbs_checkboxOpen"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeOMA_Instance.dependencyError,
          getString("rbs_checkboxOpen"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      }
      else
        if (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
        {
          Object[] options =
          { getString("Yes"), getString("No") };

          String Warning_str = Autry.nodeDisney_Instance.dependencyError + "\n" + getString("rbs_modify_settings");
          int msgReturn = JOptionPane.showOptionDialog(setupClass.autryFrame, Warning_str, getString("rbs_checkboxOpen"),
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);

          // Yes at index 0 opens the OMSA config page, choosing the Linux page on Linux.
          if (0 == msgReturn)
          {
            if (!Autry.isLinux()) 
			{
              Autry.Page(setupClass.PAGE_OMSACONFIG);
            }
            else 
			{
              Autry.Page(setupClass.PAGE_OMSALINUXCONFIG);
            }
          }

        }
        else
          if(Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING && !Autry.auNetstartStation.isInstalled())
            { 
            Object[] options =
            { getString("Yes"), getString("No") };

          String Warning_str = Autry.nodeOMA_Instance.dependencyError + "\n" + getString("rbs_modify_settings");
          int msgReturn = JOptionPane.showOptionDialog(setupClass.autryFrame, Warning_str, getString("rbs_checkboxOpen"),
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);

          if (0 == msgReturn)
            if (!Autry.isLinux())
			{
              Autry.Page(setupClass.PAGE_OMSACONFIG);
            }
            else 
			{
              Autry.Page(setupClass.PAGE_OMSALINUXCONFIG);
            }
         }else{
              // Reached at OK level, or with an OMA warning while auNetstartStation is installed;
              // it opens the config page without a prompt.
              if (!Autry.isLinux())
			    {
              Autry.Page(setupClass.PAGE_OMSACONFIG);
                }
            else 
			    {
              Autry.Page(setupClass.PAGE_OMSALINUXCONFIG);
            }
          
         }
  }

  /**
   * Shows the stored message as an error or a warning; at any other level the click does nothing.
   */
  void actionButtonDrac2(ActionEvent e)
  {
    if (Autry.nodeDrac_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeDrac_Instance.dependencyError,
        getString("rbs_autrymnodechk_drac"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeDrac_Instance.dependencyError,
          getString("rbs_autrymnodechk_drac"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options,
          options[0]);
      }
  }

  /**
   * Same as actionButtonDrac2 for the Drac3 component and title.
   */
  void actionButtonDrac3(ActionEvent e)
  {
    if (Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeDrac3_Instance.dependencyError,
        getString("rbs_checkboxRemote"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.nodeDrac3_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeDrac3_Instance.dependencyError,
          getString("rbs_checkboxRemote"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }

  }

  /**
   * Same as actionButtonDrac2 for the OLD component and title.
   */
  void actionButtonOLD(ActionEvent e)
  {
    if (Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.stationOld_Instance.dependencyError,
        getString("rbs_checkboxDiag"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.stationOld_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.stationOld_Instance.dependencyError,
          getString("rbs_checkboxDiag"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
  }

  /**
   * Same as actionButtonDrac2 for the LU component and title.
   */
  void actionButtonLU(ActionEvent e)
  {
    if (Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeLocalUpdate_Instance.dependencyError,
        getString("rbs_treemgmtLocal"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeLocalUpdate_Instance.dependencyError,
          getString("rbs_treemgmtLocal"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
  }

  /**
   * Same as actionButtonDrac2 for the IntelOMA component and title.
   */
  void actionButtonIntelOMA(ActionEvent e)
  {
    if (Autry.nodeIntelOMA_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeIntelOMA_Instance.dependencyError,
        getString("rbs_treeinteloma"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.nodeIntelOMA_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeIntelOMA_Instance.dependencyError,
          getString("rbs_treeinteloma"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
  }

  /**
   * Same as actionButtonDrac2 for the BrcmOMA component and title.
   */
  void actionButtonBrcmOMA(ActionEvent e)
  {
    if (Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeBroadcomOMA_Instance.dependencyError,
        getString("rbs_treebroadcomoma"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeBroadcomOMA_Instance.dependencyError,
          getString("rbs_treebroadcomoma"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
  }

  /**
   * Unlike the plain message handlers, AM can lead to its config page from every level.
   */
  void actionButtonAM(ActionEvent e)
  {

    if (Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY)
    {
      // With m_iShowSVMStatus equal to 1, a DEPENDENCY level still offers the AM config page after
      // the error text; any other status shows an OK-only error.
      if (Autry.nodeMarble_Instance.m_iShowSVMStatus == 1)
      {
        Object[] options =
        { getString("Yes"), getString("No") };

        String Warning_str = Autry.nodeMarble_Instance.dependencyError + "\n" + getString("rbs_marblesvminstallinfocustom") +
          "\n" + getString("rbs_modify_settings");
        int msgReturn = JOptionPane.showOptionDialog(setupClass.autryFrame, Warning_str, getString("rbs_checkboxArray"),
          JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        if (0 == msgReturn)
          Autry.Page(setupClass.PAGE_AMCONFIG);
      }
      else
      {
        Object[] options =
        { getString("rbs_ok") };
        JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.nodeMarble_Instance.dependencyError,
          getString("rbs_checkboxArray"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      }
    }
    else
      if (Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING)
      {
        Object[] options =
        { getString("Yes"), getString("No") };

        String Warning_str = Autry.nodeMarble_Instance.dependencyError + "\n" + getString("rbs_modify_settings");
        int msgReturn = JOptionPane.showOptionDialog(setupClass.autryFrame, Warning_str, getString("rbs_checkboxArray"),
          JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        // After a warning, only Yes at index 0 opens the AM config page.
        if (0 == msgReturn)
          Autry.Page(setupClass.PAGE_AMCONFIG);
      }
      else
      {
        // At OK level the AM config page opens without a prompt.
        Autry.Page(setupClass.PAGE_AMCONFIG);
      }
  }

  /**
   * The Netstart level and location decide between an error, a prompt or the config page.
   */
  void actionButtonNetstart(ActionEvent e)
  {
    if (Autry.auNetstartNode.dependWarning == setup_App.DEPENDENCY)
    {
      Object[] options =
      { getString("rbs_ok") };
      JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.auNetstartNode.dependencyError,
        getString("rbs_treemnodenet"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    }
    else
      if (Autry.auNetstartNode.dependWarning == setup_App.WARNING)
      {
        // A warning offers the config page only when the node is not installed and the media is
        // local; otherwise the message is shown with an OK button only.
        if (!Autry.auNetstartNode.isInstalled() && !bNetworkDrive)
        {
          Object[] options =
          { getString("Yes"), getString("No") };

          String Warning_str = Autry.auNetstartNode.dependencyError + "\n" + getString("rbs_modify_settings");
          int msgReturn = JOptionPane.showOptionDialog(setupClass.autryFrame, Warning_str, getString("rbs_treemnodenet"),
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
          if (0 == msgReturn)
            Autry.Page(setupClass.PAGE_NSNODECONFIG);

        }
        else
        {
          Object[] options =
          { getString("rbs_ok") };
          JOptionPane.showOptionDialog(setupClass.autryFrame, Autry.auNetstartNode.dependencyError,
            getString("rbs_treemnodenet"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options,
            options[0]);
        }
      }
      else
      {
        // Reached only at OK level, and the constructor keeps the button enabled then only when
        // the node is not installed, the media is not on a network drive and this is not
        // unattended preparation.
        Autry.Page(setupClass.PAGE_NSNODECONFIG);
      }
  }

  /**
   * Always opens the IHV page, whatever the sub-agents' dependency levels.
   */
  void actionButtonIHV(ActionEvent e)
  {
    Autry.Page(setupClass.PAGE_IHVNODE);
  }

  /**
   * Delegates unchanged to the inherited handler.
   */
  void TopCenter_Qig_actionPerformed(ActionEvent e)
  {
    super.TopCenter_Qig_actionPerformed(e);
  }

  /**
   * Delegates unchanged to the inherited handler.
   */
  void TopCenter_Info_actionPerformed(ActionEvent e)
  {
    super.TopCenter_Info_actionPerformed(e);
  }

}

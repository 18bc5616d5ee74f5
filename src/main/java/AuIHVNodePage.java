/*
 * Builds one setup-wizard page with up to four optional components, each shown as a row with a
 * checkbox and an icon button, and writes the checked state back when the user leaves. The
 * constructor reads each component's current selection, its dependWarning code and its
 * isAppIncluded flag from Ihv_Node, and uses them to decide the button label and colour, which
 * controls are enabled and which rows appear. The button handlers later read dependWarning and
 * dependencyError from Autry.Ihv_Instance and show that text in a one-button dialog. The Back
 * button is the only way forward or back, because Next and Cancel are hidden; it calls getValues
 * before switching to the node page.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
 * A page in the setup flow whose four buttons and four checkboxes are kept as fields, because the
 * handlers and getValues read them after the constructor has returned.
 */
class AuIHVNodePage extends setupPage1 {

    private JButton Btn_lsicim;
    private JButton Btn_Brcm;
    private JButton Btn_Intla;
    private JButton Btn_lsici;

    private JCheckBox Chk_lsicim;
    private JCheckBox Chk_Intla;
    private JCheckBox Chk_lsici;
    private JCheckBox Chk_Brcm;

    /**
     * Marks this page as current on lc before building anything, then builds all four rows in a
     * fixed order: checkboxes, buttons, icons, then row panels and listeners. The buttons must
     * exist before the icon and listener steps, which call methods on every button without a null
     * check.
     */
    public AuIHVNodePage(setupClass lc) {
        super(lc);
        lc.setCurrentPage(setupClass.PAGE_IHVNODE);
        // With Cancel and Next hidden and the left area hidden, only Back and the top controls
        // stay visible on this page.
        BottomCenter_Cancel.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Back.setText(getString("rbs_ihvmnodebottomcenter_back"));
        Left.setVisible(false);
        // The Arial 16 bold heading font is set only on non-Linux systems and for languages other
        // than zh and ja. Otherwise the inherited font is kept, so glyphs for those languages are
        // not forced into Arial.
        if(!lc.isLinux() && !lc.Autrylang.equalsIgnoreCase("zh") && !lc.Autrylang.equalsIgnoreCase("ja"))
        {
            CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
        }
        CenterTop_Welcome.setText(getString("rbs_ihvmnodesetup"));
        // In unattended-preparation mode the top Setup and Info controls are disabled. All other
        // controls on the page stay as built below.
        if(lc.prepUnattend)
        {
            TopCenter_Setup.setEnabled(false);
            TopCenter_Info.setEnabled(false);
        }

        JComponent Lbl_Node = new JLabel(getString("rbs_ihvmnodesetup"));

        JPanel mainPanel    = new JPanel();
        JPanel checklistPanel  = new JPanel();
        JPanel chkpanelAreaCim   = new JPanel();
        JPanel chkpanelAreaIntla = new JPanel();
        JPanel chkpanelAreaBrcm  = new JPanel();
        JPanel chkpanelAreaLsici = new JPanel();

        JPanel lsicimPanel  = new JPanel();
        JPanel intlaPanel = new JPanel();
        JPanel brcmPanel  = new JPanel();
        JPanel lsiciPanel = new JPanel();

        JPanel messagePanel = new JPanel();

        mainPanel.setLayout(new GridBagLayout());

        // GridLayout(8,0) fixes eight rows and computes the columns as (components + 7) / 8. With
        // at most four rows added this gives one column, and each row gets an eighth of the
        // height, so the lower half stays empty. For example, two included apps use rows one and
        // two of eight.
        checklistPanel.setLayout(new GridLayout(8,0));
        messagePanel.setLayout(new GridLayout(1,3));
        // Each row grid is declared with three columns, but GridLayout ignores the column count
        // when rows is nonzero. Two children are added per row, so (2 + 1 - 1) / 1 gives two
        // columns, each half the row width.
        chkpanelAreaCim.setLayout(new GridLayout(1,3));
        chkpanelAreaIntla.setLayout(new GridLayout(1,3));
        chkpanelAreaBrcm.setLayout(new GridLayout(1,3));
        chkpanelAreaLsici.setLayout(new GridLayout(1,3));

        final Font heading             = new Font("Courier",Font.BOLD,24);
        final Font body                = new Font("Times-Roman",Font.BOLD,14);
        final Font headingSmallXL      = new Font("Times-Roman",Font.BOLD,16);
        final Font headingSmallItalic  = new Font("Times-Roman",Font.ITALIC,14);
        final Font textSmall           = new Font("Times-Roman",Font.PLAIN,16);

        JLabel mgmtArea    = new JLabel();

        mgmtArea.setLayout(new BorderLayout());
        // The zh and ja branch omits the Arial face so the label can fall back to a font that has
        // those scripts. Both branches wrap the same localized text in the same centered bold
        // HTML.
        if(lc.Autrylang.equalsIgnoreCase("zh") || lc.Autrylang.equalsIgnoreCase("ja"))
        {
            mgmtArea.setText("<html><center><b><font size=\"2\" color=\"black\">"+getString("rbs_ihvmnodetxtmgmt")+"</Font></b></center></html>");
        }
        else    
        {
            mgmtArea.setText("<html><center><b><font face=\"Arial\" size=\"2\" color=\"black\">"+getString("rbs_ihvmnodetxtmgmt")+"</Font></b></center></html>");
        }
        mgmtArea.setHorizontalAlignment(SwingConstants.CENTER);

        // Each checkbox starts in the component's stored selection, so returning to this page
        // shows what getValues wrote on the last Back press.
        Chk_lsicim = new JCheckBox(getString("rbs_ihvmnodechk_lsicim"), Ihv_Node.lsiLogicCIM.isCurrentSelected()); 
        Chk_Intla   = new JCheckBox(getString("rbs_ihvmnodechk_intla"), Ihv_Node.intelAgent.isCurrentSelected()); 
        Chk_Brcm    = new JCheckBox(getString("rbs_ihvmnodechk_brcm"), Ihv_Node.brcmAgent.isCurrentSelected()); 
        Chk_lsici  = new JCheckBox(getString("rbs_ihvmnodechk_lsici"), Ihv_Node.lsiCI.isCurrentSelected()); 

        // Runs after the checkboxes exist, so any future body can adjust them before the enabled
        // state is set below. Its current body is empty.
        setValues();

        // dependWarning: 2 = dependency error (red, checkbox disabled), 3 = upgrade warning (yellow)
        if(Ihv_Node.lsiLogicCIM.dependWarning == setup_App.DEPENDENCY){
            Btn_lsicim = new JButton(getString("rbs_autrymoreinfo"));
            Btn_lsicim.setForeground(Color.red);        
            Btn_lsicim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            Chk_lsicim.setEnabled(false);
        }
        else if(Ihv_Node.lsiLogicCIM.dependWarning == setup_App.WARNING){
            Btn_lsicim = new JButton(getString("rbs_autrymoreinfo"));
            Btn_lsicim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            Btn_lsicim.setForeground(Color.yellow);
            // Only this component records an upgrade flag when it has a warning. It is set on
            // every construction of the page, before the user has clicked anything.
            Ihv_Node.lsiLogicCIM.upgrade = true;
        }
        else{
            Btn_lsicim = new JButton(getString("rbs_ihvmnodebtn_acio"));
        }
        // Applied after the three-way branch so the plain-labelled button also gets the hand
        // cursor.
        Btn_lsicim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        lsicimPanel.setLayout(new FlowLayout());
        lsicimPanel.setBackground(Color.white);
        lsicimPanel.add(Btn_lsicim);
        // An empty label is added after the button as a second FlowLayout child, leaving the
        // button on the left of its cell.
        lsicimPanel.add(new JLabel(""));

        // Same three-way choice as the first row, but a WARNING here only changes the colour and
        // sets no upgrade flag.
        if(Ihv_Node.intelAgent.dependWarning == setup_App.DEPENDENCY){
            Btn_Intla = new JButton(getString("rbs_autrymoreinfo"));
            Btn_Intla.setForeground(Color.red);        
            Btn_Intla.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            Chk_Intla.setEnabled(false);
        }
        else if(Ihv_Node.intelAgent.dependWarning == setup_App.WARNING){
            Btn_Intla = new JButton(getString("rbs_autrymoreinfo"));
            Btn_Intla.setForeground(Color.yellow);        
            Btn_Intla.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        else{
            Btn_Intla = new JButton(getString("rbs_ihvmnodebtn_acio"));
        }
        Btn_Intla.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        intlaPanel.setLayout(new FlowLayout());
        intlaPanel.setBackground(Color.white);
        intlaPanel.add(Btn_Intla);
        intlaPanel.add(new JLabel(""));

        if(Ihv_Node.brcmAgent.dependWarning == setup_App.DEPENDENCY){
            Btn_Brcm = new JButton(getString("rbs_autrymoreinfo"));
            Btn_Brcm.setForeground(Color.red);        
            Btn_Brcm.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            Chk_Brcm.setEnabled(false);
        }
        else if(Ihv_Node.brcmAgent.dependWarning == setup_App.WARNING){
            Btn_Brcm = new JButton(getString("rbs_autrymoreinfo"));
            Btn_Brcm.setForeground(Color.yellow);        
            Btn_Brcm.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        else{
            Btn_Brcm = new JButton(getString("rbs_ihvmnodebtn_acio"));
        }
        Btn_Brcm.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        brcmPanel.setLayout(new FlowLayout());
        brcmPanel.setBackground(Color.white);
        brcmPanel.add(Btn_Brcm);
        brcmPanel.add(new JLabel(""));

        if(Ihv_Node.lsiCI.dependWarning == setup_App.DEPENDENCY){
            Btn_lsici = new JButton(getString("rbs_autrymoreinfo"));
            Btn_lsici.setForeground(Color.red);        
            Btn_lsici.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            Chk_lsici.setEnabled(false);
        }
        else if(Ihv_Node.lsiCI.dependWarning == setup_App.WARNING){
            Btn_lsici = new JButton(getString("rbs_autrymoreinfo"));
            Btn_lsici.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            Btn_lsici.setForeground(Color.yellow);        
        }
        else{
            Btn_lsici = new JButton(getString("rbs_ihvmnodebtn_acio"));
        }
        Btn_lsici.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        lsiciPanel.setLayout(new FlowLayout());
        lsiciPanel.setBackground(Color.white);
        lsiciPanel.add(Btn_lsici);
        lsiciPanel.add(new JLabel(""));

        // Any dependWarning below DEPENDENCY disables the button and gives it a disabled icon. For
        // example, a code that matched neither constant and is below DEPENDENCY takes the
        // plain-label branch and ends up greyed out. DEPENDENCY itself, or any higher code, leaves
        // the button clickable.
        if(Ihv_Node.lsiLogicCIM.dependWarning < setup_App.DEPENDENCY){
            Btn_lsicim.setEnabled(false);
            Btn_lsicim.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
        }
        if(Ihv_Node.intelAgent.dependWarning < setup_App.DEPENDENCY){
            Btn_Intla.setEnabled(false);
            Btn_Intla.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
        }
        if(Ihv_Node.brcmAgent.dependWarning < setup_App.DEPENDENCY){
            Btn_Brcm.setEnabled(false);
            Btn_Brcm.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
        }
        if(Ihv_Node.lsiCI.dependWarning < setup_App.DEPENDENCY){
            Btn_lsici.setEnabled(false);
            Btn_lsici.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
        }

        Lbl_Node.setForeground(Color.blue);
        checklistPanel.setForeground(Color.white);
        checklistPanel.setBackground(Color.white);
        Chk_lsicim.setBackground(Color.white);
        Chk_lsicim.setForeground(Color.black);
        Chk_Brcm.setBackground(Color.white);
        Chk_Brcm.setForeground(Color.black);
        Chk_Intla.setBackground(Color.white);
        Chk_Intla.setForeground(Color.black);
        Chk_lsici.setBackground(Color.white);
        Chk_lsici.setForeground(Color.black);

        // Every button gets the same image, with its text centered over it and a zero-width white
        // border. The disabled icon set above is shown instead only while a button is disabled.
        Btn_lsicim.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_lsicim.setVerticalAlignment(SwingConstants.CENTER);
        Btn_lsicim.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_lsicim.setBackground(Color.white);
        Btn_lsicim.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        Btn_Intla.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Intla.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Intla.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Intla.setBackground(Color.white);
        Btn_Intla.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        Btn_Brcm.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Brcm.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Brcm.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Brcm.setBackground(Color.white);
        Btn_Brcm.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        
        Btn_lsici.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_lsici.setVerticalAlignment(SwingConstants.CENTER);
        Btn_lsici.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_lsici.setBackground(Color.white);
        Btn_lsici.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        chkpanelAreaCim.setBackground(Color.white);
        chkpanelAreaCim.setForeground(Color.black);

        chkpanelAreaIntla.setBackground(Color.white);
        chkpanelAreaIntla.setForeground(Color.black);

        chkpanelAreaBrcm.setBackground(Color.white);
        chkpanelAreaBrcm.setForeground(Color.black);

        chkpanelAreaLsici.setBackground(Color.white);
        chkpanelAreaLsici.setForeground(Color.black);

        // Each row is the checkbox on the left and the button panel on the right.
        chkpanelAreaCim.add(Chk_lsicim);
        chkpanelAreaCim.add(lsicimPanel);

        chkpanelAreaIntla.add(Chk_Intla);
        chkpanelAreaIntla.add(intlaPanel);

        chkpanelAreaBrcm.add(Chk_Brcm);
        chkpanelAreaBrcm.add(brcmPanel);

        chkpanelAreaLsici.add(Chk_lsici);
        chkpanelAreaLsici.add(lsiciPanel);

        // Rows are added only for included apps and in this fixed order, so the order on screen
        // never changes between runs. A row left out still has its checkbox, and getValues reads
        // that checkbox's initial state just the same.
        if(Ihv_Node.lsiLogicCIM.isAppIncluded()) checklistPanel.add(chkpanelAreaCim);
        if(Ihv_Node.intelAgent.isAppIncluded()) checklistPanel.add(chkpanelAreaIntla);
        if(Ihv_Node.brcmAgent.isAppIncluded()) checklistPanel.add(chkpanelAreaBrcm);
        if(Ihv_Node.lsiCI.isAppIncluded()) checklistPanel.add(chkpanelAreaLsici);

        // Spacer labels and the checklist are placed through GridBagAdder; the checklist fills
        // only vertically, so it keeps its preferred width within its cells.
        GridBagAdder.add(mainPanel,new JLabel("  "),1,2,4,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add(mainPanel, checklistPanel,3,3,4,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
        GridBagAdder.add(mainPanel,new JLabel("  "),0,6,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add(mainPanel,new JLabel("  "),0,7,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add(mainPanel,new JLabel("  "),0,8,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        mainPanel.setBackground(Color.white);
        mainPanel.setForeground(Color.white);
        
        // The finished panel goes into the inherited Center container with the "Center"
        // constraint.
        Center.add(mainPanel,"Center");

        // Listeners are attached last, once every component exists. The fourth checkbox gets no
        // listener, and its state is read only by getValues.
        BottomCenter_Back.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Back_actionPerformed(e);
            }
        });
        Chk_lsicim.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Chk_lsicim_actionPerformed(e);
            }
        });
        Chk_Intla.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Chk_Intla_actionPerformed(e);
            }
        });
        Chk_lsici.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Chk_lsici_actionPerformed(e);
            }
        });
        Btn_lsicim.addActionListener( new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 Btn_Lsicim_actionPerformed(e);
             }
        });
        Btn_Brcm.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Btn_Brcm_actionPerformed(e);
            }
        });
        Btn_Intla.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Btn_Intla_actionPerformed(e);
            }
        });
        Btn_lsici.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Btn_lsici_actionPerformed(e);
            }
        });
    }

    /**
     * Called from the constructor after the checkboxes are created. The body is empty, so the
     * initial state comes only from isCurrentSelected.
     */
    void setValues(){

    }

    /**
     * Saves the checkbox states before the page switch, so the stored selections are already
     * updated when the node page is shown.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e) {

        getValues();
        Autry.Page(setupClass.PAGE_NODE);
    }

    /**
     * Left empty; checkbox changes are not stored on each click but collected by getValues when
     * Back is pressed.
     */
    void Chk_lsicim_actionPerformed(ActionEvent e) {
        
    }

    void Chk_Intla_actionPerformed(ActionEvent e) {
        
    }

    void Chk_lsici_actionPerformed(ActionEvent e) {
        
    }

    /**
     * Shows the lsiLogicCIM dependencyError text as an error for DEPENDENCY or as a warning for
     * WARNING, with the checkbox label as the dialog title. Any other code shows nothing. Because
     * a custom options array is passed, JOptionPane shows the single OK button instead of Yes and
     * No. The returned choice is ignored.
     */
    void Btn_Lsicim_actionPerformed(ActionEvent e) {
        
        // This handler reads Autry.Ihv_Instance, while the constructor read Ihv_Node, so the
        // dialog reflects the code held by Autry.Ihv_Instance at click time.
        if(Autry.Ihv_Instance.lsiLogicCIM.dependWarning == setup_App.DEPENDENCY){
            String message;
            
            Object[] options = { getString("rbs_ok")};
            message = Autry.Ihv_Instance.lsiLogicCIM.dependencyError;

            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                            message
                                            , getString("rbs_ihvmnodechk_lsicim")
                                            ,JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE ,
                                            null,options,options[0]);

        }
        else if(Autry.Ihv_Instance.lsiLogicCIM.dependWarning == setup_App.WARNING) {        
        // The empty initial message is always overwritten with dependencyError before the dialog
        // is shown.
        String message = "";
        Object[] options = { getString("rbs_ok")};

            message = Autry.Ihv_Instance.lsiLogicCIM.dependencyError;
    
            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                                         message,
                                                         getString("rbs_ihvmnodechk_lsicim"),
                                                         JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,
                                                         null,
                                                         options,options[0]);
        }

    }

    /**
     * Same dialog logic as the first button, for intelAgent and with its own checkbox label as the
     * title.
     */
    void Btn_Intla_actionPerformed(ActionEvent e) {
        
        if(Autry.Ihv_Instance.intelAgent.dependWarning == setup_App.DEPENDENCY){
            String message;

            Object[] options = { getString("rbs_ok")};
            message = Autry.Ihv_Instance.intelAgent.dependencyError;

            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                            message
                                            , getString("rbs_ihvmnodechk_intla")
                                            ,JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE ,
                                            null,options,options[0]);

        }
        else if(Autry.Ihv_Instance.intelAgent.dependWarning == setup_App.WARNING) {        
        String message = "";
        Object[] options = { getString("rbs_ok")};

            message = Autry.Ihv_Instance.intelAgent.dependencyError;  
            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                                     message,
                                                     getString("rbs_ihvmnodechk_intla"),
                                                     JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,
                                                     null,
                                                     options,options[0]);
        }
  }

    /**
     * Same dialog logic for brcmAgent. This button has a listener even though its checkbox does
     * not.
     */
    void Btn_Brcm_actionPerformed(ActionEvent e) {
       
        if(Autry.Ihv_Instance.brcmAgent.dependWarning == setup_App.DEPENDENCY){
            String message;

            Object[] options = { getString("rbs_ok")};
            message = Autry.Ihv_Instance.brcmAgent.dependencyError;

            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                            message
                                            , getString("rbs_ihvmnodechk_brcm")
                                            ,JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE ,
                                            null,options,options[0]);

        }
        else if(Autry.Ihv_Instance.brcmAgent.dependWarning == setup_App.WARNING) {        
        String message = "";
        Object[] options = { getString("rbs_ok")};

            message = Autry.Ihv_Instance.brcmAgent.dependencyError;  
            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                                     message,
                                                     getString("rbs_ihvmnodechk_brcm"),
                                                     JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,
                                                     null,
                                                     options,options[0]);
        }

    }

    /**
     * Same dialog logic for lsiCI, showing an error dialog for DEPENDENCY and a warning dialog for
     * WARNING.
     */
    void Btn_lsici_actionPerformed(ActionEvent  e) {
          
        if(Autry.Ihv_Instance.lsiCI.dependWarning == setup_App.DEPENDENCY){
            String message;

            Object[] options = { getString("rbs_ok")};
            message = Autry.Ihv_Instance.lsiCI.dependencyError;

            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                            message
                                            , getString("rbs_ihvmnodechk_lsici")
                                            ,JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE ,
                                            null,options,options[0]);

        }
        else if(Autry.Ihv_Instance.lsiCI.dependWarning == setup_App.WARNING) {
            String message = "";
            Object[] options = { getString("rbs_ok")};

            message = Autry.Ihv_Instance.lsiCI.dependencyError;
    
            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                                        message,
                                                        getString("rbs_ihvmnodechk_lsici"),
                                                        JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,
                                                        null,
                                                        options,options[0]);
        }

    }

    /**
     * Copies each checkbox state into Autry.Ihv_Instance, then sets isSelectedNode to true when at
     * least one box is checked. For example, only the third box checked gives true, and all four
     * unchecked gives false. A disabled or hidden checkbox still counts with whatever state it was
     * built with.
     */
    void getValues(){

        Autry.Ihv_Instance.lsiLogicCIM.setCurrentSelection(Chk_lsicim.isSelected());
        Autry.Ihv_Instance.intelAgent.setCurrentSelection(Chk_Intla.isSelected());
        Autry.Ihv_Instance.brcmAgent.setCurrentSelection(Chk_Brcm.isSelected());
        Autry.Ihv_Instance.lsiCI.setCurrentSelection(Chk_lsici.isSelected());

        Autry.Ihv_Instance.isSelectedNode = (Chk_lsicim.isSelected() || Chk_Intla.isSelected() || Chk_Brcm.isSelected() || Chk_lsici.isSelected());
    }

    /**
     * Defers entirely to the inherited handler.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e) {
        super.TopCenter_Qig_actionPerformed(e);

    }

    /**
     * Defers entirely to the inherited handler. In unattended-preparation mode this control was
     * disabled in the constructor.
     */
    void TopCenter_Info_actionPerformed(ActionEvent e) {
        super.TopCenter_Info_actionPerformed(e);

    }

}

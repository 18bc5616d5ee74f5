/*
 * Builds and runs the wizard page where the user picks which management station components to
 * install, keeping each checkbox in step with a selection object held by the setup instance. The
 * constructor reads each component's current selection and dependWarning once, and uses them to
 * set checkbox state, the companion button's text, color and enabled state, and whether each row
 * is shown at all. It then wires every control to a handler. Checkbox handlers push one selection
 * at a time, while getValues copies all six checkbox states back before a page change, so a
 * rebuilt page starts from the same state. Next checks that something is chosen and may ask to
 * confirm forced upgrades before moving to the summary; the row buttons show dependency messages
 * or open per-component configuration pages.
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

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Extends setupPage1 and uses members it does not declare itself (Center, Left, the bottom
 * buttons, getString, imgpath and Autry), so these come from the superclass chain; this page fills
 * only the center area with its rows.
 */
class setupMgmtst extends setupPage1 {

    /**
     * One checkbox per selectable component; each starts from the matching stored selection and
     * writes back through its own action handler and through getValues.
     */
    private JCheckBox Chk_Drac ;
    private JCheckBox Chk_Drac3 ;
    private JCheckBox Chk_Am ;
    private JCheckBox Chk_Ihv ;
    private JCheckBox Chk_Ita ;
    private JCheckBox Chk_Net ;
//Button
    private JButton Btn_Info ;
    /**
     * Companion buttons shown beside the checkboxes; their text, color and enabled state depend on
     * the matching component's dependWarning.
     */
    private JButton Btn_Ita ;
    private JButton Btn_Net ;
    private JButton Btn_Drac ;
    private JButton Btn_Drac3 ;
    private JButton Btn_Am ;
    private JButton Btn_Ihv ;

    /**
     * Every checkbox state, button label and row visibility is read from the selection objects on
     * instance during construction, so those objects must already be filled in before this page is
     * built.
     */
    public setupMgmtst(setupClass instance) {
        super(instance);  // create the base layout
        instance.setCurrentPage(setupClass.PAGE_STATION);

	// Hides the inherited left panel and the Cancel button, leaving Back and Next as the only
	// bottom navigation wired below.
	Left.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        // Arial bold 16 applies only off Linux and when the language is neither zh nor ja;
        // otherwise the heading keeps its inherited font.
        if (!instance.isLinux() && !instance.Autrylang.equalsIgnoreCase("zh") && !instance.Autrylang.equalsIgnoreCase("ja")) {
           CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }
        CenterTop_Welcome.setText(getString("rbs_autrymgmtstsetup"));

        // Each panelN holds one row, a checkbox on the left and its button panel on the right:
        // panel2 is Ita, panel3 Net, panel4 Drac, panel5 Drac3, panel6 Am, panel7 Ihv.
        JPanel wrapper = new JPanel();
        JPanel pnlCheckbox = new JPanel();
        JPanel adminstKit = new JPanel();
        JPanel panel2 = new JPanel() ;
        JPanel panel3 = new JPanel() ;
        JPanel panel4 = new JPanel() ;
        JPanel panel5 = new JPanel() ;
        JPanel panel6 = new JPanel() ;
        JPanel panel7 = new JPanel() ;

        wrapper.setLayout(new GridBagLayout());
        // With rows fixed at 8 and columns 0, GridLayout computes columns as (n + 7) / 8, which is
        // 1 for up to eight rows; each row gets an eighth of the height, so with all six rows
        // added two slots stay empty at the bottom.
        pnlCheckbox.setLayout(new GridLayout(8,0));
        adminstKit.setLayout(new BorderLayout());
        // A nonzero row count makes GridLayout ignore the 3: with the two components each row
        // receives, columns become (2 + 1 - 1) / 1 = 2, so the checkbox and its button panel split
        // the width in half.
        panel2.setLayout(new GridLayout(1,3)) ;
        panel3.setLayout(new GridLayout(1,3)) ;
        panel4.setLayout(new GridLayout(1,3)) ;
        panel5.setLayout(new GridLayout(1,3)) ;
        panel6.setLayout(new GridLayout(1,3)) ;
        panel7.setLayout(new GridLayout(1,3)) ;

        JLabel admstLabel = new JLabel();
        admstLabel.setLayout(new BorderLayout());
        if(!instance.Autrylang.equalsIgnoreCase("zh") && !instance.Autrylang.equalsIgnoreCase("ja")){
           admstLabel.setText("<html><center><b><font face=\"Arial\" size=\"2\" color=\"black\">" + getString("rbs_autrymgmtsttxtmgmt")+ "</Font></b></center></html>");
        }
        else{
           admstLabel.setText("<html><center><b><font size=\"2\" color=\"black\">" + getString("rbs_autrymgmtsttxtmgmt")+ "</Font></b></center></html>");
        }
        admstLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // Ihv reads the isSelectedStation field directly instead of isCurrentSelected, matching
        // how getValues and Chk_Ihv_actionPerformed write it.
        Chk_Drac = new JCheckBox(getString("rbs_autrymgmtstchk_drac"),instance.stationDrac_Instance.isCurrentSelected() ) ;
        Chk_Drac3 = new JCheckBox(getString("rbs_autrymgmtstchk_drac3"),instance.stationDrac3_Instance.isCurrentSelected() ) ;
        Chk_Am = new JCheckBox(getString("rbs_autrymgmtstchk_am"),instance.stationMarble_Instance.isCurrentSelected() ) ;
        Chk_Ita = new JCheckBox(getString("rbs_ihvmgmtstchk_ita"),instance.stationSinatra_Instance.isCurrentSelected() ) ;
        Chk_Net = new JCheckBox(getString("rbs_treemgmtnet"),instance.auNetstartStation.isCurrentSelected() ) ;
        Chk_Ihv = new JCheckBox(getString("rbs_autrymgmtstchk_ihv"),instance.Ihv_Instance.isSelectedStation ) ;
        Btn_Info = new JButton(getString("rbs_autrymgmtstbtn_info")) ;
        Btn_Info.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        JPanel acm_btn2 = new JPanel();
        // Three-way choice on dependWarning, repeated for each row below: DEPENDENCY gives a red
        // more-info button and disables the checkbox so its state cannot change; WARNING gives a
        // yellow more-info button and leaves the checkbox usable; any other value shows the
        // regular label from the row's own resource key.
        if (instance.stationSinatra_Instance.dependWarning==setup_App.DEPENDENCY) {
           Btn_Ita = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Ita.setForeground(Color.red);
           Chk_Ita.setEnabled(false);
        }
        else if (instance.stationSinatra_Instance.dependWarning==setup_App.WARNING) {
           Btn_Ita = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Ita.setForeground(Color.yellow);
        }
        else {
          Btn_Ita = new JButton(getString("rbs_ihvmgmtstbtn_acm")) ;
        }

        // Each button sits in a white FlowLayout panel so it keeps its preferred size instead of
        // being stretched to fill the GridLayout cell; the trailing empty label is a second flow
        // item.
        Btn_Ita.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        acm_btn2.setLayout(new FlowLayout());
        acm_btn2.setBackground(Color.white);
        acm_btn2.add(Btn_Ita);
        acm_btn2.add(new JLabel(""));

        JPanel acm_btn3 = new JPanel();
        // Unlike the other rows, Btn_Net gets the hand cursor only in the DEPENDENCY and WARNING
        // branches, so its regular button keeps the default cursor.
        if (instance.auNetstartStation.dependWarning==setup_App.DEPENDENCY) {
           Btn_Net = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Net.setForeground(Color.red);
           Chk_Net.setEnabled(false);
           Btn_Net.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        else if (instance.auNetstartStation.dependWarning==setup_App.WARNING) {
           Btn_Net = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Net.setForeground(Color.yellow);
           Btn_Net.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        else {
          Btn_Net = new JButton(getString("rbs_ihvmgmtstbtn_acm")) ;
        }
        acm_btn3.setLayout(new FlowLayout());
        acm_btn3.setBackground(Color.white);
        acm_btn3.add(Btn_Net);
        acm_btn3.add(new JLabel(""));

        // Under DEPENDENCY a checkbox that starts selected from stored state still shows as
        // checked, but it is disabled and cannot be toggled.
        JPanel den_btn1 = new JPanel();
        if (instance.stationDrac_Instance.dependWarning==setup_App.DEPENDENCY) {
           Btn_Drac = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Drac.setForeground(Color.red);
           Chk_Drac.setEnabled(false);
        }
        else if (instance.stationDrac_Instance.dependWarning==setup_App.WARNING) {
           Btn_Drac = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Drac.setForeground(Color.yellow);
        }
        else { Btn_Drac = new JButton(getString("rbs_autrymgmtstbtn_den")) ; }

        Btn_Drac.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        den_btn1.setLayout(new FlowLayout());
        den_btn1.setBackground(Color.white);
        den_btn1.add(Btn_Drac);
        den_btn1.add(new JLabel(""));

        JPanel den_btn4 = new JPanel();
        // Same scheme for Drac3, reusing the den resource key for the regular label.
        if (instance.stationDrac3_Instance.dependWarning==setup_App.DEPENDENCY) {
           Btn_Drac3 = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Drac3.setForeground(Color.red);
           Chk_Drac3.setEnabled(false);
        }
        else if (instance.stationDrac3_Instance.dependWarning==setup_App.WARNING) {
           Btn_Drac3 = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Drac3.setForeground(Color.yellow);
        }
        else { Btn_Drac3 = new JButton(getString("rbs_autrymgmtstbtn_den")) ; }

        Btn_Drac3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        den_btn4.setLayout(new FlowLayout());
        den_btn4.setBackground(Color.white);
        den_btn4.add(Btn_Drac3);
        den_btn4.add(new JLabel(""));

        JPanel den_btn2 = new JPanel();
        // Same scheme for Am, keyed on stationMarble_Instance.
        if (instance.stationMarble_Instance.dependWarning==setup_App.DEPENDENCY) {
           Btn_Am = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Am.setForeground(Color.red);
           Chk_Am.setEnabled(false);
        }
        else if (instance.stationMarble_Instance.dependWarning==setup_App.WARNING) {
           Btn_Am = new JButton(getString("rbs_autrymoreinfo")) ;
           Btn_Am.setForeground(Color.yellow);
        }
        else { Btn_Am = new JButton(getString("rbs_autrymgmtstbtn_den")) ; }

        Btn_Am.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        den_btn2.setLayout(new FlowLayout());
        den_btn2.setBackground(Color.white);
        den_btn2.add(Btn_Am);
        den_btn2.add(new JLabel(""));

        // The Ihv row has no more-info variant: its button always shows the regular label, and
        // only the lsiDmiBrowser dependWarning can disable the checkbox.
        if (instance.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.DEPENDENCY) {
           Chk_Ihv.setEnabled(false);
        }
        JPanel den_btn3 = new JPanel();
        Btn_Ihv = new JButton(getString("rbs_autrymgmtstbtn_den")) ;
        Btn_Ihv.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        den_btn3.setLayout(new FlowLayout());
        den_btn3.setBackground(Color.white);
        den_btn3.add(Btn_Ihv);
        den_btn3.add(new JLabel(""));
        // display control
        pnlCheckbox.setForeground(Color.white);
        pnlCheckbox.setBackground(Color.white);
        Chk_Ita.setBackground(Color.white);
        Chk_Ita.setForeground(Color.black);
        Chk_Net.setBackground(Color.white);
        Chk_Net.setForeground(Color.black);
        Chk_Drac.setBackground(Color.white);
        Chk_Drac.setForeground(Color.black);
        Chk_Drac3.setBackground(Color.white);
        Chk_Drac3.setForeground(Color.black);
        Chk_Am.setBackground(Color.white);
        Chk_Am.setForeground(Color.black);
        Chk_Ihv.setBackground(Color.white);
        Chk_Ihv.setForeground(Color.black);
        Btn_Info.setForeground(Color.blue);
        Btn_Info.setVerticalTextPosition(AbstractButton.BOTTOM);
        Btn_Info.setHorizontalTextPosition(AbstractButton.CENTER);
        // Each row button draws gbutton3.jpg under centered text with a zero-width white border,
        // so the image takes the place of the normal button face.
        Btn_Ita.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Ita.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Ita.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Ita.setBackground(Color.white);
        Btn_Ita.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        Btn_Net.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Net.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Net.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Net.setBackground(Color.white);
        Btn_Net.setBorder(BorderFactory.createLineBorder(Color.white, 0));
       // Below DEPENDENCY the Ita button is explicitly enabled and given dgbutton3.jpg as its
       // disabled icon, which is drawn only if the button is disabled.
       if (instance.stationSinatra_Instance.dependWarning < setup_App.DEPENDENCY) {
        Btn_Ita.setEnabled(true);
          Btn_Ita.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
       }
       // For Net here, and for Drac, Drac3 and Am below, a dependWarning below DEPENDENCY disables
       // the button and shows dgbutton3.jpg, so these buttons take clicks only when dependWarning
       // is not below DEPENDENCY.
       if (instance.auNetstartStation.dependWarning < setup_App.DEPENDENCY) {
        Btn_Net.setEnabled(false);
          Btn_Net.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
       }

        Btn_Drac.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Drac.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Drac.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Drac.setBackground(Color.white);
        Btn_Drac.setBorder(BorderFactory.createLineBorder(Color.white, 0));
       if (instance.stationDrac_Instance.dependWarning < setup_App.DEPENDENCY) {
        Btn_Drac.setEnabled(false);
        Btn_Drac.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
       }
        Btn_Drac3.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Drac3.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Drac3.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Drac3.setBackground(Color.white);
        Btn_Drac3.setBorder(BorderFactory.createLineBorder(Color.white, 0));
       if (instance.stationDrac3_Instance.dependWarning < setup_App.DEPENDENCY) {
        Btn_Drac3.setEnabled(false);
        Btn_Drac3.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
       }
        Btn_Am.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Am.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Am.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Am.setBackground(Color.white);
        Btn_Am.setBorder(BorderFactory.createLineBorder(Color.white, 0));
       if (instance.stationMarble_Instance.dependWarning < setup_App.DEPENDENCY) {
        Btn_Am.setEnabled(false);
        Btn_Am.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
       }
        // Btn_Ihv is never disabled, so its handler can always run and lead to the IHV station
        // page.
        Btn_Ihv.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
        Btn_Ihv.setVerticalAlignment(SwingConstants.CENTER);
        Btn_Ihv.setHorizontalTextPosition(SwingConstants.CENTER);
        Btn_Ihv.setBackground(Color.white);
        Btn_Ihv.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        // Only panel4 to panel7 get explicit white backgrounds; panel2 and panel3 keep their
        // default background.
        adminstKit.setBackground(Color.white);
        adminstKit.setForeground(Color.black);
        panel4.setBackground(Color.white);
        panel4.setForeground(Color.black);
        panel5.setBackground(Color.white);
        panel5.setForeground(Color.black);
        panel6.setBackground(Color.white);
        panel6.setForeground(Color.black);
        panel7.setBackground(Color.white);
        panel7.setForeground(Color.black);
// add component
	panel2.add(Chk_Ita);
	panel2.add(acm_btn2);
        panel3.add(Chk_Net);
	panel3.add(acm_btn3);

        panel4.add(Chk_Drac);
	panel4.add(den_btn1);
        panel5.add(Chk_Drac3);
	panel5.add(den_btn4);
        panel6.add(Chk_Am);
	panel6.add(den_btn2);
        panel7.add(Chk_Ihv);
	panel7.add(den_btn3);

     // isAppIncluded decides which rows appear, in the order Drac, Drac3, Am, Net, Ita, Ihv. A
     // hidden row's checkbox still holds its initial selection and is still read by getValues and
     // nothingIsSelected.
     if (instance.stationDrac_Instance.isAppIncluded()) pnlCheckbox.add(panel4);
     if (instance.stationDrac3_Instance.isAppIncluded()) pnlCheckbox.add(panel5);
     if (instance.stationMarble_Instance.isAppIncluded()) pnlCheckbox.add(panel6);
     if (instance.auNetstartStation.isAppIncluded()) pnlCheckbox.add(panel3);
     if (instance.stationSinatra_Instance.isAppIncluded()) pnlCheckbox.add(panel2);
     if (instance.Ihv_Instance.lsiDmiBrowser.isAppIncluded()) pnlCheckbox.add(panel7);

        // The blank labels act as spacers around pnlCheckbox inside the wrapper grid.
        GridBagAdder.add(wrapper, new JLabel(" "), 1, 2, 4, 1, 100, 100,
                              GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        GridBagAdder.add(wrapper, pnlCheckbox, 3, 7, 4, 6, 100, 100,
                              GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
        GridBagAdder.add(wrapper, new JLabel("  "), 0, 10, 5, 1, 100, 100,
                              GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        GridBagAdder.add(wrapper, new JLabel("  "), 0, 11, 5, 1, 100, 100,
                              GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        wrapper.setBackground(Color.white);
        wrapper.setForeground(Color.white);

        Center.add(wrapper,"Center");

        this.repaint();
        // Each anonymous listener only forwards to the named handler method below, so behavior
        // changes belong in those methods.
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
        Chk_Ita.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Chk_Ita_actionPerformed(e);
                }
            });
        Chk_Net.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Chk_Net_actionPerformed(e);
                }
            });
        Chk_Drac.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Chk_Drac_actionPerformed(e);
                }
            });
        Chk_Drac3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Chk_Drac3_actionPerformed(e);
                }
            });
        Chk_Am.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Chk_Am_actionPerformed(e);
                }
            });
        Chk_Ihv.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Chk_Ihv_actionPerformed(e);
                }
            });
	Btn_Info.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Info_actionPerformed(e);
                }
            });
	Btn_Ita.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Ita_actionPerformed(e);
                }
            });
	Btn_Net.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Net_actionPerformed(e);
                }
            });
	Btn_Drac.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Drac_actionPerformed(e);
                }
            });
	Btn_Drac3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Drac3_actionPerformed(e);
                }
            });
	Btn_Am.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Am_actionPerformed(e);
                }
            });
	Btn_Ihv.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Btn_Ihv_actionPerformed(e);
                }
            });
    }

    /**
     * Saves the checkbox states before leaving so they survive a return to this page, then goes to
     * the install type page if a destination path is already set, or to the destination path page
     * if not.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e) {
        getValues();
        if (Autry.destinationPathIsSet())
        Autry.Page(setupClass.PAGE_INSTALLTYPE);
        else
        Autry.Page(setupClass.PAGE_DESTPATH);
    }

    /**
     * Refuses to advance while no checkbox is checked, showing an error with a single OK option;
     * otherwise saves all selections and moves to the summary, unless a forced upgrade needs
     * confirming first.
     */
    void BottomCenter_Next_actionPerformed(ActionEvent e) {
        if(nothingIsSelected()) {
            Object[] options = {getString("rbs_ok")};
            JOptionPane.showOptionDialog(setupClass.autryFrame,getString("rbs_nothing_select"),getString("rbs_application"),
                                        JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options, options[0]);
        }
        else {
        getValues();
        // The confirmation applies only when nodeDisney_Instance needs a forced upgrade and the
        // Net station is selected; here isSelected is called with Autry rather than the
        // isCurrentSelected call used in the constructor.
        if(Autry.nodeDisney_Instance.forcedUpgrade && Autry.auNetstartStation.isSelected(Autry)) {
            Object[] options = {getString("Yes"),getString("No")};
            // Builds a numbered list in which the first entry is always the rbs_treemnoma text and
            // each further forced upgrade takes the next number; for example, with only nodeMarble
            // and nodeLocalUpdate forced, the lines read 1) treemnoma, 2) treemnmarble, 3)
            // treemgmtLocal.
            int i=1;
            String message = i+")  " + getString("rbs_treemnoma")+"\n";
            if(Autry.nodeDrac3_Instance.forcedUpgrade) {
                i++;
                message = message + i+")  " + getString("rbs_treemgmtRemote")+ "\n";
            }
            if(Autry.nodeMarble_Instance.forcedUpgrade) {
                i++;
                message = message + i+")  " + getString("rbs_treemnmarble")+ "\n";
            }
            if(Autry.stationOld_Instance.forcedUpgrade) {
                i++;
                message = message + i+")  " + getString("rbs_treemgmtold")+ "\n";
            }
            if(Autry.nodeLocalUpdate_Instance.forcedUpgrade) {
                i++;
                message = message + i+")  " + getString("rbs_treemgmtLocal") + "\n";
            }
            if(Autry.nodeIntelOMA_Instance.forcedUpgrade) {
                i++;
                message = message + i+")  " + getString("rbs_treeinteloma") + "\n";
            }
            if(Autry.nodeBroadcomOMA_Instance.forcedUpgrade) {
                i++;
                message = message + i+")  " + getString("rbs_treebroadcomoma") + "\n";
            }
            // showOptionDialog returns the index of the chosen option, so 0 means Yes; No returns
            // 1 and closing the dialog returns -1, and both leave the user on this page with the
            // selections already saved.
            int ret = JOptionPane.showOptionDialog(setupClass.autryFrame,getString("rbs_mgmtstupgrademsg")+"\n\n\n"+message,
                                    getString("rbs_application"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,
                                    null,options, options[0]);
            if(ret == 0)
                Autry.Page(setupClass.PAGE_SUMMARY);
        }else {
            Autry.Page(setupClass.PAGE_SUMMARY);
        }

        }

    }

    /**
     * Each checkbox handler writes only its own component's selection at once, so the stored state
     * follows the box even before getValues runs.
     */
    void Chk_Drac_actionPerformed(ActionEvent e) {
     Autry.stationDrac_Instance.setCurrentSelection(Chk_Drac.isSelected());
    }
    void Chk_Drac3_actionPerformed(ActionEvent e) {
      Autry.stationDrac3_Instance.setCurrentSelection(Chk_Drac3.isSelected());
    }
    void Chk_Am_actionPerformed(ActionEvent e) {
        Autry.stationMarble_Instance.setCurrentSelection(Chk_Am.isSelected());
    }
    void Chk_Ita_actionPerformed(ActionEvent e) {
        Autry.stationSinatra_Instance.setCurrentSelection(Chk_Ita.isSelected());
    }
    void Chk_Net_actionPerformed(ActionEvent e) {
        Autry.auNetstartStation.setCurrentSelection(Chk_Net.isSelected());
    }
    /**
     * isSelectedStation is written only while the box is enabled, and the lsiDmiBrowser selection
     * follows the box only when its dependWarning is below DEPENDENCY; getValues later writes
     * isSelectedStation without either check.
     */
    void Chk_Ihv_actionPerformed(ActionEvent e) {
if (Chk_Ihv.isEnabled()) {
	Autry.Ihv_Instance.isSelectedStation = Chk_Ihv.isSelected();
}
        if (Autry.Ihv_Instance.lsiDmiBrowser.dependWarning < setup_App.DEPENDENCY) {
             Autry.Ihv_Instance.lsiDmiBrowser.setCurrentSelection(Chk_Ihv.isSelected());
        }
    }
    /**
     * Switches to the PAGE_QIG page without saving the checkbox states first.
     */
    void Btn_Info_actionPerformed(ActionEvent e) {
        Autry.Page(setupClass.PAGE_QIG);
    }
    /**
     * Chooses by dependWarning: DEPENDENCY shows the stored error with only OK; WARNING goes on to
     * check controlCode; any other value saves the selections and opens the first Ita
     * configuration page.
     */
    void Btn_Ita_actionPerformed(ActionEvent e) {
        Object[] options1 = { getString("rbs_ok") };
        Object[] options2 = { getString("Yes"), getString("No")};
if (Autry.stationSinatra_Instance.dependWarning==setup_App.DEPENDENCY) {
JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,getString("rbs_ihvmgmtstchk_ita"),
			     JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options1,options1[0]);
}
else if (Autry.stationSinatra_Instance.dependWarning == setup_App.WARNING) {
  // A controlCode of -1 asks whether to modify settings; Yes (index 0) saves the selections and
  // opens the configuration page, and No leaves everything as it was.
  if (Autry.stationSinatra_Instance.controlCode == -1) {
      int n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
         getString("rbs_modify_settings"), getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE, null, options2, options2[0]);
      if (n == 0) {
         getValues();
         Autry.Page(setupClass.PAGE_ITACONFIG1);
      }
  }
  else {
    // Codes come in pairs handled alike (0/1, 10/11, 20/21, 30/31, 40/41, 50/51), and a code
    // outside these cases does nothing. Each pair sets isUiSelected and isServicesSelected in its
    // own way and shows dependencyError, and only some pairs go on to the configuration page.
    switch (Autry.stationSinatra_Instance.controlCode) {
    // Sets both flags, shows dependencyError only when it is non-empty, then always opens the
    // configuration page after saving the selections.
    case 0:
          getValues();
          Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          if (Autry.stationSinatra_Instance.dependencyError.length() > 0) {
             JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,
	       getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options1, options1[0]);
          }
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          break;
    case 1: getValues();
          Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          if (Autry.stationSinatra_Instance.dependencyError.length() > 0) {
             JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,
		getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options1, options1[0]);
          }
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          break;
    // Sets both flags and only reports dependencyError; the page does not change and getValues is
    // not called.
    case 10: Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,
		getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options1, options1[0]);
          break;
    case 11: Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,
		getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options1, options1[0]);
          break;
    // UI on, services off, then a Yes/No question decides whether to save and open the
    // configuration page; the flags are set before the question, so they stay changed even after
    // No.
    case 20: Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = false;
          int n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
                    getString("rbs_modify_settings"), getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,
		    null, options2, options2[0]);
          if (n == 0) {
          getValues();
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          }
          break;
    case 21: Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = false;
          // n reuses the local declared under case 20, which is legal because all cases share the
          // scope of the switch block.
          n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
                    getString("rbs_modify_settings"),getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE, 
                    null, options2, options2[0]);
          if (n == 0) {
          getValues();
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          }
          break;
    // UI off, services on, with the same Yes/No prompt as 20/21.
    case 30: Autry.stationSinatra_Instance.isUiSelected = false;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
                    getString("rbs_modify_settings"), getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,
		    null, options2, options2[0]);
          if (n == 0) {
          getValues();
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          }
          break;
    case 31: Autry.stationSinatra_Instance.isUiSelected = false;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
                    getString("rbs_modify_settings"),getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE, 
                    null, options2, options2[0]);
          if (n == 0) {
          getValues();
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          }
          break;
    // Unlike the other prompting cases, both flags are set only after Yes, so No leaves them
    // unchanged.
    case 40: n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
                    getString("rbs_modify_settings"),getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE, 
                    null, options2, options2[0]);
          if (n == 0) {
          Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          getValues();
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          }
          break;
    case 41: n = JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError+"\n\n"+
                    getString("rbs_modify_settings"),getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE, 
                    null, options2, options2[0]);
          if (n == 0) {
          Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = true;
          getValues();
          Autry.Page(setupClass.PAGE_ITACONFIG1);
          }
          break;
    // UI on, services off, with an OK-only notice and no page change.
    case 50: Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = false;
          JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,
		getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options1, options1[0]);
          break;
    case 51: Autry.stationSinatra_Instance.isUiSelected = true;
          Autry.stationSinatra_Instance.isServicesSelected = false;
          JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationSinatra_Instance.dependencyError,
		getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options1, options1[0]);
          break;
    }
  }
} else {
	getValues();
       	Autry.Page(setupClass.PAGE_ITACONFIG1);
 }
    }
    /**
     * Only a dependWarning that is neither DEPENDENCY nor WARNING saves the selections and opens
     * the Net station configuration page; the other two values show dependencyError with a single
     * OK, as an error or as a warning.
     */
    void Btn_Net_actionPerformed(ActionEvent e) {
if (Autry.auNetstartStation.dependWarning==setup_App.DEPENDENCY) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.auNetstartStation.dependencyError,getString("rbs_treemgmtnet"),
		JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,Msg1,Msg1[0]);
}
else if (Autry.auNetstartStation.dependWarning == setup_App.WARNING) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.auNetstartStation.dependencyError,
	getString("rbs_treemgmtnet"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,Msg1, Msg1[0]);
}
else {
getValues();
Autry.Page(setupClass.PAGE_NSSTATIONCONFIG);
}
    }
    /**
     * Shows dependencyError as an error or a warning depending on dependWarning; for any other
     * value the click does nothing.
     */
    void Btn_Drac_actionPerformed(ActionEvent e) {
if (Autry.stationDrac_Instance.dependWarning==setup_App.DEPENDENCY) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationDrac_Instance.dependencyError,
		getString("rbs_autrymgmtstchk_drac"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,Msg1,Msg1[0]);
}
else if (Autry.stationDrac_Instance.dependWarning == setup_App.WARNING) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationDrac_Instance.dependencyError,
	getString("rbs_autrymgmtstchk_drac"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,Msg1, Msg1[0]);
}
    }
    /**
     * Same handling as Drac, keyed on stationDrac3_Instance.
     */
    void Btn_Drac3_actionPerformed(ActionEvent e) {
if (Autry.stationDrac3_Instance.dependWarning==setup_App.DEPENDENCY) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationDrac3_Instance.dependencyError,
		getString("rbs_autrymgmtstchk_drac3"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,Msg1,Msg1[0]);
}
else if (Autry.stationDrac3_Instance.dependWarning == setup_App.WARNING) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationDrac3_Instance.dependencyError,
	getString("rbs_autrymgmtstchk_drac3"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,Msg1, Msg1[0]);
}
    }
    /**
     * Same handling as Drac, keyed on stationMarble_Instance.
     */
    void Btn_Am_actionPerformed(ActionEvent e) {
if (Autry.stationMarble_Instance.dependWarning==setup_App.DEPENDENCY) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationMarble_Instance.dependencyError,
		getString("rbs_autrymgmtstchk_am"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,Msg1,Msg1[0]);
}
else if (Autry.stationMarble_Instance.dependWarning == setup_App.WARNING) {
   Object[] Msg1 = { getString("rbs_ok") };
   JOptionPane.showOptionDialog(setupClass.autryFrame,Autry.stationMarble_Instance.dependencyError,
	getString("rbs_autrymgmtstchk_am"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,Msg1, Msg1[0]);
}
    }
    /**
     * There is no dependency check here, so every click saves the selections and opens the IHV
     * station page.
     */
    void Btn_Ihv_actionPerformed(ActionEvent e) {
        getValues();
        Autry.Page(setupClass.PAGE_IHVSTATION);
    }
    /**
     * Copies all six checkbox states into the setup objects and is called before every page change
     * except Info, so a rebuilt page starts from what the user last chose. It writes
     * Ihv_Instance.isSelectedStation but not the lsiDmiBrowser selection, which only
     * Chk_Ihv_actionPerformed updates.
     */
    void getValues(){
         Autry.stationDrac_Instance.setCurrentSelection(Chk_Drac.isSelected());
         Autry.stationDrac3_Instance.setCurrentSelection(Chk_Drac3.isSelected());
         Autry.stationMarble_Instance.setCurrentSelection(Chk_Am.isSelected());
         Autry.stationSinatra_Instance.setCurrentSelection(Chk_Ita.isSelected());
         Autry.auNetstartStation.setCurrentSelection(Chk_Net.isSelected());
         Autry.Ihv_Instance.isSelectedStation = Chk_Ihv.isSelected();
    }
    /**
     * Both overrides pass straight to the setupPage1 handlers with no page-specific step.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e) {
        super.TopCenter_Qig_actionPerformed(e);
    }
    void TopCenter_Info_actionPerformed(ActionEvent e) {
        super.TopCenter_Info_actionPerformed(e);
    }

    /**
     * Returns false at the first checked box and true only when all six are clear. It reads the
     * boxes, not the stored state, and includes disabled and hidden rows, so a preselected box in
     * a hidden row still counts as a selection.
     */
    private boolean nothingIsSelected(){
        if(Chk_Drac.isSelected()) return false;
        if(Chk_Am.isSelected()) return false;
        if(Chk_Ita.isSelected()) return false;
        if(Chk_Net.isSelected()) return false;
        if(Chk_Ihv.isSelected()) return false;
        if(Chk_Drac3.isSelected()) return false;
        return true;
    }
}

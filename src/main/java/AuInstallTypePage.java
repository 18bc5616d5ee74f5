/*
 * Builds the page that offers two large buttons, Express and Custom, and sends the user on from
 * there. The constructor hides the standard Next, Cancel and left panels. It uses the shared
 * setupClass state to decide whether Back shows and whether each button reads as a new setup or an
 * upgrade. Each button handler runs the old-version upgrade check and an SNMP prompt, records the
 * choice in AutryExpressCustom (0 Express, 1 Custom) and calls Page for the next screen. The
 * static nodeExpressInstallIsValid reports whether any listed component is selected.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//==============================
//Setup type Name  page
//==============================
public class AuInstallTypePage extends setupPage1 {

    /**
     * Gets upgrade or setup text in the constructor; a click sets express mode and goes to the
     * summary page.
     */
    JButton m_buttonExpress;
    /**
     * Gets upgrade or setup text in the constructor; a click sets custom mode and goes to the
     * destination, station or node page.
     */
    JButton m_buttonCustom;

    //Initialize
    public AuInstallTypePage(setupClass autry) {
        //For the Autry Server and Rtd or Rtd Node case
        super(autry);
	// Records this page as the current one in the shared setupClass state.
	autry.setCurrentPage(setupClass.PAGE_INSTALLTYPE);
        // Server case: terminal server, rtdnode or Linux, together with AutryisServer. If no node
        // is installed yet, Back is hidden and the top Setup control is disabled.
        if ((autry.isTerminalServer() || autry.rtdnode || autry.isLinux()) 
             && autry.AutryisServer) {
            if (!autry.isNodeInstalled()) {
                BottomCenter_Back.setVisible(false);
                TopCenter_Setup.setEnabled(false);
            }
        }
        //For the other cases
        else if (!autry.AutryisServer ||
                 (autry.AutryisServer && autry.rtdstation)) {
            // Reached when AutryisServer is false, or when it is true with rtdstation set and none
            // of the server-case conditions. Here an installed station is tested instead of a
            // node. A server that matches neither branch leaves Back visible.
            if (!autry.isStationInstalled()) {
                BottomCenter_Back.setVisible(false);
                TopCenter_Setup.setEnabled(false);
            }
        }
        // Hidden in every case, so the two big buttons are the only way forward.
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

        // Bold 16-point Arial is used only off Linux and for languages other than zh and ja;
        // otherwise the inherited font stays.
        if(!autry.isLinux() &&!autry.Autrylang.equalsIgnoreCase("zh")
                && !autry.Autrylang.equalsIgnoreCase("ja"))
            CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
        CenterTop_Welcome.setText(getString("rbs_setuptype"));
        JPanel cenP = new JPanel();
        // Blank labels with weight 100 and BOTH fill sit in rows 0, 2, 4 and 6 across five columns
        // and share the spare height. The button panels sit in column 1 of rows 1 and 3, so the
        // buttons stay evenly spaced and centred.
        cenP.setLayout(new GridBagLayout());
        cenP.setBackground(Color.white);
        cenP.setForeground(Color.white);
	
	// Add bottom vertical spacer. Trying to center the middle grid
        GridBagAdder.add(cenP, new JLabel(""),			     0, 6, 5, 1,
                         100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);


	// Add an extra row below the Custom button
        GridBagAdder.add(cenP, new JLabel(""),			     0, 4,  5, 1,
                         100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        
	// Add an extra row between Express and Custom buttons
	GridBagAdder.add(cenP, new JLabel(""),			     0, 2,  5, 1,
                         100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	
	// Add space above the Express button
	GridBagAdder.add(cenP, new JLabel(""),                       0, 0,  5, 1,
                         100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

        JPanel expressInstall = new JPanel();
        expressInstall.setLayout(new FlowLayout());
        expressInstall.setBackground(Color.white);
        // Upgrade wording needs the installed kind to match the current install type and not be
        // only the AM part. That means an installed node with INSTALLTYPE_NODE that is not only an
        // AM node, or an installed station with INSTALLTYPE_STATION that is not only an AM
        // console. Any other mix gets setup wording.
        if ((autry.isNodeInstalled() && autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE &&
            !autry.isOnlyAMNodeInstalled()) ||
            (autry.isStationInstalled() && !autry.isOnlyAMConsoleInstalled() &&
             autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION))
            m_buttonExpress = new JButton(getString("rbs_upgradeexpbtn"));
        else
            m_buttonExpress = new JButton(getString("rbs_setupexpress"));
        m_buttonExpress.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonExpress.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonExpress.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        m_buttonExpress.setVerticalAlignment(AbstractButton.CENTER);
        m_buttonExpress.setHorizontalTextPosition(AbstractButton.CENTER);
        m_buttonExpress.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonExpress.setBackground(Color.white);
        // A zero-width white border leaves only the button image visible.
        m_buttonExpress.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        expressInstall.add(m_buttonExpress);
        
	GridBagAdder.add(cenP, expressInstall,			     1, 1, 1, 1, 
                         100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);

        JPanel customInstall = new JPanel();
        customInstall.setLayout(new FlowLayout());
        customInstall.setBackground(Color.white);
        // Same upgrade test as for Express, with the terms in another order.
        if ((autry.isNodeInstalled() && !autry.isOnlyAMNodeInstalled() &&
            autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) ||
            (autry.isStationInstalled() && !autry.isOnlyAMConsoleInstalled() &&
             autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION))
            m_buttonCustom = new JButton(getString("rbs_upgradecusbtn"));
        else
            m_buttonCustom = new JButton(getString("rbs_setupcustom"));
        m_buttonCustom.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonCustom.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonCustom.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        m_buttonCustom.setVerticalAlignment(AbstractButton.CENTER);
        m_buttonCustom.setHorizontalTextPosition(AbstractButton.CENTER);
        m_buttonCustom.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonCustom.setBackground(Color.white);
        m_buttonCustom.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        customInstall.add(m_buttonCustom);
        
	GridBagAdder.add(cenP, customInstall,		             1, 3,  1, 1,
                                                                100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);

        Center.add(cenP, "Center");
        // Back always goes to the system type page.
        BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    BottomCenter_Back_actionPerformed(e);
                }
            });

        m_buttonExpress.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    actionButtonExpress(e);
                }
            });

        m_buttonCustom.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    actionButtonCustom(e);
                }
            });
    }

    void BottomCenter_Back_actionPerformed(ActionEvent e) {
        Autry.Page(setupClass.PAGE_SYSTEMTYPE);
    }

    /**
     * Stays on this page when CheckUpgradeFromOldAutry returns true for the current install type.
     */
    void actionButtonExpress(ActionEvent e) {
        if (Autry.CheckUpgradeFromOldAutry(Autry.getCurrentInstallType()))
            return;

        // On non-Linux with rtdnode set and SNMP not installed, a resume/exit dialog appears.
        // showOptionDialog returns the chosen index, so 1 exits the installer. A return of 0
        // (resume) or -1 (dialog closed) carries on.
        if (!Autry.isLinux() && Autry.SNMPinstalled == false && Autry.rtdnode){
            Object[] retry = {getString("rbs_resume"),getString("rbs_exit")};
            int a =JOptionPane.showOptionDialog(setupClass.autryFrame,
                                                getString("rbs_snmp_notinstalled"),
                                                getString("rbs_alert"),
                                                JOptionPane.YES_NO_OPTION,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null,retry,retry[0]);
            if (a==1)AuExit.exit(0);
        }
        // 0 marks Express, which goes straight to the summary page.
        Autry.AutryExpressCustom = 0;
        Autry.Page(setupClass.PAGE_SUMMARY);
    }

    void actionButtonCustom(ActionEvent e) {
        // Same upgrade check and SNMP prompt as the Express handler.
        if (Autry.CheckUpgradeFromOldAutry(Autry.getCurrentInstallType()))
            return;
        if (!Autry.isLinux() && Autry.SNMPinstalled == false && Autry.rtdnode){
            Object[] retry = {getString("rbs_resume"),getString("rbs_exit")};
            int a =JOptionPane.showOptionDialog(setupClass.autryFrame,
                                                getString("rbs_snmp_notinstalled"),
                                                getString("rbs_alert"),
                                                JOptionPane.YES_NO_OPTION,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null,retry,retry[0]);
            if (a==1)AuExit.exit(0);
        }

        Autry.AutryExpressCustom = 1;

        // Without a set destination path, the destination page comes next. With a path set,
        // INSTALLTYPE_STATION goes to the station page and any other type goes to the node page.
        // The first else pairs with the inner if and the second with the outer one.
        if (Autry.destinationPathIsSet())
            if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
                Autry.Page(setupClass.PAGE_STATION);
            else
                Autry.Page(setupClass.PAGE_NODE);
        else
            Autry.Page(setupClass.PAGE_DESTPATH);
    }

    /**
     * Both top-bar handlers only pass the event to the inherited ones.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e) {
        super.TopCenter_Qig_actionPerformed(e);
    }
    void TopCenter_Info_actionPerformed(ActionEvent e) {
        super.TopCenter_Info_actionPerformed(e);
    }

    /**
     * Returns true at the first selected component in the listed order, so later isSelected calls
     * are skipped. Returns false when none of the thirteen is selected.
     */
    public static boolean   nodeExpressInstallIsValid(setupClass autry){
        if (autry.nodeDisney_Instance.isSelected(autry ))  return true;
        if (autry.nodeMarble_Instance.isSelected(autry ))  return true;
        if (autry.nodeDrac3_Instance.isSelected(autry ))   return true;
        if (autry.nodeDrac_Instance.isSelected(autry ))    return true;
        if (autry.stationOld_Instance.isSelected(autry ))  return true;
        if (autry.nodeLocalUpdate_Instance.isSelected(autry ))  return true;
        if (autry.nodeIntelOMA_Instance.isSelected(autry ))  return true;
        if (autry.nodeBroadcomOMA_Instance.isSelected(autry ))  return true;
        if (autry.auNetstartNode.isSelected(autry ))  return true;
        if (autry.Ihv_Instance.lsiLogicCIM.isSelected(autry ))  return true;
        if (autry.Ihv_Instance.intelAgent.isSelected(autry ))  return true;
        if (autry.Ihv_Instance.brcmAgent.isSelected(autry ))  return true;
        if (autry.Ihv_Instance.lsiCI.isSelected(autry ))  return true;

        return false;
    }

}

/*
 * Builds the first wizard page, which offers up to three large image buttons on a white grid:
 * install or upgrade the node, install or upgrade the station, and uninstall. The constructor asks
 * the Autry setupClass object about the platform, server role and installed components to choose
 * the heading, the button labels and which buttons are placed. Back, Next, Cancel and the left
 * pane are hidden, so the buttons are the only way forward. The node and station buttons store an
 * install type in Autry and switch to PAGE_INSTALLTYPE. The uninstall button clears
 * uninstallingFromAddRemove and switches to PAGE_UNINSTALL.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AuSystemTypePage extends setupPage1 {


    /**
     * All three buttons are created in every case, but each is put on the grid only under its own
     * condition; listeners are attached either way.
     */
    private JButton m_buttonNode;
    private JButton m_buttonStation;

    private JButton m_buttonUninstall;




    public AuSystemTypePage(setupClass Autry) {
	super (Autry);
	// The page is recorded as current before any widget is changed.
	Autry.setCurrentPage(setupClass.PAGE_SYSTEMTYPE);

	TopCenter_Setup.setEnabled(false);

        // The shared navigation controls are hidden so that the wizard moves on only through the
        // big buttons below.
        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

        // The bold Arial heading font is applied only on non-Linux systems with a language other
        // than zh or ja; otherwise the font from setupPage1 stays.
        if(!Autry.isLinux()) {
          if (!Autry.Autrylang.equalsIgnoreCase("zh")
           && !Autry.Autrylang.equalsIgnoreCase("ja")) {
	    CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
          }
	}

	// The setup-type heading is used on Linux, on a terminal server, on a non-server, or when
	// rtdnode or rtdstation is set; only a plain server gets the system-type heading.
	if (Autry.isLinux() || Autry.isTerminalServer() || (!Autry.AutryisServer) ||
               Autry.rtdnode || Autry.rtdstation) {
	  CenterTop_Welcome.setText(getString("rbs_setuptype"));
	}
	else {
	 CenterTop_Welcome.setText(getString("rbs_systemtype"));
	}
	JLabel nl = null;

	JPanel ml = new JPanel();

	ml.setLayout(new GridBagLayout());

        	// add something to get it vertically "above centre"
		nl = new JLabel("  ");
		// Blank spacer labels in rows 0 and 4 carry weight 100 and absorb spare height, so the
		// button rows 1 to 3 stay near the vertical middle.
		GridBagAdder.add( ml, nl, 0, 0, 5, 1, 100, 100, GridBagConstraints.BOTH,
			GridBagConstraints.CENTER );

        	// add something to get it vertically "below centre"
		nl = new JLabel("  ");
		GridBagAdder.add( ml, nl, 0, 4, 5, 1, 100, 100, GridBagConstraints.BOTH,
			GridBagConstraints.CENTER );

	JPanel nodePanel = new JPanel();
	nodePanel.setLayout(new FlowLayout());
	nodePanel.setBackground(Color.white);
	ml.setBackground(Color.white);
	ml.setForeground(Color.white);

	// get some buttons

	if ((Autry.isNodeInstalled() == true) && (Autry.isOnlyAMNodeInstalled() == false)) {
		// The upgrade label is shown only when a node is installed and isOnlyAMNodeInstalled is
		// false; every other case gets the install label.
		m_buttonNode = new JButton(getString("rbs_upgradeNode"));
	 }
	 else {
		m_buttonNode = new JButton(getString("rbs_installNode"));
         }


        m_buttonNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The text is centred over the same background image on all three buttons, and a
        // zero-width white border removes the default button frame.
        m_buttonNode.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonNode.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        m_buttonNode.setVerticalAlignment(SwingConstants.CENTER);
        m_buttonNode.setHorizontalTextPosition(SwingConstants.CENTER);
	m_buttonNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	m_buttonNode.setBackground(Color.white);
        m_buttonNode.setBorder(BorderFactory.createLineBorder(java.awt.Color.white, 0));

	nodePanel.add(m_buttonNode);

	// The node button is placed only on a server that is neither an rtdstation nor Windows 9x.
	if (Autry.AutryisServer && Autry.rtdstation == false && !Autry.isWindows9x()) {
	 GridBagAdder.add(ml, nodePanel, 1, 1, 1, 1, 100, 100,
                GridBagConstraints.VERTICAL,
                GridBagConstraints.CENTER);
	}
	JPanel stationPanel = new JPanel();

	stationPanel.setLayout(new FlowLayout());
	stationPanel.setBackground(Color.white);

	// Same labelling rule as the node button, applied to the station and isOnlyAMConsoleInstalled.
	if ((Autry.isStationInstalled() == true) && (Autry.isOnlyAMConsoleInstalled() == false)) {
		m_buttonStation = new JButton(getString("rbs_upgradeStation"));
	 }
	 else {
		m_buttonStation = new JButton(getString("rbs_installStation"));
         }


        m_buttonStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonStation.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonStation.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        m_buttonStation.setVerticalAlignment(SwingConstants.CENTER);
        m_buttonStation.setHorizontalTextPosition(SwingConstants.CENTER);
	m_buttonStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	m_buttonStation.setBackground(Color.white);
        m_buttonStation.setBorder(BorderFactory.createLineBorder(java.awt.Color.white, 0));

	stationPanel.add(m_buttonStation);

	if (!Autry.isLinux()) {
		// Row choice example: with nothing installed the station goes to row 3, and the uninstall
		// button is then not placed, so rows never clash; with a node or station installed the
		// station takes row 2 and uninstall takes row 3.
		int i = 2;

		if ((Autry.isNodeInstalled() == false) && (Autry.isStationInstalled()== false)) {
		   i = 3;
	        }

		// The station button is also left off the grid on an rtdnode or on a terminal server.
		if (Autry.rtdnode == false && Autry.isTerminalServer() == false) {
		 GridBagAdder.add(ml, stationPanel, 1, i, 1, 1, 100, 100,
                GridBagConstraints.VERTICAL,
				GridBagConstraints.CENTER);
		}
        }

	JPanel uninstallPanel = new JPanel();

	uninstallPanel.setLayout(new FlowLayout());
	uninstallPanel.setBackground(Color.white);

	m_buttonUninstall = new JButton(getString("rbs_uninbtn"));


        m_buttonUninstall.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonUninstall.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonUninstall.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        m_buttonUninstall.setVerticalAlignment(SwingConstants.CENTER);
        m_buttonUninstall.setHorizontalTextPosition(SwingConstants.CENTER);
	m_buttonUninstall.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	m_buttonUninstall.setBackground(Color.white);
        m_buttonUninstall.setBorder(BorderFactory.createLineBorder(java.awt.Color.white, 0));

	uninstallPanel.add(m_buttonUninstall);

	// Uninstall is offered only when a node or station is installed and isOnlyITAInstalled is
	// false.
	if ((Autry.isNodeInstalled() == true) || (Autry.isStationInstalled()== true)) {


	 if (!Autry.isOnlyITAInstalled()) {

           GridBagAdder.add(ml, uninstallPanel, 1, 3, 1, 1, 100, 100,
                GridBagConstraints.VERTICAL,
                GridBagConstraints.CENTER);
	 }
	}

	Center.add(ml, BorderLayout.CENTER);


	m_buttonNode.addActionListener(
    		new ActionListener() {
    		public void actionPerformed(ActionEvent e) {

                   actionButtonNode(e);
                   }
		});

	m_buttonStation.addActionListener(
    		new ActionListener() {
    		public void actionPerformed(ActionEvent e) {

                   actionButtonStation(e);
                }
		});

	m_buttonUninstall.addActionListener(
    		new ActionListener() {
    		public void actionPerformed(ActionEvent e) {

                   actionButtonUninstall(e);
                }
       });
    }
     /**
      * When CheckUpgradeFromOldAutry returns true, nothing else happens here. Otherwise, on
      * non-Linux systems without SNMP and not rtdnode, a warning is shown before the install type
      * is set and the page changes.
      */
     void actionButtonNode(ActionEvent e) {
		  if (!(Autry.CheckUpgradeFromOldAutry(setupClass.INSTALLTYPE_NODE))) {
                    if (!Autry.isLinux() && !Autry.SNMPinstalled
                	 && !Autry.rtdnode) {
                     Object[] options = {getString("rbs_resume"), getString("rbs_exit")};
                     // The result is the index in options: 1 is exit and ends the program, while 0
                     // (resume) or -1 (dialog closed) both go on to the install-type page.
                     int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
                     			getString("rbs_snmp_notinstalled"),
                     			getString("rbs_alert"),
                     			JOptionPane.YES_NO_OPTION,
                     			JOptionPane.QUESTION_MESSAGE,
                     			null,
                     			options,
                     			options[0]);

                       if (n == 1) {
                     	   AuExit.exit(0);
                         }
		    }

		    Autry.setCurrentInstallType(setupClass.INSTALLTYPE_NODE);
                    Autry.Page(setupClass.PAGE_INSTALLTYPE);
		  }
      }

      /**
       * Same flow as the node button but without the SNMP check.
       */
      void actionButtonStation(ActionEvent e) {
		  if (!(Autry.CheckUpgradeFromOldAutry(setupClass.INSTALLTYPE_STATION))) {

		   Autry.setCurrentInstallType(setupClass.INSTALLTYPE_STATION);
                   Autry.Page(setupClass.PAGE_INSTALLTYPE);
		  }
      }

      void actionButtonUninstall(ActionEvent e) {
	// The flag is cleared because this uninstall starts from the wizard; AuUninstallSumPage checks
	// it to decide whether to disable the top buttons.
	Autry.uninstallingFromAddRemove = false;
	Autry.Page(setupClass.PAGE_UNINSTALL);
      }


  /**
   * These overrides only pass through to setupPage1.
   */
  void TopCenter_Qig_actionPerformed(ActionEvent event){
	super.TopCenter_Qig_actionPerformed(event);
  }

  void TopCenter_Info_actionPerformed(ActionEvent event){
	super.TopCenter_Info_actionPerformed(event);
  }


}

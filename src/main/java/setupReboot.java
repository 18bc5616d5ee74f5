/*
 * Builds and runs the last page of the setup wizard, shown after an install or uninstall finishes.
 * The constructor marks setup as finished, exits at once in unattended mode, and otherwise lays
 * out a status message with a yes/no choice: reboot on Windows, start the service on Linux. The
 * Next button is relabelled and calls the finish handler, which picks between exiting and
 * rebooting from the shared setupClass flags and the selected radio button. A window listener
 * installed by the constructor handles the close box the same way, warning on Windows when a
 * reboot is still needed and then exiting.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class setupReboot extends setupPage1 {

  public setupReboot(setupClass lc) {

    super(lc);
    lc.setCurrentPage(setupClass.PAGE_REBOOT);

    // The close handler is stored on the frame's winExit field before being registered, so the
    // frame keeps a reference to the handler for this page.
    Autry.autryFrame.winExit = new WindowEventHandler(this);
    Autry.autryFrame.addWindowListener(Autry.autryFrame.winExit);

    if(!(lc.isLinux())){
      // The native helper is created only off Linux, and the finish handler uses it only for the
      // Windows reboot that does not go through rundll32.
      AutryJNI = new setupJni();
    }

    // AutryFinished is set before the unattended check, so it is already true when the process
    // exits without showing this page.
    lc.AutryFinished=true;

    // In unattended mode the process exits with status 0 here, before any of the page's widgets
    // are built.
    if (lc.unAttend)
      AuExit.exit(0);

    // From here on only finishing is allowed, so the navigation buttons are disabled. The Info
    // button stays usable except during an uninstall.
    TopCenter_Setup.setEnabled(false);
    TopCenter_Qig.setEnabled(false);
    if (lc.unInstall) {
      TopCenter_Info.setEnabled(false);
    }
    TopCenter_Exit.setEnabled(false);

    BottomCenter_Back.setVisible(false);
    BottomCenter_Cancel.setVisible(false);
    // Next is the only remaining button; it becomes the finish button, and its listener is
    // attached at the end of the constructor.
    BottomCenter_Next.setText(getString("rbs_rebootbottomcenter_next"));

    Left.setVisible(false);

    String y_Button = null;
    String n_Button = null;
    JComponent f_msg = null;
    JComponent c_Message = null;

    // On Linux the two choices are about starting the service, and on other systems they are about
    // rebooting.
    if (lc.isLinux()) {
      y_Button = getString("rbs_startservice_yes");
      n_Button = getString("rbs_startservice_no");
    } else {
      y_Button = getString("rbs_rebootrb_yes");
      n_Button = getString("rbs_rebootrb_no");
    }

    if (lc.AutryCancel)
      f_msg = new JLabel(getString("rbs_rebootsnotcomplete"));
    else
      f_msg = new JLabel(getString("rbs_rebootscomplete"));

    // The bold Arial font is skipped on Linux and for Chinese and Japanese. The text is then set
    // to a single space, so the heading shows no words either way.
    if ( !(lc.isLinux()) && ! (lc.Autrylang.equalsIgnoreCase("zh"))
                                        && ! (lc.Autrylang.equalsIgnoreCase("ja"))) {
      CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
    }
    CenterTop_Welcome.setText(" ");

    // Message priority is prep-unattend first, then uninstall, then "finished" when no reboot is
    // needed, and otherwise the reboot message. On Linux the choice is replaced again below, so a
    // Linux run with prepUnattend set and uninstallon 0 shows the finished text.
    if (lc.prepUnattend)
      c_Message = new JLabel("<html><h3>"+getString("rbs_rebootunattend")+"</h3></html>");
    else if (lc.uninstallon == 1)
      c_Message = new JLabel("<html><h3>"+getString("rbs_uninreboot")+"</h3></html>");
    else if (lc.bRebootRequired == false)
      c_Message = new JLabel("<html><h3>"+getString("rbs_statusfinished")+"</h3></html>");
    else
      c_Message = new JLabel("<html><h3>"+getString("rbs_rebootreboot")+"</h3></html>");
        if(lc.isLinux()) {
          if(lc.uninstallon==1)
              c_Message = new JLabel("<html><h3>"+getString("rbs_uninstalllinux")+
                              "</h3></html>");
          else
              c_Message = new JLabel("<html><h3>"+getString("rbs_statusfinished")+"</h3></html>");
        }

    JPanel n_Panel = new JPanel();
    JPanel b_Panel = new JPanel();
    JPanel l_Panel = new JPanel();

    n_Panel.setLayout(new GridBagLayout());
    // GridLayout(0, 1) gives one column with as many rows as there are buttons.
    b_Panel.setLayout(new GridLayout(0, 1));
    l_Panel.setLayout(new GridLayout(2, 1));

    YesButton = new JRadioButton(y_Button);
    YesButton.setActionCommand(y_Button);

    NoButton = new JRadioButton(n_Button);
    NoButton.setActionCommand(n_Button);

    // The default choice is No on Linux, so the service is not started, and Yes on other systems,
    // so the machine reboots.
    if (lc.isLinux())
      NoButton.setSelected(true);
    else
      YesButton.setSelected(true);

    // The group makes the two radio buttons mutually exclusive.
    ButtonGroup group = new ButtonGroup();
    group.add(YesButton);
    group.add(NoButton);

    YesButton.setBackground(Color.white);
    NoButton.setBackground(Color.white);

    // The choice appears only when a reboot is required outside prep-unattend. On Linux the
    // bordered panel is filled but never placed into n_Panel, so no choice is shown and NoButton
    // stays selected for the finish handler.
    if (!(lc.prepUnattend) && lc.bRebootRequired) {

      b_Panel.add(YesButton);
      b_Panel.add(NoButton);
      b_Panel.setBackground(Color.white);
      b_Panel.setForeground(Color.white);
      b_Panel.setBorder(BorderFactory.createLineBorder(Color.black, 2));
      if (!(lc.isLinux()))
        GridBagAdder.add(n_Panel, b_Panel, 1, 4, 3, 2, 100, 100,
                         GridBagConstraints.VERTICAL,
                         GridBagConstraints.NORTH);
    }

    l_Panel.setBackground(Color.white);
    l_Panel.setForeground(Color.white);

    f_msg.setForeground(Color.blue);
    f_msg.setBackground(Color.black);

    c_Message.setForeground(Color.black);

    c_Message.setEnabled(false);

    l_Panel.add(c_Message);

    GridBagAdder.add(n_Panel, l_Panel, 1, 3, 4, 1, 100, 100,
                     GridBagConstraints.VERTICAL,
                     GridBagConstraints.CENTER);
    // These empty labels use BOTH fill and take up the grid cells below the message and the
    // choice.
    GridBagAdder.add(n_Panel, new JLabel(""), 0, 5, 5, 1, 100, 100,
                     GridBagConstraints.BOTH,
                     GridBagConstraints.CENTER);
    GridBagAdder.add(n_Panel, new JLabel(""), 1, 6, 5, 1, 100, 100,
                     GridBagConstraints.BOTH,
                     GridBagConstraints.CENTER);
    GridBagAdder.add(n_Panel, new JLabel(""), 1, 8, 5, 1, 100, 100,
                     GridBagConstraints.BOTH,
                     GridBagConstraints.CENTER);
    GridBagAdder.add(n_Panel, new JLabel(""), 1, 9, 5, 1, 100, 100,
                     GridBagConstraints.BOTH,
                     GridBagConstraints.CENTER);

    n_Panel.setBackground(Color.white);
    n_Panel.setForeground(Color.white);
    Center.add(n_Panel, BorderLayout.CENTER);

    repaint();

    BottomCenter_Next.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        BottomCenter_Finish_actionPerformed(e);
      }
    });

  }

  /**
   * Every path that succeeds ends in AuExit.exit(0). The page stays open only when the Windows
   * confirmation returns something other than 0, or when the reboot attempt throws.
   */
  void BottomCenter_Finish_actionPerformed(ActionEvent e) {

    // terminal server must run the change user /execute command
    if (Autry.isTerminalServer()) {
      try {
        System.out.println("Terminal Server: Change User /execute");
        // The command runs through cmd /c. If it fails, an error dialog is shown and the finish
        // logic still goes on.
        Runtime.getRuntime().exec("cmd /c change user /execute");
      } catch (IOException ex) {
        JOptionPane.showMessageDialog(Autry.autryFrame, "Change user /execute failed",
        getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
      }
    }

    int confirm;

    // When reboot is not needed, or in prep-unattend mode, the radio buttons are ignored and the
    // program exits without rebooting.
    if (Autry.prepUnattend || Autry.bRebootRequired == false) {
      System.out.println("Exit without reboot");
      AuExit.exit(0);
    }

    else if (NoButton.isSelected()) {
      // After an uninstall with No selected, Linux exits silently, while other systems show a
      // warning first.
      if(Autry.uninstallon == 1) {
        if(Autry.AutryOS.equalsIgnoreCase("Linux"))
          AuExit.exit(0);
        else {
          Object[] options = {getString("rbs_ok") };
          JOptionPane.showOptionDialog(Autry.autryFrame,
                                       getString("rbs_rebootmsgunin"),
                                       getString("rbs_alert"),
                                       JOptionPane.YES_NO_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
          AuExit.exit(0);
        }
      }
      else {
        if(Autry.AutryOS.equalsIgnoreCase("Linux")) {
          // On Linux a notice is shown only when the auNetstartNode option is selected. Either way
          // the branch falls through to the exit below.
          if (Autry.auNetstartNode.isSelected(Autry)==true) {
            Object[] options = {getString("rbs_ok")};
            JOptionPane.showOptionDialog(Autry.autryFrame,
                                         getString("rbs_nsnodeReboot"),
                                         getString("rbs_alert"),
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null, options, options[0]);
          }
        }
        else {
          Object[] options = {
              getString("rbs_ok")};

          JOptionPane.showOptionDialog(Autry.autryFrame,
                                       getString("rbs_rebootmsg1"),
                                       getString("rbs_alert"),
                                       JOptionPane.YES_NO_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null, options, options[0]);
        }
        AuExit.exit(0);
      }
    }

    else {
      // On Linux, Yes counts as already confirmed. On Windows, OK has index 0 and Cancel index 1,
      // and closing the dialog returns -1, so only OK continues.
      if(Autry.AutryOS.equalsIgnoreCase("Linux")) {
        confirm = 0;
      }
      else {
        Object[] options = {
            getString("rbs_ok"),
            getString("rbs_cancel_button")};
        confirm = JOptionPane.showOptionDialog(Autry.autryFrame,
        getString("rbs_rebootmsg2"), getString("rbs_rebootalert"),
        JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
        options, options[0]);
      }
      if (confirm == 0) {
        if(Autry.AutryOS.equalsIgnoreCase("Linux"))
          AuExit.exit(0);
        else {
          System.out.println("User OKs reboot on Windows");
          try {
            // Windows 9x reboots through rundll32, and other Windows versions reboot through the
            // native helper.
            if (Autry.isWindows9x()) {
              Runtime.getRuntime().exec("Rundll32.exe shell32,SHExitWindowsEx 2");
            }else {
              AutryJNI.Reboot();
            }
            // Exit is reached only if starting the reboot did not throw. On an exception the user
            // is told to shut down by hand, and the page stays open.
            AuExit.exit(0);
          }catch (Exception e1) {
            JOptionPane.showMessageDialog(Autry.autryFrame,
            "Shutdown failed.\nClose all the open applications and shutdown your system manually.",
                                          getString("rbs_alert"),
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    }
  } //finish

  void TopCenter_Qig_actionPerformed(ActionEvent e) {
    super.TopCenter_Qig_actionPerformed(e);
  }

  void TopCenter_Info_actionPerformed(ActionEvent e) {
    super.TopCenter_Info_actionPerformed(e);
  }

  /**
   * The finish handler reads these buttons to choose between the No and Yes branches.
   */
  private JRadioButton YesButton;
  private JRadioButton NoButton;

  setupJni AutryJNI;

  /**
   * Close handler for the final page: on Windows, outside prep-unattend mode and when a reboot is
   * required, it warns that a reboot is still needed, then always exits.
   */
  static class WindowEventHandler extends WindowAdapter {
    /**
     * The page gives the handler access to its strings and to the shared setup state that decides
     * whether a warning is shown.
     */
    private final setupReboot reboot ;
    WindowEventHandler(setupReboot reboot) {
      this.reboot = reboot ;
    }

    public void windowClosing(WindowEvent e) {
      // The warning dialog offers a single OK button, so whatever the user does, the handler goes
      // on to exit.
      Object [] options = new Object [] {reboot.getString("rbs_ok")};

      if(reboot.Autry.isWindows() && !(reboot.Autry.prepUnattend) && reboot.Autry.bRebootRequired) {
        if (reboot.Autry.unInstall){
          JOptionPane.showOptionDialog(setupClass.autryFrame,
              reboot.getString("rbs_rebootmsgunin"),
              reboot.getString("rbs_alert"),
              JOptionPane.YES_NO_OPTION,
              JOptionPane.WARNING_MESSAGE,
              null, options, options[0]);
        }
        else {
          JOptionPane.showOptionDialog(setupClass.autryFrame,
            reboot.getString("rbs_rebootmsg1"),
            reboot.getString("rbs_alert"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null, options, options[0]);
        }
      }
      AuExit.exit(0);
    }
  }

}

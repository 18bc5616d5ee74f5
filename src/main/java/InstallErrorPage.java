import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
  * The InstallErrorPage class is the wizard page that displays the error messages
  * collected by the install error log.
  */
public class InstallErrorPage extends setupPage1 {


   /**
    * This constructor will build the UI for the install error page.
    *
    * @param Autry - is the reference to the setupClass object
    */
  public InstallErrorPage(setupClass Autry) {
    // The wizard chrome is cut down so that Next, leading to page 2000, is the only way forward.
    super(Autry);

    TopCenter_Setup.setEnabled(false);
    TopCenter_Info.setEnabled(false);

    BottomCenter_Back.setVisible(false);
    BottomCenter_Cancel.setVisible(false);

    Left.setVisible(false);

    // Arial bold is applied only outside Linux and not for Chinese or Japanese, so those scripts
    // keep their default font.
    if(!Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja")) {
      CenterTop_Welcome.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
    }
    CenterTop_Welcome.setText(getString("rbs_insterrorhead"));
    CenterTop.setVisible(true);

    javax.swing.JLabel lbl = new JLabel();
    lbl.setLayout(new BorderLayout(0,0));
    // Wrapping the text in html lets the JLabel break it over several lines.
    String s = "<html><center>"+getString("rbs_installerrortxt")+"</center></html>";
    lbl.setText(s); //add html to allow multi-line
    lbl.setHorizontalAlignment(JLabel.CENTER);

    // Read the error message list and display them in a textarea.
    javax.swing.JPanel jp = new javax.swing.JPanel();

    jp.setLayout(new GridBagLayout());

    InstallErrorLog instErrLog = Autry.instErrLog;

    // Iterate over the error messages and display them.
    int numErr = instErrLog.numErrors();
    String errorMsgs = new String("");

    // Each message already ends in "\n" from InstallErrorLog, so joining with a tab gives one
    // indented message per line.
    for(int i=0; i<numErr; i++) {

	String err = instErrLog.getErrorMsg(i);
	errorMsgs += "\t" + err;

    }

	javax.swing.JTextArea list = new javax.swing.JTextArea(errorMsgs);
	list.setEditable(false);

	JScrollPane paneScrollPane = new JScrollPane(list);

	jp.setBackground(java.awt.Color.white);
        jp.setForeground(java.awt.Color.white);

	   GridBagAdder.add(jp, lbl,1,1,5,1,100,100,
                        GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	   GridBagAdder.add(jp, paneScrollPane,1,2,5,1,100,100,
                        GridBagConstraints.BOTH,GridBagConstraints.CENTER);


    Center.add(jp, BorderLayout.CENTER);

    // Next goes to page 2000, the finish or reboot page.
    BottomCenter_Next.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	      BottomCenter_Finish_actionPerformed(e);
      }

    });

  } // end of ctor



  /**
   * This method will be run when the Next button is selected.
   *
   * @param e - the ActionEvent
   */
  void BottomCenter_Finish_actionPerformed(ActionEvent e) {
          // Page 2000 is the finish or reboot page.
          Autry.Page(setupClass.PAGE_REBOOT);

  }
} // end of InstallErrorPage

/*
 * Top-level setup window that shows one page panel at a time and controls what closing the window
 * does. Page maps a setupClass page constant to a newly built page and hands it to setDialog,
 * which swaps it into m_JPanel, and Page also records the constant in the shared state's
 * currentPage. screenSizeLocation centres the window from the panel's size and calls
 * AuExit.exit(0) on screens under 800 by 600 unless an unattended mode is set. setFrameAttributes
 * turns off the default close action and registers WindowEventHandler, whose confirmation dialogs
 * decide whether to call AuExit.exit.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
*  Masthead     Variable
*
*  Class        AutryFrame
*
*  Ancestor     JFrame
*
*  Descendants
*
*  Purpose      Top level class which houses all the pages
*
*  Method       AutryFrame ()           Constructor
*               Page ()                 Adds the Appropriate page to the frame
*               screenSizeLocation ()   Sets the size and location of the frame
*               setFrameAttributes ()   Sets the attributes of the frame
*/

public class AutryFrame extends JFrame
{
    /**
     * Shared setup state read throughout: the page constants and currentPage, the unattended and
     * uninstall flags, and display strings looked up by key through getString.
     */
    public setupClass Autry;
    /**
     * Holds the page now on show; setDialog swaps its child, and screenSizeLocation centres the
     * window from this panel's size.
     */
    public JPanel m_JPanel = new JPanel ();

    public WindowListener winClose;
    public WindowListener winExit;

    /**
    *  Modification Variable
    *
    *  Function : AutryFrame()
    *
    *  Purpose  : Constructor for the AutryFrame class
    *
    */

    public AutryFrame (setupClass Autry)
    {
        // Only stores the state; the icon, close handling and placement come from
        // setFrameAttributes and screenSizeLocation, which are separate calls.
        this.Autry = Autry;
    }

    /**
     * Replaces the page in m_JPanel with newPanel; since the first child is removed before each
     * add, the panel keeps a single page as long as it is changed only here.
     */
    private void setDialog (JPanel newPanel)
    {
        if (m_JPanel.getComponentCount () > 0)
        {
            Component c = m_JPanel.getComponent (0);

            if (c != null)
            {
                // Moves keyboard focus on to the next component first, so focus is not left on a
                // component that is about to leave the hierarchy.
                c.transferFocus ();
                m_JPanel.remove (c);
            }
            else
                System.out.println ("old frame = null. Previous frame was not removed.");
        }

        newPanel.requestFocus ();
        m_JPanel.add (newPanel, null);
        // Redoes the layout after the remove and add so the new page is sized and drawn; without
        // it the swap may not appear until some later layout pass.
        validate ();
    }

    /**
    *  Modification Variable
    *
    *  Function : Page(int d)
    *
    *  Return   : void
    *
    *  Purpose  : Invoke the appropriate page passed by the integer page
    *
    */

    public void Page (int d)
    {
        // Prints with no newline; each branch below ends the line with the name of what it builds,
        // and a value that no branch matches leaves the line open.
        System.out.print ("Page:-> " + d + " ");

        // PAGE_INFO and PAGE_QIG do not replace the panel, so currentPage keeps naming the page
        // still on show; every other value, even one no branch matches, is recorded.
        if (d != setupClass.PAGE_INFO && d != setupClass.PAGE_QIG)
            Autry.currentPage = d;

        // Each matching constant builds a new instance of its page from the shared state, so a
        // page that is visited again starts as a fresh object, not the one shown before.
        if (d == setupClass.PAGE_GLOBAL)
        {
            System.out.println ("setupGlobal.java");
            setDialog (new setupGlobal (Autry));
        }
        else if(d == setupClass.PAGE_DEPENDENCY)
        {
            System.out.println ("setupDCheck.java");
            setDialog (new setupDCheck (Autry));
        }
        else if (d == setupClass.PAGE_LICENCE)
        {
            System.out.println ("setupLicense.java");
            setDialog (new setupLicense (Autry));
        }
        else if (d == setupClass.PAGE_INSTALLTYPE)
        {
            System.out.println ("AuInstallTypePage.java");
            setDialog (new AuInstallTypePage (Autry));
        }
        else if (d == setupClass.PAGE_SYSTEMTYPE)
        {
            System.out.println ("AuSystemTypePage.java");
            setDialog (new AuSystemTypePage (Autry));
        }
        else if (d == setupClass.PAGE_DESTPATH)
        {
            System.out.println ("AuDestinationPage.java");
            // PAGE_DESTPATH and PAGE_DESTINATION build the same page class, told apart by this
            // flag: true here, false for PAGE_DESTINATION.
            setDialog (new AuDestinationPage (Autry, true));
        }
        else if (d == setupClass.PAGE_NODE)
        {
            System.out.println ("AuNodePage.java");
            setDialog (new AuNodePage (Autry));
        }
        else if (d == setupClass.PAGE_STATION)
        {
            System.out.println ("setupMgmtst.java");
            setDialog (new setupMgmtst (Autry));
        }
        else if (d == setupClass.PAGE_SUMMARY)
        {
            System.out.println ("AuSummaryPage.java");
            setDialog (new AuSummaryPage (Autry));
        }
        else if (d == setupClass.PAGE_DESTINATION)
        {
            System.out.println ("AuDestinationPage.java");
            setDialog (new AuDestinationPage (Autry, false));
        }
        else if (d == setupClass.PAGE_INFO)
        {
            System.out.println ("Info.java");
            // Built but never passed to setDialog, so the panel keeps its current page; the
            // PAGE_QIG branch below works the same way.
            new Info (Autry);
        }
        else if (d == setupClass.PAGE_QIG)
        {
            System.out.println ("qig.java");
            new qig (Autry);
        }
        else if (d == setupClass.PAGE_IHVNODE) //IHV
        {
            System.out.println ("AuIHVNodePage.java");
            setDialog (new AuIHVNodePage (Autry));
        }
        else if (d == setupClass.PAGE_IHVSTATION) //IHV
        {
            System.out.println ("AuIHVStationPage.java");
            setDialog (new AuIHVStationPage (Autry));
        }
        else if (d == setupClass.PAGE_REBOOT)
        {
            System.out.println ("setupReboot.java");
            setDialog (new setupReboot (Autry));
        }
        else if (d == setupClass.PAGE_ITACONFIG1)
        {
            System.out.println ("AuITAConfig1.java");
            setDialog (new AuITAConfig1 (Autry));
        }
        else if (d == setupClass.PAGE_NSSTATIONCONFIG)
        {
            System.out.println ("AuNetstartMSConfig.java");
            setDialog (new AuNetstartMSConfig (Autry));
        }
        else if (d == setupClass.PAGE_NSNODECONFIG)
        {
            System.out.println ("AuNetstartMNConfig.java");
            setDialog (new AuNetstartMNConfig (Autry));
        }
        else if (d == setupClass.PAGE_ITACONFIG2)
        {
            System.out.println ("ITApage2.java");
            setDialog (new ITApage2 (Autry));
        }
        else if (d == setupClass.PAGE_OMSACONFIG)
        {
            System.out.println ("omsa.java");
            setDialog (new omsa (Autry));
        }
        else if (d == setupClass.PAGE_AMCONFIG)
        {
            System.out.println ("MarbleSettings.java");
            setDialog (new MarbleSettings (Autry));
        }
        else if (d == setupClass.PAGE_STATUS)
        {
            System.out.println ("setupStatus.java");
            setDialog (new setupStatus (Autry));
        }
        else if (d == setupClass.PAGE_UNATTEND)
        {
            System.out.println ("Unattend.java");
            setDialog (new Unattend (Autry));
        }
        else if (d == setupClass.PAGE_UNINSTALL)
        {
            System.out.println ("AuUninstallPage.java");
            setDialog (new AuUninstallPage (Autry));
        }
        else if (d == setupClass.PAGE_UNINSTALLSUM)
        {
            System.out.println ("AuUninstallSumPage.java");
            setDialog (new AuUninstallSumPage (Autry));
        }
        else if (d == setupClass.PAGE_UNINSTATUS)
        {
            System.out.println ("uninstallStatus.java");
            setDialog (new uninstallStatus (Autry));
        }
        else if (d == setupClass.PAGE_OMSALINUXCONFIG)
        {
            System.out.println ("oma.java");
            setDialog (new oma (Autry));
        }
        else if (d == 17000)
        {
            System.out.println ("InstallErrorPage.java");
            setDialog (new InstallErrorPage (Autry));
        }
    }

    /**
    * Modification Variable
    *
    * Function : screenSizeLocation()
    *
    * Return   : void
    *
    * Purpose  : Sets the size and location of the frame
    *
    */

    void screenSizeLocation ()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
        Dimension frameSize  = m_JPanel.getSize ();

        // Worked example: a 1024 by 768 screen and a 640 by 480 panel give x = 192, y = 144. A
        // panel not yet sized is 0 by 0, which puts the window's corner at the screen centre.
        int  x                 = (screenSize.width  - frameSize.width  ) / 2;
        int  y                 = (screenSize.height - frameSize.height ) / 2;

        setLocation (x, y);

        // Runs after the window has been placed. In either unattended mode the check is skipped
        // entirely; otherwise one short side is enough, so a 1024 by 576 screen fails on height
        // alone.
        if ((screenSize.width < 800 || screenSize.height < 600) && Autry.unAttend == false && Autry.UnattendUninstall == false)
        {
            JOptionPane.showMessageDialog (setupClass.autryFrame, Autry.getString ("rbs_screensize"), Autry.getString ("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            // The message dialog is modal, so the exit call runs only after the user dismisses it.
            AuExit.exit (0);
        }
    }

    /**
    * Modification Variable
    *
    * Function : setFrameAttributes()
    *
    * Return   : void
    *
    * Purpose  : Sets the attributes of the frame
    *
    */

    void setFrameAttributes ()
    {
        setIconImage (new ImageIcon (setupPage1.imgpath + "dellpv.gif").getImage ());

        // With the default close action off, clicking close only runs the handler below; the
        // window stays open unless that handler calls AuExit.exit.
        setDefaultCloseOperation (JFrame.DO_NOTHING_ON_CLOSE);

        winClose = new WindowEventHandler (this);

        addWindowListener (winClose);
        setResizable (false);
    }

    //*****************************************************************************
    // Class Name: WindowEventHandler
    // Ancest Name: WindowAdapter
    // Purpose   : This class asks for confirmation when the window is closed.
    //*****************************************************************************

    static class WindowEventHandler extends WindowAdapter
    {
        private final AutryFrame owner;

        WindowEventHandler (AutryFrame adaptee)
        {
            this.owner = adaptee;
        }

        public void windowClosing (WindowEvent event)
        {
            int message;

            System.out.println ("WindowEventHandler");

            // prepUnattend is tested before unInstall; the Yes/No question comes up when either is
            // set, the Resume/Exit choice only when neither is.
            if (owner.Autry.prepUnattend != true)
            {
                if (owner.Autry.unInstall == false)
                {
                    Object Options[] = {owner.Autry.getString ("rbs_resume"), owner.Autry.getString ("rbs_exit")};

                    // showOptionDialog returns the index of the button pressed: 0 for Resume, 1
                    // for Exit, or CLOSED_OPTION (-1) when the dialog itself is shut.
                    message = JOptionPane.showOptionDialog (setupClass.autryFrame, owner.Autry.getString ("rbs_quit"), owner.Autry.getString ("rbs_application"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                            Options, Options[0]);

                    // NO_OPTION equals 1, the index of Exit, so only Exit quits; Resume or
                    // shutting the dialog keeps setup running.
                    if (message == JOptionPane.NO_OPTION)
                        AuExit.exit (0);
                }
                else
                {
                    Object Options[] = {owner.Autry.getString ("Yes"), owner.Autry.getString ("No")};

                    message = JOptionPane.showOptionDialog (setupClass.autryFrame, owner.Autry.getString ("Do_you_want_to_Exit"), owner.Autry.getString ("rbs_application"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                            Options, Options[0]);

                    // YES_OPTION equals 0, the index of Yes; No or shutting the dialog leaves the
                    // window open.
                    if (message == JOptionPane.YES_OPTION)
                        AuExit.exit (0);
                }
            }
            else
            {
                Object Options[] = {owner.Autry.getString ("Yes"), owner.Autry.getString ("No")};
                message = JOptionPane.showOptionDialog (setupClass.autryFrame, owner.Autry.getString ("Do_you_want_to_Exit"), owner.Autry.getString ("rbs_application"),
                                                        JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                                                        Options, Options[0]);

                if (message == JOptionPane.YES_OPTION)
                    AuExit.exit (0);
            }
        }
    }
}

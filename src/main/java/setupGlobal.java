/*
 * Shows the welcome page. The top Info, Setup and normal Exit buttons are disabled, the normal
 * Exit is hidden, and the bottom navigation and left panel are hidden. The center shows a splash
 * image above a single button that opens the licence page. The constructor also swaps the frame's
 * close handling, so closing the window asks for confirmation before exiting through AuExit.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class setupGlobal extends setupPage1
{
    public  setupGlobal(setupClass lc)
    {
        super(lc);
        // Both existing handlers are removed first so that only the confirmation handler reacts to
        // a close request; storing it in winExit lets a later removeWindowListener(winExit) call,
        // like the one here, detach it.
        setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winClose);
        setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winExit);
        setupClass.autryFrame.winExit = new setupGlobal.WindowEventHandler(this);
        setupClass.autryFrame.addWindowListener(setupClass.autryFrame.winExit);
        TopCenter_Info.setEnabled(false);
        TopCenter_Setup.setEnabled(false);
        TopCenter_Setup.setVisible(true);
        TopCenter_Qig.setEnabled(true);
        TopCenter_Qig.setVisible(true);
        TopCenter_Exit.setEnabled(false);
        TopCenter_Exit.setVisible(false);
        TopCenter_Exit1.setEnabled(true);
        TopCenter_Exit1.setVisible(true);

        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

        if (!lc.isLinux())
        {
            // The bold 16-point Arial title is applied only off Linux and for languages other than
            // Chinese and Japanese; otherwise the inherited font stays.
            if (!lc.Autrylang.equalsIgnoreCase("zh") &&
                    !lc.Autrylang.equalsIgnoreCase("ja"))
            {
               CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16 ));
            }
        }
        CenterTop_Welcome.setText(getString("rbs_welcome"));
        JPanel jPanel1 = new JPanel();
        jPanel1.setLayout(new GridBagLayout());
        JPanel jPanel2 = new JPanel();
        jPanel2.setLayout( new FlowLayout());
        jPanel2.setBackground(Color.white);
        JButton jButton1 = new JButton();
        // The image path is relative, so it resolves against the process working directory.
        jButton1.setIcon(new  ImageIcon("../../app/image/splash.jpg"));
        jButton1.setVerticalAlignment(SwingConstants.CENTER);
        jButton1.setBackground(Color.white);
        jButton1.setBorder(BorderFactory.createLineBorder(Color.white,0));
        jPanel2.add(jButton1);
        JPanel jPanel3 = new JPanel();
        jPanel3.setLayout( new FlowLayout());
        jPanel3.setBackground(Color.white);
        JButton jButton = new JButton(getString("rbs_next_button"));
        jButton.setIcon(new  ImageIcon("../../app/image/gbutton3.jpg"));
        jButton.setContentAreaFilled(false);
        jButton.setVerticalAlignment(SwingConstants.CENTER);
        jButton.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton.setCursor(Cursor.getPredefinedCursor( Cursor.HAND_CURSOR));
        jButton.setBorder(BorderFactory.createLineBorder(Color.white,0));
        jPanel3.add(jButton);
        // The splash goes in grid row 2 and the button in row 4 of the same column, both centered,
        // stretched vertically and given equal weights.
        GridBagAdder.add(jPanel1, jPanel2 /*a*/, 1 /*x*/, 2 /*y*/, 1 /*width*/,1  /*height*/, 100 /*weightx*/, 100 /*weighty*/,
                GridBagConstraints.VERTICAL /*fill*/, GridBagConstraints.CENTER /*anchor*/);

        GridBagAdder.add(jPanel1, jPanel3 /*a*/, 1 /*x*/, 4 /*y*/, 1 /*width*/,1  /*height*/, 100 /*weightx*/, 100 /*weighty*/,
                GridBagConstraints.VERTICAL /*fill*/, GridBagConstraints.CENTER /*anchor*/);
        jPanel1.setBackground(Color.white);
        jPanel1.setForeground(Color.white);
        Center.add(jPanel1, BorderLayout.CENTER);
        // Back and Next were hidden above, so these handlers run only if something shows those
        // buttons again.
        BottomCenter_Back.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
                BottomCenter_Back_actionPerformed(event);
            }
        });

        BottomCenter_Next.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
                BottomCenter_Next_actionPerformed(event);
            }
        });

        // The only visible forward action on this page leads to the licence page.
        jButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
                mgmt_actionPerformed(event);
            }
        });




    }

    void TopCenter_Prev_actionPerformed(java.awt.event.ActionEvent event)
    {
        Autry.Page(setupClass.PAGE_INSTALLTYPE);
    }

    void BottomCenter_Back_actionPerformed(java.awt.event.ActionEvent event)
    {
        Autry.Page(setupClass.PAGE_INSTALLTYPE);
    }

    void BottomCenter_Next_actionPerformed(java.awt.event.ActionEvent event)
    {
        Autry.Page(setupClass.PAGE_DESTPATH);
    }

    void mgmt_actionPerformed(java.awt.event.ActionEvent event)
    {
        Autry.Page(setupClass.PAGE_LICENCE);
    }


    /**
     * Delegates to the setupPage1 handler unchanged, as the Info override below also does.
     */
    void TopCenter_Qig_actionPerformed(java.awt.event.ActionEvent event)
    {
        super.TopCenter_Qig_actionPerformed(event);
    }

    void TopCenter_Info_actionPerformed(java.awt.event.ActionEvent event)
    {
        super.TopCenter_Info_actionPerformed(event);
    }
    /**
     * Window listener that asks for exit confirmation in the current language, using the owning
     * page for string lookup.
     */
    static class WindowEventHandler extends WindowAdapter
    {
        private final setupGlobal owner;

        WindowEventHandler(setupGlobal owner){
            this.owner = owner;
        }

        public void windowClosing(WindowEvent event)
        {
            Object[] options = {owner.getString("Yes"), owner.getString("No")};

            int rslt = JOptionPane.showOptionDialog(setupClass.autryFrame, owner.getString("Do_you_want_to_Exit"), owner.getString("rbs_application"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]);

            // "Yes" is options[0], which the dialog reports as YES_OPTION; "No" or closing the
            // dialog returns another value and leaves setup running.
            if (rslt == JOptionPane.YES_OPTION)
            {
                AuExit.exit(0);
            }
        }
    }
}

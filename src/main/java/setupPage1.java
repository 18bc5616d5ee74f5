/*
 * Builds the first page of a setup wizard as a Swing panel: a header strip of tab images, a logo
 * button and top buttons for setup, info, help and exit, a left image column, a welcome banner,
 * and a bottom row of Back, Cancel, Next and Finish buttons. Text comes from the "Train" resource
 * bundle for the locale held by the shared setupClass object Autry, and every image is loaded from
 * the static imgpath. In unattended install or uninstall mode only a status label is placed on the
 * panel, although all other components are still built. The setup button resets every component
 * selection and asks Autry to switch pages, info and help switch pages directly, and the exit and
 * cancel buttons confirm with a dialog before calling AuExit.exit(0).
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class setupPage1 extends JPanel
{
    /**
     * Static and shared by every instance. The constructor concatenates it directly with each file
     * name, so it must end with a separator, and a change made through setImgpath only affects
     * panels built afterwards. A relative value is resolved by ImageIcon against the process
     * working directory.
     */
    public static String imgpath = "../../app/image/";

    // create components

    protected JPanel Top = new JPanel();
    /**
     * Header nesting: Top holds TopTop in NORTH, the logo button in WEST and TopBottomCenter in
     * CENTER. TopTop in turn lines up TopTopLeft, TopTopCenter and TopCenter from left to right.
     */
    protected JPanel TopTop = new JPanel();
    protected JPanel TopTopLeft = new JPanel();
    protected JPanel TopTopCenter = new JPanel();
    protected JPanel TopCenter = new JPanel();
    protected JPanel TopBottomCenter = new JPanel();
    protected JPanel Left = new JPanel();
    protected JPanel Center = new JPanel();
    /**
     * Receives the status label and is added to this panel only in unattended install or uninstall
     * mode.
     */
    protected JPanel CenterUnattend = new JPanel();

    protected JPanel CenterTop = new JPanel();
    protected JPanel CenterTopTop = new JPanel();
    protected JPanel CenterTopButtom = new JPanel();
    protected JPanel Bottom = new JPanel();
    protected JPanel BottomCenter = new JPanel();

    /**
     * TopCenter_Exit and TopCenter_Exit1 both show the rbs_exit text but run different handlers.
     * Exit1 is created disabled and hidden, so only TopCenter_Exit appears in the header.
     */
    protected JButton TopCenter_Setup;
    protected JButton TopCenter_Info;
    protected JButton TopCenter_Exit;
    protected JButton TopCenter_Exit1;
    protected JButton TopCenter_Qig;
    protected JButton BottomCenter_Back;                
    protected JButton BottomCenter_Next;
    protected JButton BottomCenter_Cancel;
    protected JButton BottomCenter_Finish;

    protected JButton TopCenter_logo;
    protected JLabel CenterTop_Welcome;
    protected JLabel TopCenter_ll;
    protected JLabel Left_icon;

    /**
     * Static, so it points to the label of whichever setupPage1 was constructed last. Each
     * construction replaces it with a new JLabel.
     */
    public static JLabel labelUnattend;

    /**
     * Supplies the locale, language and OS strings, the mode flags, the component nodes and the
     * Page method that switches the wizard page.
     */
    protected setupClass Autry;    // for call general purpose function

    public static String getImgpath()
    {
        return imgpath;
    }

    public static void setImgpath (String value)
    {
        imgpath = value;
    }

    /**
     * Stays null until getTable runs. Any getString call before that throws NullPointerException,
     * because only MissingResourceException is caught.
     */
    ResourceBundle table;

    /**
     * Looks the key up in table. On a missing key it prints the exception message and returns the
     * literal "resource mistake", so a bad key shows up as visible text instead of aborting page
     * construction.
     */
    String getString(String id)
    {
        try
        {
            return table.getString(id);
        }
        catch (MissingResourceException e)
        {
            System.out.println(e.getMessage());
        }

        return "resource mistake";
    }
    /**
     * Loads the "Train" bundle for Autry.AutryLocale. If no matching bundle exists,
     * ResourceBundle.getBundle throws MissingResourceException, which propagates out of the
     * constructor.
     */
    protected void getTable(String Autrylang)
    {
        table = ResourceBundle.getBundle("Train", Autry.AutryLocale);
    }

    /**
     * Order matters here: Autry must be assigned before getTable reads its locale, and getTable
     * must run before the first getString call builds a button label.
     */
    public setupPage1(setupClass Autry1)
    {
        Autry = Autry1;

        getTable(Autry.Autrylang);
        setLayout(new BorderLayout());

        // Defaults to the install text. If both unattended flags are set, the UnattendUninstall
        // check wins and the label reads "Uninstalling...".
        labelUnattend = new JLabel("Installing...");
        if (Autry.unAttend || Autry.UnattendUninstall)
        {
            if (Autry.UnattendUninstall)
            {
                labelUnattend = new JLabel("Uninstalling...");
            }
            CenterUnattend.add (labelUnattend);
            add(CenterUnattend, BorderLayout.CENTER);
        }
        else
        {
            // The interactive layout places Top, Left, Center and Bottom in the four BorderLayout
            // regions. The unattended branch adds none of them.
            add(Top, BorderLayout.NORTH);
            add(Left, BorderLayout.WEST);

            add(Center, BorderLayout.CENTER);
            add(Bottom, BorderLayout.SOUTH);             
        }

        // Everything from here on runs in both modes, so an unattended panel still builds and
        // wires all the hidden components.
        BorderLayout borderLayoutTop = new BorderLayout(0,0);
        borderLayoutTop.setVgap(0);
        Top.setLayout(borderLayoutTop);
        Top.setBackground(new Color(206,203,206));

        //Adding left piece logo

        TopTopLeft.setBackground(new Color(106,106,106));
        // With a nonzero row count, GridLayout ignores the column argument and uses as many
        // columns as it has children. The spacer label plus zLab1 to zLab4 therefore give five
        // equal cells, not three.
        TopTopLeft.setLayout(new GridLayout(1,3));

        // Whitespace-only text that reserves width to the left of the tab images.
        JLabel topCenterLl = new JLabel("           ");
        topCenterLl.setHorizontalAlignment(SwingConstants.LEFT);
        topCenterLl.setForeground(Color.white);

        TopTopLeft.add(topCenterLl);
        TopTop.setBackground(new Color(106,106,106));

        // Left-aligned flow with zero gaps, so the three header sections sit flush against each
        // other.
        TopTop.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        Top.add(TopTop, BorderLayout.NORTH);

        TopTop.add(TopTopLeft);
        TopTopCenter.setBackground(new Color(106,106,106));

        // The 13 is ignored for the same reason as above. For example, "en" on a non-Linux OS adds
        // zLab9 to zLab19, giving 11 cells, while a non-"en" language on Linux adds only zLab9 to
        // zLab11 and zLab14 to zLab16, giving 6 cells.
        TopTopCenter.setLayout(new GridLayout(1,13));

        TopTop.add(TopTopCenter);      
        TopTop.add(TopCenter);

        JButtonNoFocus Top2Label = new JButtonNoFocus();

        Top2Label.setIcon
            (new ImageIcon(imgpath + "logo.gif"));

        Top2Label.setBorder(BorderFactory.createLineBorder(Color.black, 0));
        // The hand cursor and tooltip are set only when isOemVersion() is false, but the action
        // listener below is attached in every case, so clicking still runs
        // TopLeft_Logo_actionPerformed.
        if (!Autry.isOemVersion())
        {
                Top2Label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                Top2Label.setToolTipText("http://www.vendor.example");
        }
        Top2Label.setBackground(new Color (0,41,154));
        Top2Label.setForeground(Color.white);

        Top2Label.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        TopLeft_Logo_actionPerformed(e);
                    }
                });
        // The logo goes in Top's WEST, below TopTop. TopBottomCenter fills the rest of that row
        // with the same blue background.
        Top.add(Top2Label, BorderLayout.WEST);                

        TopBottomCenter.setBackground(new Color (0,41,154));
        Top.add(TopBottomCenter, BorderLayout.CENTER);           

        //Adding right piece buttons and Exit button
        TopCenter.setLayout(new GridBagLayout ());
        TopCenter.setBackground(new Color(106,106,106));

        // Two spaces are padded on each side of the text because the zero-width border below
        // removes the button's usual inset.
        TopCenter_Setup =
            new JButtonNoFocus("  " + getString("rbs_setup") + "  ");
        TopCenter_Setup.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopCenter_Setup.setVerticalTextPosition(AbstractButton.BOTTOM);
        TopCenter_Setup.setHorizontalTextPosition(AbstractButton.RIGHT);

        // A line border of thickness 0 draws nothing, so the button's default look-and-feel border
        // is replaced with none at all.
        TopCenter_Setup.setBorder(BorderFactory.createLineBorder(Color.black, 0));
        TopCenter_Setup.setBackground(new Color(106,106,106));
        TopCenter_Setup.setForeground(Color.white);
        // Only the setup button is disabled in unattended modes. The help, info and exit buttons
        // stay enabled.
        if (Autry.unAttend || Autry.UnattendUninstall)
        {
                TopCenter_Setup.setEnabled(false);
        }

        TopCenter_Qig =
            new JButtonNoFocus("  " + getString("rbs_info") + "  ");
        TopCenter_Qig.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopCenter_Qig.setVerticalTextPosition(AbstractButton.BOTTOM);
        TopCenter_Qig.setHorizontalTextPosition(AbstractButton.RIGHT);

        TopCenter_Qig.setBorder(BorderFactory.createLineBorder(Color.black, 0));
        TopCenter_Qig.setBackground(new Color(106,106,106));
        TopCenter_Qig.setForeground(Color.white);

        TopCenter_Info =
            new JButtonNoFocus("  " + getString("rbs_help") + "  ");

        TopCenter_Info.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopCenter_Info.setVerticalTextPosition(AbstractButton.BOTTOM);
        TopCenter_Info.setHorizontalTextPosition(AbstractButton.RIGHT);                

        TopCenter_Info.setBorder(BorderFactory.createLineBorder(Color.black, 0));
        TopCenter_Info.setBackground(new Color(106,106,106));
        TopCenter_Info.setForeground(Color.white);

        // Carries the same label as TopCenter_Exit, but its listener goes to
        // Exit1_actionPerformed, which always asks Yes or No, while TopCenter_Exit goes through
        // CancelButton_actionPerformed and its mode-dependent dialogs.
        TopCenter_Exit1 =
            new JButtonNoFocus("  " + getString("rbs_exit"));
        TopCenter_Exit1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));        
        TopCenter_Exit1.setVerticalTextPosition(AbstractButton.BOTTOM);
        TopCenter_Exit1.setHorizontalTextPosition(AbstractButton.RIGHT);

        TopCenter_Exit1.setBorder(BorderFactory.createLineBorder(Color.black, 0));
        TopCenter_Exit1.setBackground(new Color(106,106,106));
        TopCenter_Exit1.setForeground(Color.white);
        TopCenter_Exit1.setEnabled(false);
        TopCenter_Exit1.setVisible(false);

        TopCenter_Exit =
            new JButtonNoFocus("  " + getString("rbs_exit"));

        TopCenter_Exit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopCenter_Exit.setVerticalTextPosition(AbstractButton.BOTTOM);
        TopCenter_Exit.setHorizontalTextPosition(AbstractButton.RIGHT);                

        TopCenter_Exit.setBorder(BorderFactory.createLineBorder(Color.black, 0));
        TopCenter_Exit.setBackground(new Color(106,106,106));
        TopCenter_Exit.setForeground(Color.white);

        // Nineteen filler labels that all show grey_tab.jpg. Each new ImageIcon loads the file
        // again. How many of them are added, based on language and OS, decides the width of the
        // header strip.
        JLabel zLab1 = new JLabel();
        JLabel zLab2 = new JLabel();
        JLabel zLab3 = new JLabel();
        JLabel zLab4 = new JLabel();
        JLabel zLab5 = new JLabel();
        JLabel zLab6 = new JLabel();
        JLabel zLab7 = new JLabel();
        JLabel zLab8 = new JLabel();
        JLabel zLab9 = new JLabel();
        JLabel zLab10 = new JLabel();
        JLabel zLab11 = new JLabel();                
        JLabel zLab12 = new JLabel();                
        JLabel zLab13 = new JLabel();
        JLabel zLab14 = new JLabel();
        JLabel zLab15 = new JLabel();
        JLabel zLab16 = new JLabel();
        JLabel zLab17 = new JLabel();
        JLabel zLab18 = new JLabel();
        JLabel zLab19 = new JLabel();

        zLab1.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab2.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab3.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab4.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));

        zLab5.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab6.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab7.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab8.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));

        zLab9.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab10.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab11.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));


        zLab12.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab13.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab14.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab15.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));

        zLab16.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab17.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));
        zLab18.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));

        zLab19.setIcon
            (new ImageIcon(
                imgpath + "grey_tab.jpg"));


        // TopTopLeft always gets these four, in addition to the spacer label.
        TopTopLeft.add(zLab1);
        TopTopLeft.add(zLab2);
        TopTopLeft.add(zLab3);
        TopTopLeft.add(zLab4);


        // TopCenter always gets zLab5 to zLab7. zLab8 is added unless Autrylang equals "de" in any
        // case. compareToIgnoreCase throws NullPointerException if Autrylang is null.
        TopCenter.add(zLab5);
        TopCenter.add(zLab6);
        TopCenter.add(zLab7);
        if ("de".compareToIgnoreCase(Autry.Autrylang)!=0)
            TopCenter.add(zLab8);

        TopTopCenter.add(zLab9);
        TopTopCenter.add(zLab10);
        TopTopCenter.add(zLab11);

        // Two extra fillers are added only when Autrylang is "en", case-insensitively.
        if ("en".compareToIgnoreCase(Autry.Autrylang)==0)
        {
            TopTopCenter.add(zLab12);
            TopTopCenter.add(zLab13);
        }
        TopTopCenter.add(zLab14);

        TopTopCenter.add(zLab15);
        TopTopCenter.add(zLab16);

        // The last three fillers are skipped when AutryOS equals "Linux" in any letter case, for
        // example "linux" or "LINUX".
        if("Linux".compareToIgnoreCase(Autry.AutryOS) != 0)
        {
            TopTopCenter.add(zLab17);
            TopTopCenter.add(zLab18);
            TopTopCenter.add(zLab19);
        }

        // With default GridBagConstraints each add goes to the next column of one row. TopCenter
        // therefore reads: fillers, Setup, separator, Qig, separator, Info, separator, Exit,
        // hidden Exit1.
        TopCenter.add(TopCenter_Setup);

        // A separate separator label is made for each gap because a Swing component can belong to
        // only one parent, so one label cannot be reused.
        JLabel zLab22 = new JLabel();
        zLab22.setIcon
            (new ImageIcon (imgpath + "gnavsp.gif"));      

        TopCenter.add(zLab22);

        TopCenter.add(TopCenter_Qig);

        JLabel zLab221 = new JLabel();
        zLab221.setIcon
            (new ImageIcon (imgpath + "gnavsp.gif"));      

        TopCenter.add(zLab221);        

        TopCenter.add(TopCenter_Info);

        JLabel zLab222 = new JLabel();
        zLab222.setIcon
            (new ImageIcon (imgpath + "gnavsp.gif"));      

        TopCenter.add(zLab222);

        TopCenter.add(TopCenter_Exit);        
        TopCenter.add(TopCenter_Exit1);        

        //Adding Main Intro and Main Page
        Left.setLayout(new FlowLayout());
        // The Left column holds only the blue.jpg image, centred by FlowLayout.
        Left.setBackground(new Color (153,185,225));

        Left_icon = new JLabel();

        Left_icon.setIcon
            (new ImageIcon (imgpath + "blue.jpg"));
        Left.add(Left_icon);

        Center.setLayout(new BorderLayout());
        CenterTop.setLayout(new BorderLayout());
        Center.add(CenterTop, BorderLayout.NORTH);

        // The banner's text comes from rbs_welcome. It sits on a pale yellow strip at the top of
        // Center, above a white strip that holds only a blank label to give it height.
        CenterTop_Welcome = new JLabel(getString("rbs_welcome"));
        CenterTop_Welcome.setForeground(Color.blue);
        CenterTop.add(CenterTopTop, BorderLayout.NORTH);
        CenterTopTop.setLayout(new FlowLayout());
        CenterTopTop.setBackground(new Color(255,255,206));
        CenterTopTop.add(CenterTop_Welcome);

        CenterTop.add(CenterTopButtom, BorderLayout.SOUTH);
        CenterTopButtom.setBackground(Color.white);

        CenterTopButtom.add(new JLabel("   "));

        //adding Bottom piece Back, Cancel, Next and Finish

        Bottom.setLayout(new BorderLayout());
        // Bottom shows dblank.gif at its left and the white button row in CENTER. The black
        // background shows only where neither child covers it.
        Bottom.setBackground(Color.black);      
        JLabel bottomImageLabel = new JLabel();
        bottomImageLabel.setIcon(new ImageIcon(imgpath + "dblank.gif"));
        Bottom.add(bottomImageLabel, BorderLayout.WEST);

        Bottom.add(BottomCenter, BorderLayout.CENTER);
        BottomCenter.setLayout(new FlowLayout());
        BottomCenter.setBackground(Color.white);

        // All four bottom buttons use gbutton3.jpg as an icon with the text centred horizontally
        // over it, so the image acts as the button face. The line border of thickness 0 removes
        // the default border.
        BottomCenter_Back =
            new JButton(getString("rbs_back_button"));

        BottomCenter_Back.setIcon
            (new ImageIcon(imgpath + "gbutton3.jpg"));
        BottomCenter_Back.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Back.setHorizontalTextPosition(SwingConstants.CENTER);                

        BottomCenter_Back.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        BottomCenter_Back.setBackground(Color.white);

        BottomCenter_Back.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        BottomCenter_Next =
            new JButton(getString("rbs_next_button"));

        BottomCenter_Next.setIcon
            (new ImageIcon(imgpath + "gbutton3.jpg"));
        BottomCenter_Next.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Next.setHorizontalTextPosition(SwingConstants.CENTER);                

        BottomCenter_Next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        BottomCenter_Next.setBackground(Color.white);
        BottomCenter_Next.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        BottomCenter_Cancel =
            new JButton(getString("rbs_cancel_button"));

        BottomCenter_Cancel.setIcon
            (new ImageIcon(imgpath + "gbutton3.jpg"));
        BottomCenter_Cancel.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Cancel.setHorizontalTextPosition(SwingConstants.CENTER);                

        BottomCenter_Cancel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        BottomCenter_Cancel.setBackground(Color.white);

        BottomCenter_Cancel.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        BottomCenter_Finish =
            new JButton(getString("rbs_denverbottomcenter_back"));

        BottomCenter_Finish.setIcon
            (new ImageIcon(imgpath + "gbutton3.jpg"));
        BottomCenter_Finish.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Finish.setHorizontalTextPosition(SwingConstants.CENTER);                

        BottomCenter_Finish.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        BottomCenter_Finish.setBackground(Color.white);

        BottomCenter_Finish.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        // Finish starts hidden. In a FlowLayout a hidden component takes no space, so only Back,
        // Cancel and Next are laid out at first.
        BottomCenter_Finish.setVisible(false);

        // Added in the order Back, Cancel, Next, Finish, which is the left-to-right order the
        // FlowLayout shows.
        BottomCenter.add(BottomCenter_Back);
        BottomCenter.add(BottomCenter_Cancel);        
        BottomCenter.add(BottomCenter_Next);
        BottomCenter.add(BottomCenter_Finish);

        // add Actionlistener

        TopCenter_Exit1.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        Exit1_actionPerformed(e);
                    }                    
                });

        // The header exit button and the bottom Cancel button share CancelButton_actionPerformed,
        // so both show the same confirmation for the current mode.
        TopCenter_Exit.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        CancelButton_actionPerformed(e);
                    }                    
                });  

        BottomCenter_Cancel.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        CancelButton_actionPerformed(e);
                    }                    
                });  

        BottomCenter_Finish.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        FinishButton_actionPerformed(e);
                    }                    
                });  

        TopCenter_Setup.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        TopCenter_Setup_actionPerformed(e);
                    }
                });

        TopCenter_Info.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        TopCenter_Info_actionPerformed(e);
                    }
                });


        TopCenter_Qig.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        TopCenter_Qig_actionPerformed(e);
                    }
                });

    }

    /**
     * The size is read from the flags at call time: 280 by 50 for the status-label-only unattended
     * view, otherwise 750 by 500 for the full page.
     */
    public Dimension getPreferredSize()
    {
        if (Autry.unAttend || Autry.UnattendUninstall)
            return new Dimension(280, 50);
        else
            return new Dimension(750, 500);
    }

    /**
     * Constructs a logo with Autry and does not keep the reference. It is not connected to any
     * component in this class.
     */
    void TopCenter_logo_actionPerformed(ActionEvent e){    
        new logo(Autry);
    }

    /**
     * Sets every listed component back to its default choice. First Marble's FWD selection is
     * cleared and restoreStateOfAllObjects runs. Then setupDCheck re-verifies the lists and checks
     * for an OMSA upgrade. Only after that is each node and station's current selection set from
     * its isDefaultSelected(), so the final state reflects the defaults as they stand after
     * verification.
     */
    public void resetAllCurrentSelection()
    {
        Autry.nodeMarble_Instance.setMarbleFWDSelection(false);
        Autry.restoreStateOfAllObjects();

        // call setupDCheck to verify all the node and station list with
        // ref to prereqiositis n incompatibilities
        setupDCheck.verifyAll(false);

        setupDCheck.checkForOMSAUpgrade();

        //Mannual set default selection

        Autry.nodeDisney_Instance.setCurrentSelection (
            Autry.nodeDisney_Instance.isDefaultSelected());

        Autry.nodeMarble_Instance.setCurrentSelection(
            Autry.nodeMarble_Instance.isDefaultSelected());

        Autry.nodeDrac3_Instance.setCurrentSelection(
            Autry.nodeDrac3_Instance.isDefaultSelected());

        Autry.nodeIntelOMA_Instance.setCurrentSelection(
            Autry.nodeIntelOMA_Instance.isDefaultSelected());

        Autry.nodeBroadcomOMA_Instance.setCurrentSelection(
            Autry.nodeBroadcomOMA_Instance.isDefaultSelected());

        Autry.nodeDrac_Instance.setCurrentSelection(
            Autry.nodeDrac_Instance.isDefaultSelected());

        Autry.stationOld_Instance.setCurrentSelection(
            Autry.stationOld_Instance.isDefaultSelected());

        Autry.nodeLocalUpdate_Instance.setCurrentSelection (
            Autry.nodeLocalUpdate_Instance.isDefaultSelected());

        Autry.auNetstartNode.setCurrentSelection (
            Autry.auNetstartNode.isDefaultSelected());

        // IHV applications
        Ihv_Node.lsiLogicCIM.setCurrentSelection (
            Ihv_Node.lsiLogicCIM.isDefaultSelected());

        Ihv_Node.intelAgent.setCurrentSelection (
            Ihv_Node.intelAgent.isDefaultSelected());

        Ihv_Node.brcmAgent.setCurrentSelection (
            Ihv_Node.brcmAgent.isDefaultSelected());

        Ihv_Node.lsiCI.setCurrentSelection (
            Ihv_Node.lsiCI.isDefaultSelected());

        Autry.stationDrac_Instance.setCurrentSelection(
            Autry.stationDrac_Instance.isDefaultSelected());

        Autry.stationDrac3_Instance.setCurrentSelection(
            Autry.stationDrac3_Instance.isDefaultSelected());

        Autry.auNetstartStation.setCurrentSelection(
            Autry.auNetstartStation.isDefaultSelected());

        Autry.stationSinatra_Instance.setCurrentSelection(
            Autry.stationSinatra_Instance.isDefaultSelected());

        Autry.stationMarble_Instance.setCurrentSelection(
            Autry.stationMarble_Instance.isDefaultSelected());

        Ihv_Station.lsiDmiBrowser.setCurrentSelection (
            Ihv_Station.lsiDmiBrowser.isDefaultSelected());

        // On a non-Linux system with no destination path set, the drive and path go back to
        // SystemDrive and AutryPathSaved. On Linux, or when a destination is set, both are left
        // unchanged.
        if (!Autry.isLinux() && !Autry.destinationPathIsSet())
        {
                Autry.AutryDrive = Autry.SystemDrive;
                Autry.AutryPath = Autry.AutryPathSaved;
        }
    }

    /**
     * Picks the next page. Example: a server (AutryisServer) that is a terminal server, rtdnode or
     * Linux gets the node type; it goes to SYSTEMTYPE if a node is installed, else to INSTALLTYPE.
     * Any other server that is not rtdstation goes to SYSTEMTYPE and expNodeStation is left
     * unchanged. Everything else, including non-servers and rtdstation servers, gets the station
     * type and follows the same installed check.
     */
    void TopCenter_Setup_actionPerformed (ActionEvent e)
    {
        resetAllCurrentSelection();

        if (
            (Autry.isTerminalServer() ||
             Autry.rtdnode ||
             Autry.isLinux()) &&
            Autry.AutryisServer)
        {
            Autry.expNodeStation = setupClass.INSTALLTYPE_NODE;    // node
            if (Autry.isNodeInstalled())
            {
                Autry.Page(setupClass.PAGE_SYSTEMTYPE);
            }
            else
            {
                Autry.Page(setupClass.PAGE_INSTALLTYPE);
            }            
        }
        else
        {
            if (Autry.AutryisServer && !Autry.rtdstation)
            {
                Autry.Page(setupClass.PAGE_SYSTEMTYPE); // either nodes or Stations will come.
            }
            else // For now either node or station but not both will be
            // shown with the following code;
            {
                Autry.expNodeStation = setupClass.INSTALLTYPE_STATION; // Station
                if (Autry.isStationInstalled())
                {
                    Autry.Page(setupClass.PAGE_SYSTEMTYPE);
                }
                else 
                {
                    Autry.Page(setupClass.PAGE_INSTALLTYPE);
                }
            }
        }
    }

    /**
     * Shows the info page without resetting any selections, unlike the setup button.
     */
    void TopCenter_Info_actionPerformed (ActionEvent e)
    {  // for installation/readme/

        Autry.Page(setupClass.PAGE_INFO);
    }

    /**
     * Shows the QIG page. Like the info handler, it does not touch selections or paths.
     */
    void TopCenter_Qig_actionPerformed (ActionEvent e)
    {  // for installation/readme/

        Autry.Page (setupClass.PAGE_QIG);
    }    

    /**
     * The action has no effect beyond constructing a logo with Autry. Whatever it shows or does is
     * up to that class.
     */
    void TopLeft_Logo_actionPerformed(ActionEvent e)
    {
        // Creating the logo object is the whole action.
        new logo (Autry);
    }    

    /**
     * showOptionDialog returns the index of the chosen option: "Yes" is index 0, which equals
     * YES_OPTION, so choosing it exits with status 0. "No" returns 1, and closing the dialog
     * returns CLOSED_OPTION (-1), both of which leave the wizard open.
     */
    void Exit1_actionPerformed(ActionEvent e)
    {    
        Object [] options = { getString("Yes"), getString("No")};

        if (JOptionPane.showOptionDialog(
                setupClass.autryFrame,
                getString("Do_you_want_to_Exit"),
                getString("rbs_application"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]
                ) == JOptionPane.YES_OPTION)
        {
            AuExit.exit(0);
        }
    }  

    void FinishButton_actionPerformed(ActionEvent e)
    {
    }  

    /**
     * Three cases. With prepUnattend set, a Yes/No dialog runs. Without it, an uninstall
     * (unInstall) gets the same Yes/No dialog. A normal install gets a Resume/Exit dialog instead.
     * In every case only an explicit choice of the exit option calls AuExit.exit(0), and closing
     * the dialog keeps the wizard running.
     */
    void CancelButton_actionPerformed(ActionEvent e)
    {
        if (!Autry.prepUnattend)
        {
            if (Autry.unInstall){    
                Object [] options = { getString("Yes"), getString("No")};
                if (JOptionPane.showOptionDialog(
                        setupClass.autryFrame,
                        getString("Do_you_want_to_Exit"),
                        getString("rbs_application"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]
                        ) == JOptionPane.YES_OPTION)
                {
                    AuExit.exit (0);
                }
            }
            else{
                // second option is "exit"
                Object [] options = { getString("rbs_resume"), getString("rbs_exit")};
                // Exit is index 1, so the test is against NO_OPTION (also 1), not YES_OPTION.
                // Resume (index 0) is the default button, so pressing Enter resumes rather than
                // exits.
                if (JOptionPane.showOptionDialog(
                        setupClass.autryFrame,
                        getString("rbs_quit"),
                        getString("rbs_application"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.INFORMATION_MESSAGE,
                        null,
                        options,
                        options[0]
                        ) == JOptionPane.NO_OPTION)
                {
                    AuExit.exit(0);
                }
            }
        }
        else // to be called from command line
        {
            Object [] options = { getString("Yes"), getString("No")};
            if (JOptionPane.showOptionDialog(
                    setupClass.autryFrame,
                    getString("Do_you_want_to_Exit"),
                    getString("rbs_application"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]
                    ) == JOptionPane.YES_OPTION)
            {
                AuExit.exit(0);
            }        
        }
    }  
}

/*
 * Shows the license agreement page. It loads a license file, named by a localized string, into a
 * read-only scroll area and replaces Next and Cancel with Decline and Accept buttons. Decline asks
 * for confirmation and then exits setup. Accept goes to the destination path page in unattended
 * preparation mode and to the dependency page otherwise. The text encoding depends on language and
 * platform.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class setupLicense extends setupPage1
{
    /**
     * Read-only text area, filled once by setTextAreaText during construction.
     */
    private javax.swing.JTextArea textEditor;
    private JButton BottomCenter_Decline;
    private JButton BottomCenter_Accept;

    public  setupLicense(setupClass lc)
    {
       super(lc);
       String licfile;
       System.out.println("Inside setupLicense");
       TopCenter_Setup.setEnabled(false);
       TopCenter_Exit.setEnabled(false);
       TopCenter_Exit.setVisible(false);
       TopCenter_Exit1.setEnabled(true);
       TopCenter_Exit1.setVisible(true);
       // Back is hidden only in unattended preparation mode; otherwise it returns to the welcome
       // page through BottomCenter_Back_actionPerformed.
       if (lc.prepUnattend)
       {
       BottomCenter_Back.setVisible(false);
       }
       BottomCenter_Next.setVisible(false);
       BottomCenter_Cancel.setVisible(false);

       // Both new buttons share the gbutton3 image with centered text over it and a zero-width
       // white border, like the button on the welcome page.
       BottomCenter_Decline = new  JButton(getString("rbs_decline"));
       BottomCenter_Decline.setIcon(new  ImageIcon(imgpath+"gbutton3.jpg"));
       BottomCenter_Decline.setVerticalAlignment(SwingConstants.CENTER);
       BottomCenter_Decline.setHorizontalTextPosition(SwingConstants.CENTER);
       BottomCenter_Decline.setCursor(Cursor.getPredefinedCursor( Cursor.HAND_CURSOR));
       BottomCenter_Decline.setBackground(Color.white);
       BottomCenter_Decline.setBorder(BorderFactory.createLineBorder(Color.white,0));
       BottomCenter_Accept = new  JButton(getString("rbs_accept"));
       BottomCenter_Accept.setIcon(new  ImageIcon(imgpath+"gbutton3.jpg"));
       BottomCenter_Accept.setVerticalAlignment(SwingConstants.CENTER);
       BottomCenter_Accept.setHorizontalTextPosition(SwingConstants.CENTER);
       BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
       BottomCenter_Accept.setBackground(Color.white);
       BottomCenter_Accept.setBorder(BorderFactory.createLineBorder(Color.white,0));
       BottomCenter.add(BottomCenter_Decline);
       BottomCenter.add(BottomCenter_Accept);

       if (!lc.isLinux())
       {
            if (!lc.Autrylang.equalsIgnoreCase("zh") &&
                    !lc.Autrylang.equalsIgnoreCase("ja"))
            {
               CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16 ));
            }
       }


       CenterTop_Welcome.setText(getString("rbs_dellsoftwareagreement"));
       CenterTop.setVisible(true);
       textEditor = new javax.swing.JTextArea(30,80);
       JScrollPane textScrollPane = new JScrollPane(textEditor);
       // English off Linux gets a 580-pixel-wide area; every other case uses 680 pixels.
       if (!lc.isLinux() && lc.Autrylang.equalsIgnoreCase("en"))
       {
           textScrollPane.setPreferredSize(new Dimension(580,300));
       }
       else
       {
           textScrollPane.setPreferredSize(new Dimension(680,300));
       }
       textScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
       textEditor.setEditable(false);

       Left.setVisible(false);
       JPanel Center_Panel = new JPanel();

       Center_Panel.setLayout( new FlowLayout());
       Center_Panel.setBackground(Color.white);
       Center_Panel.setForeground(Color.white);
       // The localized string is the path of the license file, so each language can point to its
       // own text.
       licfile = new String(getString("rbs_license_html"));
       System.out.println("The license file" +licfile );
       setTextAreaText(licfile,textEditor);
       Center_Panel.add(textScrollPane, BorderLayout.CENTER);
       Center.add(Center_Panel, BorderLayout.CENTER);


       BottomCenter_Back.addActionListener(new java.awt.event.ActionListener()
       {
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
                BottomCenter_Back_actionPerformed(event);
            }
       }
       );
       BottomCenter_Decline.addActionListener(new java.awt.event.ActionListener()
       {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    BottomCenter_Decline_actionPerformed(event);
                }
       }
       );

       BottomCenter_Accept.addActionListener(new java.awt.event.ActionListener()
       {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    BottomCenter_Accept_actionPerformed(event);
                }
       }
       );



    }



    void BottomCenter_Back_actionPerformed(java.awt.event.ActionEvent event)
    {
        Autry.Page(setupClass.PAGE_GLOBAL);
    }

    void BottomCenter_Decline_actionPerformed(java.awt.event.ActionEvent event)
    {
        // Resume is options[0] and Decline is options[1], so the dialog reports Decline as
        // NO_OPTION.
        Object[] options = {getString("rbs_resume"), getString("rbs_decline")};

        // Closing the dialog returns CLOSED_OPTION, which, like Resume, leaves the page open.
        int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
            getString("rbs_declinemsg"),
            getString("rbs_alert"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            options,
            options[0]);

        // the second option is "decline"
        if (n == JOptionPane.NO_OPTION)
        {
            AuExit.exit(0);
        }
    }

    void BottomCenter_Accept_actionPerformed(java.awt.event.ActionEvent event)
    {
        // In unattended preparation mode the install path is set to a fixed temp folder chosen by
        // whether this is the OEM version, and the page goes to the destination path instead of
        // dependencies.
        if( Autry.prepUnattend) {
            if(Autry.isOemVersion())
            {
                Autry.AutryPath = "\\temp\\unattend";
            }
            else
            {
                Autry.AutryPath = "\\temp\\Dell\\OpenManage";
            }
            Autry.Page(setupClass.PAGE_DESTPATH);
            return;
        }
        // Both remaining branches set the wait cursor and open the dependency page.
        if (Autry.isLinux())
        {
            BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Autry.Page(setupClass.PAGE_DEPENDENCY);
            return;
        }
        BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Autry.Page(setupClass.PAGE_DEPENDENCY);
    }

    /**
     * Loads the whole file into textArea and scrolls to its top; a missing file only prints a
     * message and leaves the area unchanged, and read errors are printed.
     */
    private void setTextAreaText(String textFileName,JTextArea textArea)
    {
        try
        {
            File file1 = new File(textFileName);
            //  return if this file does not exist

            if(!file1.exists())
            {
                System.out.println("File not found");
                return;
            }

            String displayText = "";
            String encoding = null;

            // Special encodings: ISO-8859-15 for English, Shift_JIS for Japanese on Linux.
            // A value of null means the default encoding is used.
            if (Autry.Autrylang.equalsIgnoreCase("en"))
            {
                encoding = "ISO-8859-15";
            }
            else if (Autry.isLinux() && Autry.Autrylang.equalsIgnoreCase("ja"))
            {
                encoding = "Shift_JIS";
            }

            // Process text file, include encoding only if non-null
            if (encoding != null)
            {
                FileInputStream fileInputStream = new FileInputStream(file1);
                // An unknown encoding name throws UnsupportedEncodingException, an IOException
                // caught below; reading line by line rejoins lines with "\n", so CRLF endings
                // become "\n" and the text ends with a newline.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, encoding));
                String textLine = null;

                while ((textLine = bufferedReader.readLine()) != null)
                {
                    displayText = displayText + textLine + "\n";
                }

                bufferedReader.close();
                textArea.setText(displayText);
            }
            else
            {
                int charRead = 0;
                int startInd = 0;
                // The buffer is sized by the file's byte length; startInd counts the characters
                // filled so far, and only that filled part becomes the text.
                int fileLen = (int)file1.length();

                // Initialize allocated space
                char fileContents[] = new char[fileLen];

                // Read whole file
                InputStreamReader reader = new FileReader(file1);

                // Each read continues filling the buffer from startInd until the reader reports it
                // is not ready.
                while(reader.ready())
                {
                    charRead = reader.read(fileContents, startInd, fileLen - startInd);
                    startInd = startInd + charRead;
                }
                reader.close();

                // Display text
                textArea.setText(new String(fileContents, 0, startInd));
            }

            // Scroll to first line
            textArea.setCaretPosition(0);
        }
        catch (IOException e)
        {
            System.out.println("IOException while reading license.txt file: "+e.toString());
        }
    }
}

/*
 * Builds the Netstart station page, where the user picks an IP address from a combo box. The list
 * comes from the vIP field of auNetstartStation.auNetstartOEM. Back and Next both write the
 * selected entry to its Ipaddress field and return to the station page. The rest of the
 * constructor nests panels to place a label and the combo box near the middle of the page.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

//==============================
//Specify IP address
//==============================
public class AuNetstartMSConfig extends setupPage1 {

    private JComboBox comboIpAddresses;

    //
    //Initialize
    //
    public AuNetstartMSConfig(setupClass autry) {
        super(autry);
        Left.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
        BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));

        if (!autry.isLinux() && !autry.Autrylang.equalsIgnoreCase("zh") &&
            !autry.Autrylang.equalsIgnoreCase("ja"))
            CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        CenterTop_Welcome.setText(getString("rbs_nsstation_title"));

        JLabel label = new JLabel(getString("rbs_nsstation_ipselect"));
        // With a non-empty vIP the first address starts selected; with an empty one nothing is
        // selected, which is the case the Back handler catches.
        comboIpAddresses = new JComboBox(autry.auNetstartStation.auNetstartOEM.vIP);

        JPanel cenP = new JPanel();
        JPanel box1 = new JPanel();
        JPanel box2 = new JPanel();
        JPanel box3 = new JPanel();
        box1.setLayout(new GridBagLayout());
        // Eight rows in one computed column; only box2 and two blank labels are added, so five
        // cells stay blank and box2 stays at the top.
        cenP.setLayout(new GridLayout(8, 0));

        // One row of three cells holds the label and the combo panel, which leaves the third cell
        // empty.
        box2.setLayout(new GridLayout(1, 3));
        box3.setLayout(new FlowLayout());
        cenP.setForeground(Color.white);
        cenP.setBackground(Color.white);
        box2.setForeground(Color.white);
        box2.setBackground(Color.white);
        box3.setBackground(Color.white);

        comboIpAddresses.setBackground(Color.white);
        comboIpAddresses.setForeground(Color.blue);
        box3.add(comboIpAddresses);
        box3.add(new JLabel(""));



        box2.add(label);
        box2.add(box3);
        cenP.add(box2);
        cenP.add(new JLabel(" "));
        cenP.add(new JLabel(" "));

        // The blank labels at rows 2, 10 and 11 take spare space around cenP, which sits at column
        // 3 over rows 7 to 12.
        GridBagAdder.add(box1, new JLabel(" "), 1, 2, 4, 1,
                         100, 100, GridBagConstraints.BOTH,
                         GridBagConstraints.CENTER);
        GridBagAdder.add(box1, cenP, 3, 7, 4, 6,
                         100, 100, GridBagConstraints.VERTICAL,
                         GridBagConstraints.CENTER);
        GridBagAdder.add(box1, new JLabel("  "), 0, 10, 5, 1,
                         100, 100, GridBagConstraints.BOTH,
                         GridBagConstraints.CENTER);
        GridBagAdder.add(box1, new JLabel("  "), 0, 11, 5, 1,
                         100, 100, GridBagConstraints.BOTH,
                         GridBagConstraints.CENTER);
        box1.setBackground(Color.white);
        box1.setForeground(Color.white);

        Center.add(box1, "Center");
        // Asks for a repaint after the new components are added to Center.
        repaint();

        BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    BottomCenter_Back_actionPerformed(e);
                }
            });

        BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    BottomCenter_Finish_actionPerformed(e);
                }
            });
    }

    void BottomCenter_Back_actionPerformed(ActionEvent e) {
        try
        {
            // Back and Next both store the chosen IP; with nothing selected the call throws
            // NullPointerException, which is logged, and the stored value stays as it was.
            Autry.auNetstartStation.auNetstartOEM.Ipaddress = comboIpAddresses.getSelectedItem().toString();
        }catch(java.lang.NullPointerException npe){
            System.out.println("NullPointerException "+npe);
        }
        Autry.Page(setupClass.PAGE_STATION);
    }

    /**
     * Next reuses the Back handler, so both store the IP and go to the station page.
     */
    void BottomCenter_Finish_actionPerformed(ActionEvent e) {
        BottomCenter_Back_actionPerformed(e);
    }
};

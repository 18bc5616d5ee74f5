/*
 * Builds the Netstart node page, where two radio buttons choose whether the node component is
 * configured. The constructor preselects a button from auNetstartNode.isConfig(). It stacks a
 * message, the button box and a red warning in a GridBag grid. Back writes the selection back with
 * setConfig, and both Back and Next return to the node page.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

//==============================
//Select type of configuration
//==============================
public class AuNetstartMNConfig extends setupPage1 implements ItemListener {

    private JRadioButton radioNoConf;
    private JRadioButton radioConf;

    //
    //Initialize
    //
    public AuNetstartMNConfig(setupClass autry) {
        // The left panel and Cancel are hidden, and Back and Next get text specific to this page.
        super(autry);
        Left.setVisible(false);

        BottomCenter_Cancel.setVisible(false);
        BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
        BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));

        // Bold 16-point Arial is used only off Linux and for languages other than zh and ja.
        if (!autry.isLinux() && !autry.Autrylang.equalsIgnoreCase("zh") &&
            !autry.Autrylang.equalsIgnoreCase("ja"))
            CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        CenterTop_Welcome.setText(getString("rbs_nsnode_title"));
        JPanel cenP  = new JPanel();
        JPanel panId = new JPanel();
        JPanel pan1  = new JPanel();
        JPanel pan3  = new JPanel();
        JPanel pan2  = new JPanel();

        cenP.setLayout(new GridBagLayout());
        cenP.setBackground(Color.white);
        cenP.setForeground(Color.white);
        JTextArea text = new JTextArea(getString("rbs_nsnode_msg"), 1, 1);
        pan1.add(text);
        pan1.setBackground(Color.white);

        JTextArea text1 = new JTextArea(getString("rbs_nsnode_warning"), 1, 1);
        pan3.add(text1);
        text1.setForeground(Color.red);
        pan3.setBackground(Color.white);
        // Two rows and one column stack the radio buttons inside a 2-pixel black frame.
        pan2.setLayout(new GridLayout(2, 1));
        pan2.setBackground(Color.white);
        pan2.setForeground(Color.white);
        pan2.setBorder(BorderFactory.createLineBorder(Color.black, 2));
 
        radioNoConf = new JRadioButton(getString("rbs_nsnode_noconf"), true);

        radioConf = new JRadioButton(getString("rbs_nsnode_conf"), false);
        radioNoConf.addItemListener(this);
        radioConf.addItemListener(this);

        radioNoConf.setBackground(Color.white);
        radioConf.setBackground(Color.white);
	// These calls override the states given at construction, so the stored flag decides which
	// button starts selected; exactly one of them is true.
	radioConf.setSelected(autry.auNetstartNode.isConfig());
	radioNoConf.setSelected(!autry.auNetstartNode.isConfig());

        // The group keeps the two buttons mutually exclusive once the user clicks.
        ButtonGroup bgroup = new ButtonGroup();
        bgroup.add(radioNoConf);
        bgroup.add(radioConf);

        pan2.add(radioNoConf);
        pan2.add(radioConf);

        // Grid rows are: message at row 3 across 10 columns, radio box over rows 6 to 8, blank
        // spacer at row 9, warning at row 10 and another spacer at row 12.
        GridBagAdder.add(cenP, pan1, 3, 3, 10, 1,
                         100, 100, GridBagConstraints.HORIZONTAL,
                         GridBagConstraints.CENTER);
        GridBagAdder.add(cenP, pan2, 3, 6, 4, 3,
                         100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
        GridBagAdder.add(cenP, new JLabel("  "), 3, 9, 5, 1,
                         100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        GridBagAdder.add(cenP, pan3, 3, 10, 10, 1,
                         100, 100, GridBagConstraints.BOTH,
                         GridBagConstraints.CENTER);

        GridBagAdder.add(cenP, new JLabel("  "), 3, 12, 5, 1,
                         100, 100, GridBagConstraints.BOTH,
                         GridBagConstraints.CENTER);

        Center.add(cenP, "Center");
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

    /**
     * Only this handler stores the choice; Next goes to the same page without calling setConfig,
     * which leaves the earlier flag.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e) {
        Autry.auNetstartNode.setConfig(radioConf.isSelected());
        Autry.Page(setupClass.PAGE_NODE);
    }
    void BottomCenter_Finish_actionPerformed(ActionEvent e) {
        Autry.Page(setupClass.PAGE_NODE);
    }

    /**
     * Item events arrive but are ignored; the selection is read only when Back is pressed.
     */
    public void itemStateChanged(ItemEvent e) {
    }

};

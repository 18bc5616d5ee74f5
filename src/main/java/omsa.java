/*
 * Builds a setup wizard page that asks for a password twice and shows feature check boxes for CIM,
 * web server, SNMP and a desktop icon, placed on the frame inherited from setupPage1. The
 * constructor loads the boxes from the shared node objects through setValues and shows the user
 * name from setup_Disney_Node read-only. Back and Next both run one handler. It validates the two
 * password entries and, only if they pass, stores the passwords and box states and switches to
 * PAGE_NODE. Which sections appear depends on isLinux and on setup_Disney_Node's m_bIsInstalled
 * flag.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class omsa extends setupPage1
{    
    private JRadioButton DefaultButton,LocalButton,toButton;
    /**
     * All four boxes are created in the constructor before setValues runs; setValues and getValues
     * dereference each of them.
     */
    private JCheckBox SNMP,WebServer,icon,CIM;
    /**
     * Their contents reach setup_Disney_Node only after a passing check; any failed check clears
     * both fields.
     */
    private JPasswordField PasswordField,RepasswordField;
    private JTextField UserTextField;

    public omsa(setupClass app){
        super(app);
        TopCenter_Setup.setEnabled(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

    // Bold Arial 16 is used only when not on Linux and the language is neither zh nor ja;
    // otherwise the heading keeps its inherited font.
    if( ! ( app.isLinux() ) 
                  &&!app.Autrylang.equalsIgnoreCase("zh")
                  &&!app.Autrylang.equalsIgnoreCase("ja") ){
        	CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
        }           

	CenterTop_Welcome.setText(getString("rbs_instrumentationinstru"));
        BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));
        BottomCenter_Back.setText(getString("rbs_instrumentationbottomcenter_back"));
        
        String Title1 = getString("rbs_instrumentationrb_default");
        String Title2 = getString("rbs_instrumentationrb_local");
        
        Font timeBold = new Font("Times-Roman",Font.BOLD,16);
        Font timeBold1 = new Font("Times-Roman",Font.BOLD,12);
        Font times = new Font("Times-Roman",Font.ITALIC,14);
        
        JPanel  outPanel=new JPanel();
        JPanel  installedPanel = new JPanel();
        JPanel  requiredPanel = new JPanel();
        JPanel  optionalPanel = new JPanel();
        JPanel  localPanel = new JPanel();
        JPanel  snmpPanel = new JPanel();
        JPanel  showPanel = new JPanel();
        JPanel  iconPanel = new JPanel();
        JPanel  useridPanel = new JPanel();
        JPanel HarwarePanel=new JPanel();
        
        outPanel.setLayout(new GridBagLayout());
        installedPanel.setLayout(new FlowLayout());
        iconPanel.setLayout(new FlowLayout());
        snmpPanel.setLayout(new FlowLayout());
        localPanel.setLayout(new FlowLayout());
        HarwarePanel.setLayout(new FlowLayout());
        // optionalPanel gets seven children: three label/field pairs and useridPanel. GridLayout
        // with 3 rows and 0 columns computes the columns as ceil(7/3) = 3 and fills row by row.
        optionalPanel.setLayout(new GridLayout(3,0));
        requiredPanel.setLayout(new GridLayout( 3,0));
        useridPanel.setLayout(new FlowLayout());
        // On Linux showPanel holds three panels, so 4 rows give one column and one empty row.
        // Otherwise the icon panel fills the fourth row.
        showPanel.setLayout(new GridLayout(4,0));
        
        JLabel Display=new JLabel(getString("rbs_instrumentationinstru"));
        JPanel userLabelPanel=new JPanel(new FlowLayout( FlowLayout.RIGHT , 0, 0));
        userLabelPanel.setForeground(Color.white);
        userLabelPanel.setBackground(Color.white);
        JLabel userLabel=new JLabel(getString("rbs_instrumentationuser"));
        userLabelPanel.add(userLabel);
                      
        JPanel passwordLabelPanel=new JPanel(new FlowLayout( FlowLayout.RIGHT , 0,0));
        passwordLabelPanel.setForeground(Color.white);
        passwordLabelPanel.setBackground(Color.white);
        JLabel passwordLabel=new JLabel(getString("rbs_instrumentationpassword"));
        passwordLabelPanel.add(passwordLabel);
	    
        JPanel repasswordLabelPanel=new JPanel(new FlowLayout( FlowLayout.RIGHT , 0,0));
        repasswordLabelPanel.setForeground(Color.white);
        repasswordLabelPanel.setBackground(Color.white);
        JLabel repasswordLabel=new JLabel(getString("rbs_instrumentationrepassword"));
        repasswordLabelPanel.add(repasswordLabel);
	    
        SNMP=new JCheckBox(getString("rbs_instrumentationsnmp"),true);
        CIM=new JCheckBox(getString("rbs_instrumentationcim"),true);
        WebServer=new JCheckBox(getString("rbs_omawebserver"),true);
        icon=new JCheckBox(getString("rbs_omaicon"),true);
        
        // In prepUnattend mode the user can't change the web server box. Its state comes only from
        // setValues, and getValues writes that same value back.
        if (app.prepUnattend)
            WebServer.setEnabled(false);
            
        // Runs after all four check boxes exist, since it sets each one.
        setValues();
        JTextArea accountText=new JTextArea(getString("rbs_instrumentationaccount"), 1,1);
        JTextArea userIdText=new JTextArea(getString("rbs_instrumentationuserid"));
        UserTextField=new JTextField(10);
        // The name is displayed non-editable on a grey background, and this page never writes it
        // back to the node.
        UserTextField.setText(setup_Disney_Node.Username);
       
        JPanel userFieldPanel=new JPanel(new FlowLayout( FlowLayout.LEFT , 0,0));
        userFieldPanel.setForeground(Color.white);
        userFieldPanel.setBackground(Color.white);
        userFieldPanel.add(UserTextField);
        PasswordField=new JPasswordField(10);
        JPanel passwordFieldPanel=new JPanel(new FlowLayout( FlowLayout.LEFT , 0,0));
        passwordFieldPanel.setForeground(Color.white);
        passwordFieldPanel.setBackground(Color.white);
        passwordFieldPanel.add(PasswordField);

        RepasswordField=new JPasswordField(10);
        JPanel repasswordFieldPanel=new JPanel(new FlowLayout( FlowLayout.LEFT , 0,0));
        repasswordFieldPanel.setForeground(Color.white);
        repasswordFieldPanel.setBackground(Color.white);
        repasswordFieldPanel.add(RepasswordField);

	    Display.setForeground(Color.blue);
        Display.setBackground(Color.black);

        accountText.setEditable(false);
        accountText.setForeground(Color.black);
        userIdText.setEditable(false);
        userIdText.setForeground(Color.black);
        HarwarePanel.setBackground(Color.white);
        HarwarePanel.setForeground(Color.white);
        HarwarePanel.add(accountText);
        optionalPanel.setBackground(Color.white);
        PasswordField.setEditable(true);
        PasswordField.setBackground(Color.white);
        RepasswordField.setEditable(true);
        RepasswordField.setBackground(Color.white);
	    UserTextField.setEditable(false);
	    UserTextField.setBackground(Color.lightGray);
        optionalPanel.setBorder(BorderFactory.createEtchedBorder());
        useridPanel.setBackground(Color.white);
        useridPanel.setForeground(Color.white);
        requiredPanel.setBackground(Color.white);
        requiredPanel.setForeground(Color.white);
            
        installedPanel.setBackground(Color.white);
        installedPanel.setForeground(Color.white);
        iconPanel.setBackground(Color.white);
        iconPanel.setForeground(Color.white);

        WebServer.setBackground(Color.white);
        icon.setBackground(Color.white);
        
        showPanel.setBackground(Color.white);
        showPanel.setForeground(Color.white);
        showPanel.setBorder(BorderFactory.createEtchedBorder());

        snmpPanel.setBackground(Color.white);
        snmpPanel.setForeground(Color.white);
        localPanel.setBackground(Color.white);
        localPanel.setForeground(Color.white);
        
        SNMP.setBackground(Color.white);
        CIM.setBackground(Color.white);
        outPanel.setBackground(Color.white);
        outPanel.setForeground(Color.white);
            
        optionalPanel.add(userLabelPanel);
        optionalPanel.add(userFieldPanel);
        optionalPanel.add(passwordLabelPanel);
        optionalPanel.add(passwordFieldPanel);
        optionalPanel.add(repasswordLabelPanel);
        optionalPanel.add(repasswordFieldPanel);
        // useridPanel is added here and, in the case tested below, added again to requiredPanel. A
        // component has one parent, so in that case it leaves optionalPanel and becomes its own
        // row.
        optionalPanel.add(useridPanel);
        useridPanel.add(userIdText);
           // The password section is shown only when not on Linux and setup_Disney_Node is not yet
           // installed. Otherwise the fields stay empty. Two empty entries pass all three checks:
           // length 0, equal lengths, equal strings. Empty arrays are then stored.
           if (!app.isLinux()&&!app.nodeDisney_Instance.m_bIsInstalled)
            {
               requiredPanel.add(optionalPanel);
                requiredPanel.add(useridPanel);
            }
        // CIM and the icon box are left off the page on Linux. Both boxes still exist, and
        // getValues still copies their unchanged states.
        if (!app.isLinux())
        localPanel.add(CIM);
        snmpPanel.add(SNMP);
        installedPanel.add(WebServer);
        iconPanel.add(icon);
        showPanel.add(localPanel);
        showPanel.add(installedPanel);
        showPanel.add(snmpPanel);
        if (!app.isLinux())
        showPanel.add(iconPanel);
        requiredPanel.add(showPanel);
        GridBagAdder.add(outPanel,requiredPanel,1,8,4,2,100,100,
                             GridBagConstraints.VERTICAL,GridBagConstraints.NORTH);
        
        Center.add(outPanel,"Center");
              
        //添加事件监听器()//
            
        BottomCenter_Back.addActionListener(
                    new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                    BottomCenter_Back_actionPerformed(e);
                    }
                }
            );           
                
        // Next goes through BottomCenter_Finish_actionPerformed, which delegates to the Back
        // handler, so both buttons validate and then move to PAGE_NODE.
        BottomCenter_Next.addActionListener(
                    new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                    BottomCenter_Finish_actionPerformed(e);
                    }
                }
            );
    }

    /**
     * Back checks the passwords in order: length above 15 first, then a length mismatch, then a
     * content mismatch. On any failure it stays on the page, and neither the passwords nor
     * getValues are stored.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e){
             
            // getPassword returns char arrays. On success these same arrays are stored in the
            // node, not the String copies made below.
            char[] aPassword = PasswordField.getPassword();
            char[] aRepassword = RepasswordField.getPassword();
               // Example: a 16-character entry fails here even if the repeat matches, and shows
               // the too-long message rather than the mismatch one. A 15-character entry goes on.
               if (aPassword.length>15) {
                    passwordTooLong();
                    return;
            }
            // Entries of different lengths are rejected without building Strings.
            if (aPassword.length!=aRepassword.length) {
                    passwordError();
                    return;
            }
            // The content check compares String copies of the two arrays, which gives the same
            // result as comparing them character by character.
            String Autry_Password=new String(aPassword);
            String Autry_Repassword=new String(aRepassword);
            if (!Autry_Password.equals(Autry_Repassword)) {
                    passwordError();
                    return;
              }
            setup_Disney_Node.Password = aPassword;
            setup_Disney_Node.Repassword = aRepassword;
            getValues();
            Autry.Page(setupClass.PAGE_NODE);

    }

    /**
     * Next runs the same checks and stores the entries as Back does.
     */
    void BottomCenter_Finish_actionPerformed(ActionEvent e){
    BottomCenter_Back_actionPerformed(e);
    }

    /**
     * Web server and icon come from Autry.nodeOMA_Instance, while CIM and SNMP come from
     * setup_Disney_Node. getValues mirrors these four assignments.
     */
    void setValues(){

        WebServer.setSelected(Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot);
        CIM.setSelected(setup_Disney_Node.dis_CIM);
        icon.setSelected(Autry.nodeOMA_Instance.desktopicon);
        SNMP.setSelected(setup_Disney_Node.dis_SNMP);

    }
    
    void getValues() {
        Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot=WebServer.isSelected();
        setup_Disney_Node.dis_CIM=CIM.isSelected();
        setup_Disney_Node.dis_SNMP=SNMP.isSelected();
        Autry.nodeOMA_Instance.desktopicon=icon.isSelected();
    }
    
    /**
     * Shows a modal error whose only button is the single entry in options. Because a custom
     * options array is given, that array sets the buttons, not the YES_NO_OPTION type. Both fields
     * are then emptied so the user re-enters both.
     */
    void passwordError() {
            Object[] options={getString("rbs_ok")};
            JOptionPane.showOptionDialog(setupClass.autryFrame,getString("rbs_instrumentationmsg"),getString("rbs_alert"),
                                JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,
                                null,options,options[0]);
            PasswordField.setText("");
            RepasswordField.setText("");
        }
    
   /**
    * Same dialog pattern with the too-long message. Clearing both fields means a retry always
    * starts from two empty entries.
    */
   void passwordTooLong() {
            Object[] options={getString("rbs_ok")};
            JOptionPane.showOptionDialog(setupClass.autryFrame,getString("rbs_sapwtoolong"),getString("rbs_alert"),
                                JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,
                                null,options,options[0]);
            PasswordField.setText("");
            RepasswordField.setText("");
        }
}

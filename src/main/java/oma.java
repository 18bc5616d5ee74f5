/*
 * Builds a setup wizard page with two check boxes, one for starting a web server on reboot and one
 * for SNMP, placed on the frame inherited from setupPage1. The constructor loads the current
 * choices from the shared node objects through setValues before the page is shown. The Back and
 * Next buttons both write the choices back through getValues and then switch the wizard to
 * PAGE_NODE.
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
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class oma extends setupPage1
{    
    /**
     * Both boxes are created in the constructor before setValues runs. setValues and getValues
     * dereference them, so neither may run before construction finishes.
     */
    private JCheckBox WebServer,SNMP;

    public oma(setupClass app){
        super(app);
        // The page turns off inherited controls it doesn't use: the setup button is disabled, and
        // Cancel and the left panel are hidden.
        TopCenter_Setup.setEnabled(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

    // The empty branch leaves the inherited heading font in place on linux and for the zh and ja
    // languages; only the remaining cases switch to bold Arial 16.
    if(app.AutryOS.equalsIgnoreCase("linux")||app.Autrylang.equalsIgnoreCase("zh")||
                app.Autrylang.equalsIgnoreCase("ja")){
        }else{
            CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
        }           

	    CenterTop_Welcome.setText(getString("rbs_checkboxOpen"));
	    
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
        
        outPanel.setLayout(new GridBagLayout());
        installedPanel.setLayout(new FlowLayout());
        localPanel.setLayout(new FlowLayout());
        requiredPanel.setLayout(new GridLayout(3,0));
        optionalPanel.setLayout(new GridLayout( 2,0));
        
        JLabel Display=new JLabel(getString("rbs_instrumentationinstru"));
                
	    JLabel LocalLabel=new JLabel(getString("rbs_instrumentationuser"));
	             
        // Each box starts out selected, but setValues below replaces that with the stored state,
        // so the true here only matters until that call.
        WebServer=new JCheckBox(getString("rbs_omawebserver"),true);
        
        SNMP=new JCheckBox(getString("rbs_instrumentationsnmp"),true);

	// Must come after both check boxes exist, because it sets each of them.
	setValues();
	JTextArea Local=new JTextArea(getString("rbs_instrumentationuserid"));

        Display.setForeground(Color.blue);
        Display.setBackground(Color.black);

        Local.setEditable(false);
        Local.setForeground(Color.black);
        localPanel.setBackground(Color.white);
        localPanel.setForeground(Color.white);
       
        SNMP.setBackground(Color.white);
        requiredPanel.setBackground(Color.white);
        requiredPanel.setForeground(Color.white);

        optionalPanel.setBackground(Color.white);
        optionalPanel.setForeground(Color.white);
        optionalPanel.setBorder(BorderFactory.createEtchedBorder());
            
        installedPanel.setBackground(Color.white);
        installedPanel.setForeground(Color.white);

        WebServer.setBackground(Color.white);
        
        outPanel.setBackground(Color.white);
        outPanel.setForeground(Color.white);
            
        installedPanel.add(WebServer);
        localPanel.add(SNMP);
          
        optionalPanel.add(installedPanel);
        // A Swing component has only one parent, so adding SNMP here moves it out of localPanel.
        // localPanel ends up empty and is never added to the page.
        optionalPanel.add(SNMP);
        
        requiredPanel.add(optionalPanel);
        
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
                
        // Next calls the Finish handler. On this page it does the same as Back: save both boxes
        // and go to PAGE_NODE.
        BottomCenter_Next.addActionListener(
                    new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                    BottomCenter_Finish_actionPerformed(e);
                    }
                }
            );
    }

    /**
     * The check box states are copied into the node objects before switching, so the page shown
     * next reads the user's latest choices.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e){
            getValues();
            Autry.Page(setupClass.PAGE_NODE);

    }

    /**
     * Next also copies the check box states into the nodes before leaving the page.
     */
    void BottomCenter_Finish_actionPerformed(ActionEvent e){
    getValues();
    Autry.Page(setupClass.PAGE_NODE);
    }
    
    /**
     * Reads the web server flag from IWS_Node under Autry.nodeOMA_Instance and the SNMP flag from
     * setup_Disney_Node. getValues writes the same two fields in the other direction.
     */
    void setValues(){

        WebServer.setSelected(Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot);
        SNMP.setSelected(setup_Disney_Node.dis_SNMP);
    }
    
    void getValues() {
        Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot=WebServer.isSelected();
        setup_Disney_Node.dis_SNMP=SNMP.isSelected();
    }      
}

/*
 * A setup wizard page that configures two groups of connection settings, each switched on by its
 * own checkbox: services (connection and monitor port fields) and UI (host and connection port
 * fields). The constructor builds the layout and wires the listeners, then loads the fields from
 * the shared Autry.stationSinatra_Instance through getValues. Toggling a checkbox greys out and
 * locks the fields of its group. Each navigation button first calls setValues, which validates the
 * fields and writes them back to the shared instance only when every check passes; otherwise it
 * shows an error dialog and the page stays open.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
 * Inherits the page frame from setupPage1, including the Left, Center, CenterTop_Welcome and
 * BottomCenter containers and its buttons, which the constructor fills or rearranges.
 */
class AuITAConfig1 extends setupPage1 {


/**
 * The checkbox states decide which field groups are editable and are saved as the selected flags
 * in setValues.
 */
private JCheckBox	Chk_Services;
private JCheckBox	Chk_Ui;
/**
 * Extra bottom-bar button that leads to PAGE_ITACONFIG2; NoServiceNoUI shows it only while the
 * services checkbox is selected.
 */
private JButton	Btn_Bottombutton;

/**
 * These fields are filled from the shared instance in getValues and copied back to it in
 * setValues.
 */
private PortJTextField	Txtservconn;
private PortJTextField	Txtservmon;
private PortJTextField	Txtuiconn;
private HostJTextField	Txtuihost;

/**
 * The order of steps matters: the fields must exist before getValues fills them, and NoServiceNoUI
 * runs last so the button's visibility matches the loaded checkbox state.
 */
public AuITAConfig1(setupClass vaut) {
	super(vaut);



	BottomCenter_Next.setText(getString("rbs_denverbottomcenter_next"));
	BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
	

	Left.setVisible(false);
	
	// The bold Arial heading font is set only when the system is not Linux and the language is
	// neither zh nor ja; otherwise the inherited font is kept.
	if (vaut.isLinux() || vaut.Autrylang.equalsIgnoreCase("zh") || vaut.Autrylang.equalsIgnoreCase("ja") )
	{}
	else
		CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));

	CenterTop_Welcome.setText(getString("rbs_itassistantmsg"));
	

	JComponent	Lbl1 = new JLabel(getString("rbs_itassistantmsg"));
	JLabel		Lblservconn = new JLabel(getString("rbs_itassistantservconn"));
	JLabel		Lblservmon = new JLabel(getString("rbs_itassistantservmon"));
	JLabel		Lbluihost = new JLabel(getString("rbs_itassistantuihost"));
	JLabel		Lbluiconn = new JLabel(getString("rbs_itassistantuiconn"));
	
	// Each field starts empty and 20 columns wide; getValues replaces the text with the stored
	// values.
	Txtservconn = new PortJTextField("", 20);
	Txtservmon = new PortJTextField("", 20);
	Txtuihost = new HostJTextField("", 20);
	Txtuiconn = new PortJTextField("", 20);

	JPanel	Pnlmain = new JPanel();
	JComponent	Pnl1 = new JPanel();
	JPanel	Pnlservconn = new JPanel();
	JPanel	Pnlservmon = new JPanel();
	JPanel	Pnlservs = new JPanel();
	JPanel	Pnluihost = new JPanel();
	JPanel	Pnluiconn = new JPanel();
	JPanel	Pnluis = new JPanel();

	JPanel	Pnlbottom = new JPanel();

	Pnlmain.setLayout(new GridBagLayout());

	Pnlservconn.setLayout(new FlowLayout());
	Pnlservmon.setLayout(new FlowLayout());
	// A 2x1 grid stacks the connection row above the monitor row; the UI group uses the same
	// arrangement below.
	Pnlservs.setLayout(new GridLayout(2,1));

	Pnluihost.setLayout(new FlowLayout());
	Pnluiconn.setLayout(new FlowLayout());
	Pnluis.setLayout(new GridLayout(2,1));

	Pnlbottom.setLayout(new BorderLayout());


	Font largeFont = new Font("Courier", Font.BOLD, 24);
	Font mediumBoldFont = new Font("Times-Roman", Font.BOLD, 14);
	Font mediumBoldFont1 = new Font("Times-Roman", Font.BOLD, 16);
	Font mediumItalicsFont = new Font("Times-Roman", Font.ITALIC, 14);
	Font mediumBottomFont = new Font("Times-Roman", Font.PLAIN, 16);


	// Read-only text areas that hold the explanatory message for each section.
	JTextComponent	TxtAreaLeftTop = new 
		JTextArea(  getString("rbs_itassistantservicesmsg"), 1,1);
	TxtAreaLeftTop.setEditable(false);



	JTextComponent	TxtAreaRightTop = new 
		JTextArea(  getString("rbs_itassistantuimsg"), 1,1);
	TxtAreaRightTop.setEditable(false);

	Chk_Services = new JCheckBox(getString("rbs_itassistantchk_services"), true);
	Chk_Ui = new JCheckBox(getString("rbs_itassistantchk_ui"), true);

  	// The text is centred over an image loaded from setupPage1.imgpath, and the white background
  	// with a zero-width white border keeps only the image visible.
  	Btn_Bottombutton  = new JButton(getString("rbs_next_button"));
	Btn_Bottombutton.setIcon(new ImageIcon(setupPage1.imgpath+"gbutton3.jpg"));
	Btn_Bottombutton.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Bottombutton.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Bottombutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	Btn_Bottombutton.setBackground(Color.white);
	Btn_Bottombutton.setBorder( BorderFactory.createLineBorder(Color.white, 0) );




	Lbl1.setForeground(Color.blue);
	Pnl1.setForeground(Color.white);
	Pnl1.setBackground(Color.white);

	Chk_Services.setBackground(Color.white);
	Chk_Services.setForeground(Color.black);
	Chk_Ui.setBackground(Color.white);
	Chk_Ui.setForeground(Color.black);

	Pnlservconn.setBackground(Color.white);
	Pnlservconn.setForeground(Color.black);

	Pnlservmon.setBackground(Color.white);
	Pnlservmon.setForeground(Color.black);

	Pnlservs.setBackground(Color.white);
	Pnlservs.setForeground(Color.black);

	Pnluihost.setBackground(Color.white);
	Pnluihost.setForeground(Color.black);

	Pnluiconn.setBackground(Color.white);
	Pnluiconn.setForeground(Color.black);

	Pnluis.setBackground(Color.white);
	Pnluis.setForeground(Color.black);

	Pnlbottom.setBackground(Color.white);
	Pnlbottom.setForeground(Color.black);

	Pnlservconn.add(Lblservconn);
	Pnlservconn.add(Txtservconn);

	Pnlservmon.add(Lblservmon);
	Pnlservmon.add(Txtservmon);

	Pnlservs.add(Pnlservconn);
	Pnlservs.add(Pnlservmon);

	Pnluihost.add(Lbluihost);
	Pnluihost.add(Txtuihost);
	
	Pnluiconn.add(Lbluiconn);
	Pnluiconn.add(Txtuiconn);

	Pnluis.add(Pnluihost);
	Pnluis.add(Pnluiconn);

	// Cancel is taken out of the bottom bar and this button takes its place.
	BottomCenter.remove(BottomCenter_Cancel);
	BottomCenter.add(Btn_Bottombutton);


	GridBagAdder.add(Pnlmain, Chk_Services,	1,0,4,1, 100,100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, TxtAreaLeftTop,	1,1,4,2,	100,100,	GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, Pnlservs,	3,4,4,2,	100,100,	GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);

	JPanel		Pnlseparator = new JPanel();	
	Pnlseparator.add(new JLabel(""));
	Pnlseparator.setBackground(Color.lightGray);
	GridBagAdder.add(Pnlmain, Pnlseparator,	0,6,5,1,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	
	GridBagAdder.add(Pnlmain, Chk_Ui,	1,7,5,1, 100,100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, TxtAreaRightTop,	0,8,5,2,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, Pnluis,	3,10,5,2,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, Pnlbottom,	0,12,5,1,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	
	// This shares grid cell row 12 with Pnlbottom.
	GridBagAdder.add(Pnlmain, new JLabel("  "),	0,12,5,1,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);

	Pnlmain.setBackground(Color.white);
	Pnlmain.setForeground(Color.white);

	// Center is an inherited container; the string constraint places the panel in its BorderLayout
	// centre region.
	Center.add(Pnlmain,"Center");


	// Each listener only forwards the event to the named handler method below.
	BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {	  	  	
		public void actionPerformed(ActionEvent e) {	  	  		
			BottomCenter_Back_actionPerformed(e);  	  	
		}  	  
	});



	BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {	  	  	
		public void actionPerformed(ActionEvent e) {	  	  		
			BottomCenter_Next_actionPerformed(e);  	  	
		}  	  
	});



	Btn_Bottombutton.addActionListener(new java.awt.event.ActionListener() {	  	  	
		public void actionPerformed(ActionEvent e) {	  	  		
			Btn_Bottombutton_actionPerformed(e);  	  	
		}  	  
	});


	Chk_Services.addActionListener(new java.awt.event.ActionListener() {	  	  	
		public void actionPerformed(ActionEvent e) {	  	  		
			Chk_Services_actionPerformed(e);  	  	
		}  	  
	});


	Chk_Ui.addActionListener(new java.awt.event.ActionListener() {	  	  	
		public void actionPerformed(ActionEvent e) {	  	  		
			Chk_Ui_actionPerformed(e);  	  	
		}  	  
	});

	// setSelected does not fire action listeners, so getValues sets the field colours and
	// editability itself, and NoServiceNoUI is called here directly.
	getValues();
	NoServiceNoUI();
}


/**
 * Back and Next both save first and stay on the page if validation fails.
 */
void BottomCenter_Back_actionPerformed(ActionEvent e)
{
	if( setValues() )
		Autry.Page(setupClass.PAGE_STATION);
}


/**
 * Goes to PAGE_STATION, the same target as Back, so the two buttons behave the same.
 */
void BottomCenter_Next_actionPerformed(ActionEvent e)
{
	if( setValues() )
		Autry.Page(setupClass.PAGE_STATION);
}

/**
 * This is the only way from this page to PAGE_ITACONFIG2, and the button is hidden unless services
 * are selected.
 */
void Btn_Bottombutton_actionPerformed(ActionEvent e)
{
	if( setValues() )
		Autry.Page(setupClass.PAGE_ITACONFIG2);
}


/**
 * Visibility depends only on the services checkbox; the UI handler calls this too, but the UI
 * state does not change the result.
 */
void NoServiceNoUI()
{
	if( !Chk_Services.isSelected() )
		Btn_Bottombutton.setVisible(false);
	else
		Btn_Bottombutton.setVisible(true);
}

/**
 * Unchecking only greys out and locks the fields and keeps their text; setValues still checks
 * these fields, so an invalid port in a greyed-out field still blocks saving.
 */
void Chk_Services_actionPerformed(ActionEvent e)
{
	if( !Chk_Services.isSelected() )
	{
		Txtservconn.setBackground(Color.lightGray);
		Txtservconn.setEditable(false);

		Txtservmon.setBackground(Color.lightGray);
		Txtservmon.setEditable(false);
	}
	else
	{
		Txtservconn.setBackground(Color.white);
		Txtservconn.setEditable(true);

		Txtservmon.setBackground(Color.white);
		Txtservmon.setEditable(true);
	}

	NoServiceNoUI();
}


/**
 * Mirrors the services handler for the host and UI connection fields.
 */
void Chk_Ui_actionPerformed(ActionEvent e)
{
	if( !Chk_Ui.isSelected() )
	{
		Txtuihost.setBackground(Color.lightGray);
		Txtuihost.setEditable(false);

		Txtuiconn.setBackground(Color.lightGray);
		Txtuiconn.setEditable(false);
	}
	else
	{
		Txtuihost.setBackground(Color.white);
		Txtuihost.setEditable(true);

		Txtuiconn.setBackground(Color.white);
		Txtuiconn.setEditable(true);

	}

	NoServiceNoUI();
}



void getValues()
{
	// Services are disabled when SNMP is not installed or services are not enabled.
	if (!Autry.SNMPinstalled || !Autry.stationSinatra_Instance.bServicesEnabled) {
		Chk_Services.setEnabled( false );
		Autry.stationSinatra_Instance.isServicesSelected = false;
		Autry.stationSinatra_Instance.isUiSelected = true;
	}

	Chk_Services.setSelected(Autry.stationSinatra_Instance.isServicesSelected);
	Txtservconn.setText(Autry.stationSinatra_Instance.servicesConnection);
	Txtservmon.setText(Autry.stationSinatra_Instance.servicesMonitor);

	Chk_Ui.setSelected( Autry.stationSinatra_Instance.isUiSelected );
	Txtuihost.setText(Autry.stationSinatra_Instance.hostName);
	Txtuiconn.setText(Autry.stationSinatra_Instance.uiConnection);

	// Gives the loaded state the same colours and editability that the checkbox handlers would
	// set.
	if( Autry.stationSinatra_Instance.isServicesSelected)
	{
		Txtservconn.setBackground(Color.white);
		Txtservmon.setBackground(Color.white);
	}
	else
	{
		Txtservconn.setBackground(Color.lightGray);
		Txtservmon.setBackground(Color.lightGray);
	}

	Txtservconn.setEditable(Autry.stationSinatra_Instance.isServicesSelected);
	Txtservmon.setEditable(Autry.stationSinatra_Instance.isServicesSelected);

	if( Autry.stationSinatra_Instance.isUiSelected )
	{
		Txtuihost.setBackground(Color.white);
		Txtuiconn.setBackground(Color.white);
	}
	else
	{
		Txtuihost.setBackground(Color.lightGray);
		Txtuiconn.setBackground(Color.lightGray);
	}

	Txtuihost.setEditable(Autry.stationSinatra_Instance.isUiSelected);
	Txtuiconn.setEditable(Autry.stationSinatra_Instance.isUiSelected);
	
}

/**
 * A parse failure leaves p at -1, so the result is false. For example, "8080" and "0" are
 * accepted, while "65536", "abc" and " 80" are rejected because parseInt does not trim spaces.
 */
boolean checkForValidPort(String port) {

	int p = -1;

	boolean value = false;
	try {
		p = Integer.parseInt(port);
	} catch (Exception e) {
	}

	if((p >= 0) && (p <= 65535)) {
		value = true;
	}

	return(value);

}

/**
 * Runs the checks in order; the first one that fails shows a dialog and returns false. Only when
 * all checks pass are the six values copied into the shared instance.
 */
boolean setValues()
{
	boolean	result=false;	
	
	// At least one group must be checked.
	if( !( Chk_Services.isSelected() || Chk_Ui.isSelected() ) )	
	{	
		Object[] options = new Object[1];      
		options[0] = getString("rbs_ok");	
		// Because the options array has one element, the dialog shows a single OK button, not the
		// yes and no buttons.
		JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_itass_msg_page_4"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
		
		return false;	
	}

// hostname check
	if( Chk_Ui.isSelected() ) {
		// The host name is needed only while UI is selected; text made only of spaces counts as
		// empty.
		if(Txtuihost.getText().trim().length() == 0) {

			Object[] options = new Object[1];      
			options[0] = getString("rbs_ok");	
			JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_ita_hostname_empty"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
			
			return false;
		}
	}

	// All three port fields must be non-empty whatever the checkboxes say, while an empty host is
	// allowed when UI is unchecked.
	if(Txtservconn.getText().equalsIgnoreCase("") || Txtservmon.getText().equalsIgnoreCase("") || Txtuiconn.getText().equalsIgnoreCase(""))
	{
		Object[] options = new Object[1];      
		options[0] = getString("rbs_ok");	
		JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_itass_msg_page_0"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
		
		return false;
	}

	//-----valid port number checks
	if ( (!checkForValidPort(Txtservconn.getText())) || (!checkForValidPort(Txtuiconn.getText())) ) {
		Object[] options = new Object[1];      
		options[0] = getString("rbs_ok");	
		JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_connection_msg"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
		
		result = false;
	}
	else if( !checkForValidPort(Txtservmon.getText()) ) {
			Object[] options = new Object[1];      
			options[0] = getString("rbs_ok");	
			JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_monitor_msg"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
			result = false;
		}
		else if( Txtservconn.getText().equalsIgnoreCase(Txtservmon.getText()))	{

			Object[] options = new Object[1];      
			options[0] = getString("rbs_ok");	
			JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_itass_msg_page_1"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
			result = false;
		}
		else if( (Txtservconn.isEditable() && Txtuiconn.isEditable()) && ( !Txtservconn.getText().equalsIgnoreCase(Txtuiconn.getText()) )) 					
		{				
			Object[] options = new Object[1];      
			options[0] = getString("rbs_ok");	
			JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_itass_msg_page_2"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);		
			result = false;
		}	

	else
	{	Autry.stationSinatra_Instance.isServicesSelected = Chk_Services.isSelected();
		System.out.println("Service Selected: "+Autry.stationSinatra_Instance.isServicesSelected);
		Autry.stationSinatra_Instance.servicesConnection = Txtservconn.getText();
		System.out.println("Service Connection: "+Autry.stationSinatra_Instance.servicesConnection);
		Autry.stationSinatra_Instance.servicesMonitor = Txtservmon.getText();
		System.out.println("Service Monitor: "+Autry.stationSinatra_Instance.servicesMonitor);

		Autry.stationSinatra_Instance.isUiSelected = Chk_Ui.isSelected();
		System.out.println("isUiSelected: "+Autry.stationSinatra_Instance.isUiSelected);
		Autry.stationSinatra_Instance.hostName = Txtuihost.getText();
		System.out.println("hostName: "+Autry.stationSinatra_Instance.hostName);
		Autry.stationSinatra_Instance.uiConnection = Txtuiconn.getText();
		System.out.println("uiConnection: "+Autry.stationSinatra_Instance.uiConnection);
		result = true;
	}



	return(result);
}
}

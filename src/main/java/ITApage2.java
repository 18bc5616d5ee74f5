import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Settings page for the DCOM, CIM and English options and the domain account of
 * setup_Sinatra_Station. Edits stay in the fields until setValues copies them.
 */
class ITApage2 extends setupPage1 {


private JCheckBox	Chk_Dcom;
private JCheckBox	Chk_Cim;
private JCheckBox	Chk_English;

private DomainJTextField	Txtdomain;
private UserNameField	Txtuser;
private PasswordJTextField	Txtpassword;
private PasswordJTextField	Txtrepassword;

public ITApage2(setupClass vaut) {
	super(vaut);



	BottomCenter_Next.setText(getString("rbs_denverbottomcenter_next"));
	BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));


	Left.setVisible(false);

	// The empty branch keeps the inherited font on Linux and for Chinese and Japanese. Only the
	// other cases switch to Arial bold 16.
	if (vaut.isLinux() || vaut.Autrylang.equalsIgnoreCase("zh") || vaut.Autrylang.equalsIgnoreCase("ja") )
	{}
	else
		CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));

	CenterTop_Welcome.setText(getString("rbs_itapage2_title"));


	JLabel		Lbldomain = new JLabel(getString("rbs_itapage2_domain"));
	JLabel		Lbluser = new JLabel(getString("rbs_itapage2_user"));
	JLabel		Lblpassword = new JLabel(getString("rbs_itapage2_password"));
	JLabel		Lblrepassword = new JLabel(getString("rbs_itapage2_repassword"));

	Chk_Dcom = new JCheckBox(getString("rbs_itapage2_dcom"));
	Chk_Cim = new JCheckBox(getString("rbs_itapage2_cim"));
	Chk_English = new JCheckBox(getString("rbs_itapage2_english"));

	Txtdomain = new DomainJTextField(20);
	Txtuser = new UserNameField(20);
	Txtpassword = new PasswordJTextField(20);
	Txtrepassword = new PasswordJTextField(20);

	JPanel	Pnlmain = new JPanel();
	JPanel	Pnldomain = new JPanel();
	JPanel	Pnluser = new JPanel();
	JPanel	Pnlpassword = new JPanel();
	JPanel	Pnlrepassword = new JPanel();
	JPanel	Pnlaccount = new JPanel();
	JPanel	Pnlseparator = new JPanel();

	Pnlmain.setLayout(new GridBagLayout());

	// Right-aligned rows with equal 20-column fields line up the field edges down the account
	// block.
	Pnldomain.setLayout(new FlowLayout(FlowLayout.RIGHT));
	Pnluser.setLayout(new FlowLayout(FlowLayout.RIGHT));
	Pnlpassword.setLayout(new FlowLayout(FlowLayout.RIGHT));
	Pnlrepassword.setLayout(new FlowLayout(FlowLayout.RIGHT));
	// One row per label and field pair, filled in the order they are added below.
	Pnlaccount.setLayout(new GridLayout(4,1));


	Chk_Dcom.setBackground(Color.white);
	Chk_Dcom.setForeground(Color.black);
	Chk_Cim.setBackground(Color.white);
	Chk_Cim.setForeground(Color.black);
	Chk_English.setBackground(Color.white);
	Chk_English.setForeground(Color.black);

	Pnldomain.setBackground(Color.white);
	Pnluser.setBackground(Color.white);
	Pnlpassword.setBackground(Color.white);
	Pnlrepassword.setBackground(Color.white);
	Pnlaccount.setBackground(Color.white);

	Pnldomain.add(Lbldomain);
	Pnldomain.add(Txtdomain);

	Pnluser.add(Lbluser);
	Pnluser.add(Txtuser);

	Pnlpassword.add(Lblpassword);
	Pnlpassword.add(Txtpassword);

	Pnlrepassword.add(Lblrepassword);
	Pnlrepassword.add(Txtrepassword);

	Pnlaccount.add(Pnldomain);
	Pnlaccount.add(Pnluser);
	Pnlaccount.add(Pnlpassword);
	Pnlaccount.add(Pnlrepassword);

	// Cancel is left out as on the first settings page, so this page offers Back and Next only.
	BottomCenter.remove(BottomCenter_Cancel);


	// The checkboxes span columns 1 to 4. Only the separator and the trailing spacer cover column
	// 0, so the options sit indented.
	GridBagAdder.add(Pnlmain, Chk_Dcom,	1,0,4,1, 100,100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, Chk_Cim,	1,1,4,1, 100,100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, Chk_English,	1,2,4,1, 100,100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);

	// The empty label gives the grey panel a height. Filled across columns 0 to 4, it draws a rule
	// between options and account.
	Pnlseparator.add(new JLabel(""));
	Pnlseparator.setBackground(Color.lightGray);
	GridBagAdder.add(Pnlmain, Pnlseparator,	0,3,5,1,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);

	// A height of 4 takes rows 4 to 7, which is why the spacer goes to row 8.
	GridBagAdder.add(Pnlmain, Pnlaccount,	1,4,4,4,	100,100,	GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
	GridBagAdder.add(Pnlmain, new JLabel("  "),	0,8,5,1,	100,100,	GridBagConstraints.BOTH, GridBagConstraints.CENTER);

	Pnlmain.setBackground(Color.white);
	Pnlmain.setForeground(Color.white);

	Center.add(Pnlmain,"Center");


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



	Chk_Dcom.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			Chk_Dcom_actionPerformed(e);
		}
	});

	// Loads last, once every field exists. It calls the DCOM handler directly, so CIM's enabled
	// state follows the loaded values.
	getValues();
}


/**
 * Back and Next both save first and stay on the page if validation fails. Both return to page 6,
 * as every settings page returns to the selection page it was opened from; page 4000 already
 * saved its values before opening this page.
 */
void BottomCenter_Back_actionPerformed(ActionEvent e)
{
	if( setValues() )
		Autry.Page(setupClass.PAGE_STATION);
}


void BottomCenter_Next_actionPerformed(ActionEvent e)
{
	if( setValues() )
		Autry.Page(setupClass.PAGE_STATION);
}


/**
 * The installer only knows the configurations none, DCOM, and CIM together with DCOM; CIM
 * without DCOM matches no install command in setupStatus. CIM is therefore offered only while
 * DCOM is selected, and clearing DCOM clears CIM. It also needs the CIM service (WinMgmt) that
 * the station check looks for and records in isWinmgmt.
 */
void Chk_Dcom_actionPerformed(ActionEvent e)
{
	// Clears CIM before disabling it, so a disabled CIM is never left ticked. Without WinMgmt, CIM
	// is cleared even while DCOM is on.
	if( !Chk_Dcom.isSelected() || !setup_Sinatra_Station.isWinmgmt )
		Chk_Cim.setSelected(false);

	Chk_Cim.setEnabled(Chk_Dcom.isSelected() && setup_Sinatra_Station.isWinmgmt);
}


/**
 * Both password fields start from Strpassword, not from the Password array, whose 256 NUL
 * characters would otherwise be shown before the first save.
 */
void getValues()
{
	Chk_Dcom.setSelected(setup_Sinatra_Station.isDcomSelected);
	Chk_Cim.setSelected(setup_Sinatra_Station.isCimSelected);
	Chk_English.setSelected(setup_Sinatra_Station.isLangEng);

	Txtdomain.setText(setup_Sinatra_Station.domain);
	Txtuser.setText(setup_Sinatra_Station.user);
	Txtpassword.setText(setup_Sinatra_Station.Strpassword);
	Txtrepassword.setText(setup_Sinatra_Station.Strpassword);

	// Applies the DCOM rule to stored values, e.g. stored CIM true with DCOM false shows CIM
	// cleared and disabled. The handler ignores its event, so null is fine.
	Chk_Dcom_actionPerformed(null);
}


/**
 * Applies the password rules of the instrumentation settings page in the same order: more than 15
 * characters, then a length mismatch, then a content mismatch. Unlike that page, nothing is stored
 * until every rule passes. Returns true only when all fields have been copied.
 */
boolean setValues()
{
	char[]	pwd = Txtpassword.getPassword();
	char[]	repwd = Txtrepassword.getPassword();

	// 16 characters are refused and 15 pass.
	if( pwd.length > 15 )
	{
		passwordError("rbs_itapage2_pwdlength");
		return false;
	}

	// The length test only short-cuts. The content test is case-sensitive: "secret" and "secreT"
	// fail.
	if( pwd.length != repwd.length || !new String(pwd).equals(new String(repwd)) )
	{
		passwordError("rbs_itapage2_pwdmismatch");
		return false;
	}

	// Reached only when both rules pass, so a refused save leaves every stored field as it was.
	setup_Sinatra_Station.isDcomSelected = Chk_Dcom.isSelected();
	setup_Sinatra_Station.isCimSelected = Chk_Cim.isSelected();
	setup_Sinatra_Station.isLangEng = Chk_English.isSelected();
	setup_Sinatra_Station.domain = Txtdomain.getText();
	setup_Sinatra_Station.user = Txtuser.getText();
	// Password and Repassword take the arrays read above. Strpassword holds the same text as a
	// String, which getValues shows again.
	setup_Sinatra_Station.Password = pwd;
	setup_Sinatra_Station.Repassword = repwd;
	setup_Sinatra_Station.Strpassword = new String(pwd);

	return true;
}


/**
 * Shows a single OK option and then clears both fields so the user retypes the pair.
 */
void passwordError(String msgKey)
{
	Object[] options = new Object[1];
	options[0] = getString("rbs_ok");
	// With one custom option, only OK is shown despite YES_NO_OPTION, and the returned choice is
	// not used.
	JOptionPane.showOptionDialog(setupClass.autryFrame, getString(msgKey), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);

	// Runs after the modal dialog closes.
	Txtpassword.setText("");
	Txtrepassword.setText("");
}
}

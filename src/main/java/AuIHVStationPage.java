/*
 * Builds the IHV station setup page, which offers one LSI option as a checkbox next to a button.
 * The button's text, colour and enabled state come from lsiDmiBrowser.dependWarning. The
 * constructor lays out the panels and wires Back, Next, the checkbox and the button to handler
 * methods. The button handler shows the stored dependencyError in an error or warning dialog,
 * depending on that same warning level. Back and Next both call getValues, which copies the
 * checkbox state into lsiDmiBrowser and Ihv_Instance.isSelectedStation, and then switch to
 * PAGE_STATION.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

class AuIHVStationPage extends setupPage1
{

	private JCheckBox m_checkboxLSI;

	private JButton m_buttonLSI;

	public AuIHVStationPage(setupClass lc)
	{
		super(lc);
		// Records this page as current on the shared setupClass before any widgets are built.
		lc.setCurrentPage(setupClass.PAGE_IHVSTATION);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Next.setText(getString("rbs_ihvmgmtstbottomcenter_next"));
		BottomCenter_Back.setText(getString("rbs_ihvmgmtstbottomcenter_back"));
		Left.setVisible(false);
		// The bold 16-point Arial title is applied only on non-Linux systems with a language other
		// than zh or ja; in every other case the title keeps the font it already had.
		if(lc.isLinux() == false && lc.Autrylang.equalsIgnoreCase("zh") == false && lc.Autrylang.equalsIgnoreCase("ja") == false)
		{
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString("rbs_ihvmgmtstsetup"));

 		JComponent label = new JLabel(getString("rbs_ihvmgmtstsetup"));
		JPanel mainPanel = new JPanel();
		JPanel checklistPanel = new JPanel();
		JPanel lsiRowPanel = new JPanel();

		mainPanel.setLayout(new GridBagLayout());
		// Six rows with any number of columns; at most one row (lsiRowPanel) is ever added.
		checklistPanel.setLayout(new GridLayout(6, 0));
		lsiRowPanel.setLayout(new GridLayout(1, 3));

		JTextArea textArea = new JTextArea(getString("rbs_ihvmgmtsttxtmgmt"), 1, 1);
 		textArea.setEditable(false);

		// The checkbox starts checked or unchecked from the browser's current selection, so coming
		// back to this page shows the earlier choice.
		m_checkboxLSI = new JCheckBox(getString("rbs_ihvmgmtstchk_lsi"), lc.Ihv_Instance.lsiDmiBrowser.isCurrentSelected());

		JPanel lsiAcmPanel = new JPanel();
		// 2: dependency failed, 3: version mismatch
		if(lc.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.DEPENDENCY)
		{
			m_buttonLSI = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonLSI.setForeground(Color.red);
			m_buttonLSI.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			// With a dependency failure the checkbox is locked, so its initial state is what
			// getValues later saves.
			m_checkboxLSI.setEnabled(false);
		}
		else
		if(lc.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.WARNING)
		{
			m_buttonLSI = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonLSI.setForeground(Color.yellow);
			m_buttonLSI.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
		else
		{
			// With no dependency problem the button shows the ACM label in its default colour
			// instead of the red or yellow info label.
			m_buttonLSI = new JButton(getString("rbs_ihvmgmtstbtn_acm"));
		}

		// Any warning level below setup_App.DEPENDENCY disables the button and gives it a separate
		// disabled icon; only levels at or above it leave the button clickable for
		// actionButtonLSI.
		if(lc.Ihv_Instance.lsiDmiBrowser.dependWarning  < setup_App.DEPENDENCY)
		{
			m_buttonLSI.setEnabled(false);
            m_buttonLSI.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
		}

		lsiAcmPanel.setLayout(new FlowLayout());
        lsiAcmPanel.setBackground(Color.white);
		lsiAcmPanel.add(m_buttonLSI);
		lsiAcmPanel.add(new JLabel(""));

 		label.setForeground(Color.blue);
		checklistPanel.setForeground(Color.white);
 		checklistPanel.setBackground(Color.white);
		m_checkboxLSI.setBackground(Color.white);
		m_checkboxLSI.setForeground(Color.black);

		// The enabled icon is set in every case, and the text is centred over it.
		m_buttonLSI.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
		m_buttonLSI.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonLSI.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonLSI.setBackground(Color.white);
		m_buttonLSI.setBorder(BorderFactory.createLineBorder(Color.white, 0));


		lsiRowPanel.add(m_checkboxLSI);
		lsiRowPanel.add(lsiAcmPanel);

	    // When the app is not included the row is never shown, yet getValues still reads the
	    // hidden checkbox and so saves its initial state.
	    if(lc.Ihv_Instance.lsiDmiBrowser.isAppIncluded())
		{
			checklistPanel.add(lsiRowPanel);
		}

		GridBagAdder.add(mainPanel, textArea, 1, 1, 4, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
	 	GridBagAdder.add(mainPanel, checklistPanel, 2, 3, 4, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
	 	GridBagAdder.add(mainPanel, new JLabel(""), 0, 6, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	 	GridBagAdder.add(mainPanel, new JLabel(""), 0, 7, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        GridBagAdder.add(mainPanel, new JLabel(""), 0, 8, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);

		Center.add(mainPanel, "Center");
		BottomCenter_Back.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					BottomCenter_Back_actionPerformed(e);
				}
			}
			);

		BottomCenter_Next.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					BottomCenter_Next_actionPerformed(e);
				}
			}
			);



		m_checkboxLSI.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					actionCheckboxLSI(e);
				}
			}
			);


		m_buttonLSI.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					actionButtonLSI(e);
				}
			}
		);
	}

	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		// Back and Next both save the checkbox.
		getValues();
		Autry.Page(setupClass.PAGE_STATION);
	}

	void BottomCenter_Next_actionPerformed(ActionEvent e)
	{
		// Next reuses the Back handler, so both buttons save the selection and go to PAGE_STATION.
		BottomCenter_Back_actionPerformed(e);
	}


	void actionCheckboxLSI(ActionEvent e)
	{
	}

	void actionButtonLSI(ActionEvent e)
	{
		if(Autry.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.DEPENDENCY)
		{
			Object[] options = {getString("rbs_ok") };
			// The single custom OK option replaces the yes/no buttons, so the dialog shows only
			// OK; the message is the browser's dependencyError text.
			JOptionPane.showOptionDialog(
					setupClass.autryFrame,
					Autry.Ihv_Instance.lsiDmiBrowser.dependencyError,
					getString("rbs_ihvmgmtstchk_lsi"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options,
					options[0]);
		}
		else
		if(Autry.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.WARNING)
		{
			Object[] options = {getString("rbs_ok") };
			// This is the same dialog as above but with a warning icon for the WARNING level; any
			// other level shows nothing.
			JOptionPane.showOptionDialog(
					setupClass.autryFrame,
					 Autry.Ihv_Instance.lsiDmiBrowser.dependencyError,
					getString("rbs_ihvmgmtstchk_lsi"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					options[0]);
		}
	}


	void getValues()
	{
        // Stores the selection on the browser and mirrors it into isSelectedStation, which is true
        // exactly when the box is checked.
        Autry.Ihv_Instance.lsiDmiBrowser.setCurrentSelection(m_checkboxLSI.isSelected());
		if(m_checkboxLSI.isSelected())
		{
			Autry.Ihv_Instance.isSelectedStation = true;
		}
		else
		{
			Autry.Ihv_Instance.isSelectedStation = false;
		}
	}

	void TopCenter_Qig_actionPerformed(ActionEvent e)
	{
		// Passes the event to setupPage1 unchanged, so this page keeps the parent's Qig and Info
		// behaviour.
		super.TopCenter_Qig_actionPerformed(e);
	}

	void TopCenter_Info_actionPerformed(ActionEvent e)
	{
 		super.TopCenter_Info_actionPerformed(e);
	}


}

/*
 * Builds a wizard page of three checkboxes whose initial states come from nodeMarble_Instance. Any
 * option that instance reports as disabled is greyed out and gets a clickable info icon explaining
 * why. The firmware/driver checkbox appears only when m_iShowSVMStatus is 1. Back and Next both
 * run one handler that copies the enabled checkboxes back into nodeMarble_Instance, may rerun
 * upgrade checks, and then switches to PAGE_NODE.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MarbleSettings extends setupPage1
{
	/**
	 * Each checkbox starts from the selection currently stored in nodeMarble_Instance, not from a
	 * fixed default.
	 */
	private JCheckBox checkboxConsole,checkboxVolume, m_JCheckBoxFWDriverUpdate;

  	private JButton m_buttonConsole, m_buttonVolume;

	public MarbleSettings(setupClass lc)
	{
		super(lc);
		
		Left.setVisible(false);
		
		BottomCenter_Cancel.setVisible(false);
		
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
		
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));			
		
		// The bold Arial title font is skipped on Linux and when Autrylang is Chinese or Japanese,
		// so those cases keep the inherited font.
		if(!(lc.isLinux() || lc.Autrylang.equalsIgnoreCase("zh") || lc.Autrylang.equalsIgnoreCase("ja")))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		
		CenterTop_Welcome.setText(getString("rbs_MarbleSettings"));
		
		JPanel jpMainPanel = new JPanel();
		JPanel jpOMSASettingsGroup = new JPanel();
		jpMainPanel.setLayout(new GridBagLayout());
		GridBagLayout layout = new GridBagLayout();
	    jpOMSASettingsGroup.setLayout(layout);

		checkboxConsole = new JCheckBox(getString("rbs_checkboxArrayConsole"), lc.nodeMarble_Instance.getMarbleConsoleSelection());		
		checkboxVolume = new JCheckBox(getString("rbs_diskandvolume") , lc.nodeMarble_Instance.getMarbleVMSelection());
		m_JCheckBoxFWDriverUpdate = new JCheckBox(getString("rbs_fwdriverupdate") , lc.nodeMarble_Instance.getMarbleFWDSelection());
		
		m_buttonConsole = new JButton("");
        m_buttonConsole.setForeground(Color.green);
        m_buttonConsole.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Icon-only button: empty text, an info image taken from imgpath, and a zero-width white
        // border so it blends into the white panel.
        m_buttonConsole.setIcon(new ImageIcon(imgpath + "info1.gif"));
  		m_buttonConsole.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonConsole.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonConsole.setBackground(Color.white);
		m_buttonConsole.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        
		m_buttonVolume = new JButton("");
        m_buttonVolume.setForeground(Color.red);
		// The red colours set here are replaced by the white background and foreground set a few
		// lines later, so this button ends up white on white.
		m_buttonVolume.setBackground(Color.red);
		m_buttonVolume.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonVolume.setIcon(new ImageIcon(imgpath + "info1.gif"));
		m_buttonVolume.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonVolume.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonVolume.setBackground(Color.white);
		m_buttonVolume.setBorder(BorderFactory.createLineBorder(Color.white, 0));

		jpOMSASettingsGroup.setForeground(Color.white);	    
		jpOMSASettingsGroup.setBackground(Color.white); 		
		jpMainPanel.setBackground(Color.white);
		jpMainPanel.setForeground(Color.white);	    
		checkboxConsole.setBackground(Color.white);
        checkboxConsole.setForeground(Color.black);
		checkboxVolume.setBackground(Color.white);
        checkboxVolume.setForeground(Color.black);
	  	m_buttonVolume.setBackground(Color.white);
	  	m_buttonVolume.setForeground(Color.white);
		m_JCheckBoxFWDriverUpdate.setBackground(Color.white);
	  	m_JCheckBoxFWDriverUpdate.setForeground(Color.black);
	  	
		// One constraints object is reused for every cell; GridBagLayout.setConstraints copies it,
		// so later changes affect only components added afterwards. The gridheight of 3 stays in
		// force for every later cell as well.
		GridBagConstraints constraints = new GridBagConstraints();
	    constraints.weightx = 1.0;
	    constraints.gridheight	= 3 ;
	    constraints.weighty = 1.0;	    	    
	    layout.setConstraints(checkboxConsole,constraints);
	    jpOMSASettingsGroup.add(checkboxConsole);
	    
	    // REMAINDER makes the next component the last in its row, so each checkbox row ends with
	    // either the info button or an empty label.
	    constraints.gridwidth = GridBagConstraints.REMAINDER;
		JLabel label;
		// A disabled option gets the info button, and an enabled one gets a blank label in the
		// same cell, so both kinds of row keep the same number of columns.
		if(  ! lc.nodeMarble_Instance.isConsoleEnabled() )
		{
			checkboxConsole.setEnabled(false);
			
			//display info button
	        layout.setConstraints(m_buttonConsole,constraints);
	        jpOMSASettingsGroup.add(m_buttonConsole);
		}
        else
        {
			// no info button
			label = new JLabel("");
			layout.setConstraints(label,constraints);
	        jpOMSASettingsGroup.add(label);
        }
		
		// RELATIVE places the volume checkbox next-to-last in its row, and WEST left-aligns it
		// within its cell.
		constraints.gridwidth = GridBagConstraints.RELATIVE;
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(checkboxVolume,constraints);		
		jpOMSASettingsGroup.add(checkboxVolume);		
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		
		if(  ! lc.nodeMarble_Instance.isVMEnabled() )
		{	
			checkboxVolume.setEnabled(false);
			
			//display info button
  			layout.setConstraints(m_buttonVolume,constraints);
    		jpOMSASettingsGroup.add(m_buttonVolume);
			
		}
		else
		{
    		// In this branch the button is hidden and never added; the blank label fills its cell
    		// instead.
    		m_buttonVolume.setVisible(false);
			// no info button
			label = new JLabel("");
			layout.setConstraints(label,constraints);
	        jpOMSASettingsGroup.add(label);
		}
		// Unless the status is 1, the firmware/driver checkbox is never added to the panel,
		// although it still exists and keeps its initial state.
		if(isMarbleFWDUpdateable(lc))
		{
			constraints.gridwidth = GridBagConstraints.RELATIVE;
	        constraints.anchor = GridBagConstraints.WEST;
	        layout.setConstraints(m_JCheckBoxFWDriverUpdate,constraints);		
			jpOMSASettingsGroup.add(m_JCheckBoxFWDriverUpdate);
			constraints.gridwidth = GridBagConstraints.REMAINDER;
		}
		 // Add settings group and spacer labels
	    GridBagAdder.add (jpMainPanel, new JLabel("  "), 1, 2, 4, 1,
	    			  100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);  
	
	    GridBagAdder.add (jpMainPanel, jpOMSASettingsGroup, 1, 4, 4, 1,
	    			  100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
	
	    GridBagAdder.add (jpMainPanel, new JLabel("  "), 0, 8, 5, 1,
	    			  100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
	    
	    // Add an extra label at the end to force extra space
	    GridBagAdder.add (jpMainPanel, new JLabel("  "), 0, 9, 5, 1,
	    			  100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		
		// Add settings page to the overall middle panel
	    Center.add (jpMainPanel, BorderLayout.CENTER);
	    
		BottomCenter_Back.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				BottomCenter_Back_actionPerformed(e);
			}
		});
		
		// The Next button saves the checkbox states to nodeMarble_Instance as Back does.
		BottomCenter_Next.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				BottomCenter_Finish_actionPerformed(e);
			}
		});
		checkboxConsole.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){	
					checkboxConsole_actionPerformed(e);
				}
		});
		
  		m_buttonConsole.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e){
	        	actionButtonConsole(e);
	        }
      });

  		m_buttonVolume.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e){
	        	actionButtonVolume(e);
	        }
      	});
  		m_JCheckBoxFWDriverUpdate.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e){
	        	m_JCheckBoxFWDriverUpdate_actionPerformed(e);
	        }
      	});
  		
	}
	void checkboxConsole_actionPerformed(ActionEvent e)
	{
	}
	
	void m_JCheckBoxFWDriverUpdate_actionPerformed(ActionEvent e) {
		
	}

	/**
	 * Returns true only when m_iShowSVMStatus equals exactly 1; any other value hides the option.
	 */
	private boolean isMarbleFWDUpdateable(setupClass lc){
		boolean bFWDriverUpdate = false;
		if(lc.nodeMarble_Instance.m_iShowSVMStatus == 1)
			bFWDriverUpdate = true;
		return bFWDriverUpdate;
	}

	
	/**
	 * Saves only the checkboxes whose options are enabled, so a disabled option keeps whatever
	 * selection nodeMarble_Instance already held. Everything from the firmware selection to the
	 * upgrade checks runs only when m_iShowSVMStatus is 1, while the page switch at the end always
	 * runs.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
	    if (Autry.nodeMarble_Instance.isConsoleEnabled())
        	Autry.nodeMarble_Instance.setMarbleConsoleSelection (checkboxConsole.isSelected());
        if (Autry.nodeMarble_Instance.isVMEnabled())
			Autry.nodeMarble_Instance.setMarbleVMSelection (checkboxVolume.isSelected());
        
        if(Autry.nodeMarble_Instance.m_iShowSVMStatus == 1)
        {
        	Autry.nodeMarble_Instance.setMarbleFWDSelection (m_JCheckBoxFWDriverUpdate.isSelected() );
        	// When newerOMSAVersionONCD is set, restoreStateOfAllObjects runs after the firmware
        	// choice is stored but before that choice is read back below.
        	if(Autry.newerOMSAVersionONCD)
        	{
        		Autry.restoreStateOfAllObjects();
        	}
                
        // Reads the stored selection rather than the checkbox, so the value used is whatever the
        // instance holds after the restore step. Selected gives an OK status and
        // selected-by-default; unselected gives a DEPENDENCY status and deselects the component.
        if(Autry.nodeMarble_Instance.getMarbleFWDSelection())
		{
			Autry.nodeMarble_Instance.dependWarning = setup_App.OK;
			Autry.nodeMarble_Instance.setCurrentSelection(true);
			Autry.nodeMarble_Instance.setDefaultSelection(true);
		}
		else
		{
			Autry.nodeMarble_Instance.dependWarning = setup_App.DEPENDENCY;
			Autry.nodeMarble_Instance.setCurrentSelection(false);
			Autry.nodeMarble_Instance.setDefaultSelection(false);
		}
        	
           // verifyAll(false) is called before checkForOMSAUpgrade, and both run after the
           // component's selection and status have been updated.
           if(Autry.newerOMSAVersionONCD)
           {
        	   setupDCheck.verifyAll(false);
        	   setupDCheck.checkForOMSAUpgrade(); 
           }
                   
           
        }
		// Reached on every path, so both Back and Next return to the node page after saving.
		Autry.Page(setupClass.PAGE_NODE);
	}
	
	/**
	 * Keeps Next and Back on a single code path; any change to the saving logic belongs in
	 * BottomCenter_Back_actionPerformed.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
	{
		BottomCenter_Back_actionPerformed(e);
	}
	
	void actionButtonConsole(ActionEvent e)
	{
		Object []options = { getString("rbs_ok")};
		// The options array holds a single OK label, which replaces the yes/no buttons of
		// YES_NO_OPTION, and the returned choice is ignored. The message shown is the stored
		// console-disabled text.
		JOptionPane.showOptionDialog (setupClass.autryFrame,Autry.nodeMarble_Instance.sConsoleDisabledInfo, 
				Autry.getString("rbs_MarbleSettings"), JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,null, options, options[0]);
	}
	void actionButtonVolume(ActionEvent e)
	{
		Object []options = { getString("rbs_ok")};
		// Same one-button dialog, showing the stored volume-disabled text instead.
		JOptionPane.showOptionDialog (setupClass.autryFrame,Autry.nodeMarble_Instance.sVolumeDisabledInfo, 
				Autry.getString("rbs_MarbleSettings"), JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,null, options, options[0]);
	}
}

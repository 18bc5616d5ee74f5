/*
 * Builds the installer page where the user picks installed products to remove, and keeps each
 * product's uninstall selection on the setupClass object (Autry) in step with its check box. The
 * constructor reads each product's installed state and stored selection from that object. It lists
 * a row only for installed products, clears the stored selection of the rest, and then wires one
 * listener per box. Each box handler writes its state back to the matching product object, and the
 * OpenManage box also forces and locks five dependent boxes. Next requires at least one installed
 * product to be ticked, then switches to the summary page and records whether every installed
 * product was ticked.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Extends setupPage1, which supplies the buttons, the Left and Center panels and the getString
 * lookup that this page configures and fills.
 */
public class AuUninstallPage extends setupPage1{
	/**
	 * GridBag container holding panelMain and blank labels; it reaches the screen only when it is
	 * added to the inherited Center panel at the end of the constructor.
	 */
	private JPanel panelCenter = new JPanel();
	
	// Product panels
	private JPanel panelMain        = new JPanel();
	/**
	 * Each product gets its own BorderLayout row panel. A row is added to panelMain only when its
	 * product is found installed, but every row and box is built regardless, so the handlers and
	 * the selection checks can always reach them.
	 */
	private JPanel panelOpenmanage  = new JPanel();
	private JPanel panelArray       = new JPanel();
	private JPanel panelDiags       = new JPanel();
	private JPanel panelLU          = new JPanel();
	private JPanel panelIntelOMA    = new JPanel();
	private JPanel panelBrcmOMA     = new JPanel();	
	private JPanel panelRacNode     = new JPanel();
	private JPanel panelRacStation  = new JPanel();
	private JPanel panelNSStation   = new JPanel();
	private JPanel panelNSNode      = new JPanel();
	private JPanel panelDRAC2MN     = new JPanel();
	private JPanel panelDRAC2MS     = new JPanel(); //DRAC2 Management Station
	private JPanel panelIntelIHV    = new JPanel();
	private JPanel panelBrcmIHV     = new JPanel();
	private JPanel panelLsiIHV      = new JPanel();

	//LSI DMI Browser (management station)
	private JPanel panelLsiIHVMS    = new JPanel();
	
	//Check boxes
	private JCheckBox checkboxOpenmanage;
	/**
	 * All boxes are created in the constructor, so none is null afterwards, even for products that
	 * are not listed; nothingIsSelected and isEverythingSelected read every one of them.
	 */
	private JCheckBox checkboxDiag, checkboxLU, checkboxIntelOMA, checkboxBrcmOMA;
	/**
	 * One box stands for both the node and the station Array Manager products, and its handler
	 * writes the same value to both.
	 */
	private JCheckBox checkboxArray;
	private JCheckBox checkboxRacNode, checkboxRacStation, checkboxNSStation, checkboxNSNode,
			 checkboxDRAC2MN, checkboxDRAC2MS;
	private JCheckBox checkboxIntelIHV, checkboxBrcmIHV, checkboxLsiIHV;

	//LSI DMI Browser (management station)
	private JCheckBox checkboxLsiIHVMS;
	
	//Filler labels
	private JLabel labelFiller1 = new JLabel("Filler1");
	/**
	 * These labels are used as WEST spacers in the dependent rows. Their text is drawn in white on
	 * a white row, so it is not seen, but its width indents those boxes under OpenManage.
	 */
	private JLabel labelFiller2 = new JLabel("Filler2");
	private JLabel labelFiller3 = new JLabel("Filler3");
	private JLabel labelFiller4 = new JLabel("Filler4");
	private JLabel labelFiller5 = new JLabel("Filler5");
	private JLabel labelFiller6 = new JLabel("Filler6");
	/**
	 * Builds the uninstall page with a check box for each installed product.
	 * @param Autry setupClass
	 */
	public AuUninstallPage(setupClass Autry){
		
		// super must run first, because it creates the buttons and panels that are changed below.
		super( Autry );
		
		// Back is shown for a non-server setup, on Windows 9x or on Linux; in other cases it keeps
		// whatever visibility the superclass gave it.
		if( !Autry.AutryisServer ||
				Autry.isWindows9x()  || 
				Autry.isLinux() ) {
			super.BottomCenter_Back.setVisible( true );
		}
	
		// This runs after the check above, so when uninstallingFromAddRemove is set, Back ends up
		// hidden whatever the platform, and the three top buttons are disabled.
		if( Autry.uninstallingFromAddRemove ){
			
			super.BottomCenter_Back.setVisible( false );
			
			super.TopCenter_Qig.setEnabled( false );
			super.TopCenter_Setup.setEnabled( false );
			super.TopCenter_Info.setEnabled( false );
		}
		
		// Cancel is hidden and Next is shown on this page, however it was reached.
		super.BottomCenter_Cancel.setVisible( false  );	
		super.BottomCenter_Next.setVisible( true );
		
		super.Left.setVisible( false );

		// The bold Arial 16 heading is skipped on Linux and for Chinese or Japanese, which keeps
		// the superclass font there.
		if( !Autry.isLinux() && !
			Autry.Autrylang.equalsIgnoreCase( "zh" )  && !
			Autry.Autrylang.equalsIgnoreCase( "ja" ) ) { 
			
			super.CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		
		super.CenterTop_Welcome.setText( getString( "rbs_uninstallhead" ) );
		
		JLabel comment = new JLabel();
		comment.setBackground(Color.white);
		comment.setForeground(new Color(0,102,150));
		comment.setText( getString( "rbs_comment" ) );       
		comment.setHorizontalAlignment(SwingConstants.CENTER);

		//Main panel
		panelMain.setLayout(new GridLayout(12,0));
		// GridLayout(12,0) fixes 12 rows and derives the column count from the number of rows
		// added. Up to 12 listed products give one column; 13 to 16 give two columns, filled left
		// to right row by row, so 13 rows take rows 0 to 6.
		panelMain.setForeground(Color.white);
		panelMain.setBackground(Color.white);
		
		//Center panel
		panelCenter.setLayout(new GridBagLayout());
		panelCenter.setBackground(Color.white);  
		panelCenter.setForeground(Color.white);
		
		
	//Open Manage start here
		panelOpenmanage.setLayout(new BorderLayout());
		panelOpenmanage.setBackground(Color.white);
		 
		// The initial tick comes from the stored selection, so the box reflects any choice already
		// recorded on the product object.
		checkboxOpenmanage = new JCheckBox(getString( "rbs_checkboxOpen"),  Autry.nodeOMA_Instance.isUninstallSelected());
		checkboxOpenmanage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxOpenmanage.setForeground(Color.blue);
		checkboxOpenmanage.setBackground(Color.white);
		panelOpenmanage.add(checkboxOpenmanage,BorderLayout.WEST);
		// The row is listed when nodeDisney_Instance is installed, but the selection read and
		// written is nodeOMA_Instance's. In the else branch only the stored selection is cleared;
		// the box keeps the state it was built with, and the dependent rows below read that state.
		if(Autry.nodeDisney_Instance.isInstalled())
		{
			System.out.println("OMSA is installed, add it to the uninstall page.");
			panelMain.add(panelOpenmanage);
		}
		else
		{
			Autry.nodeOMA_Instance.setUninstallSelection(false);
		}
	
	//Diag start here
		panelDiags.setLayout(new BorderLayout());
		panelDiags.setBackground(Color.white);
		
		// The box is built before the installed check, so it exists for the handlers and the
		// selection tests even when its row is not listed.
		checkboxDiag = new JCheckBox(getString("rbs_checkboxDiag"),  Autry.stationOld_Instance.isUninstallSelected());
		checkboxDiag.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxDiag.setForeground(Color.blue);
		checkboxDiag.setBackground(Color.white);
		// The box is locked while OpenManage is ticked at build time, which matches what
		// actionCheckboxOpenmanage does on a click.
		if(checkboxOpenmanage.isSelected()){
			checkboxDiag.setEnabled(false);										
		}
		labelFiller2.setForeground(Color.white);
		labelFiller2.setBackground(Color.white);
		panelDiags.add (labelFiller2, BorderLayout.WEST);
		panelDiags.add(checkboxDiag,BorderLayout.CENTER);
		// Dependent products are listed only while nodeDisney_Instance is installed too. Otherwise
		// their selection and their box are cleared even if they are installed on their own.
		if(Autry.stationOld_Instance.isInstalled() && Autry.nodeDisney_Instance.isInstalled() )
		{
			System.out.println("OL-D is installed, add it to the uninstall page.");
			panelMain.add(panelDiags);
		}
		else
		{
			Autry.stationOld_Instance.setUninstallSelection(false);
			// Unlike the independent rows further down, dependent rows also untick their box, so a
			// hidden dependent box never counts as selected in nothingIsSelected.
			checkboxDiag.setSelected(false);
		}
		
	//LU start here
		panelLU.setLayout(new BorderLayout());
		panelLU.setBackground(Color.white);
		
		checkboxLU = new JCheckBox(getString("rbs_treemgmtLocal"),Autry.nodeLocalUpdate_Instance.isUninstallSelected());
		checkboxLU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxLU.setForeground(Color.blue);
		checkboxLU.setBackground(Color.white);
		if(checkboxOpenmanage.isSelected()){
			checkboxLU.setEnabled(false);										
		}
		labelFiller4.setForeground(Color.white);
		labelFiller4.setBackground(Color.white);
		panelLU.add(labelFiller4, BorderLayout.WEST);
		panelLU.add(checkboxLU,BorderLayout.CENTER);
		if(Autry.nodeLocalUpdate_Instance.isInstalled() && Autry.nodeDisney_Instance.isInstalled())
		{
			System.out.println("LU is installed, add it to the uninstall page.");
			panelMain.add(panelLU);
		}
		else
		{
			Autry.nodeLocalUpdate_Instance.setUninstallSelection(false);
			checkboxLU.setSelected(false);
		}
	
		//Intel OMA panel
			panelIntelOMA.setLayout(new BorderLayout());
			panelIntelOMA.setBackground(Color.white);			
			checkboxIntelOMA = new JCheckBox(getString("rbs_treeinteloma"),  Autry.nodeIntelOMA_Instance.isUninstallSelected());
			checkboxIntelOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxIntelOMA.setForeground(Color.blue);
			checkboxIntelOMA.setBackground(Color.white);
			if(checkboxOpenmanage.isSelected()){
				checkboxIntelOMA.setEnabled(false);										
			}
			labelFiller5.setForeground(Color.white);
			labelFiller5.setBackground(Color.white);
			panelIntelOMA.add(labelFiller5, BorderLayout.WEST);
			panelIntelOMA.add(checkboxIntelOMA,BorderLayout.CENTER);
			if(Autry.nodeIntelOMA_Instance.isInstalled() && Autry.nodeDisney_Instance.isInstalled())
			{
				System.out.println("Intel OMA is installed, add it to the uninstall page.");
				panelMain.add(panelIntelOMA);
			}
			else
			{
				Autry.nodeIntelOMA_Instance.setUninstallSelection(false);
				checkboxIntelOMA.setSelected(false);
			}
	   //Broadcom OMA panel
			panelBrcmOMA.setLayout(new BorderLayout());
			panelBrcmOMA.setBackground(Color.white);
			checkboxBrcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"),Autry.nodeBroadcomOMA_Instance.isUninstallSelected());
			checkboxBrcmOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxBrcmOMA.setForeground(Color.blue);
			checkboxBrcmOMA.setBackground(Color.white);
			if(checkboxOpenmanage.isSelected()){
				checkboxBrcmOMA.setEnabled(false);										
			}
			labelFiller6.setForeground(Color.white);
			labelFiller6.setBackground(Color.white);
			panelBrcmOMA.add(labelFiller6, BorderLayout.WEST);
			panelBrcmOMA.add(checkboxBrcmOMA,BorderLayout.CENTER);
			if(Autry.nodeBroadcomOMA_Instance.isInstalled() && Autry.nodeDisney_Instance.isInstalled())
			{
				System.out.println("Broadcom OMA is installed, add it to the uninstall page.");
				panelMain.add(panelBrcmOMA);
			}
			else
			{
				Autry.nodeBroadcomOMA_Instance.setUninstallSelection(false);
				checkboxBrcmOMA.setSelected(false);
			}

			//Remote Access (DRAC III) node panel
			panelRacNode.setLayout(new BorderLayout());
			panelRacNode.setBackground(Color.white);
			// Remote Access node is the fifth and last row tied to OpenManage, and it uses
			// labelFiller3 as its indent.
			checkboxRacNode = new JCheckBox(getString("rbs_checkboxRemote"),  Autry.nodeDrac3_Instance.isUninstallSelected());
			checkboxRacNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxRacNode.setForeground(Color.blue);
			checkboxRacNode.setBackground(Color.white);
			if(checkboxOpenmanage.isSelected()){
				checkboxRacNode.setEnabled(false);
			}
			labelFiller3.setForeground(Color.white);
			labelFiller3.setBackground(Color.white);
			panelRacNode.add (labelFiller3, BorderLayout.WEST);
			panelRacNode.add(checkboxRacNode,BorderLayout.CENTER);
			if(Autry.nodeDrac3_Instance.isInstalled() && Autry.nodeDisney_Instance.isInstalled())
			{
				System.out.println("Drac III is installed, add it to the uninstall page.");
				panelMain.add(panelRacNode);
			}
			else
			{
				Autry.nodeDrac3_Instance.setUninstallSelection(false);
				checkboxRacNode.setSelected(false);
			}

			//Array 
			panelArray.setLayout(new BorderLayout());
			panelArray.setBackground(Color.white);
			
			// The label and initial state come from the node product if it is installed, otherwise
			// from the station product. With neither installed, a default unticked box is built
			// but never listed. Example: with only stationMarble_Instance installed, the box gets
			// the rbs_autrymgmtstchk_am label and the station's stored selection.
			if (Autry.nodeMarble_Instance.isInstalled())
			{
				checkboxArray = new JCheckBox(getString("rbs_checkboxArray"), Autry.nodeMarble_Instance.isUninstallSelected());
			}
			else if (Autry.stationMarble_Instance.isInstalled())
			{
				checkboxArray = new JCheckBox(getString("rbs_autrymgmtstchk_am"), Autry.stationMarble_Instance.isUninstallSelected());
			}
			else
			
			{
				checkboxArray = new JCheckBox(getString("rbs_checkboxArray"), false);
			}
			checkboxArray.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxArray.setForeground(Color.blue);
			checkboxArray.setBackground(Color.white);
			panelArray.add(checkboxArray, BorderLayout.CENTER);
			
			// Either product being installed lists the row. When neither is installed, both stored
			// selections are cleared, matching the handler that writes to both.
			if(Autry.nodeMarble_Instance.isInstalled() || Autry.stationMarble_Instance.isInstalled())
			{
				System.out.println("Array Manager is installed, add it to the uninstall page.");
				panelMain.add(panelArray);
			}
			else
			{
				Autry.nodeMarble_Instance.setUninstallSelection(false);
				Autry.stationMarble_Instance.setUninstallSelection(false);
			}
			
			//Netstart Node 
			panelNSNode.setLayout(new BorderLayout());
			panelNSNode.setBackground(Color.white);
			checkboxNSNode = new JCheckBox(getString("rbs_treemnodenet"),  Autry.auNetstartNode.isUninstallSelected());
			checkboxNSNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxNSNode.setForeground(Color.blue);
			checkboxNSNode.setBackground(Color.white);
			panelNSNode.add(checkboxNSNode,BorderLayout.CENTER);
			// Rows from here on do not depend on OpenManage: they have no filler indent, are never
			// disabled, and are listed on their own installed state only.
			if(Autry.auNetstartNode.isInstalled())
			{
				System.out.println("Netstart Agent is installed, add it to the uninstall page.");
				panelMain.add(panelNSNode);
			}
			else
			{
				Autry.auNetstartNode.setUninstallSelection(false);
			}
			
			//DRAC2 Management node 
			panelDRAC2MN.setLayout(new BorderLayout());
			panelDRAC2MN.setBackground(Color.white);
			checkboxDRAC2MN = new JCheckBox(getString("rbs_treemndrac"),  Autry.nodeDrac_Instance.isUninstallSelected());
			checkboxDRAC2MN.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxDRAC2MN.setForeground(Color.blue);
			checkboxDRAC2MN.setBackground(Color.white);
			panelDRAC2MN.add(checkboxDRAC2MN,BorderLayout.CENTER);
			if(Autry.nodeDrac_Instance.isInstalled())
			{
				System.out.println("Drac II Node is installed, add it to the uninstall page.");
				panelMain.add(panelDRAC2MN);
			}
			else
			{
				Autry.nodeDrac_Instance.setUninstallSelection(false);
			}

			// Intel Agent 
			panelIntelIHV.setLayout(new BorderLayout());
			panelIntelIHV.setBackground(Color.white);
			// Ihv_Instance exposes the agents and the DMI browser as fields that share the same
			// isInstalled and uninstall-selection calls as the other products.
			checkboxIntelIHV = new JCheckBox(getString("rbs_treemnintel"), Autry.Ihv_Instance.intelAgent.isUninstallSelected());
			checkboxIntelIHV.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxIntelIHV.setForeground(Color.blue);
			checkboxIntelIHV.setBackground(Color.white);
			panelIntelIHV.add(checkboxIntelIHV,BorderLayout.CENTER);
			if(Autry.Ihv_Instance.intelAgent.isInstalled())
			{
				System.out.println("Intel Agent is installed, add it to the uninstall page.");
				panelMain.add(panelIntelIHV);
			}
			else
			{
				Autry.Ihv_Instance.intelAgent.setUninstallSelection(false);
			}

			// Broadcom Agent 
			panelBrcmIHV.setLayout(new BorderLayout());
			panelBrcmIHV.setBackground(Color.white);
			checkboxBrcmIHV = new JCheckBox(getString("rbs_ihvmnodechk_brcm"), Autry.Ihv_Instance.brcmAgent.isUninstallSelected());
			checkboxBrcmIHV.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxBrcmIHV.setForeground(Color.blue);
			checkboxBrcmIHV.setBackground(Color.white);
			panelBrcmIHV.add(checkboxBrcmIHV,BorderLayout.CENTER);
			if(Autry.Ihv_Instance.brcmAgent.isInstalled())
			{
				System.out.println("Broadcom Agent is installed, add it to the uninstall page.");
				panelMain.add(panelBrcmIHV);
			}
			else
			{
				Autry.Ihv_Instance.brcmAgent.setUninstallSelection(false);
			}

			// Lsi Agent 
			panelLsiIHV.setLayout(new BorderLayout());
			panelLsiIHV.setBackground(Color.white);
			checkboxLsiIHV = new JCheckBox(getString("rbs_treemnlsici"), Autry.Ihv_Instance.lsiCI.isUninstallSelected());
			checkboxLsiIHV.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxLsiIHV.setForeground(Color.blue);
			checkboxLsiIHV.setBackground(Color.white);
			panelLsiIHV.add(checkboxLsiIHV,BorderLayout.CENTER);
			if(Autry.Ihv_Instance.lsiCI.isInstalled())
			{
				System.out.println("Symbios Agent is installed, add it to the uninstall page.");
				panelMain.add(panelLsiIHV);
			}
			else
			{
				Autry.Ihv_Instance.lsiCI.setUninstallSelection(false);
			}
			
			
			
			//DRAC3 Management Station
			panelRacStation.setLayout(new BorderLayout());
			panelRacStation.setBackground(Color.white);
			checkboxRacStation = new JCheckBox(getString("rbs_treemgmtdrac3"),  Autry.stationDrac3_Instance.isUninstallSelected());
			checkboxRacStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxRacStation.setForeground(Color.blue);
			checkboxRacStation.setBackground(Color.white);
			
			panelRacStation.add(checkboxRacStation,BorderLayout.CENTER);
			if(Autry.stationDrac3_Instance.isInstalled())
			{
				System.out.println("Drac III Station is installed, add it to the uninstall page.");
				panelMain.add(panelRacStation);
			}
			else
			{
				Autry.stationDrac3_Instance.setUninstallSelection(false);
			}
			//Netstart Management Station
			panelNSStation.setLayout(new BorderLayout());
			panelNSStation.setBackground(Color.white);
			checkboxNSStation = new JCheckBox(getString("rbs_treemgmtnet"),  Autry.auNetstartStation.isUninstallSelected());
			checkboxNSStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxNSStation.setForeground(Color.blue);
			checkboxNSStation.setBackground(Color.white);
			panelNSStation.add(checkboxNSStation,BorderLayout.CENTER);
			if(Autry.auNetstartStation.isInstalled())
			{
				System.out.println("Netstart Station is installed, add it to the uninstall page.");
				panelMain.add(panelNSStation);
			}
			else
			{
				Autry.auNetstartStation.setUninstallSelection(false);
			}
			
			//DRAC2 Management Station
			panelDRAC2MS.setLayout(new BorderLayout());
			panelDRAC2MS.setBackground(Color.white);
			checkboxDRAC2MS = new JCheckBox(getString("rbs_treemgmtdrac"),  Autry.stationDrac_Instance.isUninstallSelected());
			checkboxDRAC2MS.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxDRAC2MS.setForeground(Color.blue);
			checkboxDRAC2MS.setBackground(Color.white);
			panelDRAC2MS.add(checkboxDRAC2MS,BorderLayout.CENTER);
			if(Autry.stationDrac_Instance.isInstalled())
			{
				System.out.println("DRAC2 Management Station is installed, add it to the uninstall page.");
				panelMain.add(panelDRAC2MS);
			}
			else
			{
				Autry.stationDrac_Instance.setUninstallSelection(false);
			}
			
			// Lsi DMI Browser
			panelLsiIHVMS.setLayout(new BorderLayout());
			panelLsiIHVMS.setBackground(Color.white);
			checkboxLsiIHVMS = new JCheckBox(getString("rbs_treemgmtihvlsi"), Autry.Ihv_Instance.lsiDmiBrowser.isUninstallSelected());
			checkboxLsiIHVMS.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			checkboxLsiIHVMS.setForeground(Color.blue);
			checkboxLsiIHVMS.setBackground(Color.white);
			panelLsiIHVMS.add(checkboxLsiIHVMS,BorderLayout.CENTER);
			if(Autry.Ihv_Instance.lsiDmiBrowser.isInstalled())
			{
				System.out.println("LSI DMI Browser is installed, add it to the uninstall page.");
				panelMain.add(panelLsiIHVMS);
			}
			else
			{
				Autry.Ihv_Instance.lsiDmiBrowser.setUninstallSelection(false);
			}
			
			//GridBagAdder handles adding constraints to the panel
			GridBagAdder.add( panelCenter, new JLabel("  "),    0, 3, 5, 1, 100, 100, 1, 10);
			GridBagAdder.add( panelCenter, panelMain,            3, 4, 4, 1, 100, 100, 3, 10);
			GridBagAdder.add( panelCenter, new JLabel("  "),    0, 8, 5, 1, 100, 100, 1, 10);
			GridBagAdder.add( panelCenter, new JLabel("  "),    0, 9, 5, 1, 100, 100, 1, 10);
			// Center is the inherited content area of setupPage1.
			Center.add(panelCenter,BorderLayout.CENTER);
			
			// Action listeners
			checkboxOpenmanage.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxOpenmanage( e );}
			});	
			
			checkboxDiag.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxDiag( e );	}
			});
			
			checkboxLU.addActionListener( new java.awt.event.ActionListener() {
						public void actionPerformed( ActionEvent e ) {
							actionCheckboxLU( e );	}
					});	
			
			checkboxIntelOMA.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxIntelOMA( e );	}
				});	

			checkboxBrcmOMA.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxBrcmOMA( e );	}
			});	

			checkboxArray.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxArray( e );	}
			});	

			checkboxRacNode.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxRacNode( e );	}
			});
			
			checkboxRacStation.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed( ActionEvent e ) {
					actionCheckboxRacStation( e );	}
			});
			
			checkboxNSNode.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxNSNode( e );	}
			});
			
			checkboxNSStation.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxNSStation( e );	}
			});

			checkboxDRAC2MN.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxDRAC2Node( e );	}
			});
			
			checkboxDRAC2MS.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxDRAC2Station( e );	}
			});
			
			checkboxIntelIHV.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxIntelIHV( e );	}
			});
			
			checkboxBrcmIHV.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxBrcmIHV( e );	}
			});
			
			checkboxLsiIHV.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxLsiIHV( e );	}
			});
			
			checkboxLsiIHVMS.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					actionCheckboxLsiIHVMS( e );	}
			});

			// Back and Next are inherited buttons; these listeners send their clicks to this
			// page's handlers.
			BottomCenter_Back.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					BottomCenter_Back_actionPerformed( e );	}
			});

			BottomCenter_Next.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					BottomCenter_Next_actionPerformed( e );	}
			});
			
	}
	
	/**
	 * Stores the OpenManage choice. On a tick, it ticks, stores and locks each installed dependent
	 * box; because setSelected does not fire the dependents' handlers, their stored selections are
	 * set here directly. It tests only each dependent's own isInstalled, not nodeDisney_Instance.
	 * On an untick, the five boxes are unlocked but keep their ticks and stored selections, so
	 * each has to be cleared separately.
	 */
	void actionCheckboxOpenmanage( ActionEvent event ) {
		Autry.nodeOMA_Instance.setUninstallSelection( checkboxOpenmanage.isSelected() );
		
		if ( checkboxOpenmanage.isSelected() ){
			if( Autry.stationOld_Instance.isInstalled() )   {
				checkboxDiag.setSelected( true );
				Autry.stationOld_Instance.setUninstallSelection( true );
				checkboxDiag.setEnabled( false );	
			}
			
			if( Autry.nodeDrac3_Instance.isInstalled() ) {
				checkboxRacNode.setSelected( true );
				Autry.nodeDrac3_Instance.setUninstallSelection( true );
				checkboxRacNode.setEnabled( false );	
			}
			
			if(Autry.nodeLocalUpdate_Instance.isInstalled())
			{
				checkboxLU.setSelected(true);
				Autry.nodeLocalUpdate_Instance.setUninstallSelection(true);
				checkboxLU.setEnabled(false);										
			}
			if(Autry.nodeIntelOMA_Instance.isInstalled())
			{
				checkboxIntelOMA.setSelected(true);
				Autry.nodeIntelOMA_Instance.setUninstallSelection(true);
				checkboxIntelOMA.setEnabled(false);
			}
			if(Autry.nodeBroadcomOMA_Instance.isInstalled())
			{
				checkboxBrcmOMA.setSelected(true);
				Autry.nodeBroadcomOMA_Instance.setUninstallSelection(true);
				checkboxBrcmOMA.setEnabled(false);

			}
			
		} else {
			checkboxDiag.setEnabled(true) ;
			checkboxRacNode.setEnabled(true);
			checkboxLU.setEnabled(true);
			checkboxIntelOMA.setEnabled(true);
			checkboxBrcmOMA.setEnabled(true);
         }
		
	}
	
	/**
	 * Each single-product handler copies its box state into the matching product object; the box
	 * is read again only by the checks behind Next.
	 */
	void actionCheckboxDiag( ActionEvent event) {
		Autry.stationOld_Instance.setUninstallSelection( checkboxDiag.isSelected() );
	}
	
	void actionCheckboxLU(ActionEvent event) {
		Autry.nodeLocalUpdate_Instance.setUninstallSelection( checkboxLU.isSelected() );
	}

	void actionCheckboxIntelOMA(ActionEvent event) {
		Autry.nodeIntelOMA_Instance.setUninstallSelection( checkboxIntelOMA.isSelected() );
	}

	void actionCheckboxBrcmOMA(ActionEvent event) {
		Autry.nodeBroadcomOMA_Instance.setUninstallSelection( checkboxBrcmOMA.isSelected() );
	}

	/**
	 * Both Array Manager products receive the same value, even when only one of them is installed.
	 */
	void actionCheckboxArray(ActionEvent event) {
		Autry.nodeMarble_Instance.setUninstallSelection( checkboxArray.isSelected() );
		Autry.stationMarble_Instance.setUninstallSelection( checkboxArray.isSelected() );
	}

	void actionCheckboxRacNode(ActionEvent event) {
		Autry.nodeDrac3_Instance.setUninstallSelection( checkboxRacNode.isSelected() );
	}
	
	void actionCheckboxRacStation(ActionEvent event) {
		Autry.stationDrac3_Instance.setUninstallSelection( checkboxRacStation.isSelected() );
	}

	void actionCheckboxNSNode(ActionEvent event){
		Autry.auNetstartNode.setUninstallSelection( checkboxNSNode.isSelected() );
	}

	void actionCheckboxNSStation(ActionEvent event){
		Autry.auNetstartStation.setUninstallSelection( checkboxNSStation.isSelected() );
	}
	
	void actionCheckboxDRAC2Node(ActionEvent event){
		Autry.nodeDrac_Instance.setUninstallSelection( checkboxDRAC2MN.isSelected() );
	}
	
	void actionCheckboxDRAC2Station(ActionEvent event){
		Autry.stationDrac_Instance.setUninstallSelection( checkboxDRAC2MS.isSelected() );
	}

	void actionCheckboxIntelIHV(ActionEvent event){
		Autry.Ihv_Instance.intelAgent.setUninstallSelection( checkboxIntelIHV.isSelected() );
	}
	
	void actionCheckboxBrcmIHV(ActionEvent event){
		Autry.Ihv_Instance.brcmAgent.setUninstallSelection( checkboxBrcmIHV.isSelected() );
	}
	
	void actionCheckboxLsiIHV(ActionEvent event){
		Autry.Ihv_Instance.lsiCI.setUninstallSelection( checkboxLsiIHV.isSelected() );
	}
	
	void actionCheckboxLsiIHVMS(ActionEvent event){
		Autry.Ihv_Instance.lsiDmiBrowser.setUninstallSelection( checkboxLsiIHVMS.isSelected() );
	}

	/**
	 * Stops the move when no installed product is ticked. The dialog is given a one-element
	 * options array, so it shows a single OK button despite YES_NO_OPTION.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent event) {		

		if( nothingIsSelected()  ){
			Object[] options = { getString("rbs_ok") };
			
			JOptionPane.showOptionDialog(
			                setupClass.autryFrame,
					getString( "rbs_nothing_select_uninstall" ),
			       		getString( "rbs_application" ),
			       		JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
		} else {		
			
			// This is set before the page switch, so anything the switch runs already sees 1.
			Autry.uninstallon = 1;

			Autry.Page( setupClass.PAGE_UNINSTALLSUM );
			
			// This is computed after the page switch returns, from the check boxes as they stand then.
			Autry.bUninstallEverything = isEverythingSelected();		
		}
	}
   
	/**
	 * Back always goes to PAGE_SYSTEMTYPE, though the constructor may have hidden the button.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent event) {
		Autry.Page(setupClass.PAGE_SYSTEMTYPE);
	}
    
	/**
	 * Reads the boxes, not the stored selections, and returns false at the first box that is
	 * ticked for an installed product; a tick on a product that is not installed counts as
	 * nothing. For OpenManage, installed means nodeDisney_Instance. Example: with only
	 * checkboxRacStation ticked and stationDrac3_Instance installed, every earlier test fails and
	 * this one returns false, so Next proceeds.
	 */
	private boolean nothingIsSelected(){
		if( checkboxOpenmanage.isSelected() &&
				Autry.nodeDisney_Instance.isInstalled() ) {
			return false;
		}
		if( checkboxDiag.isSelected() &&
				Autry.stationOld_Instance.isInstalled() ) {
			return false;
		}
		if(checkboxLU.isSelected() && Autry.nodeLocalUpdate_Instance.isInstalled())
		{
			return false;
		}
		if(checkboxIntelOMA.isSelected() && Autry.nodeIntelOMA_Instance.isInstalled())
		{
			return false;
		}
		if(checkboxBrcmOMA.isSelected() && Autry.nodeBroadcomOMA_Instance.isInstalled())
		{
			return false;
		}
		// Array counts as installed when either its node or its station product is installed.
		if( checkboxArray.isSelected() &&
				(Autry.nodeMarble_Instance.isInstalled() ||
				Autry.stationMarble_Instance.isInstalled()) ) {
			return false;
		}
		if( checkboxRacNode.isSelected() && 
				Autry.nodeDrac3_Instance.isInstalled() ) {
			return false;
		}
		if( checkboxRacStation.isSelected() &&
				Autry.stationDrac3_Instance.isInstalled() ) {
			return false;
		}
		if( checkboxNSNode.isSelected()  &&
				Autry.auNetstartNode.isInstalled()  ){
			return false;
		}
		if( checkboxNSStation.isSelected()   &&
				Autry.auNetstartStation.isInstalled() ){
			return false;
		}
		if( checkboxDRAC2MN.isSelected()  &&
				Autry.nodeDrac_Instance.isInstalled()  ){
			return false;
		}
		if( checkboxDRAC2MS.isSelected()  &&
				Autry.stationDrac_Instance.isInstalled()  ){
			return false;
		}
		if( checkboxIntelIHV.isSelected() &&
				Autry.Ihv_Instance.intelAgent.isInstalled() ){
			return false;
		}
		
		if( checkboxBrcmIHV.isSelected() &&
				Autry.Ihv_Instance.brcmAgent.isInstalled() ){
			return false;
		}
		
		if( checkboxLsiIHV.isSelected() &&
				Autry.Ihv_Instance.lsiCI.isInstalled() ){
			return false;
		}
		
		if( checkboxLsiIHVMS.isSelected()&&
				Autry.Ihv_Instance.lsiDmiBrowser.isInstalled() ){
			return false;
		}
			
		// Reached only when no test above matched, which includes the case where nothing is
		// installed at all.
		return true;
	}
	
	/**
	 * This function returns true if all installed products were selected
	 * to uninstall.
	 */
	private boolean isEverythingSelected(){
		// Mirror of nothingIsSelected: returns false at the first installed product whose box is
		// unticked, so products that are not installed never block a true result. Example: with
		// only Intel Agent and Netstart Station installed and both ticked, every test falls
		// through to true; unticking either one returns false at its test.
		if( checkboxOpenmanage.isSelected()  == false &&
				Autry.nodeDisney_Instance.isInstalled()  == true )
		return false;
		
		if( checkboxDiag.isSelected()  == false &&
				Autry.stationOld_Instance.isInstalled()  == true )
		return false;
		
		if( checkboxLU.isSelected() == false && 
				Autry.nodeLocalUpdate_Instance.isInstalled() == true )
		return false;
		
		if( checkboxIntelOMA.isSelected() == false && 
				Autry.nodeIntelOMA_Instance.isInstalled() == true )
		return false;
		
		if( checkboxBrcmOMA.isSelected() == false && 
				Autry.nodeBroadcomOMA_Instance.isInstalled() == true )
		return false;
		
		if( checkboxArray.isSelected()  == false &&
				(Autry.nodeMarble_Instance.isInstalled() == true   ||
				 Autry.stationMarble_Instance.isInstalled() == true) )
		return false;
		
		if( checkboxRacNode.isSelected()  == false &&
				Autry.nodeDrac3_Instance.isInstalled()  == true )
		return false;
		
		if( checkboxRacStation.isSelected()  == false &&
				Autry.stationDrac3_Instance.isInstalled()  == true)
		return false;
		
		if( checkboxNSNode.isSelected()  == false &&
				Autry.auNetstartNode.isInstalled()  == true )
		return false;
		
		if( checkboxNSStation.isSelected()  == false &&
				Autry.auNetstartStation.isInstalled()  == true )
		return false;
		
		if( checkboxDRAC2MN.isSelected()  == false &&
				Autry.nodeDrac_Instance.isInstalled() == true )
		return false;
		
		if( checkboxDRAC2MS.isSelected()  == false &&
				Autry.stationDrac_Instance.isInstalled() == true )
		return false;

		if( checkboxIntelIHV.isSelected()  == false &&
				Autry.Ihv_Instance.intelAgent.isInstalled() == true )
		return false;
		
		
		if( checkboxBrcmIHV.isSelected()  == false &&
				Autry.Ihv_Instance.brcmAgent.isInstalled() == true )
		return false;
		
		
		if( checkboxLsiIHV.isSelected()  == false &&
				Autry.Ihv_Instance.lsiCI.isInstalled() == true )
		return false;
		
		if( checkboxLsiIHVMS.isSelected()  == false &&
				Autry.Ihv_Instance.lsiDmiBrowser.isInstalled() == true )
		return false;
		
		// This would also be true when nothing is installed, but Next does not call this then,
		// because nothingIsSelected returns true first and the dialog is shown instead.
		return true;
	}
}

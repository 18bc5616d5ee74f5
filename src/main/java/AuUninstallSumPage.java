/*
 * Shows a summary tree of the components marked for uninstall and asks for confirmation before the
 * uninstall starts. TreeBuild reads the isUninstallSelected and isInstalled flags of the component
 * objects held by Autry and sorts each selected item under one of two group nodes beneath the
 * root. Back returns to PAGE_UNINSTALL. Next opens a Yes/No dialog, and only Yes moves on to
 * PAGE_UNINSTATUS. When the uninstall began from Add/Remove, the top buttons are disabled as well.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class AuUninstallSumPage extends setupPage1 {

    public AuUninstallSumPage(setupClass Autry) {
	super (Autry);
	// This flag is set elsewhere; AuSystemTypePage clears it before opening the uninstall path
	// from the wizard.
	if (Autry.uninstallingFromAddRemove) {
	    TopCenter_Qig.setEnabled(false);
	    TopCenter_Setup.setEnabled(false);
	    TopCenter_Info.setEnabled(false);
	}
	Left.setVisible(false);
	BottomCenter_Cancel.setVisible(false);
        if(!Autry.isLinux()) {
          if (!Autry.Autrylang.equalsIgnoreCase("zh")
           && !Autry.Autrylang.equalsIgnoreCase("ja")) {
	    CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
          }
	}
	CenterTop_Welcome.setText(getString("rbs_uninstalltreesummary"));


	DefaultMutableTreeNode top = new DefaultMutableTreeNode(getString("rbs_treeuninstall"));

	// Build the tree nodes...
	TreeBuild(top);

	// Create the jtree
	JTree uninstallSummaryTree = new JTree(top);
	// Row indexes count only visible rows. Expanding row 2 first keeps row 1 pointing at the first
	// group; if row 1 were expanded first, its children would push the second group below row 2.
	uninstallSummaryTree.expandRow(2);
	uninstallSummaryTree.expandRow(1);
	// With 100 clicks needed to toggle a node, ordinary double-clicks do not collapse the summary
	// groups.
	uninstallSummaryTree.setToggleClickCount(100);
	JScrollPane uninstallsumpanel = new JScrollPane(uninstallSummaryTree);

  	Center.add(uninstallsumpanel, BorderLayout.CENTER);

      // set-up listeners for buttons
        BottomCenter_Back.addActionListener(
    		new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
                   BottomCenter_Back_actionPerformed(e);

                }
	});

        BottomCenter_Next.addActionListener(
    		new ActionListener() {
    		public void actionPerformed(ActionEvent e) {

                   BottomCenter_Next_actionPerformed(e);
                }
       	});


    }

    /**
     * Items selected for uninstall become leaves of mnTree or category, and the group is then
     * attached to top. A DefaultMutableTreeNode that is added again is moved rather than
     * duplicated, so each group appears at most once and shows only when it holds at least one
     * leaf.
     */
    void TreeBuild(DefaultMutableTreeNode top) {
	DefaultMutableTreeNode mnTree = new DefaultMutableTreeNode(getString("rbs_treemnode"));
	DefaultMutableTreeNode category = new DefaultMutableTreeNode(getString("rbs_treemgmt"));



	if (Autry.nodeOMA_Instance.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemnoma")));
	    top.add(mnTree);
	}



	// Because of the else-if, the station entry is listed only when the node entry is not both
	// installed and selected.
	if ((Autry.nodeMarble_Instance.isInstalled() == true) && (Autry.nodeMarble_Instance.isUninstallSelected() == true))  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemnmarble")));
	    top.add(mnTree);
	}
	else if ((Autry.stationMarble_Instance.isInstalled() == true) && (Autry.stationMarble_Instance.isUninstallSelected() == true)) {
	    category.add(new DefaultMutableTreeNode(getString("rbs_autrymgmtstchk_am")));
	    top.add(category);

	}
	if (Autry.stationOld_Instance.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemgmtold")));
	    top.add(mnTree);
	}

	if (Autry.nodeLocalUpdate_Instance.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemgmtLocal")));
	    top.add(mnTree);
	}

       if (Autry.nodeIntelOMA_Instance.isUninstallSelected() == true)  {
           mnTree.add(new DefaultMutableTreeNode(getString("rbs_treeinteloma")));
           top.add(mnTree);
    	}

       if (Autry.nodeBroadcomOMA_Instance.isUninstallSelected() == true)  {
           mnTree.add(new DefaultMutableTreeNode(getString("rbs_treebroadcomoma")));
           top.add(mnTree);
       }


	if (Autry.nodeDrac3_Instance.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemgmtRemote")));
	    top.add(mnTree);
	}

	if (Autry.nodeDrac_Instance.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemndrac")));
	    top.add(mnTree);
	}

	if (Autry.auNetstartNode.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemnodenet")));
	    top.add(mnTree);
	}

	if (Autry.Ihv_Instance.intelAgent.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemnintel")));
	    top.add(mnTree);
	}

	if (Autry.Ihv_Instance.brcmAgent.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_ihvmnodechk_brcm")));
	    top.add(mnTree);
	}
	if (Autry.Ihv_Instance.lsiCI.isUninstallSelected() == true)  {
	    mnTree.add(new DefaultMutableTreeNode(getString("rbs_treemnlsici")));
	    top.add(mnTree);
	}


	// From here on, selected station-side items go under category rather than mnTree.
	if (Autry.auNetstartStation.isUninstallSelected() == true)  {
	    category.add(new DefaultMutableTreeNode(getString("rbs_treemgmtnet")));
	    top.add(category);
	}

	if (Autry.stationDrac3_Instance.isUninstallSelected() == true)  {
	    category.add(new DefaultMutableTreeNode(getString("rbs_treemgmtdrac3")));
	    top.add(category);
	}

	if (Autry.stationDrac_Instance.isUninstallSelected() == true)  {
	    category.add(new DefaultMutableTreeNode(getString("rbs_treemgmtdrac")));
	    top.add(category);
	}

	if (Autry.Ihv_Instance.lsiDmiBrowser.isUninstallSelected() == true)  {
	    category.add(new DefaultMutableTreeNode(getString("rbs_treemgmtihvlsi")));
	    top.add(category);
	}

	// The tree is built in the constructor before the JTree exists, so this repaint covers the
	// page itself.
	repaint();
    }


     /**
      * Back takes no other action and does not rebuild the selection.
      */
     void BottomCenter_Back_actionPerformed(ActionEvent event) {
       Autry.Page(setupClass.PAGE_UNINSTALL);
       }

      void BottomCenter_Next_actionPerformed(ActionEvent event) {

          Object[] options = {getString("Yes"), getString("No")};
                // The buttons are custom strings, so n is the index of the chosen one: 0 (Yes)
                // equals YES_OPTION, and 1 or -1 when the dialog is closed leaves the page as it
                // is.
                int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
                  getString("rbs_uninstalltreeend"),
                  getString("rbs_conuninst"),
                  JOptionPane.YES_NO_OPTION,
                  JOptionPane.QUESTION_MESSAGE,
                  null,  //do not use a custom Icon
                  options,  //the titles of buttons
                  options[0]); //default button title
                 if (n == JOptionPane.YES_OPTION) {
                    Autry.Page(setupClass.PAGE_UNINSTATUS);
                 }
       }




}

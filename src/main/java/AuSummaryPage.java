/*
 * Builds the summary page of a setup wizard, showing what the chosen install will do as up to
 * three trees. treeBuild fills three roots: components chosen for install, components pulled in as
 * forced upgrades, and unchosen components that carry a warning or dependency state. The
 * constructor then sets installTreeEmpty from the install tree's depth, wraps each non-empty root
 * in an expanded JTree and stacks the trees in one panel. The Back and Next handlers read the
 * shared Autry state and that flag to choose the next page or to show an error dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class AuSummaryPage extends setupPage1
{
	  /**
	   * Starts true and is cleared only in the constructor, when the install root has a leaf below
	   * a group node. For example, root then nodeTree with no children has depth 1, so the flag
	   * stays true. Root then nodeTree then a Drac3 label has depth 2, so the flag becomes false.
	   */
	  private boolean installTreeEmpty = true;
	  /**
	   * Static, so each new page overwrites the value for every instance with the text looked up
	   * for its key.
	   */
	  public static String m_sCustomSetupOnly = "";



	  public AuSummaryPage(setupClass Parent)
	  {
		    super(Parent);

		    // Marks this page as current before any tree is built or any handler can run.
		    Autry.setCurrentPage(setupClass.PAGE_SUMMARY);

		    m_sCustomSetupOnly = getString("rbs_customsetuponly");

		    // The left panel and the Cancel button are hidden on this page. Only Back and Next
		    // stay active.
		    Left.setVisible(false);
		    BottomCenter_Cancel.setVisible(false);

		    // The bold Arial override is skipped on Linux and for the zh and ja languages, which
		    // keep the inherited font.
		    if (!Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja"))
			    CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		    CenterTop_Welcome.setText(getString("rbs_treesummary"));

		    DefaultMutableTreeNode appTreeRoot = new DefaultMutableTreeNode(getString("rbs_treeopenmanage"));
		    DefaultMutableTreeNode upTreeRoot;
		    // Uses the same install-type test that treeBuild uses, so the upgrade root's label
		    // matches the kind of items treeBuild may place under it.
		    if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)
			     upTreeRoot = new DefaultMutableTreeNode(getString("rbs_treemgstautoupgrade"));
		    else
			     upTreeRoot = new DefaultMutableTreeNode(getString("rbs_treenodeautoupgrade"));
		    DefaultMutableTreeNode noTreeRoot = new DefaultMutableTreeNode(getString("rbs_treenodenotinstalled"));

		    // Fills the three roots in place. This must happen before the JTrees are created,
		    // because the expansion loops and the child-count checks below read the finished
		    // structure.
		    treeBuild(appTreeRoot, upTreeRoot, noTreeRoot);
		    System.out.println("appTree.getDepth() = " + appTreeRoot.getDepth());
		    // The install root always gets one group node for the node or station install types,
		    // so a depth of 1 means that group is empty. Only a depth above 1 counts as something
		    // to install.
		    if(appTreeRoot.getDepth()>1)
		    {
		    	installTreeEmpty = false;
		    }

		    JTree appTree = new JTree(appTreeRoot);
		    // A toggle count of 100 clicks makes double-clicks in practice never collapse a row,
		    // so the fully expanded view stays as built.
		    appTree.setToggleClickCount(100);
		    appTree.setCellRenderer(new AuRendererInstalled());
		    // getRowCount is read again on every pass. Rows revealed by expanding row i are
		    // therefore reached later in the same loop, and the whole tree ends up expanded, not
		    // just the first level.
		    for (int i = 0; i < appTree.getRowCount(); ++i)
		    {
		      appTree.expandRow(i);
		    }

		    JPanel treeP = new JPanel();
		    treeP.setLayout(new GridBagLayout());
		    treeP.setBackground(java.awt.Color.white);
		    treeP.setForeground(java.awt.Color.white);
		    // The three panes differ only in the third argument (0, 5, 10), which gives each tree
		    // its own position in the panel's grid.
		    GridBagAdder.add(treeP, new JScrollPane(appTree), 0, 0, 5, 5, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);

		    // The upgrade tree appears only when treeBuild attached a group to upRoot, which
		    // happens only on forced-upgrade paths.
		    if (upTreeRoot.getChildCount() > 0)
		    {
			      JTree uTree = new JTree(upTreeRoot);
			      uTree.setToggleClickCount(100);
			      uTree.setCellRenderer(new AuRendererInstalled());
			      for (int i = 0; i < uTree.getRowCount(); ++i)
			      {
			        uTree.expandRow(i);
			      }

			      GridBagAdder.add(treeP, new JScrollPane(uTree), 0, 5, 5, 5, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
		    }

		    if (noTreeRoot.getChildCount() > 0)
		    {
			      JTree dTree = new JTree(noTreeRoot);
			      dTree.setToggleClickCount(100);
			      // This tree alone gets single selection and tooltips. The zero initial delay is
			      // set on the shared ToolTipManager, so it applies to every registered component
			      // in the application, not only this tree.
			      dTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			      ToolTipManager.sharedInstance().registerComponent(dTree);
			      ToolTipManager.sharedInstance().setInitialDelay(0);
			      // Uses a different renderer from the other two trees. Leaves here hold component
			      // objects rather than label strings, because of how treeBuild creates them.
			      dTree.setCellRenderer(new AuRendererNotInstalled());
			      for (int i = 0; i < dTree.getRowCount(); ++i)
			      {
			        dTree.expandRow(i);
			      }

			      GridBagAdder.add(treeP, new JScrollPane(dTree), 0, 10, 5, 5, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
			      // The mouse and motion listeners are attached only to the not-installed tree and
			      // receive it at construction.
			      TreeMouseListener tml = new TreeMouseListener(dTree);
			      TreeMouseMotionListener tmml = new TreeMouseMotionListener(dTree);
			      dTree.addMouseListener(tml);
			      dTree.addMouseMotionListener(tmml);
		    }

		    Center.add(treeP, BorderLayout.CENTER);
		    // Both buttons forward to the handler methods below, so the navigation logic lives in
		    // those methods and not in the anonymous classes.
		    BottomCenter_Back.addActionListener(new java.awt.event.ActionListener()
		    {
			      public void actionPerformed(ActionEvent e)
			      {
			        BottomCenter_Back_actionPerformed(e);
			      }
		    });
		    BottomCenter_Next.addActionListener(new java.awt.event.ActionListener()
		    {
			      public void actionPerformed(ActionEvent e)
			      {
			        BottomCenter_Next_actionPerformed(e);
			      }
		    });

	  }

	  void myClick(int i, TreePath p)
	  {

	  }

	  /**
	   * For each component, a selected one adds a plain label node under its group (nodeTree,
	   * MgmtTree, ihvTree or ihvMgrTree). An unselected one, when AutryExpressCustom is 0 and the
	   * component's extra checks pass, adds a node whose user object is the component itself under
	   * dAppsTree. Groups are attached to root, upRoot and noRoot at the end of each install-type
	   * branch.
	   */
	  void treeBuild(DefaultMutableTreeNode root, DefaultMutableTreeNode upRoot, DefaultMutableTreeNode noRoot)
	  {
	    DefaultMutableTreeNode dAppsTree;

	    // dAppsTree's label combines a product heading with a dependency note chosen by install
	    // type. It ends up under noRoot only if it gains children.
	    if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)
	      dAppsTree = new DefaultMutableTreeNode(getString("rbs_treemnode") + " (" + getString("rbs_treeviewdependency") + ")");
	    else
	      dAppsTree = new DefaultMutableTreeNode(getString("rbs_treemgmt") + " (" + getString("rbs_treeviewdependency") + ")");

	    DefaultMutableTreeNode nodeTree = new DefaultMutableTreeNode(getString("rbs_treemnode"));
	    DefaultMutableTreeNode nodeNetTree = new DefaultMutableTreeNode(getString("rbs_treemnodenet"));
	    DefaultMutableTreeNode nodeMgmtOld = new DefaultMutableTreeNode(getString("rbs_treemgmtold"));
	    DefaultMutableTreeNode nodeMgmtLocal = new DefaultMutableTreeNode(getString("rbs_treemgmtLocal"));
	    DefaultMutableTreeNode nodeOMA = new DefaultMutableTreeNode(getString("rbs_treeinteloma"));
	    DefaultMutableTreeNode nodeBroadcomOMA = new DefaultMutableTreeNode(getString("rbs_treebroadcomoma"));
	    // This label carries an extra warning text. It is used both for a selected node install
	    // and on the station-side forced-upgrade path.
	    DefaultMutableTreeNode nodeNoma = new DefaultMutableTreeNode(getString("rbs_treemnoma")+" (" + getString("rbs_warn_https") + ")");
	    DefaultMutableTreeNode nodeDracTree = new DefaultMutableTreeNode(getString("rbs_treemndrac"));
	    DefaultMutableTreeNode nodeDrac3Tree = new DefaultMutableTreeNode(getString("rbs_treemndrac3"));
	    DefaultMutableTreeNode nodeMarbleTree;

	    // The Marble label gets a warning suffix when getMarbleFWDSelection is true. This affects
	    // both places where nodeMarbleTree is used as a label.
	    if (Autry.nodeMarble_Instance.getMarbleFWDSelection())
	    	nodeMarbleTree = new DefaultMutableTreeNode(getString("rbs_checkboxArray") + " (" + getString("rbs_marblesvmwarning") + ")");
	    else
	    	nodeMarbleTree = new DefaultMutableTreeNode(getString("rbs_checkboxArray"));


	    DefaultMutableTreeNode ihvTree = new DefaultMutableTreeNode(getString("rbs_treemninstserveragents"));
	    DefaultMutableTreeNode ihvNodeLsiTree = new DefaultMutableTreeNode(getString("rbs_ihvmnodechk_lsicim"));
	    DefaultMutableTreeNode ihvNodeIntelTree = new DefaultMutableTreeNode(getString("rbs_treemnintel"));
	    DefaultMutableTreeNode ihvNodeBrcmTree = new DefaultMutableTreeNode(getString("rbs_ihvmnodechk_brcm"));
	    DefaultMutableTreeNode ihvNodeOtherTree = new DefaultMutableTreeNode(getString("rbs_treemnibm"));
	    DefaultMutableTreeNode ihvNodeLsiCITree = new DefaultMutableTreeNode(getString("rbs_treemnlsici"));

	    DefaultMutableTreeNode MgmtTree = new DefaultMutableTreeNode(getString("rbs_treemgmt"));

	    // Available on management tool base install types
	    DefaultMutableTreeNode stationDracTree = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac"));
	    DefaultMutableTreeNode stationDrac3Tree = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac3"));
	    DefaultMutableTreeNode stationMarbleTree = new DefaultMutableTreeNode(getString("rbs_treemgmtmarble"));
	    DefaultMutableTreeNode stationSinatraTree = new DefaultMutableTreeNode(getString("rbs_treemgmtita"));
	    DefaultMutableTreeNode mgmtNetstartTree = new DefaultMutableTreeNode(getString("rbs_treemgmtnet"));

	    DefaultMutableTreeNode ihvMgrTree = new DefaultMutableTreeNode(getString("rbs_treemgmtconsole"));
	    DefaultMutableTreeNode ihvMgrMgmtTree = new DefaultMutableTreeNode(getString("rbs_treemgmtmgconsole"));
	    DefaultMutableTreeNode ihvMgrLsiTree = new DefaultMutableTreeNode(getString("rbs_treemgmtihvlsi"));

	    // Starts true and becomes false only when the Disney entry is added to dAppsTree. After
	    // that, the later Drac3, Marble, stationOld, LocalUpdate, Intel OMA and Broadcom OMA
	    // checks add their entries whatever their own dependWarning is. The Drac, Netstart and IHV
	    // checks ignore this flag.
	    boolean sendDependWarning= true;


	    if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)//Node Installer
	    {
	      if (Autry.nodeDisney_Instance.isSelected(Autry))
	      {
	          nodeTree.add(nodeNoma);
	      }
	      else if (Autry.AutryExpressCustom == 0)
	      {
	          if (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING ||
	              Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY )
	          {
	              // Replaces the local label node with one wrapping the component object. It goes
	              // only into dAppsTree, so nodeTree is not affected because this branch runs only
	              // when Disney is unselected.
	              nodeNoma = new DefaultMutableTreeNode(Autry.nodeDisney_Instance);
	              dAppsTree.add(nodeNoma);
	              sendDependWarning = false;
	          }
	      }

	      if (Autry.nodeDrac3_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeDrac3Tree);
	      }
	      else if (Autry.AutryExpressCustom == 0 && Autry.nodeDrac3_Instance.isAppIncluded())
	      {
	    	  // Drac3 is listed only if its hardware was found by findPCI or it is already
	    	  // installed, on top of being included.
	    	  if (Autry.nodeDrac3_Instance.findPCI || Autry.nodeDrac3_Instance.isInstalled())
	    	  {
	    		  if (!sendDependWarning ||
	        	      Autry.nodeDrac3_Instance.dependWarning == setup_App.WARNING ||
	        	      Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY)
	    		  {
	    			  nodeDrac3Tree = new DefaultMutableTreeNode(Autry.nodeDrac3_Instance);
	    			  dAppsTree.add(nodeDrac3Tree);
	    		  }
	    	  }
	      }

	      if (Autry.nodeMarble_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeMarbleTree);
	      }
	      else if (Autry.AutryExpressCustom == 0 && !Autry.isLinux())
	      {
	          if (!sendDependWarning ||
	        	  Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING ||
	        	  Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY)
	          {
	              nodeMarbleTree = new DefaultMutableTreeNode(Autry.nodeMarble_Instance);
	              dAppsTree.add(nodeMarbleTree);
	          }
	      }

	      if (Autry.stationOld_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeMgmtOld);
	      }
	      else if (Autry.AutryExpressCustom == 0  && !Autry.isOemVersion())
	      {
	          if (!sendDependWarning ||
	        	      Autry.stationOld_Instance.dependWarning == setup_App.WARNING ||
	        	      Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY)
	          {

	              nodeMgmtOld = new DefaultMutableTreeNode(Autry.stationOld_Instance);
	              dAppsTree.add(nodeMgmtOld);
	          }
	      }

	      //Start Local Service Update Agent
	      if (Autry.nodeLocalUpdate_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeMgmtLocal);
	      }
	      else if (Autry.AutryExpressCustom == 0  && !Autry.isLinux() && !Autry.isOemVersion())
	      {
	          if (!sendDependWarning ||
	        	      Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.WARNING ||
	        	      Autry.nodeLocalUpdate_Instance.dependWarning == setup_App.DEPENDENCY)
	          {
	              nodeMgmtLocal = new DefaultMutableTreeNode(Autry.nodeLocalUpdate_Instance);
	              dAppsTree.add(nodeMgmtLocal);
	         }
	      }

	      //Stop Local Service Update Agent

	      if (Autry.nodeIntelOMA_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeOMA);
			}
			else if (Autry.AutryExpressCustom == 0 && Autry.nodeIntelOMA_Instance.isAppIncluded())
			{
				if (Autry.nodeIntelOMA_Instance.findPCI || Autry.nodeIntelOMA_Instance.isInstalled())
				{
		            if (!sendDependWarning ||
			        	Autry.nodeIntelOMA_Instance.dependWarning == setup_App.WARNING ||
			        	Autry.nodeIntelOMA_Instance.dependWarning == setup_App.DEPENDENCY)
					{
						nodeOMA = new DefaultMutableTreeNode(
								Autry.nodeIntelOMA_Instance);
						dAppsTree.add(nodeOMA);
					}
				}
			}
	      
	      //Broadcom OMA
	      if (Autry.nodeBroadcomOMA_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeBroadcomOMA);
			}
			else if (Autry.AutryExpressCustom == 0 && Autry.nodeBroadcomOMA_Instance.isAppIncluded())
			{
				if (Autry.nodeBroadcomOMA_Instance.findPCI || Autry.nodeBroadcomOMA_Instance.isInstalled())
				{
		            if (!sendDependWarning ||
		            		Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.WARNING ||
		            		Autry.nodeBroadcomOMA_Instance.dependWarning == setup_App.DEPENDENCY)
					{
						nodeBroadcomOMA = new DefaultMutableTreeNode(
								Autry.nodeBroadcomOMA_Instance);
						dAppsTree.add(nodeBroadcomOMA);
					}
				}
			}

	      if (Autry.nodeDrac_Instance.isSelected(Autry))
	      {
	    	  nodeTree.add(nodeDracTree);
	      }
	      else if (Autry.AutryExpressCustom == 0 && Autry.nodeDrac_Instance.findPCI)
	      {
	          if (Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING ||
	        	      Autry.nodeDrac_Instance.dependWarning == setup_App.DEPENDENCY)
	          {
	              dAppsTree.add(new DefaultMutableTreeNode(Autry.nodeDrac_Instance));
	          }
	      }

	      if (Autry.auNetstartNode.isSelected(Autry))
			{
				nodeTree.add(nodeNetTree);
			}
			else if (Autry.AutryExpressCustom == 0  && Autry.auNetstartNode.isAppIncluded())
			{
		        if (Autry.auNetstartNode.dependWarning == setup_App.WARNING ||
		        		Autry.auNetstartNode.dependWarning == setup_App.DEPENDENCY)
				{
					DefaultMutableTreeNode nodeNetAgent = new DefaultMutableTreeNode(
							Autry.auNetstartNode);
					dAppsTree.add(nodeNetAgent);
				}
			}

	      // Set when any of the four IHV agents is selected. ihvTree is attached to nodeTree only
	      // then, so no empty agent group appears.
	      boolean bNodeServerAgent = false;

          // lsiLogicCIM has no else branch, so when unselected it never appears in the
          // not-installed list.
          if (Autry.Ihv_Instance.Ihv_Node.lsiLogicCIM.isSelected(Autry))
          {
        	  bNodeServerAgent = true;
        	  ihvTree.add(ihvNodeLsiTree);
          }

          if (Autry.Ihv_Instance.Ihv_Node.intelAgent.isSelected(Autry))
          {
        	  bNodeServerAgent = true;
        	  ihvTree.add(ihvNodeIntelTree);
          }
          else if (Autry.AutryExpressCustom == 0 && Autry.Ihv_Instance.Ihv_Node.intelAgent.findPCI && Autry.Ihv_Instance.Ihv_Node.intelAgent.isAppIncluded())
          {
              if (Autry.Ihv_Instance.Ihv_Node.intelAgent.dependWarning == setup_App.WARNING ||
            	      Autry.Ihv_Instance.Ihv_Node.intelAgent.dependWarning == setup_App.DEPENDENCY)
              {
                  dAppsTree.add(new DefaultMutableTreeNode(Autry.Ihv_Instance.Ihv_Node.intelAgent));
              }
          }

          if (Autry.Ihv_Instance.Ihv_Node.brcmAgent.isSelected(Autry))
          {
        	  bNodeServerAgent = true;
        	  ihvTree.add(ihvNodeBrcmTree);
          }
          else if (Autry.AutryExpressCustom == 0 && Autry.Ihv_Instance.Ihv_Node.brcmAgent.findPCI && Autry.Ihv_Instance.Ihv_Node.brcmAgent.isAppIncluded())
          {
              if (Autry.Ihv_Instance.Ihv_Node.brcmAgent.dependWarning == setup_App.WARNING ||
                  Autry.Ihv_Instance.Ihv_Node.brcmAgent.dependWarning == setup_App.DEPENDENCY)
              {
                  dAppsTree.add(new DefaultMutableTreeNode(Autry.Ihv_Instance.Ihv_Node.brcmAgent));
              }
          }

          if (Autry.Ihv_Instance.Ihv_Node.lsiCI.isSelected(Autry))
          {
        	  bNodeServerAgent = true;
        	  ihvTree.add(ihvNodeLsiCITree);
          }
          else if (Autry.AutryExpressCustom == 0 && Autry.Ihv_Instance.Ihv_Node.lsiCI.findPCI && Autry.Ihv_Instance.Ihv_Node.lsiCI.isAppIncluded())
          {
              if (Autry.Ihv_Instance.Ihv_Node.lsiCI.dependWarning == setup_App.WARNING ||
            	      Autry.Ihv_Instance.Ihv_Node.lsiCI.dependWarning == setup_App.DEPENDENCY)
              {
                  dAppsTree.add(new DefaultMutableTreeNode(Autry.Ihv_Instance.Ihv_Node.lsiCI));
              }
          }
          if(bNodeServerAgent)
          {
        	  nodeTree.add(ihvTree);
          }
          // nodeTree is added even when empty. That is why the constructor tests depth greater
          // than 1 rather than child count.
          root.add(nodeTree);
	      // A selected Disney with a forced station Netstart upgrade puts the Netstart label under
	      // MgmtTree in the upgrade root. MgmtTree is not added to root on this path.
	      if (Autry.nodeDisney_Instance.isSelected(Autry) && Autry.auNetstartStation.forcedUpgrade)
	      {
	    	  MgmtTree.add(mgmtNetstartTree);
	    	  upRoot.add(MgmtTree);
	      }
	      // dAppsTree is attached only when it has children, which lets the constructor hide the
	      // third tree through noRoot's child count.
	      if(dAppsTree.getChildCount() > 0)
	      {
	    	  noRoot.add(dAppsTree);
	      }

	    }

	    // This is a separate if rather than an else. Install types other than node or station
	    // match neither branch and leave all three roots empty, so installTreeEmpty stays true.
	    if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) //Station Installer
	    {
	      if (Autry.stationDrac_Instance.isSelected(Autry))
	      {
	    	  MgmtTree.add(stationDracTree);
			}
			else if (Autry.AutryExpressCustom == 0 && (Autry.stationDrac_Instance.dependWarning == setup_App.WARNING ||
				Autry.stationDrac_Instance.dependWarning == setup_App.DEPENDENCY))
			{
				dAppsTree.add(new DefaultMutableTreeNode(Autry.stationDrac_Instance));
			}

			if (Autry.stationDrac3_Instance.isSelected(Autry))
			{
				MgmtTree.add(stationDrac3Tree);
			}
			else if (Autry.AutryExpressCustom == 0 && (Autry.stationDrac3_Instance.dependWarning == setup_App.WARNING ||
					Autry.stationDrac3_Instance.dependWarning == setup_App.DEPENDENCY))
			{
				dAppsTree.add(new DefaultMutableTreeNode(Autry.stationDrac3_Instance));
			}

			if (Autry.auNetstartStation.isSelected(Autry))
			{
				MgmtTree.add(mgmtNetstartTree);
			}
			else if (Autry.AutryExpressCustom == 0 && !Autry.isOemVersion() && !Autry.isWindows9x())
			{
				            dAppsTree.add(new DefaultMutableTreeNode(Autry.auNetstartStation));
			}

			if (Autry.stationSinatra_Instance.isSelected(Autry))
			{
				MgmtTree.add(stationSinatraTree);
			}
			else if (Autry.AutryExpressCustom == 0 && (Autry.stationSinatra_Instance.dependWarning == setup_App.WARNING ||
					Autry.stationSinatra_Instance.dependWarning == setup_App.DEPENDENCY))
			{
				dAppsTree.add(new DefaultMutableTreeNode(Autry.stationSinatra_Instance));
			}

			if (Autry.stationMarble_Instance.isSelected(Autry))
			{
				MgmtTree.add(stationMarbleTree);
			}
			else if (Autry.AutryExpressCustom == 0  && (Autry.stationMarble_Instance.dependWarning == setup_App.WARNING ||
					Autry.stationMarble_Instance.dependWarning == setup_App.DEPENDENCY))
			{
				dAppsTree.add(new DefaultMutableTreeNode(Autry.stationMarble_Instance));
			}

	      boolean bIhvTree = false;
          

	      if (Autry.Ihv_Instance.Ihv_Station.lsiDmiBrowser.isSelected(Autry))
	      {
	        bIhvTree = true;
	        ihvMgrTree.add(ihvMgrLsiTree);
	      }
          else if (Autry.AutryExpressCustom == 0)
          {
       	  	dAppsTree.add(new DefaultMutableTreeNode(Autry.Ihv_Instance.Ihv_Station.lsiDmiBrowser));
          }

	      if (bIhvTree == true)
	      {
	          MgmtTree.add(ihvMgrTree);
	      }

	      // MgmtTree is added even when empty, which keeps depth at 1 for an empty station
	      // selection.
	      root.add(MgmtTree);
	      // On the station path the node-side label nodes were never reassigned to component
	      // wrappers, so nodeTree here collects plain labels. The Noma label is always included,
	      // and each other component is added only when its own forcedUpgrade is true.
	      if (Autry.auNetstartStation.isSelected(Autry) && Autry.nodeDisney_Instance.forcedUpgrade)
	      {
	    	  nodeTree.add(nodeNoma);
	    	  if (Autry.nodeDrac3_Instance.forcedUpgrade)
	    	  {
	    		  nodeTree.add(nodeDrac3Tree);
	    	  }
	    	  if (Autry.nodeMarble_Instance.forcedUpgrade)
	    	  {
	    		  nodeTree.add(nodeMarbleTree);
	    	  }
	    	  if (Autry.stationOld_Instance.forcedUpgrade)
	    	  {
	    		  nodeTree.add(nodeMgmtOld);
	    	  }
	    	  if (Autry.nodeLocalUpdate_Instance.forcedUpgrade)
	    	  {
	    		  nodeTree.add(nodeMgmtLocal);
	    	  }
	    	  //Intel OMA
	    	  if (Autry.nodeIntelOMA_Instance.forcedUpgrade)
	    	  {
	    		  nodeTree.add(nodeOMA);
	    	  }
	    	  //Broadcom OMA
	    	  if (Autry.nodeBroadcomOMA_Instance.forcedUpgrade)
	    	  {
	    		  nodeTree.add(nodeBroadcomOMA);
	    	  }	    	  
	    	  // nodeTree is used only for the upgrade root on the station path. It is not also
	    	  // attached to root here.
	    	  upRoot.add(nodeTree);
	      }
	      if(dAppsTree.getChildCount() > 0)
	      {
	    	  noRoot.add(dAppsTree);
	      }
	    }

	    this.repaint();
	  }

	  /**
	   * With AutryExpressCustom 0 the wizard returns to the install-type page. Otherwise Linux or
	   * a node install goes to the node page, a station install goes to the station page, and any
	   * other case leaves the page unchanged.
	   */
	  void BottomCenter_Back_actionPerformed(ActionEvent e)
	  {
		    if (Autry.AutryExpressCustom == 0)
		    {
		      Autry.Page(setupClass.PAGE_INSTALLTYPE);
		    }
		    else
		    {
		        if (Autry.AutryOS.equalsIgnoreCase("Linux") || Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)
		        {
		        	Autry.Page(setupClass.PAGE_NODE);
		        }
		        else if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
		        {
		        	Autry.Page(setupClass.PAGE_STATION);
		        }
		    }
	  }

	  void BottomCenter_Next_actionPerformed(ActionEvent e)
	  {

		    // Reads the flag computed once in the constructor. Opening the page again is what
		    // rebuilds it.
		    if (installTreeEmpty)
		    {
		      if (Autry.AutryExpressCustom == 0)
		      {
		        Object[] options =
		        {
		          getString("rbs_ok")
		        };
		        // Because an options array is passed, only the single OK button is shown, despite
		        // YES_NO_OPTION. Mode 0 gets its own nothing-selected message.
		        JOptionPane.showOptionDialog(
		          setupClass.autryFrame, getString("rbs_nothing_select_express"), getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		      }
		      else
		      {
		        Object[] options =
		        {
		          getString("rbs_ok")
		        };
		        JOptionPane.showOptionDialog(
		          setupClass.autryFrame, getString("rbs_nothing_select"), getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		      }
		    }
		    else
		    {
		      // On Linux the space check result does not block. isLinux is evaluated only when
		      // checkSpace returns false.
		      if (Autry.checkSpace() || Autry.isLinux())
		      {
		        Object[] options =
		        {
		          getString("Yes"), getString("No")
		        };
		        int retValue = JOptionPane.showOptionDialog(
		          setupClass.autryFrame, getString("rbs_treeend"), getString("rbs_coninst"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		        // Index 0 is the "Yes" option. "No", or closing the dialog (which returns -1),
		        // keeps the user on this page.
		        if (retValue == 0)
		        {
		          Autry.Page(setupClass.PAGE_STATUS);
		        }

		      }
		      else
		      {
		        // The out-of-space message differs when a node or station install already exists.
		        // Either way the method ends without changing page.
		        if (Autry.isNodeInstalled() || Autry.isStationInstalled())
		        {
		          Object[] options =
		          {
		            getString("rbs_ok")
		          };
		          JOptionPane.showOptionDialog(
		            setupClass.autryFrame, getString("rbs_dspace1"), getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		        }
		        else
		        {
		          Object[] options =
		          {
		            getString("rbs_ok")
		          };
		          JOptionPane.showOptionDialog(
		            setupClass.autryFrame, getString("rbs_dspace"), getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		        }
		        return;
		      }
		    }
	  }

	  void TopCenter_Qig_actionPerformed(ActionEvent e)
	  {
	    super.TopCenter_Qig_actionPerformed(e);
	  }

	  void TopCenter_Info_actionPerformed(ActionEvent e)
	  {
	    super.TopCenter_Info_actionPerformed(e);
	  }

}

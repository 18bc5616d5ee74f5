/*
 * Shows dependency messages for a JTree. A press on a row past the first two takes the node at
 * depth index 2 of the clicked path. It casts that node's user object to setup_App and shows a
 * dialog whose type follows dependWarning. Leaving the tree restores the default cursor that
 * TreeMouseMotionListener changes to a hand.
 */
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeMouseListener extends MouseAdapter
{
	JTree tree;
	public TreeMouseListener(JTree tree)
	{
		this.tree = tree;
	}

	// For now, not required.
	// Where as when mouse is moved inside the Tree item, it needs the TreeMouseMotion Class
	public void mouseEntered(MouseEvent ev)
	{
	}


	public void mouseExited(MouseEvent ev)
	{
		tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	// mousePressed --> Shows the dependency information of the clicked product
	// in a message dialog.

	public void mousePressed(MouseEvent ev)
	{
		int row = tree.getRowForLocation(ev.getX(), ev.getY());
		TreePath path = tree.getPathForLocation(ev.getX(), ev.getY());

		// Rows 0 and 1 are skipped. A null path, which getPathForLocation gives off any row, is
		// also skipped.
		if ((row > 1) && (path != null))
		{
			try
			{
				// Index 2 is always the third component. So pressing a deeper node reports its
				// ancestor at that level.
				DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)path.getPathComponent(2);
				setup_App node = (setup_App)treeNode.getUserObject();

				if(node.dependWarning == setup_App.WARNING)
				 {
					JOptionPane.showMessageDialog(setupClass.autryFrame,node.dependencyError, node.toString(),JOptionPane.WARNING_MESSAGE);

				}
				else if(node.dependWarning == setup_App.DEPENDENCY)
				 {
					// A value of 1 appends sSVMMsg to the dependency text.
					if ( node.m_iShowSVMStatus == 1 )
					{
						JOptionPane.showMessageDialog(setupClass.autryFrame,node.dependencyError+node.sSVMMsg, node.toString(),JOptionPane.ERROR_MESSAGE);
					}
					else
					{
					JOptionPane.showMessageDialog(setupClass.autryFrame,node.dependencyError, node.toString(),JOptionPane.ERROR_MESSAGE);
					}
			
				}
				else
				{
					// An empty dependencyError falls back to the shared
					// AuSummaryPage.m_sCustomSetupOnly text.
					if(node.dependencyError.length() == 0)
					{
						JOptionPane.showMessageDialog(setupClass.autryFrame,AuSummaryPage.m_sCustomSetupOnly, node.toString(),JOptionPane.INFORMATION_MESSAGE);				
					}else
					{
						JOptionPane.showMessageDialog(setupClass.autryFrame,node.dependencyError, node.toString(),JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
			catch (IllegalArgumentException e)
			{
				// getPathComponent throws this when the path has fewer than three components.
				System.out.println("IllegalArgumentException");
			}
		}
	}
}

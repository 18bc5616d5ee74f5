import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that hides the root icon, shows no
 * selection highlight and no tooltips.
 *
 */
class AuRendererInstalled extends DefaultTreeCellRenderer 
{
                
    public AuRendererInstalled()
	{
    	super();
	}

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 */
	public Component getTreeCellRendererComponent(
			            JTree tree,
                		Object value,
                		boolean sel,
                		boolean expanded,
                		boolean leaf,
                		int row,
                		boolean hasFocus) {

           				// The base call sets the label text and default icon before the overrides
           				// below.
           				super.getTreeCellRendererComponent(
                        	tree, value, sel,
                        	expanded, leaf, row,
                        	hasFocus);
		
				// All three colors take the non-selection background, so a selected row looks
				// unselected.
				this.borderSelectionColor = 
					this.backgroundSelectionColor =
					this.backgroundNonSelectionColor;

             	// Row 0 is the root; its icon is swapped for an image file so no visible icon
             	// shows.
             	if (row == 0){
               	setIcon(new ImageIcon(setupPage1.getImgpath() + "invisible.gif"));
             	}

				// Cleared on every call so no tooltip appears for any row.
				this.setToolTipText(null);

				return this;

	}
}

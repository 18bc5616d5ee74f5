/*
 * Renders the not-installed component tree. After the default rendering, it sets both selection
 * colours to the unselected background, so rows never look highlighted. It hides the root's icon
 * and gives each leaf an icon chosen from its setup_App's dependWarning.
 */
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that hides the root icon and marks each
 * leaf component with a warning, dependency or ok icon.
 *
 */
class AuRendererNotInstalled extends DefaultTreeCellRenderer {
     


      public AuRendererNotInstalled()
	  {
          super();
      }


	   public Component getTreeCellRendererComponent(
                        JTree tree,
                        Object value,
                        boolean sel,
                        boolean expanded,
                        boolean leaf,
                        int row,
                        boolean hasFocus) {

           super.getTreeCellRendererComponent(
                        tree, value, sel,
                        expanded, leaf, row,
                        hasFocus);
		
			

             this.borderSelectionColor = 
				 this.backgroundSelectionColor =
				 this.backgroundNonSelectionColor;

             // Row 0 is tested before leaf, so a root that is also a leaf still gets the invisible
             // icon.
             if (row == 0){
               setIcon(new ImageIcon(setupPage1.getImgpath() + "invisible.gif"));

             }else if (leaf) {

				// Every leaf must be a DefaultMutableTreeNode holding a setup_App; any other leaf
				// throws ClassCastException.
				setup_App app = (setup_App)((DefaultMutableTreeNode)value).getUserObject();
       
        			// 3 = warning, 2 = dependency
        			if (app.dependWarning == setup_App.WARNING)
        			{
         				setIcon(new ImageIcon(setupPage1.getImgpath() + "warning.gif"));
				}
        			else if (app.dependWarning == setup_App.DEPENDENCY)
        			{
         				setIcon(new ImageIcon(setupPage1.getImgpath() + "dependency.gif"));
        			}
        			else
        			{	
				// Any dependWarning other than WARNING or DEPENDENCY, OK included, shows the ok
				// icon.
				setIcon(new ImageIcon(setupPage1.getImgpath() + "ok.gif"));
        			}

             }


	// Returns the renderer itself, as DefaultTreeCellRenderer does, so one component is reused for
	// every cell.
	return this;

    }

}

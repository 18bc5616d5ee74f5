/*
 * Shows a hand cursor over rows 2 and beyond, which are the rows TreeMouseListener acts on, and
 * the default cursor elsewhere. Dragging does nothing.
 */
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTree;

class TreeMouseMotionListener implements MouseMotionListener
{

	JTree tree;
	public TreeMouseMotionListener(JTree tree)
	{
		this.tree = tree;
	}

	public void mouseDragged(MouseEvent ev)
	{
	}

	public void mouseMoved( MouseEvent ev)
	{
		int row = tree.getRowForLocation(ev.getX(), ev.getY());
		tree.getPathForLocation(ev.getX(), ev.getY());

		// getRowForLocation gives -1 off any row, and that also gets the default cursor.
		if ((row > 1))
		{
			tree.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
		else
		{
			tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}

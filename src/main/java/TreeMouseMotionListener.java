import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTree;

class TreeMouseMotionListener implements MouseMotionListener
{

	JTree tree2;
	public TreeMouseMotionListener(JTree tree)
	{
		tree2 = tree;
	}

	public void mouseDragged(MouseEvent ev)
	{
	}

	public void mouseMoved( MouseEvent ev)
	{
		int i = tree2.getRowForLocation(ev.getX(), ev.getY());
		tree2.getPathForLocation(ev.getX(), ev.getY());

		// The hand cursor appears only over rows above 1, the same rows mousePressed reacts to; -1
		// off any row gives the default.
		if ((i > 1))
		{
			tree2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
		else
		{
			tree2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}

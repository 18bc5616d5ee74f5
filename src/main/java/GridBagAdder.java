/*
 * Adds a component to a container in one call by writing grid position, span, weights, fill and
 * anchor into one shared static constraints object; insets and padding keep their defaults.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;

public class GridBagAdder
{
    static GridBagConstraints constraints = new GridBagConstraints ();

    public static void add (Container c, Component comp, int x, int y, int width, int height, int weightx, int weighty, int fill, int anchor )
    {
        constraints.gridx      = x;
        constraints.gridy      = y;
        constraints.gridwidth  = width;
        constraints.gridheight = height;
        constraints.weightx    = weightx;
        constraints.weighty    = weighty;
        constraints.fill       = fill;
        constraints.anchor     = anchor;

        // A GridBagLayout keeps its own copy of the constraints passed here, so reusing the shared
        // object on the next call leaves this component's layout unchanged.
        c.add (comp, constraints);
    }
}

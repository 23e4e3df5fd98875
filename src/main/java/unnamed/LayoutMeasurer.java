package unnamed;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Positions of views in the window's root layout.
 */
public class LayoutMeasurer {
    private final ViewObject root;

    public LayoutMeasurer(ViewObject root) {
        this.root = root;
    }

    /**
     * The y of the view's bottom edge in the root's coordinates.
     */
    public int getBottomOf(ViewObject view) {
        Component c = view.getContainer();
        return SwingUtilities.convertPoint(c, 0, c.getHeight(), root.getContainer()).y;
    }
}

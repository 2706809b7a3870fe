package app.table;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Places a component at world bounds and maps world points inside them to the component.
 */
public class Connector {
    private final Rectangle2D.Double bounds = new Rectangle2D.Double();

    public Connector(double x, double y, double width, double height) {
        bounds.setRect(x, y, width, height);
    }

    public void getBounds(Rectangle2D.Double result) {
        result.setRect(bounds);
    }

    /** Stores the world point in the target's coordinates, scaled to its size; false outside. */
    public boolean locate(JComponent target, double x, double y, Point result) {
        // contains excludes the right and bottom edges and is false for empty bounds, so the
        // division below never sees a zero width or height.
        if (!bounds.contains(x, y)) {
            return false;
        }
        // Scales rather than shifts. With bounds 100 wide and a 50-pixel target, x = bounds.x + 40
        // maps to 20.
        result.setLocation((int) ((x - bounds.x) * target.getWidth() / bounds.width),
                (int) ((y - bounds.y) * target.getHeight() / bounds.height));
        return true;
    }
}

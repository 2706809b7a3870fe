package app.table;

import java.awt.geom.Point2D;

/**
 * A point-like item on a canvas, such as the anchor of a drop indicator.
 */
public class CanvasItem {
    private final Point2D.Double location;

    public CanvasItem(double x, double y) {
        location = new Point2D.Double(x, y);
    }

    public Point2D getLocation() {
        // Returns the stored point itself; changing it moves the item.
        return location;
    }
}

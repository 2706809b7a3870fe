package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * An axis-parallel rectangle with public x, y, width and height.
 */
public class Rect extends Rectangle2D.Double implements app.shape.Rect {
    /**
     * It passes both where a Rectangle2D and where an app.shape.Rect is asked for.
     */
    public Rect(final double x, final double y, final double width, final double height) {
        super(x, y, width, height);
    }
}

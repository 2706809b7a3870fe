package app.shape;

import java.awt.geom.Rectangle2D;

/**
 * Turns AWT shapes into the library's shapes.
 */
public class ShapeUtil {
    public static app.geom.Rect fromRectangle(Rectangle2D rect) {
        // Carries x, y, width and height over as doubles, without rounding.
        return new app.geom.Rect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}

package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints rectangles filled and outlined in its colours; a null colour skips its part.
 */
public class RectangleRenderer {
    private final Color fillColor;
    private final Color lineColor;

    public RectangleRenderer(Color fillColor, Color lineColor) {
        this.fillColor = fillColor;
        this.lineColor = lineColor;
    }

    public void paint(Graphics2D g, Rectangle2D rect) {
        Color old = g.getColor();
        if (fillColor != null) {
            g.setColor(fillColor);
            g.fill(rect);
        }
        if (lineColor != null) {
            g.setColor(lineColor);
            g.draw(rect);
        }
        // Only the colour is restored; the outline uses whatever stroke the caller set.
        g.setColor(old);
    }

    /** The rectangle's bounds, one wider on each side for the outline. */
    public Rectangle getBounds(Rectangle2D rect) {
        Rectangle r = rect.getBounds();
        // getBounds already rounds outward to whole pixels; growing by one covers the outline:
        // (10, 10, 20, 20) becomes (9, 9, 22, 22).
        r.grow(1, 1);
        return r;
    }
}

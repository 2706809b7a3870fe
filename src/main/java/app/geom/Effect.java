package app.geom;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

/**
 * How an animated shape is drawn: filled with a paint.
 */
public class Effect {
    private final Paint fill;

    public Effect(final Paint fill) {
        this.fill = fill;
    }

    public void paint(final Graphics2D g, final Shape shape) {
        // The paint stays set on the Graphics2D after the fill.
        g.setPaint(fill);
        g.fill(shape);
    }
}

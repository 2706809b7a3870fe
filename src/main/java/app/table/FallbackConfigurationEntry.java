package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import b.a.h6;

/**
 * The highlight used when a configuration brings none: outlines the target's frame in its line
 * colour, and draws nothing without one.
 */
public class FallbackConfigurationEntry implements h6 {
    public void paintHighlight(ConfigurablePickTarget target, Graphics2D g) {
        Color color = target.getLineColor();
        if (color != null) {
            Color old = g.getColor();
            g.setColor(color);
            // The frame grows by 1 on each side: a 40 by 20 target at (10, 10) gets a 42 by 22
            // outline at (9, 9).
            g.draw(new Rectangle2D.Double(target.getX() - 1, target.getY() - 1,
                                          target.getWidth() + 2, target.getHeight() + 2));
            // Restores the previous colour so later painting is unaffected.
            g.setColor(old);
        }
    }
}

package app.table;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * A port with its box and selection state; a graphics context may name one port as highlighted.
 */
public class Port {
    /** Rendering hint whose value is the port highlighted in that graphics context. */
    public static final RenderingHints.Key HIGHLIGHTED_PORT = new RenderingHints.Key(0) {
        // Only a Port or null is accepted as this hint's value.
        public boolean isCompatibleValue(Object value) {
            return value == null || value instanceof Port;
        }
    };

    private final Rectangle2D.Double bounds;
    private boolean selected;

    public Port(double x, double y, double width, double height) {
        bounds = new Rectangle2D.Double(x, y, width, height);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A copy of the port's box. */
    static Rectangle2D getBounds(Port port) {
        // A clone, so changing the returned box does not move the port.
        return (Rectangle2D) port.bounds.clone();
    }

    static boolean isHighlighted(Port port, Graphics2D g) {
        // Compares by identity: only the very port set as the hint counts.
        return g.getRenderingHint(HIGHLIGHTED_PORT) == port;
    }
}

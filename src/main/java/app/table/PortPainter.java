package app.table;

import java.awt.Graphics2D;

/**
 * Paints a port.
 */
public interface PortPainter {
    /**
     * Port.isHighlighted(port, g) tells whether g names this port as highlighted.
     */
    void paint(Port port, Graphics2D g);
}

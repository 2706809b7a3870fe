package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself and tells the area it paints.
 */
public interface Paintable {
    void paint(Graphics2D g);

    /**
     * Expected to enclose everything paint draws, outline included.
     */
    Rectangle getBounds();
}

/*
 * Checks that RectPainter fills and outlines its rectangle through the given renderer and reports
 * bounds one pixel larger on every side.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.*;
import java.awt.image.*;
import org.junit.Test;

public class RectPainterTest {
    @Test
    public void paintsAndBoundsThroughRenderer() {
        RectPainter painter = new RectPainter(new RectangleRenderer(Color.red, Color.blue), new Rectangle2D.Double(2, 2, 5, 5));
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        painter.paint(img.createGraphics());
        assertEquals(Color.red.getRGB(), img.getRGB(4, 4));
        // Pixel (2,2) lies on the outline and shows blue, while (4,4) is inside and shows the red
        // fill.
        assertEquals(Color.blue.getRGB(), img.getRGB(2, 2));
        // The 2,2,5,5 rectangle grows to 1,1,7,7, one pixel more on each side.
        assertEquals(new Rectangle(1, 1, 7, 7), painter.getBounds());
    }
}

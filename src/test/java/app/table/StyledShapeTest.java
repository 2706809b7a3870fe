/*
 * Tests that StyledShape fills and outlines its shape with its own colours and stroke, restores
 * the caller's colour and stroke afterwards, and reports bounds that widen with the stroke.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.*;
import org.junit.Test;

public class StyledShapeTest {
    @Test
    public void paintsFillAndBorderAndRestoresGraphics() {
        StyledShape shape = new StyledShape(new Rectangle(2, 2, 6, 6), Color.red, null, Color.blue, new BasicStroke(1f));
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.green);
        Stroke stroke = g.getStroke();
        shape.paint(g);
        assertEquals(Color.red.getRGB(), img.getRGB(5, 5));
        // (2,2) lies on the outline drawn with the 1-pixel stroke, while (5,5) is inside the fill.
        assertEquals(Color.blue.getRGB(), img.getRGB(2, 2));
        // The caller's green colour and original stroke object are back after paint.
        assertEquals(Color.green, g.getColor());
        assertSame(stroke, g.getStroke());
    }

    @Test
    public void boundsFollowTheStroke() {
        StyledShape shape = new StyledShape(new Rectangle(0, 0, 10, 10), Color.red, null, Color.blue, new BasicStroke(1.5f));
        // A 1.5 stroke widens the bounds to -2..12 on both axes.
        assertEquals(new Rectangle(-2, -2, 14, 14), shape.getBounds());
        shape.setStroke(null);
        // With the stroke set to null the bounds equal the shape's own rectangle.
        assertEquals(new Rectangle(0, 0, 10, 10), shape.getBounds());
    }
}

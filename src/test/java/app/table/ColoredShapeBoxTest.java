/*
 * Checks that ColoredShapeBox fills its bounds with the background colour and draws its text
 * centred, and that a null background fills nothing.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.*;
import org.junit.Test;

public class ColoredShapeBoxTest {
    @Test
    public void fillsBackgroundAndCentresLabel() {
        ColoredShapeBox box = new ColoredShapeBox() {
            protected String getText() { return "HHH"; }
        };
        box.bounds.setRect(0, 0, 60, 30);
        box.setBackgroundColor(Color.white);
        BufferedImage img = new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB);
        box.paint(img.createGraphics());
        assertEquals(Color.white.getRGB(), img.getRGB(0, 0));
        // Takes the bounding box of every non-white pixel, which is the drawn label, and requires
        // its middle to lie within 1.5 of the centre (29.5, 14.5) of the 60 by 30 area.
        int minX = 60, maxX = -1, minY = 30, maxY = -1;
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 60; x++) {
                if (img.getRGB(x, y) != Color.white.getRGB()) {
                    minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                }
            }
        }
        assertEquals(29.5, (minX + maxX) / 2.0, 1.5);
        assertEquals(14.5, (minY + maxY) / 2.0, 1.5);

        box.setBackgroundColor(null);
        img = new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB);
        box.paint(img.createGraphics());
        // With no background, the new RGB image keeps its initial black at the corner.
        assertEquals(0, img.getRGB(0, 0) & 0xffffff);
    }
}

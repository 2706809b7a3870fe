/*
 * Paints CircleIcon at (2,2) and checks that the caller's red colour is restored. Afterwards the
 * pixel at (2,2) is black, the one at (3,3) is white, and the middle is covered by a black disc.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.*;
import org.junit.Test;

public class CircleIconTest {
    @Test
    public void paintsWhiteSquareAndBlackDisc() {
        CircleIcon icon = new CircleIcon(null);
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.red);
        icon.paintIcon(null, g, 2, 2);
        assertEquals(Color.red, g.getColor());
        assertEquals(0, img.getRGB(2, 2) & 0xffffff);
        assertEquals(Color.white.getRGB(), img.getRGB(3, 3));
        assertEquals(Color.black.getRGB(), img.getRGB(10, 10));
    }
}

/*
 * Checks that BlankPanel.paintComponent draws nothing, so the centre pixel of a transparent ARGB
 * image stays 0.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.image.*;
import org.junit.Test;

public class BlankPanelTest {
    @Test
    public void paintsNothing() {
        BlankPanel panel = new BlankPanel(null);
        BufferedImage img = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
        panel.paintComponent(img.createGraphics());
        assertEquals(0, img.getRGB(2, 2));
    }
}

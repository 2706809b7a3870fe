/*
 * LayoutLabel.layout returns a footer band as tall as the text, spanning the page's imageable
 * width and sitting at its bottom, in the page's own coordinates. Empty or null text gives an
 * empty rectangle.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.*;
import java.awt.image.*;
import java.awt.print.*;
import org.junit.Test;

public class LayoutLabelTest {
    @Test
    public void footerBoundsPerOrientation() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        Paper paper = new Paper();
        paper.setSize(612, 792);
        paper.setImageableArea(30, 40, 540, 700);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        LayoutLabel label = new LayoutLabel();
        label.setText("Page 1");

        Rectangle2D r = label.layout(g, format);
        double h = r.getHeight();
        assertTrue(h > 20);
        // In portrait the imageable area ends at 40 + 700 = 740, and the band spans the full width
        // of 540 starting at x 30.
        assertEquals(new Rectangle2D.Double(30, 740 - h, 540, h), r);
        format.setOrientation(PageFormat.LANDSCAPE);
        // In landscape PageFormat turns the paper, so the imageable area starts at x 792 - 740 =
        // 52 and y 30; it is 700 wide and ends at 30 + 540 = 570.
        assertEquals(new Rectangle2D.Double(52, 570 - h, 700, h), label.layout(g, format));
        format.setOrientation(PageFormat.REVERSE_LANDSCAPE);
        // In reverse landscape it starts at x 40 and y 612 - 570 = 42, so the bottom is 42 + 540 =
        // 582.
        assertEquals(new Rectangle2D.Double(40, 582 - h, 700, h), label.layout(g, format));

        for (String text : new String[] {"", null}) {
            label.setText(text);
            assertTrue(label.layout(g, format).isEmpty());
        }
    }
}

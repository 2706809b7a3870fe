/*
 * The Painter's drop layer draws, in the Graphics' current colour, an arrow from the node nearest
 * the pointer to the pointer, and its bounds grow past the arrow's ends. Of the nodes at (20,20)
 * and (200,200), the pointer at (50,60) is nearest the first.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PreviewLayerTest {
    @Test
    public void arrowFromNearestNodeToPointerWithGrownBounds() {
        CanvasView v = new CanvasView();
        v.getEditor().setCenter(v.getEditor().createNode(), 20, 20);
        v.getEditor().setCenter(v.getEditor().createNode(), 200, 200);
        Painter painter = new Painter();
        DropLayer layer = painter.createDropLayer();
        painter.updateIndicator(v, 50, 60, layer);
        BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.red);
        layer.paint(g);
        g.dispose();
        // The arrow runs from (20,20) to (50,60), and 5 more on each side gives x 15..55 and y
        // 15..65.
        assertEquals(new Rectangle(15, 15, 40, 50), layer.getBounds());
        assertEquals(Color.red.getRGB(), img.getRGB(35, 40));
        // (35,40) is the arrow's midpoint and (47,54) lies near its tip, so both are painted red.
        assertEquals(Color.red.getRGB(), img.getRGB(47, 54));
    }
}

/*
 * Checks that HighlightMode, on a mouse move over a node, adds a DiagramRenderer overlay that
 * paints an orange highlight. The highlight covers the node, or its label once the label is sized
 * and placed, and it covers the node again after setShowLabel(false).
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.reflect.RenderRequest;

public class DiagramRendererTest {
    @Test
    public void paintsModelThenItemOrLabelHighlight() {
        CanvasView v = new CanvasView();
        RenderRequest n = v.getEditor().createNode();
        v.getEditor().setCenter(n, 50, 50);
        HighlightMode h = new HighlightMode();
        h.setView(v);
        v.addMode(h);
        MouseEvent move = new MouseEvent(v, MouseEvent.MOUSE_MOVED, 0, 0, 50, 50, 0, false);
        v.dispatchEvent(move);
        DiagramRenderer r = (DiagramRenderer) v.getOverlays().get(0);
        int orange = Color.orange.getRGB();
        BufferedImage img = paint(r);
        assertTrue(img.getRGB(32, 50) == orange && img.getRGB(0, 0) != orange);
        NodeLabel label = v.getEditor().getNodeView(n).getLabel(0);
        label.setSize(40, 10);
        label.setLocation(45, 45);
        // The same move is dispatched again after the label changes, so the renderer picks up the
        // new label bounds.
        v.dispatchEvent(move);
        // These bounds are the union of the node square 32..68 and the label at 45..85 by 45..55.
        assertEquals(new Rectangle(32, 32, 53, 36), r.getBounds());
        img = paint(r);
        assertEquals(orange, img.getRGB(45, 50));
        // With the label highlighted, the node area left of the label is no longer orange.
        assertNotEquals(orange, img.getRGB(32, 50));
        h.setShowLabel(false);
        img = paint(r);
        assertEquals(orange, img.getRGB(32, 50));
        assertNotEquals(orange, img.getRGB(45, 50));
    }

    private static BufferedImage paint(Paintable p) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        p.paint(img.createGraphics());
        return img;
    }
}

package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.reflect.RenderRequest;

public class DiagramRendererTest {
    @Test
    public void paintsModelThenLabelOrItemHighlight() {
        CanvasView v = new CanvasView();
        RenderRequest n = v.getEditor().createNode();
        v.getEditor().setCenter(n, 50, 50);
        HighlightMode h = new HighlightMode();
        h.setView(v);
        v.addMode(h);
        v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_MOVED, 0, 0, 50, 50, 0, false));
        NodeLabel label = v.getEditor().getNodeView(n).getLabel(0);
        label.setSize(40, 10);
        label.setLocation(100, 100);
        DiagramRenderer r = (DiagramRenderer) v.getOverlays().get(0);
        assertEquals(new Rectangle(32, 32, 108, 78), r.getBounds());
        BufferedImage img = paint(r);
        int orange = Color.orange.getRGB();
        assertEquals(orange, img.getRGB(100, 105));
        assertNotEquals(orange, img.getRGB(32, 50));
        h.setShowLabel(false);
        img = paint(r);
        assertEquals(orange, img.getRGB(32, 50));
        assertNotEquals(orange, img.getRGB(100, 105));
    }

    private static BufferedImage paint(Paintable p) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        p.paint(img.createGraphics());
        return img;
    }
}

/*
 * Tests a box that paints the inner graph of its hierarchy node scaled to fit inside it, together
 * with its state serialization and copy constructor. The red helper paints the box into a fresh
 * 230 by 130 image, optionally with a zoom threshold hint, and checks the box leaves the transform
 * and clip as it found them. The inner nodes log into calls whether they were drawn through
 * paintDetailed (D) or paintNode (S).
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import app.io.BadVersionException;
import app.reflect.RenderRequest;
import app.table.hierarchy.Hierarchy;
import org.junit.Test;

public class RenderedNodeBoxTest {
    /**
     * Cleared by red before each paint; gets one letter per inner node drawn.
     */
    StringBuilder calls = new StringBuilder();

    /**
     * Returns whether the pixel at x,y came out red after painting the box, with the threshold
     * hint set only when threshold is non-null.
     */
    boolean red(RenderedNodeBox box, Double threshold, int x, int y) {
        BufferedImage img = new BufferedImage(230, 130, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (threshold != null) g.setRenderingHint(ViewHints.ZOOM_THRESHOLD, threshold);
        g.clipRect(0, 0, 230, 130);
        calls.setLength(0);
        box.paint(g);
        // The box must hand the Graphics2D back with an identity transform and the full image
        // clip.
        assertTrue(g.getTransform().isIdentity() && g.getClip().getBounds().equals(new Rectangle(230, 130)));
        return img.getRGB(x, y) == Color.red.getRGB();
    }

    @Test
    public void paintsInnerGraphOfItsNodeScaledIntoIt() {
        SelectionEditor root = new SelectionEditor();
        RenderedNodeBox box = new RenderedNodeBox();
        box.setSize(220, 120);
        SelectionEditor inner = new Hierarchy(root).createInnerGraph(root.createRequest(box));
        for (int i = 0; i < 2; i++) {
            RenderRequest n = inner.createRequest(new ShapePickTarget() {
                public void paintDetailed(Graphics2D g) { calls.append('D'); super.paintDetailed(g); }
                public void paintNode(Graphics2D g) { calls.append('S'); super.paintNode(g); }
            });
            // The two nodes are centred at (15,15) and (385,385), the corners of the 400 by 400
            // graph that the comment below scales down.
            inner.setCenter(n, 15 + 370 * i, 15 + 370 * i);
            inner.getNodeView(n).setFillColor(Color.red);
        }
        // 400x400 into 200x100: scale 0.25, nodes at 60..67.5 and 152.5..160
        assertTrue(red(box, null, 63, 13) && red(box, null, 156, 106));
        assertEquals("DD", calls.toString());
        // With threshold 0.3 the nodes are still drawn red, but through paintNode instead of
        // paintDetailed.
        assertTrue(red(box, 0.3, 63, 13));
        assertEquals("SS", calls.toString());
        // With threshold 1.5 no inner node is drawn at all.
        assertFalse(red(box, 1.5, 63, 13));
        assertEquals("", calls.toString());
        // Clipping the content still leaves the far node's pixel at (156,106) red.
        box.setClipContent(true);
        assertTrue(red(box, null, 156, 106));
        box.setClipContent(false);
        // Placing the label at y 101 with height 20 leaves the content 200 by 80, which is where
        // the scale 0.2 below comes from.
        box.getLabel().setPlacement(1, 101);
        box.getLabel().setSize(50, 20);
        // 200x80: scale 0.2, first node at 70..76
        assertTrue(red(box, null, 73, 13) && !red(box, null, 62, 13));
        // Narrowed to 25 wide, the box no longer paints anything red at (13,13).
        box.setSize(25, 120);
        assertFalse(red(box, null, 13, 13));
    }

    @Test
    public void stateRoundTripAndCopy() throws Exception {
        RenderedNodeBox box = new RenderedNodeBox(), read = new RenderedNodeBox();
        box.setSize(40, 50);
        box.setClipContent(true);
        box.setShowDecorations(false);
        box.setGraph(new SelectionEditor());
        read.readState(written(box));
        // scaleToFit reads back true although neither box ever set it.
        assertTrue(read.getClipContent() && read.getScaleToFit() && !read.getShowDecorations());
        assertEquals(50, read.getHeight(), 0);
        // The copy refers to the same graph object as the original and keeps its clip flag.
        RenderedNodeBox copy = new RenderedNodeBox(box);
        assertTrue(copy.getGraph() == box.getGraph() && copy.getClipContent());
        try {
            read.readState(written(null));
            fail();
        } catch (BadVersionException expected) {
        }
    }

    ObjectInputStream written(RenderedNodeBox box) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // For null only a single byte of 1 is written, which readState rejects with
        // BadVersionException.
        if (box != null) box.writeState(out); else out.writeByte(1);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }
}

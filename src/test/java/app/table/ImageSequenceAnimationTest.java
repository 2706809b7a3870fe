/*
 * ImageSequenceAnimation renders a shape with an Effect into image content of a new ShapeHost item
 * and registers that item with the tool. setProgress then chooses a frame whose edge softens as
 * progress grows. reset removes the item, and a later update rebuilds the same frames. With the
 * boolean constructor flag set to true the order is reversed, starting blurred and ending sharp.
 */
package app.table;

import static org.junit.Assert.*;

import app.geom.AreaShape;
import app.geom.Effect;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ImageSequenceAnimationTest {
    final ShapeHost host = new ShapeHost();

    /** Alpha at the left edge of the shape in the item's image after setProgress. */
    private int edgeAlpha(ImageSequenceAnimation anim, double fraction) {
        anim.setProgress(fraction);
        ImageContent content = (ImageContent) ShapeItem.getContent(host.items.get(host.items.size() - 1));
        // The image covers the shape grown by 20 on each side (bounds -20,-20,140,90), so pixel
        // (20,45) lies on the shape's left edge halfway down; >>> 24 keeps only the alpha byte.
        return ImageContent.getImage(content).getRGB(20, 45) >>> 24;
    }

    @Test
    public void filtersTheFrames() {
        AreaShape shape = new AreaShape(new Rectangle(0, 0, 100, 50));
        InteractionTool tool = new InteractionTool(new CanvasView());
        ImageSequenceAnimation anim = new ImageSequenceAnimation(host, null, shape, new Effect(Color.black),
                false, null, 100, tool, null);
        anim.update();
        assertSame(host.items.get(0), tool.items.get(0));
        ImageContent content = (ImageContent) host.items.get(0).content;
        assertEquals(new Rectangle(-20, -20, 140, 90), content.bounds);
        // The padding is added to the content, not to the shape passed in.
        assertEquals(new Rectangle(0, 0, 100, 50), shape.getBounds());
        assertEquals(255, edgeAlpha(anim, 0));
        // Up to 0.05 the frame still shows the sharp edge at full alpha.
        assertEquals(255, edgeAlpha(anim, 0.05));
        int blurred = edgeAlpha(anim, 1);
        assertTrue(blurred > 100 && blurred < 200);
        // Halfway through, the edge is less blurred than at the end.
        assertTrue(edgeAlpha(anim, 0.5) > blurred);
        anim.reset();
        assertTrue(host.items.isEmpty());
        anim.update();
        // After reset and a new update, the last frame matches the first run's.
        assertEquals(blurred, edgeAlpha(anim, 1));

        anim = new ImageSequenceAnimation(host, null, shape, new Effect(Color.black), true, null, 100, null, null);
        anim.update();
        assertEquals(blurred, edgeAlpha(anim, 0));
        assertEquals(255, edgeAlpha(anim, 1));
    }
}

/*
 * Tests ShapeAnimation morphing a 10 by 10 square at the origin into a 20 by 20 square at x 20,
 * while moving it along the vector (4,8), as progress goes from 0 to 1. update puts one ShapeItem
 * into both host and tool, setProgress changes its content and offset, and reset removes it from
 * both again.
 */
package app.table;

import static org.junit.Assert.*;

import app.geom.AreaShape;
import app.geom.Vector2;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class ShapeAnimationTest {
    String events = "";

    @Test
    public void morphsAndMovesTheItem() {
        ItemListener l = new ItemListener() {
            public void itemSelected() {
                events += "+";
            }

            public void itemDeselected() {
                events += "-";
            }
        };
        ShapeHost host = new ShapeHost();
        InteractionTool tool = new InteractionTool(new CanvasView());
        ShapeEffect effect = new ShapeEffect(Color.red, new AreaShape(new Rectangle(0, 0, 10, 10)),
                new AreaShape(new Rectangle(20, 0, 20, 20)), new Vector2(0, 0), new Vector2(4, 8));
        ShapeAnimation anim = new ShapeAnimation(host, null, effect, l, 100, tool, null);
        anim.update();
        ShapeItem item = host.items.get(0);
        // The host and the tool hold the very same item object.
        assertSame(item, tool.items.get(0));
        assertSame(ShapeEffect.getStartShape(effect), ShapeItem.getContent(item));
        anim.setProgress(0.5);
        assertEquals(new Rectangle2D.Double(2.5, 2.5, 32.5, 12.5), ((AreaShape) item.content).getBounds2D());
        // Halfway, offsetY is half of the end vector's 8.
        assertEquals(4, item.offsetY, 0);
        anim.setProgress(1);
        // At progress 1 the content's bounds match the end shape exactly.
        assertEquals(new Rectangle(20, 0, 20, 20), ((AreaShape) item.content).getBounds());
        anim.reset();
        assertTrue(host.items.isEmpty() && tool.items.isEmpty());
        // Over the whole run the listener saw one selection and then one deselection.
        assertEquals("+-", events);
    }
}

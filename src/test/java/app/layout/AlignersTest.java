/*
 * Tests how CenterAligner and RightAligner move an item against a list of colliding items, and the
 * bounds that ItemAligner computes for such a list.
 */
package app.layout;

import static org.junit.Assert.*;

import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class AlignersTest {
    private final SelectionEditor g = new SelectionEditor();

    /**
     * Makes a node at x with the given width and wraps it in an untransformed LayoutItem.
     */
    private LayoutItem item(final double x, final double width) {
        final RenderRequest n = g.createNode();
        n.x = x;
        n.width = width;
        return new LayoutItem(Matrix2D.IDENTITY, new NodeBounds(n));
    }

    @Test
    public void centreAndRightOfCollisions() {
        final List<LayoutItem> collisions = new ArrayList<LayoutItem>();
        collisions.add(item(0, 20));
        collisions.add(item(40, 20));
        collisions.add(item(70, 30));
        // The item starts far to the right of every collision, at centre 505, so each assertion
        // below checks a moved centre.
        final LayoutItem it = item(500, 10);
        // odd: the middle one's centre
        new CenterAligner().align(it, collisions, null, 0);
        assertEquals(50, it.getCenterX(), 0);
        // even: the average of the two middle ones (50 and 85)
        collisions.add(item(200, 20));
        new CenterAligner().align(it, collisions, null, 0);
        assertEquals(67.5, it.getCenterX(), 0);
        collisions.remove(3);
        // Once the fourth item is removed, the bounds end at 70 + 30 = 100.
        assertEquals(100, ItemAligner.boundsOf(collisions).getMaxX(), 0);
        // right edge 100, gap 10, item minX -5
        new RightAligner().align(it, collisions, null, 10);
        // So 100 + 10 + 5 = 115.
        assertEquals(115, it.getCenterX(), 0);
    }
}

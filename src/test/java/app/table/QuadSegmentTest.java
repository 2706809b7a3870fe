/*
 * Exercises a quadratic and a cubic segment side by side: copying their points into double and
 * float arrays, transforming them while copying, and appending them to a GeneralPath. Each copy or
 * count method returns the number of points written, 2 for the quad and 3 for the cubic, and the
 * coordinates are laid out as x,y pairs.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import org.junit.Test;

public class QuadSegmentTest {
    @Test
    public void segmentsInAChain() {
        QuadSegment q = new QuadSegment();
        q.x1 = 1; q.y1 = 2; q.x2 = 3; q.y2 = 4;
        CubicSegment c = new CubicSegment();
        c.x1 = 5; c.y1 = 6; c.x2 = 7; c.y2 = 8; c.x3 = 9; c.y3 = 10;
        double[] d = new double[6];
        assertEquals(2, q.copyCoords(d));
        assertEquals(3, c.getCoordCount());
        assertEquals(3, c.copyCoords(d));
        assertArrayEquals(new double[] {5, 6, 7, 8, 9, 10}, d, 0);
        float[] f = new float[6];
        assertEquals(2, q.copyCoordsF(f));
        // f[2] holds the quad's x2, which is the second pair's x in x,y order.
        assertEquals(3, f[2], 0);
        assertEquals(3, c.countPoints(f, AffineTransform.getTranslateInstance(10, 0)));
        // A translation of 10 on x changes only the even slots, so 5, 7 and 9 become 15, 17 and 19
        // while the y values stay.
        assertArrayEquals(new float[] {15, 6, 17, 8, 19, 10}, f, 0);
        assertEquals(2, q.countPoints(d, AffineTransform.getScaleInstance(2, 2)));
        // Scaling by 2 turns the quad's y2 of 4 into 8 at index 3.
        assertEquals(8, d[3], 0);
        GeneralPath p = new GeneralPath();
        p.moveTo(0, 0);
        q.appendTo(p);
        c.appendTo(p);
        PathIterator it = p.getPathIterator(null);
        // The first segment is the moveTo, so one next() lands on the appended quad, whose end y
        // is 4.
        it.next();
        assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(d));
        assertEquals(4, d[3], 0);
        it.next();
        assertEquals(PathIterator.SEG_CUBICTO, it.currentSegment(d));
        // The cubic's end y of 10 sits at index 5, the sixth value.
        assertEquals(10, d[5], 0);
    }
}

/*
 * A hit inside a LocationHandle writes (15,15) into the point passed in, while a hit further right
 * misses.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;

import org.junit.Test;

public class LocationHandleTest {
    @Test
    public void hitInsideSnapsToCentre() {
        PickTarget h = new LocationHandle();
        Point2D p = new Point2D.Double();
        assertTrue(h.hitTest(2, 3, 99, 99, p));
        assertEquals(new Point2D.Double(15, 15), p);
        assertFalse(h.hitTest(40, 3, 99, 99, p));
    }
}

/*
 * Checks that AngleInterpolator blends the position and angle of two OrientedRectangles, turning
 * through the shorter arc and weighting by two factors.
 */
package app.table;

import static org.junit.Assert.*;

import b.geom.OrientedRectangle;
import org.junit.Test;

public class AngleInterpolatorTest {
    private static OrientedRectangle rect(double x, double angle) {
        OrientedRectangle r = new OrientedRectangle(x, 0);
        r.setAngle(angle);
        return r;
    }

    @Test
    public void turnsTheShortWay() {
        OrientedRectangle from = rect(0, 0), to = rect(10, 7);
        AngleInterpolator i = new AngleInterpolator(from, to);
        // Angle 7 is more than pi from 0, so the short way goes to 7 - 2pi and halfway is half of
        // that; angle 4 is also past pi and wraps the same way.
        i.interpolate(0.5, 0.5);
        assertEquals(5, i.result.getX(), 1e-9);
        assertEquals((7 - 2 * Math.PI) / 2, i.result.getAngle(), 1e-9);
        i = new AngleInterpolator(from, rect(0, 4));
        i.interpolate(0.5, 0.5);
        assertEquals((4 - 2 * Math.PI) / 2, i.result.getAngle(), 1e-9);
        // Weights (0,1) give the target's direction and (1,0) the source's, so the first factor
        // weights from and the second weights to.
        i.interpolate(0, 1);
        assertEquals(Math.cos(4), i.result.getDirectionX(), 0);
        i.interpolate(1, 0);
        assertEquals(1, i.result.getDirectionX(), 0);
        assertEquals(0, i.result.getX(), 0);
    }
}

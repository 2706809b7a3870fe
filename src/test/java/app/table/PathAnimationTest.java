/*
 * PathAnimation moves a position and a tangent vector along a path. It splits the path's length
 * among segments, given as segmentFractions, and places both vectors by progress. At a corner the
 * tangent is the average of the two segment directions, and progress below 0 clamps to the start.
 * With the boolean flag set to true it runs the path backwards from the end. An empty path yields
 * no points and leaves the vectors unchanged.
 */
package app.table;

import static org.junit.Assert.*;

import app.geom.Vector2;
import java.awt.geom.GeneralPath;
import org.junit.Test;

public class PathAnimationTest {
    private static GeneralPath path() {
        GeneralPath p = new GeneralPath();
        p.moveTo(0, 0);
        p.lineTo(10, 0);
        p.lineTo(10, 30);
        return p;
    }

    private static void at(Vector2 v, double x, double y) {
        assertEquals(x, v.x, 1e-9);
        assertEquals(y, v.y, 1e-9);
    }

    @Test
    public void movesAlongThePath() {
        Vector2 pos = new Vector2(0, 0), tan = new Vector2(0, 0);
        PathAnimation a = new PathAnimation(path(), false, pos, tan, null, 100);
        a.update();
        // The path is 10 + 30 = 40 long, so the corner sits at 10 / 40 = 0.25.
        assertArrayEquals(new double[] {0, 0.25, 1}, a.segmentFractions, 1e-9);
        a.setProgress(0.5);
        // 0.5 of 40 is 20 units: 10 along the first segment and 10 up the second.
        at(pos, 10, 10);
        at(tan, 0, 1);
        a.setProgress(1);
        at(pos, 10, 30);
        at(tan, 0, 1);
        a.update();
        a.setProgress(0.25);
        at(pos, 10, 0);
        // Exactly at the corner the tangent is halfway between (1,0) and (0,1).
        at(tan, 0.5, 0.5);
        a.setProgress(-1);
        at(pos, 0, 0);
        at(tan, 1, 0);
        a.reset();
        a.setProgress(0.5);
        // After reset, setProgress no longer moves the vectors, which keep the start position.
        at(pos, 0, 0);
    }

    @Test
    public void closedReversesAndEmptyPathDoesNothing() {
        Vector2 pos = new Vector2(0, 0), tan = new Vector2(0, 0);
        PathAnimation a = new PathAnimation(path(), true, pos, tan, null, 100);
        a.update();
        at(pos, 10, 30);
        // Run backwards, the long segment comes first, so the corner falls at 30 / 40 = 0.75.
        assertArrayEquals(new double[] {0, 0.75, 1}, a.segmentFractions, 1e-9);
        a.setProgress(0.5);
        at(pos, 10, 10);
        // Halfway back means 20 units from (10,30), moving up, so the tangent points in the
        // negative y direction.
        at(tan, 0, -1);
        a = new PathAnimation(new GeneralPath(), false, pos, tan, null, 100);
        a.update();
        assertNull(a.points);
        a.setProgress(0.5);
        // The position keeps the value from the earlier animation.
        at(pos, 10, 10);
    }
}

/*
 * Checks that DefaultPathCalculator builds a GeneralPath for an edge from source and target points
 * and its bends, reports whether the path changed, and rounds the corners in orthogonal mode.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.geom.*;
import java.util.*;
import org.junit.Test;

public class DefaultPathCalculatorTest {
    static final Point2D S = new Point2D.Double(0, 0);
    static final Point2D T = new Point2D.Double(20, 0);

    /**
     * Lists each segment as its PathIterator type (0 move, 1 line, 2 quadratic) followed by its
     * first coordinate pair.
     */
    static List<String> segments(GeneralPath path) {
        List<String> list = new ArrayList<String>();
        double[] c = new double[6];
        for (PathIterator i = path.getPathIterator(null); !i.isDone(); i.next()) {
            int type = i.currentSegment(c);
            list.add(type + ":" + c[0] + "," + c[1]);
        }
        return list;
    }

    @Test
    public void directOrthogonalAndRegularPaths() {
        EdgeRealizer edge = new EdgeRealizer();
        DefaultPathCalculator calculator = new DefaultPathCalculator();
        GeneralPath path = new GeneralPath();
        assertEquals(PathUtil.PATH_CHANGED, calculator.calculate(edge, edge.getBends(), path, S, T));
        assertEquals("[0:0.0,0.0, 1:20.0,0.0]", segments(path).toString());
        // Recomputing with the same points and bends reports PATH_UNCHANGED.
        assertEquals(PathUtil.PATH_UNCHANGED, calculator.calculate(edge, edge.getBends(), path, S, T));

        edge.getBends().add(new Bend(10, 10));
        assertEquals(PathUtil.PATH_CHANGED, calculator.calculate(edge, edge.getBends(), path, S, T));
        // With bend (10,10), orthogonal mode routes through corners (10,0), (10,10) and (20,10).
        // Each corner is rounded by a quadratic segment whose control point is the corner, after a
        // line that stops 3.75 short of it, as at 6.25.
        assertEquals("[0:0.0,0.0, 1:6.25,0.0, 2:10.0,0.0, 1:10.0,6.25, 2:10.0,10.0, 1:16.25,10.0, 2:20.0,10.0, 1:20.0,0.0]",
                     segments(path).toString());

        calculator.setOrthogonal(false);
        calculator.calculate(edge, edge.getBends(), path, S, T);
        // Non-orthogonal mode goes straight toward the bend, rounds only there, and then draws a
        // straight line to the target.
        assertEquals("[0:0.0,0.0, 1:6.25,6.25, 2:10.0,10.0, 1:20.0,0.0]", segments(path).toString());
    }
}

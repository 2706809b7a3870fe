/*
 * PathCalculatorWrapper passes a path calculation to its delegate, using the shared S and T ends,
 * and returns PATH_CHANGED. It leaves the given path on the edge and writes the delegate's
 * straight segment into it. With a null delegate, calculate throws IllegalStateException.
 */
package app.table;

import static app.table.DefaultPathCalculatorTest.*;
import static org.junit.Assert.*;

import java.awt.geom.*;
import org.junit.Test;

public class PathCalculatorWrapperTest {
    @Test
    public void postProcessesDelegatePathAndNeedsDelegate() {
        EdgeRealizer edge = new EdgeRealizer();
        GeneralPath path = new GeneralPath();
        PathCalculatorWrapper wrapper = new PathCalculatorWrapper(new DefaultPathCalculator());
        assertEquals(PathUtil.PATH_CHANGED, wrapper.calculate(edge, edge.getBends(), path, S, T));
        // The edge ends up holding the very path object that was passed in.
        assertSame(path, edge.getPath());
        assertEquals("[0:0.0,0.0, 1:20.0,0.0]", segments(path).toString());
        wrapper.setDelegate(null);
        try {
            wrapper.calculate(edge, edge.getBends(), path, S, T);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Inner PathCalculator is null.", e.getMessage());
        }
    }
}

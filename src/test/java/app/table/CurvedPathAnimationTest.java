/*
 * Tests CurvedPathAnimation, which morphs one curve into two copies shown in a temporary workspace
 * on an InteractionTool. update hides the source, fills the points array from its ends and bends,
 * and shows the main graph in the tool's workspace. setProgress moves bends from the second copy
 * to the first as progress goes from 0 to 1, and reset restores visibility and empties everything.
 * The boolean flag chooses the direction, reversing the point order and the end styles.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class CurvedPathAnimationTest {
    final Workspace main = new Workspace();
    final EndStyle a = new EndStyle(5), b = new EndStyle(8);

    private DebugFlags handle(double x, double y) {
        DebugFlags h = main.createHandle(main.newHandleData());
        h.setCenter(x, y);
        return h;
    }

    /**
     * Each curve runs from a new handle at (0,0) to one at (40,30), so its ends set the x of the
     * first and last animation points.
     */
    private Curve curve(EndStyle start, EndStyle end) {
        Curve c = main.createCurve(main.connect(handle(0, 0).getEditor(), handle(40, 30).getEditor()));
        c.setStartStyle(start);
        c.setEndStyle(end);
        return c;
    }

    @Test
    public void tracesTheCurve() {
        Curve src = curve(a, b), in = curve(a, b), out = curve(b, a);
        // With two bends the path is (0,0), (10,0), (10,30), (40,30), four points in all.
        src.addBend(10, 0);
        src.addBend(10, 30);
        InteractionTool tool = new InteractionTool(new CanvasView());
        CurvedPathAnimation anim = new CurvedPathAnimation(src, in, out, true, null, 100, tool);
        anim.update();
        assertEquals(0, anim.points[0].getX(), 0);
        assertEquals(40, anim.points[3].getX(), 0);
        // update leaves the source's own start style alone, while the first copy takes end style
        // b.
        assertSame(a, src.getStartStyle());
        assertFalse(src.isVisible());
        Workspace ws = tool.workspaces.get(0);
        assertTrue(ws.shown.contains(main.graph));
        Curve first = ws.curves.get(0), second = ws.curves.get(1);
        assertSame(b, first.getEndStyle());
        assertEquals(0, first.getBendCount());
        assertEquals(30, second.getBend(1).getY(), 0);
        // Halfway through, the first copy has gained one bend at x 10.
        anim.setProgress(0.5);
        assertEquals(1, first.getBendCount());
        assertEquals(10, first.getBend(0).getX(), 0);
        // the middle handle is at (10, 25); the copied end style pulls the path in by 8
        assertEquals(17, first.getPath().getCurrentPoint().getY(), 1e-6);
        anim.setProgress(1);
        assertEquals(2, first.getBendCount());
        assertEquals(0, second.getBendCount());
        anim.reset();
        assertTrue(src.isVisible());
        assertTrue(tool.workspaces.isEmpty() && ws.shown.isEmpty() && ws.curves.isEmpty());
        assertEquals(0, ws.graph.edges().size());

        // With false the direction reverses: the first point is the far end at x 40, the copy ends
        // with style a, and in keeps its own end style b.
        anim = new CurvedPathAnimation(src, in, out, false, null, 100, tool);
        anim.update();
        assertEquals(40, anim.points[0].getX(), 0);
        assertSame(a, tool.workspaces.get(0).curves.get(0).getEndStyle());
        assertSame(b, in.getEndStyle());
    }
}

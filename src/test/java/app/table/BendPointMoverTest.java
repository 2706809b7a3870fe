package app.table;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;

import org.junit.Test;

import app.geom.Vector2;
import app.reflect.*;

/**
 * Checks that the PointConstraint from BendEditor.beginBendDrag, at zoom 2, moves a dragged bend
 * onto a nearby node centre's x or y. It returns 3 when it snapped and 0 when it did not, and
 * accepts the snapped point as a valid move.
 */
public class BendPointMoverTest {
    @Test
    public void snapsWithinRadiusOverZoom() {
        CanvasView v = new CanvasView();
        SelectionEditor g = v.getEditor();
        RenderRequest a = g.createNode(), b = g.createNode();
        g.setCenter(g.createNode(), 150, 150);
        g.setCenter(a, 100, 100);
        g.setCenter(b, 300, 100);
        app.reflect.Edge e = g.createEdge(a, b);
        PointList bends = new PointList();
        bends.add(new Vector2(200, 50));
        g.setPoints(e, bends);
        v.setZoom(2);
        BendEditor editor = new BendEditor();
        editor.setView(v);
        PointConstraint c = editor.beginBendDrag(e, 0);
        Point2D.Double p = new Point2D.Double(153, 154);
        // (153,154) lies 3 and 4 from the unconnected node at (150,150), so both coordinates snap
        // to that centre.
        assertEquals(3, c.adjustPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(150, 150), p);
        // x 103 is near a's centre x 100, but y 70 matches no node centre, so only x snaps.
        p.setLocation(103, 70);
        assertEquals(3, c.adjustPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(100, 70), p);
        // x 106 is 6 from 100, too far at zoom 2, so the point is left unchanged and 0 is
        // returned.
        p.setLocation(106, 70);
        assertEquals(0, c.adjustPoint(null, p, (byte) 0));
        assertEquals(new Point2D.Double(106, 70), p);
        assertTrue(c.isValidMove(null, new Vector2(100, 70), (byte) 0));
    }
}

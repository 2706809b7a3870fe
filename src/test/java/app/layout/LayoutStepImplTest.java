/*
 * Tests that LayoutStepImpl puts a helper node between root and its out-edges, one helper for each
 * run of edges in the same group and one for each ungrouped edge. The helpers carry the edge
 * values, ports, elements and styles. The test also checks that release removes the helpers and
 * puts the original edges back, with the bends computed for the helpers' edges.
 */
package app.layout;

import static org.junit.Assert.*;

import app.geom.Vector2;
import app.graph.DataKeys;
import app.reflect.DataMap;
import app.reflect.Edge;
import app.reflect.PointList;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import org.junit.Test;

public class LayoutStepImplTest {
    @Test
    public void routesRunsOfGroupsThroughHelpersAndBack() {
        final SelectionEditor g = new SelectionEditor();
        final RenderRequest root = g.createNode();
        final Edge[] e = new Edge[4];
        final DataMap groups = new DataMap(), values = new DataMap();
        for (int i = 0; i < 4; i++) {
            e[i] = g.createEdge(root, g.createNode());
            g.setSourcePoint(e[i], new Vector2(i, 30));
            values.set(e[i], "v" + i);
        }
        g.setTargetPoint(e[1], new Vector2(3, 4));
        // e0 and e1 share group A, e2 has no group and e3 is alone in group B.
        groups.set(e[0], "A");
        groups.set(e[1], "A");
        groups.set(e[3], "B");
        g.addDataProvider(DataKeys.GROUP_KEY, groups);
        g.addDataProvider(DataKeys.EDGE_VALUE_KEY, values);
        final LayoutElement element = new TreeLayout("t", Matrix2D.IDENTITY);
        final Transform transform = new Transform(null);
        final DataMap layout = new DataMap(), types = new DataMap();
        final LayoutStepImpl step = new LayoutStepImpl(transform, g, root, new LayoutData(element));
        step.execute(layout, types, new DataMap());

        // The 5 original nodes plus 3 helpers: one for the A pair, and one each for e2 and e3.
        assertEquals(8, g.nodeCount());
        assertEquals(3, root.outDegree());
        final RenderRequest h0 = e[0].source(), h2 = e[2].source(), h3 = e[3].source();
        assertSame(h0, e[1].source());
        assertNotSame(h0, h2);
        assertNotSame(h2, h3);
        assertEquals(1, h0.width, 0);
        final Edge toH0 = h0.firstInEdge();
        assertSame(root, toH0.source());
        // The new edge from root to h0 takes e0's source point and value, while e1 now starts at
        // the helper with source y 0 and keeps its target point.
        assertEquals(0, g.getSourcePoint(toH0).x, 1e-9);
        assertEquals("v0", transform.edgeMap().get(toH0));
        assertEquals("v3", transform.edgeMap().get(h3.firstInEdge()));
        assertEquals(0, g.getSourcePoint(e[1]).y, 1e-9);
        assertEquals(4, g.getTargetPoint(e[1]).y, 1e-9);
        assertSame(element, layout.get(h2));
        // The helper for e3 is typed with an ArrowStyle.
        assertTrue(types.get(h3) instanceof ArrowStyle);

        // after the layout: bend into h0, helper moved
        final PointList bend = new PointList();
        bend.add(new Vector2(7, 8));
        g.setPoints(toH0, bend);
        g.setCenter(h0, 50, 60);
        // After release there are 5 nodes again and 4 out-edges with e0 first, and e1 starts at
        // root with its old source and target points.
        step.release();
        assertEquals(5, g.nodeCount());
        assertEquals(4, root.outDegree());
        assertSame(e[0], root.firstOutEdge());
        assertSame(root, e[1].source());
        assertEquals(0, g.getSourcePoint(e[1]).x, 1e-9);
        assertEquals(30, g.getSourcePoint(e[1]).y, 1e-9);
        assertEquals(3, g.getTargetPoint(e[1]).x, 1e-9);
        final PointList path = g.getPoints(e[1]);
        // e1's path holds the bend (7, 8) from the edge into h0, then a point at h0's new centre x
        // of 50.
        assertEquals(2, path.size());
        assertEquals(8, path.get(0).getY(), 0);
        assertEquals(50, path.get(1).getX(), 0);
        // e3's helper edge had no bends, so e3 gets just one point.
        assertEquals(1, g.getPoints(e[3]).size());
    }
}

/*
 * EdgePortRouter records an edge's ends, bends, ports and port sides when addNode is called for a
 * node, and it puts them back on removeNode for that node. Only edges marked through the
 * PORT_ROUTING data provider are touched. The first test covers ends adjusted to a resized node,
 * and shows that an editor without the provider gets nothing back. The second covers a group node:
 * it shows which of its edges are restored. The third covers a folder whose inter-edge ports live
 * in edge properties, and an inner graph that falls back on the root editor's provider.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.*;
import app.geom.*;
import app.reflect.*;
import app.table.hierarchy.Hierarchy;
import org.junit.Test;

public class EdgePortRouterTest {
    SelectionEditor g = new SelectionEditor();
    Hierarchy h = new Hierarchy(g);
    EdgePortRouter r = new EdgePortRouter();
    RenderRequest n = g.createNode(), m = g.createNode(), o = g.createNode();

    DataMap routed = new DataMap();

    {
        g.addDataProvider(GraphKeys.PORT_ROUTING, routed);
    }

    /**
     * PortSides.update with a side sets that side; the tests also call it with 0 to read back the
     * current side.
     */
    byte side(SelectionEditor graph, Edge e, int side) {
        return PortSides.update(null, graph.getEdgeView(e), true, (byte) side);
    }

    @Test
    public void restoresEndsScaledToTheNewSizeAndBends() {
        g.setCenter(m, 115, 15);
        Edge e = g.createEdge(n, m), f = g.createEdge(n, m);
        g.setSourcePoint(e, new Vector2(30, 15));
        g.setTargetPoint(e, new Vector2(100, 15));
        g.setSourcePoint(f, new Vector2(40, 15));
        g.getEdgeView(e).addBend(60, 50);
        r.addNode(n);
        g.setSize(n, new Size(60, 30));
        g.setPoints(e, new PointList());
        g.setTargetPoint(e, g.getCenter(m));
        // m was never added, so e's target keeps the point just set (115).
        r.removeNode(m);
        assertEquals(115, g.getTargetPoint(e).x, 0);
        r.removeNode(n);
        // After n grows to 60 by 30, the restored source point is 45 rather than the stored 30,
        // while the target and the bend at 60 come back as recorded.
        assertEquals(45, g.getSourcePoint(e).x, 0);
        assertEquals(100, g.getTargetPoint(e).x, 0);
        assertEquals(60, g.getPoints(e).get(0).getX(), 0);
        // f was recorded too, although it was never cleared; its source point comes back as 15.
        assertEquals(15, g.getSourcePoint(f).x, 0);
        // plain has no PORT_ROUTING provider, so nothing is recorded for u and the cleared bend
        // list stays empty.
        SelectionEditor plain = new SelectionEditor();
        RenderRequest u = plain.createNode();
        Edge pe = plain.createEdge(u, plain.createNode());
        plain.getEdgeView(pe).addBend(1, 1);
        r.addNode(u);
        plain.setPoints(pe, new PointList());
        r.removeNode(u);
        assertTrue(plain.getPoints(pe).isEmpty());
    }

    @Test
    public void groupKeepsCrossingEdgesWithPortsAndSides() {
        // m and o become children of n, so cross leaves the group, inner stays inside it and own
        // joins n to its child.
        h.setParent(m, n);
        h.setParent(o, n);
        Edge cross = g.createEdge(m, g.createNode()), inner = g.createEdge(m, o), own = g.createEdge(n, m);
        routed.setBool(own, true);
        NodePort port = new NodePort(g.getNodeView(m));
        g.getEdgeView(cross).sourcePort = port;
        side(g, own, 2);
        // The snapshot is taken here, before the bends, the cleared port and side 4 are applied.
        r.addNode(n);
        for (Edge e : new Edge[] {cross, inner, own}) g.getEdgeView(e).addBend(1, 1);
        g.getEdgeView(cross).sourcePort = null;
        side(g, own, 4);
        r.removeNode(n);
        // cross and own lose the added bend, but inner keeps it, giving sizes 0, 1 and 0.
        assertEquals("010", "" + g.getPoints(cross).size() + g.getPoints(inner).size() + g.getPoints(own).size());
        assertSame(port, g.getEdgeView(cross).sourcePort);
        assertEquals(2, side(g, own, 0));
    }

    @Test
    public void folderPortsGoToEdgePropertiesAndInnerGraphsUseRootRouting() {
        SelectionEditor in = h.createInnerGraph(n);
        RenderRequest x = in.createNode();
        Edge inter = g.createEdge(n, o), e = in.createEdge(x, in.createNode());
        // inter is drawn from the folder n, but its real source is x inside the inner graph.
        h.setRealEnds(inter, x, o);
        NodePort port = new NodePort(in.getNodeView(x));
        String key = "HierarchyManager.InterEdgeData.SOURCE_PORT";
        // The port is stored under the real source x in the edge property map.
        h.getEdgeProperties(inter).put(key, new HashMap(Collections.singletonMap(x, port)));
        r.addNode(n);
        r.removeNode(n);
        // After folding n, the property map holds the port under the folder node n instead.
        assertSame(port, ((Map) h.getEdgeProperties(inter).get(key)).get(n));
        routed.setBool(e, true);
        // The inner graph has no provider of its own, so e is marked in the root editor's map and
        // is still restored.
        side(in, e, 2);
        r.addNode(x);
        side(in, e, 4);
        r.removeNode(x);
        assertEquals(2, side(in, e, 0));
    }
}

package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.geom.Vector2;
import app.reflect.DataMap;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.RenderRequest;
import org.junit.Test;

public class SelectionEditorTest {
    @Test
    public void reversedAndMovedEdgesReadBackThroughCursorsAndMaps() {
        SelectionEditor graph = new SelectionEditor();
        RenderRequest a = graph.createNode();
        RenderRequest b = graph.createNode();
        RenderRequest c = graph.createNode();
        Edge ab = graph.createEdge(a, b);
        Edge ac = graph.createEdge(a, c);
        graph.setCenter(b, 100, 0);
        graph.setSourcePoint(ab, new Vector2(5, 0));
        graph.reverseEdge(ab);
        assertSame(b, ab.source());
        assertEquals(5.0, graph.getTargetPoint(ab).x, 0.0);
        assertSame(ab, a.firstInEdge());
        // move ac to start at b, before ab in b's out-list, and keep its place at c
        graph.changeEdge(ac, b, ab, SelectionEditor.BEFORE, c, ac.nextInEdge(), SelectionEditor.BEFORE);
        assertSame(ac, b.firstOutEdge());
        assertSame(ab, ac.nextOutEdge());
        assertEquals(0, a.outDegree());
        DataMap degrees = graph.createNodeMap();
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            degrees.setInt(nodes.node(), nodes.node().degree());
        }
        assertEquals(2, degrees.getInt(b));
        int count = 0;
        for (EdgeCursor edges = b.edges(); edges.hasNext(); edges.advance()) {
            assertSame(b, edges.next().source());
            count++;
        }
        assertEquals(2, count);
        graph.removeNode(a);
        assertEquals(0, b.index());
        assertNull(ab.getGraph());
        assertEquals(1, graph.edges().size());
    }
}

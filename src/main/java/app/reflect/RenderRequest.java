package app.reflect;

import app.table.SelectionEditor;
import java.util.ArrayList;

/**
 * The node of the library's graph: its in- and out-edges in order, its dense index and its frame.
 */
public class RenderRequest implements graph.layout.NodeLayout, app.chart.ShapeLayout {
    // The fields are kept by the graph that holds the node.
    public SelectionEditor graph;
    public int index;
    public final ArrayList<Edge> inEdges = new ArrayList<Edge>();
    public final ArrayList<Edge> outEdges = new ArrayList<Edge>();
    public double x;
    public double y;
    /**
     * Nodes start 30 by 30 at 0, 0 until their graph sets a frame.
     */
    public double width = 30.0;
    public double height = 30.0;

    /** Nodes are made by their graph. */
    public RenderRequest(final SelectionEditor graph) {
        this.graph = graph;
    }

    public int index() {
        return this.index;
    }

    public int getIndex() {
        return this.index;
    }

    /** The graph that holds the node, or null once it is removed. */
    public SelectionEditor getGraph() {
        return this.graph;
    }

    public int inDegree() {
        return this.inEdges.size();
    }

    public int outDegree() {
        return this.outEdges.size();
    }

    /** In- and out-degree; a self loop counts twice. */
    public int degree() {
        // A self loop sits in both lists; one self loop plus one edge to another node gives degree
        // 3.
        return this.inDegree() + this.outDegree();
    }

    public Edge firstInEdge() {
        return this.inEdges.isEmpty() ? null : this.inEdges.get(0);
    }

    public Edge firstOutEdge() {
        return this.outEdges.isEmpty() ? null : this.outEdges.get(0);
    }

    public Edge lastOutEdge() {
        return this.outEdges.isEmpty() ? null : this.outEdges.get(this.outEdges.size() - 1);
    }

    /** The out-edges, then the in-edges that are not self loops, so each edge comes once. */
    public EdgeCursor edges() {
        // Works on a copy, so the node's own out-edge list is left unchanged.
        final ArrayList<Edge> edges = new ArrayList<Edge>(this.outEdges);
        for (final Edge edge : this.inEdges) {
            // A self loop already came in with the out-edges. Example: out e1 (loop), e2 and in
            // e1, e3 give e1, e2, e3.
            if (!edge.isSelfLoop()) {
                edges.add(edge);
            }
        }
        return new EdgeCursor(edges.toArray());
    }

    public EdgeCursor outEdges() {
        return new EdgeCursor(this.outEdges.toArray());
    }

    public EdgeCursor inEdges() {
        return new EdgeCursor(this.inEdges.toArray());
    }

    /** The targets of the out-edges, in edge order. */
    public NodeCursor successors() {
        // A target reached by two out-edges appears twice.
        final Object[] nodes = new Object[this.outEdges.size()];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = this.outEdges.get(i).target();
        }
        return new NodeCursor(nodes);
    }

    /** The in-edges as tuples whose source leads here. */
    public EdgeCursor cursor() {
        // Same as inEdges(): a fresh cursor over a copy of the in-edges.
        return this.inEdges();
    }

    /** The connections that start at this series. */
    public EdgeCursor firstConnections() {
        return this.outEdges();
    }

    /** The connections that end at this series. */
    public EdgeCursor secondConnections() {
        return this.inEdges();
    }

    public int getConnectionCount() {
        // Counts a self loop twice, while edges() yields it once.
        return this.degree();
    }

    public int getFirstConnectionCount() {
        return this.outDegree();
    }

    public int getSecondConnectionCount() {
        return this.inDegree();
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }
}

package app.reflect;

import app.table.SelectionEditor;

/**
 * The edge of the library's graph: its ends, their port offsets from the node centres, and its
 * bends.
 */
public class Edge implements app.graph.Edge, graph.base.NavigationComponent, b.reflect.Edge, Connection, Tuple, EdgeTarget, NavigationComponent {
    // The fields are kept by the graph that holds the edge; the offsets are relative to the
    // centres of the end nodes.
    public SelectionEditor graph;
    public RenderRequest source;
    public RenderRequest target;
    public boolean hidden;
    public double sourceDx;
    public double sourceDy;
    public double targetDx;
    public double targetDy;
    /**
     * Each edge starts with its own empty bend list.
     */
    public PointList bends = new PointList();

    /** Edges are made by their graph. */
    public Edge(final SelectionEditor graph, final RenderRequest source, final RenderRequest target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public RenderRequest source() {
        return this.source;
    }

    public RenderRequest target() {
        return this.target;
    }

    public RenderRequest getSource() {
        return this.source;
    }

    public RenderRequest getFirst() {
        return this.source;
    }

    public RenderRequest getSecond() {
        return this.target;
    }

    /** The end that is not the given node. */
    public RenderRequest opposite(final RenderRequest node) {
        // A node that is not the source, even one off the edge, yields the source; a self loop
        // yields its one node.
        return (node == this.source) ? this.target : this.source;
    }

    public boolean isSelfLoop() {
        // Compares by identity, not by equals.
        return this.source == this.target;
    }

    /** True while the edge is hidden from its graph. */
    public boolean isExcluded() {
        return this.hidden;
    }

    /** The graph that holds the edge, or null once it is removed. */
    public SelectionEditor getGraph() {
        return this.graph;
    }

    public Edge nextOutEdge() {
        // The out-edge after this one in the source's order, or null after the last.
        return next(this.source.outEdges, this);
    }

    public Edge nextInEdge() {
        return next(this.target.inEdges, this);
    }

    private static Edge next(final java.util.List<Edge> edges, final Edge edge) {
        // indexOf gives -1 for an edge not in the list, so i is 0 and the result is null.
        final int i = edges.indexOf(edge) + 1;
        return (i > 0 && i < edges.size()) ? edges.get(i) : null;
    }
}

package app.graph;

/**
 * A graph as the edge routing sees it.
 */
public interface Graph {
    /**
     * The node count is all the routing sees of the graph.
     */
    int nodeCount();
}

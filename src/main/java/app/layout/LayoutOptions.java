package app.layout;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.RenderRequest;

/**
 * How a graph copy makes the copy of a node and of an edge in the target graph.
 */
public interface LayoutOptions {
    RenderRequest copyNode(Graph graph, RenderRequest node);

    /**
     * Called only after every node is copied; source and target are the copies of the edge's ends.
     */
    Edge copyEdge(Graph graph, Edge edge, RenderRequest source, RenderRequest target);
}

package app.graph;

import app.reflect.RenderRequest;

/**
 * An edge as the edge routing sees it.
 */
public interface Edge {
    /**
     * Nodes are app.reflect.RenderRequest, the node type of the app.reflect graph.
     */
    RenderRequest source();

    RenderRequest target();

    RenderRequest opposite(RenderRequest node);

    Graph getGraph();
}

package graph.layout.order;

import app.reflect.RenderRequest;
import graph.base.NavigationComponent;

/**
 * The layering data of nodes and edges.
 */
public interface LayoutDataProvider {
    /**
     * Node data and edge data are looked up separately, as MapDataProvider does with two maps.
     */
    NodeInfo getNodeData(RenderRequest node);

    EdgeData getEdgeData(NavigationComponent edge);

    /** The layering data of one edge. */
    interface EdgeData {
        boolean isReversed();
    }
}

package graph.layout.order;

import app.reflect.RenderRequest;
import graph.base.EdgeMap;
import graph.base.NavigationComponent;
import graph.base.NodeMap;

/**
 * Layering data read from a node map of NodeInfo and an edge map of EdgeData.
 */
public class MapDataProvider implements LayoutDataProvider {
    private final NodeMap nodeInfos;
    private final EdgeMap edgeInfos;

    public MapDataProvider(final NodeMap nodeInfos, final EdgeMap edgeInfos) {
        // Both maps are kept by reference, so entries added later are seen.
        this.nodeInfos = nodeInfos;
        this.edgeInfos = edgeInfos;
    }

    @Override
    public NodeInfo getNodeData(final RenderRequest node) {
        // The cast throws ClassCastException if the node map holds anything other than a NodeInfo.
        return (NodeInfo)this.nodeInfos.get(node);
    }

    @Override
    public EdgeData getEdgeData(final NavigationComponent edge) {
        // The cast throws ClassCastException if the edge map holds anything other than EdgeData.
        return (EdgeData)this.edgeInfos.get(edge);
    }
}

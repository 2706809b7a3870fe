/*
 * Graph access for the layered layout: node and edge cursors, node maps made by createNodeMap and
 * released with disposeNodeMap, edge reversal, node frames and keyed data providers.
 */
package graph.layout;

import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.RenderRequest;
import graph.base.NavigationComponent;

/**
 * A graph as the layered layout sees it.
 */
public interface LayoutGraph {
    NodeCursor nodes();

    EdgeCursor edges();

    DataMap createNodeMap();

    void disposeNodeMap(graph.base.NodeMap map);

    void reverseEdge(NavigationComponent edge);

    NodeLayout getNodeLayout(RenderRequest node);

    DataMap getDataProvider(Object key);
}

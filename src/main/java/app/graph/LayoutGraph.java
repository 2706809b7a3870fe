/*
 * Declares the graph operations that the tree layout steps use: creating and removing nodes and
 * edges, rewiring an edge, node maps, keyed data providers, node centres and sizes, and edge end
 * points, bends and paths.
 */
package app.graph;

import app.geom.Point;
import app.geom.Size;
import app.geom.Vector2;
import app.reflect.DataMap;
import app.reflect.PointList;
import app.reflect.RenderRequest;
import app.shape.EdgePath;

/**
 * A graph as the tree layout steps see it.
 */
public interface LayoutGraph {
    RenderRequest createNode();

    app.reflect.Edge createEdge(RenderRequest source, RenderRequest target);

    void removeNode(RenderRequest node);

    void changeEdge(Edge edge, RenderRequest source, Edge sourceReference, int sourcePosition, RenderRequest target, Edge targetReference, int targetPosition);

    DataMap createNodeMap();

    void disposeNodeMap(app.reflect.NodeMap map);

    /**
     * GraphHelper.edgeValue treats a null result here as meaning no provider is registered under
     * the key.
     */
    DataMap getDataProvider(Object key);

    void addDataProvider(Object key, Object provider);

    void removeDataProvider(Object key);

    Vector2 getCenter(RenderRequest node);

    double getCenterX(RenderRequest node);

    void setSize(RenderRequest node, Size size);

    Vector2 getSourcePoint(Edge edge);

    void setSourcePoint(Edge edge, Point point);

    void setTargetPoint(Edge edge, Point point);

    Vector2 getPortOffset(Edge edge);

    PointList getPoints(Edge edge);

    void setPoints(Edge edge, PointList points);

    EdgePath getPath(Edge edge);
}

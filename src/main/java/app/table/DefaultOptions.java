/*
 * Both methods build copies through the editor's own createNode and createEdge, so the graph
 * passed in must be a SelectionEditor or the cast throws ClassCastException.
 */
package app.table;

import app.layout.LayoutOptions;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.RenderRequest;

/**
 * Copies nodes with their frames and edges with their end points and bends into an editor graph.
 */
public class DefaultOptions implements LayoutOptions {
    public RenderRequest copyNode(Graph graph, RenderRequest node) {
        // Only position and size are carried over; anything else on the copy is whatever
        // createNode gives it.
        RenderRequest copy = ((SelectionEditor) graph).createNode();
        copy.x = node.x;
        copy.y = node.y;
        copy.width = node.width;
        copy.height = node.height;
        return copy;
    }

    public Edge copyEdge(Graph graph, Edge edge, RenderRequest source, RenderRequest target) {
        SelectionEditor editor = (SelectionEditor) graph;
        // The copy joins the source and target passed in, not the original edge's own ends.
        Edge copy = editor.createEdge(source, target);
        copy.sourceDx = edge.sourceDx;
        copy.sourceDy = edge.sourceDy;
        copy.targetDx = edge.targetDx;
        copy.targetDy = edge.targetDy;
        editor.setPoints(copy, edge.bends);
        return copy;
    }
}

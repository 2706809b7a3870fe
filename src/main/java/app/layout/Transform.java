package app.layout;

import app.reflect.DataMap;
import app.reflect.Edge;
import app.reflect.RenderRequest;

/**
 * The state a tree layout run shares with its steps: the default layout element, the node bounds
 * and the map of edge values.
 */
public class Transform {
    /** The key of the graph's node map that names, for a node, the edge to align it over. */
    public static final Object ALIGN_EDGE_KEY = "Transform.ALIGN_EDGE_KEY";

    private final LayoutElement defaultElement;
    /**
     * One map for the whole run, shared by every step that gets this transform.
     */
    private final DataMap edgeMap = new DataMap();

    public Transform(final LayoutElement defaultElement) {
        this.defaultElement = defaultElement;
    }

    /** The align edge the graph names for the node, or null. */
    static Edge findAlignEdge(final RenderRequest node, final app.graph.LayoutGraph graph) {
        final DataMap edges = graph.getDataProvider(ALIGN_EDGE_KEY);
        // Null when the graph has no map under the key or that map has nothing for the node.
        return (edges == null) ? null : (Edge)edges.get(node);
    }

    /** The bounds of the node's frame. */
    public NodeBounds getBounds(final RenderRequest node) {
        // A new bounds on every call, built from the node's frame as it is now.
        return new NodeBounds(node);
    }

    public LayoutElement getDefaultElement() {
        return defaultElement;
    }

    /** The values of the edges of the layout, by edge. */
    public DataMap edgeMap() {
        return edgeMap;
    }
}

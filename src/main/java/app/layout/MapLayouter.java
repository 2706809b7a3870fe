package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Edge;
import app.reflect.EdgeTarget;
import app.reflect.Graph;
import app.reflect.NodeCursor;
import app.reflect.RenderRequest;

/**
 * Copies a graph into another through its options, node by node and then edge by edge, with hooks
 * before the copy, for each copied node and edge, and after it.
 */
public class MapLayouter {
    private final LayoutOptions options;

    public MapLayouter(LayoutOptions options) {
        this.options = options;
    }

    /** Copies the nodes and edges of g into tmp; the result maps each node of g to its copy. */
    public Map copy(Graph g, Graph tmp) {
        // Runs before any copying, while tmp holds nothing from this call.
        beforeLayout(g, tmp);
        Map nodeMap = new HashMap();
        Map edgeMap = new HashMap();
        // All nodes are copied before any edge, so every edge finds the copies of both its ends in
        // nodeMap.
        for (NodeCursor nc = g.nodeCursor(); nc.ok(); nc.next()) {
            RenderRequest copy = options.copyNode(tmp, nc.node());
            nodeMap.put(nc.node(), copy);
            markEdge(nc.node(), copy);
        }
        for (NodeCursor nc = g.nodeCursor(); nc.ok(); nc.next()) {
            // Taking each node's out edges visits every edge once, from its source.
            for (app.reflect.EdgeCursor ec = nc.node().outEdges(); ec.ok(); ec.next()) {
                Edge edge = ec.edge();
                Edge copy = options.copyEdge(tmp, edge, (RenderRequest) nodeMap.get(edge.source()), (RenderRequest) nodeMap.get(edge.target()));
                edgeMap.put(edge, copy);
                mapEdgeTarget(edge, copy);
            }
        }
        // Both maps are complete here, so the hook sees every original beside its copy.
        mapEdges(g, tmp, nodeMap, edgeMap);
        return nodeMap;
    }

    /** Called before anything is copied. */
    protected void beforeLayout(Graph g, Graph tmp) {
    }

    /** Called when everything is copied, with the maps from originals to copies. */
    public void mapEdges(Graph g, Graph gc, Map nodeMap, Map edgeMap) {
    }

    /** Called for each node with its copy. */
    protected void markEdge(RenderRequest original, RenderRequest copy) {
    }

    /** Called for each edge with its copy. */
    protected void mapEdgeTarget(EdgeTarget original, EdgeTarget copy) {
    }
}

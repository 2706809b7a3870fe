/*
 * Adapts a Ranker into a Layerer. The Ranker writes a level number for each node into a temporary
 * node map and lists the edges it reversed. Layers are then created for levels 0 up to the
 * returned count, and each node is added to the layer for its level. Afterwards the reversed edges
 * are turned back and the temporary map is disposed.
 */
package graph.layout.order;

import graph.base.EdgeList;
import graph.base.ListCell;
import graph.base.NavigationComponent;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import app.reflect.RenderRequest;
import graph.layout.LayoutGraph;
import graph.layout.layered.Ranker;

public class LayerOrderer implements Layerer {
    /**
     * Never null, because the constructor and setAssigner both reject null with
     * IllegalArgumentException.
     */
    private Ranker assigner;

    public LayerOrderer(final Ranker assigner) {
        if (assigner == null) {
            throw new IllegalArgumentException();
        }
        this.assigner = assigner;
    }

    @Override
    public void assign(final LayoutGraph graph, final Layers layers, final LayoutDataProvider dataProvider) {
        // While Guard.enabled is true, each loop below stops after its first pass, and the edge
        // loop returns before the map is disposed.
        final boolean enabled = Guard.enabled;
        final EdgeList reversedEdges = new EdgeList();
        final NodeMap levels = graph.createNodeMap();
        // Each node's level read below must lie in 0 to levelCount - 1 for getLayer to find one of
        // the layers inserted here.
        final int levelCount = this.assigner.computeLevels(graph, levels, reversedEdges);
        int level = 0;
        while (level < levelCount) {
            // Inserting with level counting up from 0 keeps the layer index and the level number
            // aligned for the getLayer lookups below.
            layers.insertLayer((byte)0, level);
            ++level;
            if (enabled) {
                break;
            }
        }
        final NodeCursor nodes = graph.nodes();
        while (nodes.ok()) {
            final RenderRequest node = nodes.node();
            layers.getLayer(levels.getInt(node)).add(node);
            nodes.next();
            if (enabled) {
                break;
            }
        }
        // Edges reversed while computing the levels get their original direction back.
        ListCell cell = reversedEdges.firstCell();
        while (cell != null) {
            graph.reverseEdge((NavigationComponent)cell.getValue());
            cell = cell.next();
            try {
                if (enabled) {
                    return;
                }
                if (!enabled) {
                    continue;
                }
            }
            catch (IllegalArgumentException ex) {
                throw ex;
            }
            break;
        }
        graph.disposeNodeMap(levels);
    }

    public Ranker getAssigner() {
        return this.assigner;
    }

    public void setAssigner(final Ranker assigner) {
        try {
            if (assigner == null) {
                throw new IllegalArgumentException();
            }
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
        this.assigner = assigner;
    }
}

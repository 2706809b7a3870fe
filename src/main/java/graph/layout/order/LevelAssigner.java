/*
 * Adapts a Layerer into a Ranker. The delegate fills a fresh DefaultLayers, and each node's level
 * is the index of the layer that holds it. Edges whose source then sits on a higher level than
 * their target are reversed in the graph and collected, so that after reversal they run from the
 * lower level to the higher one. The layer count is returned as the number of levels, and
 * LayerOrderer performs the inverse adaptation.
 */
package graph.layout.order;

import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.EdgeMap;
import graph.base.NavigationComponent;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import app.reflect.RenderRequest;
import graph.layout.LayoutGraph;
import graph.layout.layered.Ranker;
import graph.table.LookupTable;
import graph.util.Maps;

class LevelAssigner implements Ranker {
    /**
     * The constructor throws NullPointerException and setDelegate throws IllegalArgumentException
     * for null, so once set the delegate is never null.
     */
    private Layerer delegate;
    private static final long seedValue = LookupTable.register(2640119013736144897L, -7827556492526894175L, null).advance(200536334201625L);

    public LevelAssigner(final Layerer delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public int computeLevels(final LayoutGraph graph, final NodeMap levels, final EdgeList reversedEdges) {
        // While Guard.enabled is true, the passes below stop or return early and skip parts of the
        // level and edge handling.
        final boolean enabled = Guard.enabled;
        final NodeMap nodeInfos = Maps.newNodeMap();
        final EdgeMap edgeInfos = Maps.newEdgeMap();
        final MapDataProvider provider = new MapDataProvider(nodeInfos, edgeInfos);
        final NodeCursor nodes = graph.nodes();
        while (nodes.ok()) {
            // Each node gets an empty NodeInfo before the delegate runs, so the provider built on
            // nodeInfos has an entry for it.
            nodeInfos.set(nodes.node(), new NodeInfo(null, null, null));
            nodes.next();
            if (enabled) {
                break;
            }
        }
        final Layers layers = new DefaultLayers(provider);
        // The delegate chooses the layering, and only the resulting layer order and membership are
        // used here.
        this.delegate.assign(graph, layers, provider);
        int level = 0;
        while (true) {
            assignLevels: {
                if (level >= layers.size()) {
                    break assignLevels;
                }
                final Layer layer = layers.getLayer(level);
                if (enabled) {
                    break;
                }
                final NodeCursor layerNodes = layer.getList().nodes();
                while (true) {
                    while (layerNodes.ok()) {
                        final RenderRequest node = layerNodes.node();
                        try {
                            // The layer's position becomes the level: nodes in layer 0 get level
                            // 0, nodes in layer 1 get level 1, and so on.
                            levels.setInt(node, level);
                            layerNodes.next();
                            if (enabled) {
                                break;
                            }
                            if (!enabled) {
                                continue;
                            }
                        }
                        catch (NullPointerException ex) {
                            throw ex;
                        }
                        break;
                    }
                    ++level;
                    break;
                }
                if (!enabled) {
                    continue;
                }
            }
            // The caller's list is emptied before collecting, so it afterwards holds only the
            // edges reversed by this call.
            reversedEdges.clear();
            break;
        }
        // Edges pointing to a lower level are reversed and remembered.
        final EdgeCursor edges = graph.edges();
        while (true) {
            while (edges.ok()) {
                final NavigationComponent edge = edges.edge();
                try {
                    final int sourceLevel = levels.getInt(edge.source());
                    if (enabled) {
                        return sourceLevel;
                    }
                    try {
                        // Only a strictly higher source level triggers reversal: source 3 with
                        // target 1 is reversed, while two nodes both on level 2 keep their edge
                        // unchanged.
                        if (sourceLevel > levels.getInt(edge.target())) {
                            graph.reverseEdge(edge);
                            reversedEdges.add(edge);
                        }
                        edges.next();
                        if (enabled) {
                            return layers.size();
                        }
                        if (!enabled) {
                            continue;
                        }
                    }
                    catch (NullPointerException ex2) {
                        throw ex2;
                    }
                }
                catch (NullPointerException ex3) {
                    throw ex3;
                }
                break;
            }
            break;
        }
        // The count includes empty layers, so it is at least one more than the highest level given
        // to any node.
        return layers.size();
    }

    public Layerer getDelegate() {
        return this.delegate;
    }

    public void setDelegate(final Layerer delegate) {
        final long key = seedValue ^ 0x2DADF604637BL;
        try {
            if (delegate == null) {
                throw new IllegalArgumentException("null");
            }
        }
        catch (NullPointerException ex) {
            throw ex;
        }
        this.delegate = delegate;
    }
}

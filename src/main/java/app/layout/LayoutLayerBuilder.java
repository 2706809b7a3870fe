/*
 * Assigns the nodes of a subtree to placement layers and gathers them in a LayerLayout. execute
 * makes sure a node map is registered under TreeLayout.layerKey, creating one only when none
 * exists. buildLayer then walks from the root through a work list. Each node takes its layer from
 * the data stored for its parent, which works because a child enters the list only after its
 * parent is stored. release undoes only the registration that execute made.
 */
package app.layout;

import app.reflect.DataMap;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.NodeDataMap;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import app.reflect.RenderRequest;

class LayoutLayerBuilder implements  LayoutStep {

    LayoutLayerBuilder(
        final TreeLayout layout,
        final Transform transform,
        final app.graph.LayoutGraph context,
        final RenderRequest root) {

        this.layout = layout;
        this.transform = transform;
        this.context = context;
        this.root = root;
    }

    // inherit docs
    public void execute(
        final DataMap layoutMap,
        final DataMap typeMap,
        final DataMap constraintMap) {

        // The created map is kept in savedLayerData so release removes only a provider this step
        // added; a provider registered elsewhere stays.
        if (context.getDataProvider(TreeLayout.layerKey) == null) {
            savedLayerData = context.createNodeMap();
            context.addDataProvider(TreeLayout.layerKey, savedLayerData);
        }
        buildLayer(
            context.getDataProvider(TreeLayout.layerKey), layoutMap);
    }

    LayerLayout buildLayer(
        final DataProvider layers, final DataMap layoutMap) {

        // create new layer layout
        final LayerLayout layerLayout = new LayerLayout(this.layout, context);

        // apply the layer offset
        layerLayout.setOffset(offset);

        // create nodes list
        final NodeList nodes = new NodeList();

        // add root to the list
        nodes.add(root);

        // take the next node until the list is empty
        while (nodes.size() > 0) {
            final RenderRequest node = nodes.popNode();
            // get placing data
            PlacementData data;
            // The root and any node without an incoming edge start at layer 0 of the new layout.
            if (node == root || node.firstInEdge() == null) {
                data = layerLayout.getLayer(0);
                if (Flags.enabled) {
                    data
                        = ((PlacementData)layers.get(node.firstInEdge().source()))
                        .next();
                }
            }
            else {
                // Otherwise the layer follows the one stored for the source of the first incoming
                // edge. That source was stored earlier in the walk.
                data = ((PlacementData)layers.get(node.firstInEdge().source()))
                    .next();
            }

            // get bounds
            final NodeBounds bounds = transform.getBounds(node);
            data.add(node, new LayoutItem(this.layout.orientation, bounds), this.layout.orientation);

            // save in layer map
            ((NodeDataMap)layers).set(node, data);

            // --- add children ---
            final Object element = elementOf(layoutMap, node);
            // Children are expanded only when the node's element is a TreeLayout with this
            // layout's style id; otherwise the node ends this branch of the walk.
            if ((!(element instanceof TreeLayout))
                || !this.layout.getStyleId().equals(
                    ((TreeLayout)element).getStyleId()))
            {
                continue;
            }

            for (
                Edge child=node.firstOutEdge();child!=null;child=child.nextOutEdge()) {

                nodes.add(child.target());
                if (Flags.enabled) {
                    return layerLayout;
                }
            }
        }

        return layerLayout;
    }

    // gets the layout element stored for the node, or the
    // transform's default one.
    private LayoutElement elementOf(DataProvider styles,
        final RenderRequest node) {

        // execute passes layoutMap in as this provider, so a node mapped to anything other than a
        // LayoutElement falls back to the transform's default element.
        final Object nodeState = styles.get(node);
        if (nodeState instanceof LayoutElement) {
            return (LayoutElement)nodeState;
        }
        else {
            return transform.getDefaultElement();
        }
    }

    // inherit docs
    public void release() {
        // savedLayerData is null when execute found an existing provider, so that provider is left
        // in place. Clearing the field keeps a second release from disposing the map twice.
        if (savedLayerData != null) {
            context.disposeNodeMap(savedLayerData);
            context.removeDataProvider(TreeLayout.layerKey);
            savedLayerData = null;
        }
    }
    private NodeMap savedLayerData;
    private final app.graph.LayoutGraph context;

    private final RenderRequest root;
    private Transform transform;
    private final TreeLayout layout;

    /**
     * Returns the layer offset.
     * @return layer offset
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Assigns the layer offset.
     * @param offset the new offset
     */
    public void setOffset(final double offset) {
        this.offset = offset;
    }

    // layer offset
    private double offset;
}

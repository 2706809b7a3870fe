package graph.layout.order;

import app.reflect.NodeList;
import app.reflect.RenderRequest;

/**
 * One layer: the nodes in it, in order.
 */
public class Layer {
    private final NodeList nodes = new NodeList();

    /**
     * The type is not kept.
     */
    Layer(final byte type) {
    }

    public void add(final RenderRequest node) {
        this.nodes.add(node);
    }

    /**
     * This is the live list, so changes to it change the layer.
     */
    public NodeList getList() {
        return this.nodes;
    }
}

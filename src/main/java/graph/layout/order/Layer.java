package graph.layout.order;

import app.reflect.NodeList;
import app.reflect.RenderRequest;

/**
 * One layer: a type and the nodes in it, in order.
 */
public class Layer {
    final byte type;
    private final NodeList nodes = new NodeList();

    Layer(final byte type) {
        this.type = type;
    }

    public void add(final RenderRequest node) {
        this.nodes.add(node);
    }

    public NodeList getList() {
        return this.nodes;
    }
}

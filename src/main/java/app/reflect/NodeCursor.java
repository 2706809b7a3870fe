/*
 * Walks a snapshot of nodes through the inherited cursor; node() reads the current one without
 * moving.
 */
package app.reflect;

/**
 * The node cursor of the library.
 */
public class NodeCursor extends ArrayCursor<RenderRequest> implements app.graph.NodeCursor, graph.base.NodeCursor, b.reflect.NodeCursor {
    public NodeCursor(final Object[] nodes) {
        super(nodes);
    }

    public RenderRequest node() {
        return this.current();
    }
}

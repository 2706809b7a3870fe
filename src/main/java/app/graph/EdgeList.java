/*
 * Lets app.graph.Edge values go into the app.reflect.EdgeList it extends by casting them to
 * app.reflect.Edge.
 */
package app.graph;

import java.util.Iterator;

/**
 * An edge list.
 */
public class EdgeList extends app.reflect.EdgeList {
    public EdgeList() {
    }

    public EdgeList(final Edge edge) {
        super((app.reflect.Edge)edge);
    }

    public EdgeList(final Iterator edges) {
        super(edges);
    }

    public EdgeList(final app.reflect.EdgeCursor edges) {
        super(edges);
    }

    /**
     * The cast selects the inherited add for app.reflect.Edge instead of calling this method
     * again.
     */
    public boolean add(final Edge edge) {
        return this.add((app.reflect.Edge)edge);
    }
}

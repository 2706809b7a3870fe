package app.reflect;

import java.util.ArrayList;

/**
 * The node list of the library.
 */
public class NodeList extends ArrayList<RenderRequest> {
    public NodeList() {
    }

    /** Takes the nodes that the cursor has left to visit. */
    public NodeList(final ArrayCursor<RenderRequest> cursor) {
        while (cursor.ok()) {
            this.add(cursor.next());
        }
    }

    public NodeCursor nodes() {
        // The cursor walks an array copy; later list changes do not reach it.
        return new NodeCursor(this.toArray());
    }

    public NodeCursor cursor() {
        return this.nodes();
    }

    /** Removes and returns the first node. */
    public RenderRequest popNode() {
        // Throws IndexOutOfBoundsException on an empty list.
        return this.remove(0);
    }
}

package app.reflect;

import graph.base.ListCell;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The edge list of the library.
 */
public class EdgeList extends ArrayList<Edge> {
    public EdgeList() {
    }

    public EdgeList(final Edge edge) {
        this.add(edge);
    }

    public EdgeList(final Iterator edges) {
        while (edges.hasNext()) {
            // Raw iterator: an element that is not an Edge throws ClassCastException.
            this.add((Edge)edges.next());
        }
    }

    /** Takes the edges that the cursor has left to visit. */
    public EdgeList(final ArrayCursor<Edge> cursor) {
        while (cursor.ok()) {
            // Leaves the cursor past its last element.
            this.add(cursor.next());
        }
    }

    public EdgeCursor edges() {
        // The cursor walks an array copy; later list changes do not reach it.
        return new EdgeCursor(this.toArray());
    }

    /** The cell of the first edge, or null for an empty list. */
    public ListCell firstCell() {
        return this.isEmpty() ? null : new ListCell(this, 0);
    }
}

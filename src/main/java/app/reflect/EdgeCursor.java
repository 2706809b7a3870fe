/*
 * Walks a snapshot of edges through the inherited cursor; edge() reads the current one without
 * moving.
 */
package app.reflect;

/**
 * The edge cursor of the library.
 */
public class EdgeCursor extends ArrayCursor<Edge> implements app.graph.EdgeCursor, graph.base.EdgeCursor, b.reflect.EdgeCursor, TupleCursor, SeriesList {
    public EdgeCursor(final Object[] edges) {
        super(edges);
    }

    public Edge edge() {
        return this.current();
    }
}

package app.graph;

/**
 * A cursor over edges.
 */
public interface EdgeCursor {
    /**
     * Read edge() only while ok() is true.
     */
    boolean ok();

    Edge edge();

    Edge next();
}

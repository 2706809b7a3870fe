package graph.base;

/**
 * A cursor over edges.
 */
public interface EdgeCursor {
    boolean ok();

    /**
     * Edges come as NavigationComponent, the edge view of the layered layout.
     */
    NavigationComponent edge();

    NavigationComponent next();
}

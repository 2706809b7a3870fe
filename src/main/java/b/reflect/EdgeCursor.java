package b.reflect;

/**
 * A cursor over edges.
 */
public interface EdgeCursor {
    boolean ok();

    Edge edge();

    /**
     * Together with ok and edge, this mirrors the node cursor of this package.
     */
    Edge next();
}

package app.reflect;

/**
 * A cursor over tuples.
 */
public interface TupleCursor {
    boolean ok();

    Tuple current();

    /**
     * EdgeCursor returns the current tuple and moves past it.
     */
    Tuple next();
}

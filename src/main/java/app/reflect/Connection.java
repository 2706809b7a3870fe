package app.reflect;

/**
 * An edge as a connection between two series.
 */
public interface Connection {
    /**
     * In Edge this is the source end, and getSecond() the target end.
     */
    RenderRequest getFirst();

    RenderRequest getSecond();
}

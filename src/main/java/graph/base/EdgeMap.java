package graph.base;

/**
 * Values by edge.
 */
public interface EdgeMap {
    /**
     * Any key type is accepted, and callers cast the result.
     */
    Object get(Object key);
}

package app.reflect;

/**
 * Values by node.
 */
public interface RequestMap {
    /**
     * DataMap answers null for a key without a value.
     */
    Object get(Object key);
}

package app.reflect;

/**
 * Values by node, writable.
 */
public interface NodeDataMap {
    /**
     * DataMap stores the value under the key, replacing any earlier one.
     */
    void set(Object key, Object value);
}

package app.reflect;

/**
 * Counts by node.
 */
public interface CountMap {
    /**
     * DataMap answers 0 for a key without a value.
     */
    int getInt(Object key);

    Object put(Object key, Object value);
}

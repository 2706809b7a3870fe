package app.reflect;

/**
 * Values by node or connection.
 */
public interface Lookup {
    /**
     * DataMap answers null for a key without a value.
     */
    Object get(Object key);
}

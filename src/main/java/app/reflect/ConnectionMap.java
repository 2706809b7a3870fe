package app.reflect;

/**
 * Values by connection.
 */
public interface ConnectionMap {
    /**
     * DataMap implements this with HashMap.get, so a key without a value gives null.
     */
    Object get(Object key);
}

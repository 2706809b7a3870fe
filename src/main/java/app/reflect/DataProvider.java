package app.reflect;

/**
 * Values by key, as the layouts read them.
 */
public interface DataProvider {
    /**
     * DataMap answers null for a key without a value.
     */
    Object get(Object key);
}

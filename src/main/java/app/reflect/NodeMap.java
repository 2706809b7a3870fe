/*
 * Declares value, flag and write access keyed by node.
 */
package app.reflect;

/**
 * Values by node.
 */
public interface NodeMap {
    Object get(Object key);

    boolean getBool(Object key);

    void set(Object key, Object value);
}

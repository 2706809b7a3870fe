/*
 * Node-keyed storage of ints and objects for the layered layout.
 */
package graph.base;

/**
 * Ints by node.
 */
public interface NodeMap {
    int getInt(Object key);

    void setInt(Object key, int value);

    Object get(Object key);

    void set(Object key, Object value);
}

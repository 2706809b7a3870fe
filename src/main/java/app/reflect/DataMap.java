package app.reflect;

import java.util.HashMap;

/**
 * The map of the library: values by node, edge or any other key, with typed access. It serves as
 * node map, edge map and data provider under all their names.
 */
public class DataMap extends HashMap<Object, Object> implements NodeMap, NodeDataMap, DataProvider, CountMap, RequestMap, ConnectionMap, Lookup, graph.base.NodeMap, graph.base.EdgeMap, app.graph.DataProvider {
    public void set(final Object key, final Object value) {
        this.put(key, value);
    }

    public void setInt(final Object key, final int value) {
        this.put(key, value);
    }

    public void setBool(final Object key, final boolean value) {
        this.put(key, value);
    }

    /** 0 for a key without a value. */
    public int getInt(final Object key) {
        final Object value = this.get(key);
        // Any stored Number is read, with a Long or Double cut to int; a non-number value throws
        // ClassCastException.
        return (value == null) ? 0 : ((Number)value).intValue();
    }

    /** false for a key without a value. */
    public boolean getBool(final Object key) {
        // Anything but Boolean.TRUE, even a non-Boolean value, reads as false.
        return Boolean.TRUE.equals(this.get(key));
    }
}

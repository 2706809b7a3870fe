package app.layout;

import app.reflect.NodeMap;

/**
 * A node map of booleans whose values are read and written by the subclass.
 */
public abstract class BooleanMapper implements NodeMap {
    public abstract boolean getBool(Object key);

    public abstract void setSelected(Object key, boolean value);

    public Object get(Object key) {
        return Boolean.valueOf(getBool(key));
    }

    public void set(Object key, Object value) {
        // Only Boolean.TRUE selects; null and every other value store false.
        setSelected(key, Boolean.TRUE.equals(value));
    }
}

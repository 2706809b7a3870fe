package app.layout;

import app.reflect.NodeMap;

/**
 * Node map helpers of the layouts.
 */
public class ShapeUtil {
    /** A read-only map that gives the value for every node. */
    public static NodeMap constantMap(final Object value) {
        return new NodeMap() {
            public Object get(Object key) {
                return value;
            }

            public boolean getBool(Object key) {
                // True only for Boolean.TRUE; any other value, null included, gives false.
                return Boolean.TRUE.equals(value);
            }

            public void set(Object key, Object v) {
                // Every write fails, whatever the key.
                throw new UnsupportedOperationException();
            }
        };
    }
}

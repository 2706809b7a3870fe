package graph.util;

import app.reflect.DataMap;

/**
 * Makes maps that belong to no graph.
 */
public final class Maps {
    private Maps() {
    }

    public static DataMap newNodeMap() {
        // Each call makes a fresh map, so two calls never share one.
        return new DataMap();
    }

    public static DataMap newEdgeMap() {
        return new DataMap();
    }
}

package app.graph;

import app.reflect.DataMap;

/**
 * Reads values of graph elements from the graph's data providers.
 */
public class GraphHelper {
    /** The edge's value under DataKeys.EDGE_VALUE_KEY, or null if the graph has no such provider. */
    public static Object edgeValue(final LayoutGraph graph, final Edge edge) {
        // The provider is looked up on every call, so one added later is seen.
        final DataMap values = graph.getDataProvider(DataKeys.EDGE_VALUE_KEY);
        return (values == null) ? null : values.get(edge);
    }
}

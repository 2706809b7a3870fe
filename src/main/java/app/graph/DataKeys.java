package app.graph;

/**
 * Keys of the data providers that layouts look up in a graph.
 */
public class DataKeys {
    /** Edge to group value: out-edges with equal values are routed together. */
    public static final Object GROUP_KEY = "DataKeys.GROUP_KEY";

    /** Edge to the value that stands for it, such as the id of the original edge. */
    public static final Object EDGE_VALUE_KEY = "DataKeys.EDGE_VALUE_KEY";
}

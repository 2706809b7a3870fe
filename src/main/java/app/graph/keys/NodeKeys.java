package app.graph.keys;

/**
 * Keys of node maps of a graph.
 */
public class NodeKeys {
    /** Booleans: the selected nodes. */
    public static final Object SELECTED = "NodeKeys.SELECTED";
    /** The original of each node. */
    public static final Object ORIGINAL = "NodeKeys.ORIGINAL";
    /** The copy of each node. */
    public static final Object COPY = "NodeKeys.COPY";
}

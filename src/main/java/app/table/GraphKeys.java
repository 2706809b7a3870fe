package app.table;

/**
 * Keys of graph data providers.
 */
public class GraphKeys {
    /** Edge flags: true for an edge whose port sides are to be kept. */
    public static final Object PORT_ROUTING = "GraphKeys.PORT_ROUTING";
}

package app.table;

/**
 * A node as a rectangle visitor receives it.
 */
public class NodeView {
}

package app.table;

/**
 * A node painter property of a node realizer configuration.
 */
public interface NodePainter {
}

package app.table;

/**
 * An edge painter property of a node realizer configuration.
 */
public interface EdgePainter {
}

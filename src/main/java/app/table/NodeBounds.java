package app.table;

/**
 * A bounds property of a node realizer configuration.
 */
public interface NodeBounds {
}

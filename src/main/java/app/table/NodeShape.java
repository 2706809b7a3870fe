package app.table;

/**
 * A shape property of a node realizer configuration.
 */
public interface NodeShape {
}

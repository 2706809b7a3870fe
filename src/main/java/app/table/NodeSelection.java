package app.table;

/**
 * A selection property of a node realizer configuration.
 */
public interface NodeSelection {
}

package app.table;

/**
 * A node layout property of a node realizer configuration.
 */
public interface NodeLayout {
}

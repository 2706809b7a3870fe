package app.table;

/**
 * A frame property of a node realizer configuration.
 */
public interface NodeFrame {
}

package app.table;

/**
 * A collapse property of a node realizer configuration.
 */
public interface NodeCollapse {
}

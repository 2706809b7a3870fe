package app.table;

/**
 * An edge layout property of a node realizer configuration.
 */
public interface EdgeLayout {
}

package app.table;

/**
 * An arrow style property of a node realizer configuration.
 */
public interface EdgeArrow {
}

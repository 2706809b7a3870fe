package app.table.model;

/**
 * A label model property of a node realizer configuration.
 */
public interface LabelModel {
}

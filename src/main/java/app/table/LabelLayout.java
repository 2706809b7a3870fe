package app.table;

/**
 * A label layout property of a node realizer configuration.
 */
public interface LabelLayout {
}

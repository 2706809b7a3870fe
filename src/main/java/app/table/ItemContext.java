package app.table;

/**
 * What a PointCreator gets besides the view and the point.
 */
public class ItemContext {
}

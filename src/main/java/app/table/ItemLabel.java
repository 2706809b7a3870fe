package app.table;

/**
 * A label at one end of an item.
 */
public class ItemLabel {
}

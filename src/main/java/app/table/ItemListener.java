package app.table;

/**
 * Told when an item becomes active (selected, or its animation starts) and when it stops being so.
 */
public interface ItemListener {
    /**
     * Also called when an item's animation starts, not only on selection.
     */
    void itemSelected();

    void itemDeselected();
}

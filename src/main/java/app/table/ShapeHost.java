package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items of the running shape animations, so that they are drawn.
 */
public class ShapeHost {
    final List<ShapeItem> items = new ArrayList<ShapeItem>();

    void addItem(final ShapeItem item) {
        items.add(item);
    }

    void removeItem(final ShapeItem item) {
        // Removes one matching occurrence; an item not in the list is ignored.
        items.remove(item);
    }
}

package app.layout;

import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Places a layer item against the items it collides with.
 */
public abstract class ItemAligner {
    /** Sets the item's x against its collisions (LayoutItems, not empty). */
    protected abstract void align(LayoutItem item, List collisions, Rectangle2D collisionBox, double gap);

    /** The box around the items. */
    static Rectangle2D boundsOf(final List items) {
        // The first item's bounds start the box, so an empty list throws here.
        final Rectangle2D box = ((LayoutItem)items.get(0)).getBounds();
        for (final Object item : items) {
            box.add(((LayoutItem)item).getBounds());
        }
        return box;
    }
}

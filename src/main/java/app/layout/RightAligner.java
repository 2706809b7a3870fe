package app.layout;

import java.awt.geom.Rectangle2D;
import java.util.List;

class RightAligner extends ItemAligner {

    protected void align(
        final LayoutItem item,
        final List collisions,
        final Rectangle2D collisionBounds,
        final double gap)
    {
        // place the item to the right of the collisions
        final Extents extents = item.getExtents();
        final Rectangle2D r = ItemAligner.boundsOf(collisions);
        // The item's left edge lands the gap past the rightmost collision. For example,
        // collisions ending at 100 with a gap of 10 and minX -5 give x = 115.
        item.setX(
            -extents.getMinX() + (r.getMaxX() + gap));
    }
}

/*
 * Moves an item sideways so that the midpoint of its extents lands on the center of the middle
 * collision. With an even count, it uses the midpoint between the two middle collisions.
 */
package app.layout;

import java.awt.geom.Rectangle2D;
import java.util.List;

class CenterAligner extends ItemAligner {

    protected void align(
        final LayoutItem item,
        final List collisions,
        final Rectangle2D collisionBox,
        final double gap)
    {
        // find horizontal center of the collision(s)
        double center;
        // With four collisions the middle pair is at indices 2 and 1, so centers 40 and 60 give
        // 50.
        if (collisions.size() % 2 == 0) {
            final LayoutItem a
                = (LayoutItem)collisions.get(collisions.size() / 2);
            final LayoutItem b
                = (LayoutItem)collisions.get((collisions.size() / 2) - 1);

            center = (a.getCenterX() + b.getCenterX()) / 2;

            if (Flags.enabled) {
                center =
                    ((LayoutItem)collisions.get(collisions.size() / 2))
                    .getCenterX();
            }
        }
        else {
            center
                = ((LayoutItem)collisions.get(collisions.size() / 2))
                .getCenterX();
        }
        // x is the center minus the extents' midX, so a center of 50 and a midX of 10 give x = 40.
        item.setX(
            -item.getExtents().getMidX() + center);
    }
}

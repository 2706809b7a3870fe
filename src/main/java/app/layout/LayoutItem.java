package app.layout;

import java.awt.geom.Rectangle2D;

/**
 * A node's frame as an item of a layer: turned by the layout's orientation, with extents relative
 * to its position x, y.
 */
public class LayoutItem {
    private final Extents extents;
    private double x;
    /**
     * The y position is final; only x can be moved, through setX.
     */
    private final double y;

    /** The item of the bounds' root frame, at its turned centre. */
    public LayoutItem(final Matrix2D orientation, final NodeBounds bounds) {
        final double cx = bounds.getAnchorX();
        final double cy = bounds.getAnchorY();
        final double w = 0.5 * (bounds.getRight() - bounds.getLeft());
        final double h = 0.5 * (bounds.getBottom() - bounds.getTop());
        // This gives the half-size of the turned frame. With a 90° turn [[0,-1],[1,0]], w=3 and
        // h=2 give ex=2 and ey=3, so width and height swap.
        final double ex = Math.abs(orientation.getValue(0, 0)) * w + Math.abs(orientation.getValue(0, 1)) * h;
        final double ey = Math.abs(orientation.getValue(1, 0)) * w + Math.abs(orientation.getValue(1, 1)) * h;
        extents = new Extents(-ex, ex, -ey, ey);
        // The position is the turned anchor. The extents are symmetric, so getCenterX returns x.
        x = orientation.getValue(0, 0) * cx + orientation.getValue(0, 1) * cy;
        y = orientation.getValue(1, 0) * cx + orientation.getValue(1, 1) * cy;
    }

    public void setX(final double x) {
        this.x = x;
    }

    /** The extents, relative to the position. */
    public Extents getExtents() {
        return extents;
    }

    public double getCenterX() {
        return x + extents.getMidX();
    }

    /**
     * A new rectangle is made on each call.
     */
    Rectangle2D getBounds() {
        return new Rectangle2D.Double(x + extents.getMinX(), y + extents.minY,
            extents.getMaxX() - extents.getMinX(), extents.maxY - extents.minY);
    }
}

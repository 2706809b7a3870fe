package app.table;

import java.awt.geom.Point2D;

/**
 * Restricts where a dragged point may go: adjustPoint moves it, isValidMove checks a place.
 */
public abstract class PointConstraint {
    /** The view's zoom when the constraint was made. */
    final double scale;
    /** Shows the constraint while the point is dragged. */
    final Paintable painter;

    protected PointConstraint(double scale, Paintable painter) {
        // Fixed when made; a later zoom change is not reflected here.
        this.scale = scale;
        this.painter = painter;
    }

    /** Moves p in place; 0 if it stays, another code if it moved. */
    public abstract byte adjustPoint(app.geom.Vector2 origin, Point2D.Double p, byte trigger);

    /**
     * Answers for a position without a point to change; adjustPoint is the one that moves p.
     */
    public abstract boolean isValidMove(app.geom.Vector2 origin, app.geom.Vector2 position, byte trigger);
}

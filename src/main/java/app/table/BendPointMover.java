/*
 * Constrains the dragging of a bend point by snapping the dragged position to nearby snap points
 * held by the owning BendEditor. Both methods measure the drag as the offset from the point's
 * initial coordinates and ask BendInfo for candidates for that offset. They then call
 * BendEditor.snap with a radius scaled by the view zoom. adjustPoint moves the point onto the snap
 * result, while isValidMove only tests whether a position is already snapped.
 */
package app.table;

import java.awt.geom.Point2D;

class BendPointMover extends PointConstraint {
    /**
     * Position of the bend point when the drag began; every offset passed to bendInfo.candidates
     * is measured from it.
     */
    private final app.geom.Vector2 initialCoordinates;
    private final BendInfo bendInfo;
    private final BendEditor owner;

    BendPointMover(BendEditor owner,
                                     double scale, Paintable painter,
                                     app.geom.Vector2 initialCoordinates,
                                     BendInfo bendInfo) {
        super(scale, painter);
        this.owner = owner;
        this.initialCoordinates = initialCoordinates;
        this.bendInfo = bendInfo;
    }

    public byte adjustPoint(app.geom.Vector2 origin, Point2D.Double p,
                                  byte trigger) {
        double dx = p.x - initialCoordinates.x;
        double dy = p.y - initialCoordinates.y;
        // The snap radius is divided by the zoom, so a radius of 10 at zoom 2.0 becomes 5; origin
        // and trigger are not read.
        app.geom.Vector2 snapped = BendEditor.snap(this.owner,
                                                                          p.x,
                                                                          p.y,
                                                                          BendEditor.getSnapRadius(this.owner) / this.owner.view.getZoom(),
                                                                          this.owner.snapPoints, bendInfo.candidates(dx, dy));
        byte result = 0;

        // Returns 3 and overwrites p in place only when snapping moved it; otherwise p is
        // untouched and 0 is returned.
        if ((p.x != snapped.x) || (p.y != snapped.y)) {
            result = 3;
            p.x = snapped.x;
            p.y = snapped.y;
        }

        return result;
    }

    public boolean isValidMove(app.geom.Vector2 tentativeOrigin, app.geom.Vector2 position,
                                 byte triggerEvent) {
        double dx = position.x - initialCoordinates.x;
        double dy = position.y - initialCoordinates.y;

        // True only when the snap result equals the given position, meaning snapping would not
        // move it; tentativeOrigin and triggerEvent are not read.
        return BendEditor.snap(this.owner,
                                                             position.x,
                                                             position.y,
                                                             BendEditor.getSnapRadius(this.owner) / this.owner.view.getZoom(),
                                                             this.owner.snapPoints, bendInfo.candidates(dx, dy))
                      .equals(position);
    }
}

package app.geom;

import java.awt.Shape;
import java.awt.geom.Area;

/**
 * An area of the plane, as the shape animations draw and morph it.
 */
public class AreaShape extends Area {
    /** The empty area. */
    public AreaShape() {
    }

    /**
     * The outline is taken as java.awt.geom.Area takes it; later changes to the shape do not reach
     * this area.
     */
    public AreaShape(final Shape shape) {
        super(shape);
    }
}

package b.a;

import java.awt.geom.Point2D;

import app.table.ConfigurablePickTarget;

/**
 * Intersection-test role of a configured pick target: where the line from an inner to an outer
 * point leaves the target.
 */
public interface b_ {
    /**
     * The point found is written into result, not returned. The line runs from the inner point
     * (x1, y1) to the outer point (x2, y2).
     */
    boolean findIntersection(ConfigurablePickTarget target, double x1, double y1, double x2, double y2,
                             Point2D result);
}

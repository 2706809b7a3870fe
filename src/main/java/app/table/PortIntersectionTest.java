package app.table;

import java.awt.geom.Point2D;

/**
 * Finds where a line from an inner to an outer point leaves a port.
 */
public interface PortIntersectionTest {
    boolean intersects(Port port, double x1, double y1, double x2, double y2, Point2D result);
}

package app.table;

import java.awt.geom.Point2D;

/**
 * <p>
 * Title: HitTester
 * </p>
 * <p>
 * Description: An interface for computing if a point "hits" a graph
 * </p>
 */
public interface HitTester
{
    /**
     * Tests whether the graph element is hit at the point (x, y) within the
     * given ranges.
     * 
     * @param graph The graph element
     * @param x the x coordinate
     * @param y the y coordinate
     * @param hitRangeX the horizontal hit range
     * @param hitRangeY the vertical hit range
     * @param location the location on the element
     * @return true if hit is found, false otherwise
     */
    public boolean hitTest(DebugFlags graph, double x,
            double y, double hitRangeX, double hitRangeY, Point2D location);
}

package app.reflect;

import app.geom.Point;
import java.util.ArrayList;

/**
 * A list of points, such as the bends of an edge.
 */
public class PointList extends ArrayList<Point> {
    public PointList() {
    }

    public PointList(final PointList points) {
        // Copies the list, not the points; both lists share the same Point objects.
        super(points);
    }

    /** Adds the points that the cursor has left to visit. */
    public void append(final ArrayCursor<Point> points) {
        while (points.ok()) {
            this.add(points.next());
        }
    }

    public ArrayCursor<Point> cursor() {
        // Walks an array copy of the points.
        return new ArrayCursor<Point>(this.toArray());
    }
}

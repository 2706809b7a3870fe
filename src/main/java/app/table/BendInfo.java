package app.table;

import java.util.ArrayList;
import java.util.List;

import app.geom.Point;
import app.geom.Vector2;

/**
 * A dragged bend and its neighbours on the path: the candidates put the bend in line with a
 * neighbour, horizontally or vertically.
 */
public class BendInfo {
    private final Point origin;
    private final List<Point> neighbours;

    public BendInfo(Point origin, List<Point> neighbours) {
        this.origin = origin;
        this.neighbours = neighbours;
    }

    /** For the bend moved by dx, dy: each neighbour's x at the moved y, and the moved x at its y. */
    public List<Vector2> candidates(double dx, double dy) {
        List<Vector2> result = new ArrayList<Vector2>();
        for (Point n : neighbours) {
            // Two candidates per neighbour. Example: origin 10, 10, neighbour 50, 0 and dx 3, dy 5
            // give 50, 15 and 13, 0.
            result.add(new Vector2(n.getX(), origin.getY() + dy));
            result.add(new Vector2(origin.getX() + dx, n.getY()));
        }
        return result;
    }
}

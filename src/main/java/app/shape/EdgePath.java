package app.shape;

import app.geom.Point;
import app.geom.Vector2;
import java.util.List;

/**
 * An edge's path: its source point, its bends and its target point, in absolute coordinates.
 */
public class EdgePath {
    private final Vector2 sourcePoint;
    private final Vector2 targetPoint;
    private final Vector2[] bends;

    public EdgePath(final Point sourcePoint, final List<? extends Point> bends, final Point targetPoint) {
        // Coordinates are copied into new vectors, so later moves of the given points do not
        // change the path.
        this.sourcePoint = new Vector2(sourcePoint.getX(), sourcePoint.getY());
        this.targetPoint = new Vector2(targetPoint.getX(), targetPoint.getY());
        this.bends = new Vector2[bends.size()];
        for (int i = 0; i < this.bends.length; i++) {
            this.bends[i] = new Vector2(bends.get(i).getX(), bends.get(i).getY());
        }
    }

    /** A copy of the path. */
    protected EdgePath(final EdgePath path) {
        // The copy gets fresh vectors too, so the two paths share no points.
        this(path.sourcePoint, java.util.Arrays.asList(path.bends), path.targetPoint);
    }

    public Vector2 getSourcePoint() {
        return this.sourcePoint;
    }

    public Vector2 getTargetPoint() {
        return this.targetPoint;
    }

    /** The number of bends. */
    public int pointCount() {
        return this.bends.length;
    }

    public Vector2 getPoint(final int index) {
        // Bends only, 0 to pointCount() - 1; source and target points are not counted.
        return this.bends[index];
    }
}

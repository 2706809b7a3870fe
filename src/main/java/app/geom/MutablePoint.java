package app.geom;

/**
 * A point that PointFactory hands out for computed positions and vectors.
 */
public interface MutablePoint extends Point {
    /**
     * PointFactory hands out Vector2 as this type.
     */
    void setX(double x);

    void setY(double y);
}

package app.geom;

/**
 * A read-only point in the plane.
 */
public interface Point {
    /** The point (0, 0). */
    Point ORIGIN = new Vector2(0.0, 0.0);

    /**
     * It is read-only only through this interface; Vector2 also has public fields.
     */
    double getX();

    double getY();
}

package app.geom;

/**
 * A point whose coordinates can be written, such as an animation's output position.
 */
public interface WritablePoint extends Point {
    /**
     * Vector2 implements this and MutablePoint with the same setters.
     */
    void setX(double x);

    void setY(double y);
}

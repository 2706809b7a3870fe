package app.shape;

/**
 * A rectangle's frame as the edge routing reads it.
 */
public interface Rect {
    /**
     * Position and size are read as doubles, so no rounding takes place.
     */
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}

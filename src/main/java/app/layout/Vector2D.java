package app.layout;

/**
 * A vector of two values, as the rows and columns of a Matrix2D.
 */
public class Vector2D {
    private final double x;
    private final double y;

    private Vector2D(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    /** The vector of the first two values. */
    static Vector2D of(final double[] values) {
        // Only the first two values are read, so the array needs at least two.
        return new Vector2D(values[0], values[1]);
    }

    double dot(final Vector2D other) {
        return x * other.x + y * other.y;
    }

    boolean isEqual(final Vector2D other) {
        // Exact comparison: -0.0 equals 0.0, and NaN equals nothing.
        return x == other.x && y == other.y;
    }
}

package app.geom;

/**
 * Creates points from coordinates.
 */
public final class PointFactory {
    private PointFactory() {
    }

    public static MutablePoint create(final double x, final double y) {
        return new Vector2(x, y);
    }

    /** Takes the first two entries of the array as x and y. */
    public static MutablePoint create(final double[] coords) {
        // Entries past the second are ignored. An array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        return new Vector2(coords[0], coords[1]);
    }
}

package app.geom;

/**
 * The point (or vector) of the library: two public coordinates.
 */
public class Vector2 implements MutablePoint, WritablePoint {
    /**
     * These fields are public and mutable while equals and hashCode read them. A Vector2 changed
     * while it is a hash key is no longer found.
     */
    public double x;
    public double y;

    public Vector2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public void setX(final double x) {
        this.x = x;
    }

    public void setY(final double y) {
        this.y = y;
    }

    /** Equal to another Vector2 at the same coordinates. */
    public boolean equals(final Object other) {
        // Only another Vector2 can be equal; another Point at the same coordinates is not.
        return other instanceof Vector2 && ((Vector2)other).x == this.x && ((Vector2)other).y == this.y;
    }

    public int hashCode() {
        return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
    }
}

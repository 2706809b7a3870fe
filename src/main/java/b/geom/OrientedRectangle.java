package b.geom;

/**
 * A rectangle anchored at (x, y) and turned so that its up side points along a unit direction.
 */
public class OrientedRectangle {
    private double x;
    private double y;
    private double directionX;
    /**
     * The default is upright: direction (0, -1), with the angle atan2(-1, 0) = -π/2 kept in step
     * with it.
     */
    private double directionY = -1.0;
    private double angle = Math.atan2(-1.0, 0.0);

    /** Upright: the direction is (0, -1). */
    public OrientedRectangle(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public OrientedRectangle(final OrientedRectangle other) {
        this(other.x, other.y);
        setDirection(other.directionX, other.directionY);
        // The angle is copied after setDirection, because a set angle may differ from atan2 of the
        // direction, for example 3π against π.
        angle = other.angle;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setLocation(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getDirectionX() {
        return directionX;
    }

    public double getDirectionY() {
        return directionY;
    }

    /**
     * The direction is stored as given and is not scaled to unit length.
     */
    public void setDirection(final double directionX, final double directionY) {
        this.directionX = directionX;
        this.directionY = directionY;
        angle = Math.atan2(directionY, directionX);
    }

    /** The angle as last set (not reduced), or atan2 of the direction last set. */
    public double getAngle() {
        return angle;
    }

    public void setAngle(final double angle) {
        setDirection(Math.cos(angle), Math.sin(angle));
        // The angle is set after setDirection, so it is kept unreduced: setAngle(2π) reads back
        // 2π, not 0.
        this.angle = angle;
    }
}

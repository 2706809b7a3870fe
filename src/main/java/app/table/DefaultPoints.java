package app.table;

import app.geom.Point;

/**
 * Offsets the animations use when the caller gives none: both are the origin, so nothing moves.
 */
final class DefaultPoints {
    /**
     * START and END are the same object, Point.ORIGIN.
     */
    static final Point START = Point.ORIGIN;
    static final Point END = Point.ORIGIN;

    private DefaultPoints() {
    }
}

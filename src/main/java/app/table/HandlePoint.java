/*
 * Exposes a handle's centre as a writable point, so code that moves points can move the handle.
 * The handle can be swapped later, and the point then reads the new one.
 */
package app.table;

import app.geom.WritablePoint;

/**
 * A writable point that reads and moves the centre of a handle.
 */
class HandlePoint implements WritablePoint {
    private DebugFlags handle;

    HandlePoint(final DebugFlags handle) {
        this.handle = handle;
    }

    void setHandle(final DebugFlags handle) {
        this.handle = handle;
    }

    public double getX() {
        return handle.getCenterX();
    }

    public double getY() {
        return handle.getCenterY();
    }

    /**
     * Moves only x, rereading the current y so it stays unchanged.
     */
    public void setX(final double x) {
        handle.setCenter(x, handle.getCenterY());
    }

    public void setY(final double y) {
        handle.setCenter(handle.getCenterX(), y);
    }
}

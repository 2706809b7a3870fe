/*
 * Holds a box's corner as mutable x and y and its size as a fixed width and height. setLocation
 * moves the box without resizing it, and getBounds builds a new Rect on each call, so changing
 * that Rect does not move the box.
 */
package app.geom;

/**
 * A movable axis-parallel box, such as the box of a label.
 */
public class Box {
    private double x;
    private double y;
    private final double width;
    private final double height;

    public Box(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public void setLocation(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public Rect getBounds() {
        return new Rect(this.x, this.y, this.width, this.height);
    }
}

/*
 * Holds a fixed width and height, readable through the public final fields or the matching
 * getters.
 */
package app.geom;

/**
 * A width and a height.
 */
public class Size {
    public final double width;
    public final double height;

    public Size(final double width, final double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }
}

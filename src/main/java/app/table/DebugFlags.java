package app.table;

import app.reflect.RenderRequest;

/**
 * The frame of an item drawn for a node, plus two static flags that nothing sets and that stay false.
 */
public class DebugFlags {
    public static boolean enabled;
    public static boolean traceEnabled;

    double x;
    double y;
    /**
     * A new frame is 30 by 30 at the origin, so its centre is (15, 15).
     */
    double width = 30.0;
    double height = 30.0;
    /** The node this item draws, or null. */
    RenderRequest editor;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * The origin is the same point as the corner x, y.
     */
    public double getOriginX() {
        return x;
    }

    public double getOriginY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2.0;
    }

    public double getCenterY() {
        return y + height / 2.0;
    }

    /** Keeps the upper left corner. */
    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /** Keeps the size. */
    public void setCenter(double centerX, double centerY) {
        // Centre (50, 50) on a 30 by 30 frame puts the corner at (35, 35).
        this.x = centerX - width / 2.0;
        this.y = centerY - height / 2.0;
    }

    public RenderRequest getEditor() {
        return editor;
    }
}

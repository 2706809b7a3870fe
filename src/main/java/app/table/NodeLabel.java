package app.table;

/**
 * The label of a node view: its placement (model and position) and its size.
 */
public class NodeLabel {
    private int model;
    private int position;
    private double width;
    private double height;

    /** Model 1 places the label inside the node, at a position such as 101 (top) or 115 (left). */
    public void setPlacement(int model, int position) {
        this.model = model;
        this.position = position;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public int getModel() {
        return model;
    }

    public int getPosition() {
        return position;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * The location is the origin until setLocation is called.
     */
    private double x;
    private double y;

    /** Places the label's upper left corner in world coordinates. */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** The label's box in world coordinates. */
    public app.geom.Box getBox() {
        // A new box on every call, built from the last location and size; both start at 0.
        return new app.geom.Box(x, y, width, height);
    }
}

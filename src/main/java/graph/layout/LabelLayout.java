package graph.layout;

/**
 * A label's box: its location, size and placement.
 */
public class LabelLayout {
    private double x;
    private double y;
    private final double width;
    private final double height;
    private final LabelPlacement placement;

    public LabelLayout(final double width, final double height, final LabelPlacement placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public void setLocation(final double x, final double y) {
        this.x = x;
        this.y = y;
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

    public LabelPlacement getPlacement() {
        return this.placement;
    }
}

package app.chart;

import app.geom.Box;
import app.reflect.Connection;

/**
 * A data label of a connection: its style and its box, which placing moves.
 */
public class PlacedLabel {
    private final Connection owner;
    private final LabelStyle style;
    private final Box box;

    /** A label of the given size, its box at the origin. */
    public PlacedLabel(final Connection owner, final LabelStyle style, final double width, final double height) {
        this.owner = owner;
        this.style = style;
        // The width and height are fixed here. Only the location changes afterwards.
        this.box = new Box(0, 0, width, height);
    }

    public Connection getOwner() {
        return this.owner;
    }

    public LabelStyle getStyle() {
        return this.style;
    }

    /** The label's own box: it follows setLocation. */
    public Box getBox() {
        return this.box;
    }

    public double getX() {
        return this.box.getX();
    }

    public double getY() {
        return this.box.getY();
    }

    public double getWidth() {
        return this.box.getWidth();
    }

    public void setLocation(final double x, final double y) {
        this.box.setLocation(x, y);
    }
}

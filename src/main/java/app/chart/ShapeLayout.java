package app.chart;

/**
 * The frame of a series' shape.
 */
public interface ShapeLayout {
    /**
     * LayoutContext.getShapeLayout hands out the series itself under this view.
     */
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}

package app.table;

import javax.swing.JPanel;

/**
 * The panel base of a navigation component: the canvas view it scrolls, the scroll step and
 * whether the step is divided by the zoom.
 */
public class IconSource extends JPanel {
    CanvasView view;
    /**
     * Default step of 20; with zoom scaling, on by default, it is divided by the zoom, so at zoom
     * 2 it moves 10.
     */
    private double scrollStep = 20;
    private boolean zoomScaled = true;

    public IconSource(CanvasView view) {
        this.view = view;
    }

    public double getScrollStep() {
        return scrollStep;
    }

    public void setScrollStep(double step) {
        scrollStep = step;
    }

    /** With zoom scaling the step stays the same on screen. */
    public void setZoomScaled(boolean scaled) {
        zoomScaled = scaled;
    }

    static boolean isZoomScaled(IconSource source) {
        return source.zoomScaled;
    }
}

package app.table;

import javax.swing.JComponent;

/**
 * World coordinates of a CanvasView for the mouse adapters that forward its events to components.
 */
public class DrawingView {
    final CanvasView view;

    public DrawingView(CanvasView view) {
        this.view = view;
    }

    /**
     * Delegates to the view's toX, so adapters read event positions in the view's world
     * coordinates.
     */
    public double toWorldX(int x) {
        return view.toX(x);
    }

    public double toWorldY(int y) {
        return view.toY(y);
    }

    /** Forwards the view's mouse events to the component where the connector places it. */
    public ComponentMouseAdapter connect(Connector connector, JComponent component) {
        return register(new ConnectorMouseHandler(this, connector, component));
    }

    /**
     * Registers the same adapter for both button and motion events, then returns it.
     */
    ComponentMouseAdapter register(ComponentMouseAdapter adapter) {
        view.addMouseListener(adapter);
        view.addMouseMotionListener(adapter);
        return adapter;
    }
}

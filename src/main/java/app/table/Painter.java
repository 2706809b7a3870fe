package app.table;

import app.reflect.RenderRequest;

/**
 * Paints the drop indicator of a DragController: an arrow from the view's node nearest to the
 * pointer to the pointer, drawn by a PreviewLayer.
 */
public class Painter extends PreviewSupport {
    private boolean active = true;

    public DropLayer createDropLayer() {
        return new PreviewLayer(this);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Points the indicator at x, y from the nearest node; with no node it shrinks to the point. */
    public void updateIndicator(CanvasView view, double x, double y, DropLayer layer) {
        SelectionEditor graph = view.getEditor();
        RenderRequest nearest = null;
        double best = Double.MAX_VALUE;
        // Nodes are compared by centre distance; with strict < the first node met wins a tie.
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            double d = Math.hypot(graph.getCenterX(nc.node()) - x, graph.getCenterY(nc.node()) - y);
            if (d < best) {
                best = d;
                nearest = nc.node();
            }
        }
        // Every field is reset first so nothing from the previous pointer position survives.
        offsetX = 0;
        offsetY = 0;
        deltaX = 0;
        deltaY = 0;
        directionX = 0;
        directionY = 0;
        if (nearest == null) {
            item = new CanvasItem(x, y);
        } else {
            // The item sits at the node's top-left corner and the offset reaches the centre: a
            // node at (10, 20) sized 40 by 30 gives offset (20, 15).
            item = new CanvasItem(graph.getBounds(nearest).x, graph.getBounds(nearest).y);
            offsetX = graph.getWidth(nearest) / 2;
            offsetY = graph.getHeight(nearest) / 2;
            deltaX = x - graph.getCenterX(nearest);
            deltaY = y - graph.getCenterY(nearest);
            // best is 0 when the pointer is exactly on the centre; the direction then stays (0, 0)
            // instead of dividing by zero.
            if (best > 0) {
                directionX = deltaX / best;
                directionY = deltaY / best;
            }
        }
        view.repaint();
    }
}

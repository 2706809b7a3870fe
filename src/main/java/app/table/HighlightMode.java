/*
 * Tracks which node, and possibly its first label, lies under the pointer. On each mouse move it
 * rescans the editor's nodes and repaints. While the mode is active, its DiagramRenderer overlay
 * paints highlights through the paint methods below in orange.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import app.reflect.RenderRequest;

/**
 * A mode that highlights the node under the pointer, or its first label, painted over the view
 * by its DiagramRenderer.
 */
public class HighlightMode extends ViewMode {
    private final DiagramRenderer renderer = new DiagramRenderer(this);
    private RenderRequest highlightTarget;
    private NodeLabel activeLabel;
    private boolean showLabel = true;
    private final Color color = Color.orange;

    public void activate(boolean active) {
        super.activate(active);
        if (active) {
            // The model is set on every activation, so the overlay follows the view's current
            // editor.
            renderer.setModel(view.getEditor());
            view.addOverlay(renderer);
        } else {
            view.removeOverlay(renderer);
        }
    }

    /** Highlights the topmost node under the pointer and, while the pointer is over its box, its first label. */
    public void mouseMoved(MouseEvent e) {
        // Node bounds are in world coordinates, so the pointer's screen pixel is converted first.
        double x = view.toX(e.getX());
        double y = view.toY(e.getY());
        SelectionEditor graph = view.getEditor();
        // Clearing both first means that leaving every node removes the highlight.
        highlightTarget = null;
        activeLabel = null;
        // No break, so when nodes overlap, the last one in node order wins.
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (graph.getBounds(nc.node()).contains(x, y)) {
                highlightTarget = nc.node();
            }
        }
        PickTarget item = highlightTarget == null ? null : graph.getNodeView(highlightTarget);
        // Only label 0 of the chosen node is tested.
        if (item != null && item.labelCount() > 0 && item.getLabel(0).getBox().getBounds().contains(x, y)) {
            activeLabel = item.getLabel(0);
        }
        view.repaint();
    }

    public boolean showsLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean show) {
        showLabel = show;
    }

    public void paintLabelHighlight(Graphics2D g, NodeLabel label) {
        app.geom.Box box = label.getBox();
        paintShape(g, new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
    }

    public void paintItemHighlight(Graphics2D g, DebugFlags item) {
        paintShape(g, getHighlightShape(item));
    }

    /** The item's frame grown by 3 on each side. */
    public Shape getHighlightShape(DebugFlags item) {
        // For example, an item at (10, 20) of size 30 by 40 gives a rectangle at (7, 17) of size
        // 36 by 46.
        return new Rectangle2D.Double(item.getX() - 3, item.getY() - 3, item.getWidth() + 6, item.getHeight() + 6);
    }

    private void paintShape(Graphics2D g, Shape shape) {
        // The old colour is restored afterwards so that later painting is not tinted.
        Color old = g.getColor();
        g.setColor(color);
        g.draw(shape);
        g.setColor(old);
    }

    /** Whether something is under the pointer. */
    static boolean isHighlighting(HighlightMode mode) {
        return mode.highlightTarget != null;
    }

    static NodeLabel getActiveLabel(HighlightMode mode) {
        return mode.activeLabel;
    }

    static RenderRequest getHighlightTarget(HighlightMode mode) {
        return mode.highlightTarget;
    }
}

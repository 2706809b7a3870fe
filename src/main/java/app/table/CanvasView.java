package app.table;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import app.reflect.RenderRequest;

/**
 * The Swing component showing a SelectionEditor graph, with zoom, view point, modes and overlays;
 * fires "Zoom", "ViewPoint", "Bounds" and "Editor" property changes.
 */
public class CanvasView extends JComponent implements View, RefreshableView {
    private SelectionEditor editor;
    private final OwnerRefreshListener refresher = new OwnerRefreshListener(this);
    private double zoom = 1.0;
    private final Point2D.Double viewPoint = new Point2D.Double();
    private final List<ViewMode> modes = new ArrayList<ViewMode>();
    private final List<Paintable> overlays = new ArrayList<Paintable>();

    public CanvasView() {
        this(new SelectionEditor());
    }

    public CanvasView(SelectionEditor editor) {
        this.editor = editor;
        join(editor);
    }

    /** Makes this one of the editor's views, refreshed on its selection and graph changes. */
    private void join(SelectionEditor e) {
        e.addView(this);
        e.addGraph2DSelectionListener(refresher);
        e.addGraphListener(refresher);
    }

    private void leave(SelectionEditor e) {
        e.removeView(this);
        e.removeGraph2DSelectionListener(refresher);
        e.removeListener(refresher);
    }

    public SelectionEditor getEditor() {
        return editor;
    }

    public void setEditor(SelectionEditor newEditor) {
        SelectionEditor old = editor;
        // Leaves the old editor first, so its changes no longer repaint this view.
        leave(old);
        editor = newEditor;
        join(newEditor);
        // Fired after joining, so listeners see a view already wired to the new editor.
        firePropertyChange("Editor", old, newEditor);
        repaint();
    }

    /** The component whose "Zoom", "ViewPoint" and "Bounds" changes callers listen to. */
    public JComponent getModel() {
        return this;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double newZoom) {
        double old = zoom;
        // Zoom must be nonzero: toX, toY and setCenter divide by it.
        zoom = newZoom;
        firePropertyChange("Zoom", old, newZoom);
        repaint();
    }

    /** The world point shown at the upper left corner; a copy. */
    public Point2D getViewPoint() {
        return new Point2D.Double(viewPoint.x, viewPoint.y);
    }

    public void setViewPoint(double x, double y) {
        // Taken as a copy before the change; firePropertyChange fires nothing when old and new are
        // equal.
        Point2D old = getViewPoint();
        viewPoint.setLocation(x, y);
        firePropertyChange("ViewPoint", old, getViewPoint());
        repaint();
    }

    /** The world point shown at the middle of the component. */
    public Point2D getCenter() {
        return new Point2D.Double(toX(getWidth() / 2.0), toY(getHeight() / 2.0));
    }

    public void setCenter(double x, double y) {
        // Example: width 800 at zoom 2 shows 400 world units, so the view point is x - 200.
        setViewPoint(x - getWidth() / (2.0 * zoom), y - getHeight() / (2.0 * zoom));
    }

    /** World x of a component x. */
    public double toX(double x) {
        return viewPoint.x + x / zoom;
    }

    /** World y of a component y. */
    public double toY(double y) {
        return viewPoint.y + y / zoom;
    }

    /**
     * Sets zoom and view point; animated, the zoom runs on a log scale with the target's centre
     * kept in the middle, and the call returns when it has ended.
     */
    public void zoomTo(double newZoom, Point2D newViewPoint, boolean animated) {
        if (animated) {
            // Centre of the target view, computed with the new zoom so each step keeps it in the
            // middle.
            double cx = newViewPoint.getX() + getWidth() / (2.0 * newZoom);
            double cy = newViewPoint.getY() + getHeight() / (2.0 * newZoom);
            LogZoomAnimation animation = new LogZoomAnimation(this, newZoom, null, ANIMATION_TIME, null);
            animation.update();
            for (int step = 1; step < ANIMATION_STEPS; step++) {
                animation.setProgress(step / (double) ANIMATION_STEPS);
                setCenter(cx, cy);
                // The call blocks its thread, so each step is painted at once rather than after
                // the loop.
                paintImmediately(0, 0, getWidth(), getHeight());
                try {
                    // 300 / 15 gives 20 ms per step; 14 steps make about 280 ms.
                    Thread.sleep(ANIMATION_TIME / ANIMATION_STEPS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // Restores the interrupt flag and skips the rest; the run still ends and the
                    // view point is still set.
                    break;
                }
            }
            animation.setProgress(1.0);
            animation.reset();
        } else {
            setZoom(newZoom);
        }
        setViewPoint(newViewPoint.getX(), newViewPoint.getY());
    }

    /** Zooms and scrolls so the graph's bounding box fills the component; nothing for no nodes. */
    public void fitContent(boolean animated) {
        Rectangle box = editor.getBoundingBox();
        if (editor.nodeCount() == 0) {
            return;
        }
        // Max with 1 avoids dividing by zero for a flat box. Example: 800 by 600 and a 400 by 200
        // box give min(2, 3) = 2.
        double newZoom = Math.min(getWidth() / Math.max(1.0, box.getWidth()), getHeight() / Math.max(1.0, box.getHeight()));
        zoomTo(newZoom, new Point2D.Double(box.getCenterX() - getWidth() / (2.0 * newZoom),
                box.getCenterY() - getHeight() / (2.0 * newZoom)), animated);
    }

    public void updateView() {
        repaint();
    }

    public void refreshView() {
        repaint();
    }

    public void refresh() {
        repaint();
    }

    public void invalidateView() {
        revalidate();
        repaint();
    }

    /** The item drawn for a node of the editor, framed to the node. */
    public DebugFlags getItem(RenderRequest node) {
        return editor.getNodeView(node);
    }

    /** The selected nodes of the editor, live; clear() deselects them all. */
    public Collection<RenderRequest> getSelection() {
        return new AbstractCollection<RenderRequest>() {
            private List<RenderRequest> selected() {
                // Each call walks all nodes afresh, so size() and iteration are linear in the node
                // count.
                List<RenderRequest> result = new ArrayList<RenderRequest>();
                for (app.reflect.NodeCursor nc = editor.nodes(); nc.ok(); nc.next()) {
                    if (editor.getNodeView(nc.node()).isSelected()) {
                        result.add(nc.node());
                    }
                }
                return result;
            }

            public Iterator<RenderRequest> iterator() {
                return selected().iterator();
            }

            public int size() {
                return selected().size();
            }

            public void clear() {
                editor.clearSelection();
            }
        };
    }

    /** Makes the mode current on this view: it gets the mouse events and is activated. */
    public void addMode(ViewMode mode) {
        modes.add(mode);
        addMouseListener(mode);
        addMouseMotionListener(mode);
        mode.activate(true);
    }

    public void removeMode(ViewMode mode) {
        if (modes.remove(mode)) {
            removeMouseListener(mode);
            removeMouseMotionListener(mode);
            mode.activate(false);
        }
    }

    public List<ViewMode> getModes() {
        return modes;
    }

    /** Adds something painted over the graph, in world coordinates. */
    public void addOverlay(Paintable overlay) {
        overlays.add(overlay);
        repaint();
    }

    public void removeOverlay(Paintable overlay) {
        overlays.remove(overlay);
        repaint();
    }

    public List<Paintable> getOverlays() {
        return overlays;
    }

    public void setBounds(int x, int y, int width, int height) {
        Rectangle old = getBounds();
        super.setBounds(x, y, width, height);
        // getBounds() returns a new Rectangle, so old keeps the earlier bounds.
        firePropertyChange("Bounds", old, getBounds());
    }

    /** Paints edges as lines, nodes through their views, then the overlays. */
    protected void paintComponent(Graphics graphics) {
        // Works on a copy of the graphics, so the transform does not reach later painting;
        // disposed at the end.
        Graphics2D g = (Graphics2D) graphics.create();
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.transform(AffineTransform.getScaleInstance(zoom, zoom));
        // Scale then translate: a world point p lands at (p - view point) * zoom, the inverse of
        // toX and toY.
        g.translate(-viewPoint.x, -viewPoint.y);
        g.setColor(Color.black);
        DiagramNode.getRenderer(editor).render(g);
        // Iterates a copy, so an overlay may add or remove overlays while painting.
        for (Paintable overlay : new ArrayList<Paintable>(overlays)) {
            overlay.paint(g);
        }
        g.dispose();
    }

    private static final int ANIMATION_TIME = 300;
    private static final int ANIMATION_STEPS = 15;
}

package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.geom.Point;
import app.geom.Vector2;
import app.reflect.PointList;
import app.reflect.RenderRequest;

/**
 * Snaps moved nodes and dragged bends on a CanvasView to snap points, the centres of the view's
 * other nodes, within a radius given in screen pixels.
 */
public class BendEditor {
    CanvasView view;
    final List<Vector2> snapPoints = new ArrayList<Vector2>();
    private double snapRadius = 10;
    private Vector2 start;
    private Vector2 shapeCenter;
    private Vector2 lastSnap;
    private final Paintable listener = new Paintable() {
        public void paint(Graphics2D g) {
            if (lastSnap != null) {
                g.draw(new Line2D.Double(lastSnap.x - 4, lastSnap.y, lastSnap.x + 4, lastSnap.y));
                g.draw(new Line2D.Double(lastSnap.x, lastSnap.y - 4, lastSnap.x, lastSnap.y + 4));
            }
        }

        public Rectangle getBounds() {
            return lastSnap == null ? new Rectangle() : new Rectangle((int) lastSnap.x - 5, (int) lastSnap.y - 5, 10, 10);
        }
    };

    public void setView(CanvasView view) {
        this.view = view;
    }

    public void setSnapRadius(double radius) {
        snapRadius = radius;
    }

    /** Paints the last snapped point; it is on the view from beginSnap to endSnap. */
    public Paintable getListener() {
        return listener;
    }

    /**
     * Starts snapping a move that begins at start and carries the given nodes, whose shape is
     * given; edges and fixed items are not snapped to.
     */
    public void beginSnap(Vector2 start, List movedNodes, List movedEdges, Set fixed, app.geom.Rect shape) {
        this.start = start;
        shapeCenter = new Vector2(shape.getCenterX(), shape.getCenterY());
        // Moved nodes are left out, so a node never snaps to its own centre.
        collectSnapPoints(movedNodes);
        view.addOverlay(listener);
    }

    /** The pointer moved so that the shape's centre lands on a snap point in reach, else p. */
    public Vector2 snap(Vector2 p) {
        double cx = shapeCenter.x + p.x - start.x;
        double cy = shapeCenter.y + p.y - start.y;
        // The radius is in screen pixels; at zoom 2 a radius of 10 reaches 5 world units.
        Vector2 s = snap(this, cx, cy, snapRadius / view.getZoom(), snapPoints, new ArrayList<Vector2>());
        lastSnap = s;
        // Shifts the pointer by the same amount the centre moved; with nothing in reach p comes
        // back unchanged.
        return new Vector2(p.x + s.x - cx, p.y + s.y - cy);
    }

    public void endSnap() {
        if (view != null) {
            view.removeOverlay(listener);
        }
        snapPoints.clear();
        start = null;
        lastSnap = null;
    }

    /** Starts dragging a bend of an edge of the view; the returned constraint snaps its places. */
    public PointConstraint beginBendDrag(app.reflect.Edge edge, int index) {
        SelectionEditor graph = view.getEditor();
        PointList points = graph.getPoints(edge);
        List<Point> neighbours = new ArrayList<Point>();
        // For the first bend the neighbour is the source point, otherwise the previous bend.
        neighbours.add(index == 0 ? graph.getSourcePoint(edge) : points.get(index - 1));
        // For the last bend it is the target point; a single bend gets both ends.
        neighbours.add(index == points.size() - 1 ? graph.getTargetPoint(edge) : points.get(index + 1));
        Vector2 bend = new Vector2(points.get(index).getX(), points.get(index).getY());
        // An empty collection, so every node centre is a snap point for the bend.
        collectSnapPoints(new ArrayList<Object>());
        return new BendPointMover(this, view.getZoom(), listener, bend, new BendInfo(bend, neighbours));
    }

    private void collectSnapPoints(Collection moved) {
        snapPoints.clear();
        SelectionEditor graph = view.getEditor();
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            RenderRequest node = nc.node();
            if (!moved.contains(node)) {
                snapPoints.add(new Vector2(graph.getCenterX(node), graph.getCenterY(node)));
            }
        }
    }

    /** The nearest of the points and candidates within radius of x, y, or x, y itself. */
    static Vector2 snap(BendEditor editor, double x, double y, double radius, List<Vector2> points,
            List<Vector2> candidates) {
        Vector2 result = new Vector2(x, y);
        // Starting at radius admits only points within reach; with <=, a point exactly at radius
        // counts and a later tie wins.
        double best = radius;
        List<Vector2> all = new ArrayList<Vector2>(points);
        all.addAll(candidates);
        for (Vector2 p : all) {
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                result = new Vector2(p.x, p.y);
            }
        }
        // Set here, so the overlay shows the result for every caller of this method, not only
        // snap(Vector2).
        editor.lastSnap = result;
        return result;
    }

    static double getSnapRadius(BendEditor editor) {
        return editor.snapRadius;
    }
}

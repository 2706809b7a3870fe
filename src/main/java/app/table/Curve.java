package app.table;

import app.reflect.Edge;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

/**
 * A line along an edge of a workspace: from the centre of the source's handle through its bends to
 * the centre of the target's handle, with a style at each end.
 */
public class Curve {
    private final Workspace workspace;
    private final Edge edge;
    private final List<Bend> bends = new ArrayList<Bend>();
    private EndStyle startStyle = EndStyle.NONE;
    private EndStyle endStyle = EndStyle.NONE;
    private Color color = Color.BLACK;
    private Stroke stroke = new BasicStroke(1f);
    private boolean visible = true;
    private int lineType;

    Curve(final Workspace workspace, final Edge edge) {
        this.workspace = workspace;
        this.edge = edge;
    }

    /** A copy of the look and the bends on the same edge, not listed in the workspace. */
    Curve duplicate() {
        // The copy is not added to workspace.curves, and it shares the edge and the stroke object.
        final Curve copy = new Curve(workspace, edge);
        copy.startStyle = startStyle;
        copy.endStyle = endStyle;
        copy.color = color;
        copy.stroke = stroke;
        copy.visible = visible;
        copy.lineType = lineType;
        for (final Bend bend : bends) {
            // Bends are new objects with the same coordinates, so moving one curve's bend leaves
            // the other's in place.
            copy.addBend(bend.getX(), bend.getY());
        }
        return copy;
    }

    /** The graph of the curve's edge. */
    SelectionEditor getEditor() {
        return workspace.graph;
    }

    /** The polyline through the ends and bends; each end is pulled in along its segment by its style's inset. */
    GeneralPath getPath() {
        // Both end nodes need a handle in the workspace.
        final DebugFlags from = workspace.handles.get(edge.source());
        final DebugFlags to = workspace.handles.get(edge.target());
        // Both ends plus the bends. With no bends n is 2 and the path is a single segment.
        final int n = bends.size() + 2;
        final double[] xs = new double[n];
        final double[] ys = new double[n];
        xs[0] = from.getCenterX();
        ys[0] = from.getCenterY();
        for (int i = 1; i < n - 1; i++) {
            xs[i] = bends.get(i - 1).getX();
            ys[i] = bends.get(i - 1).getY();
        }
        xs[n - 1] = to.getCenterX();
        ys[n - 1] = to.getCenterY();
        inset(xs, ys, 0, 1, startStyle.inset);
        // The end is pulled in after the start has moved. With no bends, its inset is measured
        // from the already moved start.
        inset(xs, ys, n - 1, n - 2, endStyle.inset);
        final GeneralPath path = new GeneralPath();
        path.moveTo((float) xs[0], (float) ys[0]);
        for (int i = 1; i < n; i++) {
            path.lineTo((float) xs[i], (float) ys[i]);
        }
        return path;
    }

    /** Moves point i towards point j by at most the segment's length. */
    private static void inset(final double[] xs, final double[] ys, final int i, final int j, final double by) {
        final double length = Math.hypot(xs[j] - xs[i], ys[j] - ys[i]);
        if (by > 0 && length > 0) {
            // Clamping t at 1 stops the point at its neighbour. From (0,0) towards (30,40), length
            // 50, an inset of 10 gives t = 0.2 and the point (6,8).
            final double t = Math.min(by, length) / length;
            xs[i] += t * (xs[j] - xs[i]);
            ys[i] += t * (ys[j] - ys[i]);
        }
    }

    /** Removes the curve and its edge from the workspace. */
    void dispose() {
        workspace.curves.remove(this);
        workspace.graph.removeEdge(edge);
    }

    void addBend(final double x, final double y) {
        bends.add(new Bend(x, y));
    }

    Bend getBend(final int index) {
        return bends.get(index);
    }

    Bend getLastBend() {
        return bends.isEmpty() ? null : bends.get(bends.size() - 1);
    }

    int getBendCount() {
        return bends.size();
    }

    /**
     * Returns the given bend whether or not it was in the list.
     */
    Bend removeBend(final Bend bend) {
        bends.remove(bend);
        return bend;
    }

    /** Puts the bend after (SelectionEditor.AFTER) or before the reference bend; a null reference appends. */
    void insertBend(final Bend bend, final Bend reference, final int where) {
        if (reference == null) {
            bends.add(bend);
        } else {
            // A reference not in the list gives index -1. With AFTER that inserts at 0; otherwise
            // add throws IndexOutOfBoundsException.
            bends.add(bends.indexOf(reference) + (where == SelectionEditor.AFTER ? 1 : 0), bend);
        }
    }

    EndStyle getStartStyle() {
        return startStyle;
    }

    void setStartStyle(final EndStyle style) {
        startStyle = style;
    }

    EndStyle getEndStyle() {
        return endStyle;
    }

    void setEndStyle(final EndStyle style) {
        endStyle = style;
    }

    Color getColor() {
        return color;
    }

    void setColor(final Color color) {
        this.color = color;
    }

    Stroke getStroke() {
        return stroke;
    }

    void setStroke(final Stroke stroke) {
        this.stroke = stroke;
    }

    boolean isVisible() {
        return visible;
    }

    void setVisible(final boolean visible) {
        this.visible = visible;
    }

    int getLineType() {
        return lineType;
    }

    void setLineType(final int lineType) {
        this.lineType = lineType;
    }
}

package app.layout;

import app.geom.Contour;
import app.geom.Vector2;
import app.reflect.PointList;
import app.reflect.RenderRequest;
import java.util.ArrayList;
import java.util.List;

/**
 * The shape of a subtree during tree layout: its root node's frame, the contours of the whole
 * subtree on four sides, clockwise from the top (0 top and 2 bottom as y over x, 1 right and 3 left
 * as x over y), its extents and the connector points gathered for its edges. Moving it moves the
 * nodes of the subtree.
 */
public class NodeBounds {
    private final RenderRequest node;
    private final List<NodeBounds> parts = new ArrayList<NodeBounds>();
    private final Contour[] contours;
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;
    private PointList pending = new PointList();
    private final List<PointList> connectors = new ArrayList<PointList>();

    /** The bounds of the node's frame alone. */
    public NodeBounds(final RenderRequest node) {
        this.node = node;
        minX = node.x;
        maxX = node.x + node.width;
        minY = node.y;
        maxY = node.y + node.height;
        // Each contour lies along one axis at one frame edge: x=10, y=20, width 30, height 40
        // gives top 10..40 at 20, right 20..60 at 40, bottom 10..40 at 60, left 20..60 at 10.
        contours = new Contour[]{
            new Contour(minX, maxX, minY), new Contour(minY, maxY, maxX),
            new Contour(minX, maxX, maxY), new Contour(minY, maxY, minX)};
    }

    public RenderRequest getNodeRef() {
        return node;
    }

    public Contour getContour(final int side) {
        return contours[side];
    }

    /** Moves the subtree: its nodes, contours, extents and connector points. */
    public void translate(final double dx, final double dy) {
        node.x += dx;
        node.y += dy;
        contours[0].translate(dx, dy);
        // The right and left contours run along y, so they take dy as the position and dx as their
        // value.
        contours[1].translate(dy, dx);
        contours[2].translate(dx, dy);
        contours[3].translate(dy, dx);
        minX += dx;
        maxX += dx;
        minY += dy;
        maxY += dy;
        // A copy, so the pending points move too without turning into a finished connector.
        final List<PointList> lists = new ArrayList<PointList>(connectors);
        lists.add(pending);
        for (final PointList points : lists) {
            for (final app.geom.Point p : points) {
                ((Vector2)p).x += dx;
                ((Vector2)p).y += dy;
            }
        }
        // Included subtrees move with this one, and each moves its own root node.
        for (final NodeBounds part : parts) {
            part.translate(dx, dy);
        }
    }

    /** The connector anchor: the centre of the root node. */
    public double getAnchorX() {
        // The centre of the root's frame: x=10 and width 30 give 25.
        return node.x + node.width / 2;
    }

    public double getAnchorY() {
        return node.y + node.height / 2;
    }

    public double getTop() {
        // These four read the root node's frame only, not the subtree extents that getExtents
        // gives.
        return node.y;
    }

    public double getBottom() {
        return node.y + node.height;
    }

    public double getLeft() {
        return node.x;
    }

    public double getRight() {
        return node.x + node.width;
    }

    /** The extents of the whole subtree. */
    public Extents getExtents() {
        return new Extents(minX, maxX, minY, maxY);
    }

    /** Adds the area of a connector line to the contours and extents. */
    public void addSegment(final double x1, final double y1, final double x2, final double y2) {
        // A throwaway bounds that set overwrites with the segment's box: (5,8)-(2,3) gives x 2..5
        // and y 3..8.
        final NodeBounds box = new NodeBounds(node);
        box.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
        merge(box);
    }

    private void set(final double minX, final double minY, final double maxX, final double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        contours[0] = new Contour(minX, maxX, minY);
        contours[1] = new Contour(minY, maxY, maxX);
        contours[2] = new Contour(minX, maxX, maxY);
        contours[3] = new Contour(minY, maxY, minX);
    }

    /** Adds a point to the connector being gathered. */
    public void addPoint(final double x, final double y) {
        pending.add(new Vector2(x, y));
    }

    /** Ends the connector being gathered: the points for the edge whose path is given. */
    public void setEdgePath(final app.shape.EdgePath path) {
        finishPath();
    }

    /** Ends the connector being gathered. */
    public void finishPath() {
        connectors.add(pending);
        // A fresh list, so later points do not join the ended connector; ending with no points
        // adds an empty one.
        pending = new PointList();
    }

    /** The finished connectors, in the order they were ended. */
    public List<PointList> getConnectors() {
        return connectors;
    }

    /** Takes the other subtree in: its area and, for later moves, its nodes. */
    public void include(final NodeBounds other) {
        merge(other);
        // other is kept by reference, so later moves of this bounds move it too.
        parts.add(other);
    }

    private void merge(final NodeBounds other) {
        // Top and left hold the lowest y or x, so they are combined through lower; right and
        // bottom use Contour.merge.
        contours[0] = lower(contours[0], other.contours[0]);
        contours[1].merge(other.contours[1]);
        contours[2].merge(other.contours[2]);
        contours[3] = lower(contours[3], other.contours[3]);
        minX = Math.min(minX, other.minX);
        maxX = Math.max(maxX, other.maxX);
        minY = Math.min(minY, other.minY);
        maxY = Math.max(maxY, other.maxY);
    }

    // the smaller value of both where both have one
    private static Contour lower(final Contour a, final Contour b) {
        final Contour result = a.copy(true, false);
        result.merge(b.copy(true, false));
        return result.copy(true, false);
    }
}

package app.table;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds edge paths from the end points through the edge's bends into an old path, and hands
 * finished paths to their edges.
 */
public final class PathUtil {
    /** Outcome: the old path already was the new path and is left as it was. */
    public static final byte PATH_UNCHANGED = 0;
    /** Outcome: the old path was replaced with the new path. */
    public static final byte PATH_CHANGED = 1;

    private PathUtil() {
    }

    /** The straight line from source to target. */
    static byte calculateDirect(EdgeRealizer edge, GeneralPath path, Point2D source, Point2D target) {
        // The edge's bends are not used: the line runs straight from source to target.
        GeneralPath p = new GeneralPath();
        p.moveTo(source.getX(), source.getY());
        p.lineTo(target.getX(), target.getY());
        return replace(path, p);
    }

    /**
     * Through the bends with axis-parallel segments: where two points are not in line, the path
     * runs horizontally first, then vertically. Corners are rounded as in calculateRegular.
     */
    static byte calculateOrthogonal(EdgeRealizer edge, GeneralPath path, Point2D source, Point2D target,
                                    double ratio) {
        List<Point2D> points = points(edge, source, target);
        List<Point2D> orthogonal = new ArrayList<Point2D>();
        orthogonal.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            Point2D prev = points.get(i - 1);
            Point2D p = points.get(i);
            // A diagonal step gets a corner at (p.x, prev.y): from (0, 0) to (10, 5) the path goes
            // through (10, 0).
            if (prev.getX() != p.getX() && prev.getY() != p.getY()) {
                orthogonal.add(new Point2D.Double(p.getX(), prev.getY()));
            }
            orthogonal.add(p);
        }
        return replace(path, rounded(orthogonal, ratio));
    }

    /**
     * Straight segments through the bends; each corner is cut back by ratio / 2 of both segments
     * that meet there and joined by a quadratic curve, so ratio is the share of a segment between
     * two bends that is rounded.
     */
    static byte calculateRegular(EdgeRealizer edge, GeneralPath path, Point2D source, Point2D target,
                                 double ratio) {
        return replace(path, rounded(points(edge, source, target), ratio));
    }

    /** Hands the finished path to the edge. */
    static void postProcess(EdgeRealizer edge, GeneralPath path) {
        // The edge keeps this very object, so later changes to the path show in the edge.
        edge.path = path;
    }

    private static List<Point2D> points(EdgeRealizer edge, Point2D source, Point2D target) {
        List<Point2D> points = new ArrayList<Point2D>();
        points.add(source);
        for (Bend bend : edge.getBends()) {
            points.add(new Point2D.Double(bend.getX(), bend.getY()));
        }
        points.add(target);
        return points;
    }

    private static GeneralPath rounded(List<Point2D> points, double ratio) {
        GeneralPath p = new GeneralPath();
        Point2D first = points.get(0);
        p.moveTo(first.getX(), first.getY());
        // Each corner uses f = ratio / 2 of both segments meeting there: with ratio 0.5 and a bend
        // b 100 units from a, the line stops 25 units before b.
        double f = ratio / 2.0;
        // With no bends the loop does not run and the path is one straight line from the first to
        // the last point.
        for (int i = 1; i < points.size() - 1; i++) {
            Point2D a = points.get(i - 1);
            Point2D b = points.get(i);
            Point2D c = points.get(i + 1);
            p.lineTo(b.getX() + (a.getX() - b.getX()) * f, b.getY() + (a.getY() - b.getY()) * f);
            p.quadTo(b.getX(), b.getY(), b.getX() + (c.getX() - b.getX()) * f, b.getY() + (c.getY() - b.getY()) * f);
        }
        Point2D last = points.get(points.size() - 1);
        p.lineTo(last.getX(), last.getY());
        return p;
    }

    private static byte replace(GeneralPath oldPath, GeneralPath newPath) {
        // An unchanged result leaves the old path untouched and reports PATH_UNCHANGED.
        if (same(oldPath, newPath)) {
            return PATH_UNCHANGED;
        }
        // The old object is rewritten rather than replaced, so holders of it see the new path;
        // append with false keeps the new path's own moveTo.
        oldPath.reset();
        oldPath.append(newPath, false);
        return PATH_CHANGED;
    }

    private static boolean same(Shape a, Shape b) {
        PathIterator i = a.getPathIterator(null);
        PathIterator j = b.getPathIterator(null);
        double[] u = new double[6];
        double[] v = new double[6];
        for (; !i.isDone() && !j.isDone(); i.next(), j.next()) {
            // currentSegment fills only the coordinates its segment type uses, so both arrays are
            // cleared to keep earlier values out of the comparison.
            Arrays.fill(u, 0);
            Arrays.fill(v, 0);
            if (i.currentSegment(u) != j.currentSegment(v) || !Arrays.equals(u, v)) {
                return false;
            }
        }
        // One path running out before the other means they differ; winding rules are not compared.
        return i.isDone() && j.isDone();
    }
}

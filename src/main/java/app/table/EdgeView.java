package app.table;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.List;

import app.geom.Point;
import app.geom.Vector2;
import app.graph.Edge;
import app.reflect.PointList;

/**
 * The view of an edge of an editor graph: edits its bends and end points (absolute) in the graph,
 * keeps its port sides and ports, and paints its path.
 */
public class EdgeView {
    private final SelectionEditor graph;
    private final Edge edge;
    byte sourceSide;
    byte targetSide;
    NodePort sourcePort;
    NodePort targetPort;

    EdgeView(SelectionEditor graph, Edge edge) {
        this.graph = graph;
        this.edge = edge;
    }

    public void clearBends() {
        graph.setPoints(edge, new PointList());
    }

    public void addBend(double x, double y) {
        // Writes the list back through setPoints, so the change goes through the graph whether or
        // not getPoints hands out the graph's own list.
        PointList bends = graph.getPoints(edge);
        bends.add(new Vector2(x, y));
        graph.setPoints(edge, bends);
    }

    public void setSourcePoint(Vector2 point) {
        graph.setSourcePoint(edge, point);
    }

    public void setTargetPoint(Vector2 point) {
        graph.setTargetPoint(edge, point);
    }

    /** Paints the path and an arrow head at the target. */
    public void paintDetailed(Graphics2D g) {
        // The line is drawn before the head is filled, so the head covers the line's end.
        paintSimple(g);
        List<Point> bends = graph.getPoints(edge);
        // The head follows the last segment: from the last bend, or from the source when there are
        // no bends.
        Point from = bends.isEmpty() ? graph.getSourcePoint(edge) : bends.get(bends.size() - 1);
        Vector2 to = graph.getTargetPoint(edge);
        // When the last point equals the target, atan2 gives 0 and the head lies as for an edge
        // pointing along positive x.
        double angle = Math.atan2(to.y - from.getY(), to.x - from.getX());
        GeneralPath arrow = new GeneralPath();
        arrow.moveTo(to.x, to.y);
        // Wings go 8 units back from the tip at 0.4 rad either side; an edge along positive x
        // ending at (100, 0) gets wings near (92.6, 3.1) and (92.6, -3.1).
        arrow.lineTo(to.x - 8 * Math.cos(angle - 0.4), to.y - 8 * Math.sin(angle - 0.4));
        arrow.lineTo(to.x - 8 * Math.cos(angle + 0.4), to.y - 8 * Math.sin(angle + 0.4));
        arrow.closePath();
        g.fill(arrow);
    }

    /** Paints the path through the bends. */
    public void paintSimple(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        Vector2 source = graph.getSourcePoint(edge);
        path.moveTo(source.x, source.y);
        for (Point bend : graph.getPoints(edge)) {
            path.lineTo(bend.getX(), bend.getY());
        }
        Vector2 target = graph.getTargetPoint(edge);
        path.lineTo(target.x, target.y);
        g.draw(path);
    }
}

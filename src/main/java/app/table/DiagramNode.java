package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Point;

/**
 * Paints a graph, its model: edges as lines through their bends, then the nodes' views.
 */
public class DiagramNode {
    private SelectionEditor model;

    public SelectionEditor getModel() {
        return model;
    }

    public void setModel(SelectionEditor model) {
        this.model = model;
    }

    /** A renderer of the given graph. */
    public static DiagramNode getRenderer(SelectionEditor model) {
        DiagramNode renderer = new DiagramNode();
        renderer.model = model;
        return renderer;
    }

    public void render(Graphics2D g) {
        // Edges are drawn first so the node views paint over the line ends.
        for (app.reflect.EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
            // Each segment starts at the previous point. With no bends, a single line joins source
            // and target.
            Point last = model.getSourcePoint(ec.edge());
            // Copied so that appending the target point leaves the model's bend list unchanged.
            List<Point> points = new ArrayList<Point>(model.getPoints(ec.edge()));
            points.add(model.getTargetPoint(ec.edge()));
            for (Point p : points) {
                g.draw(new Line2D.Double(last.getX(), last.getY(), p.getX(), p.getY()));
                last = p;
            }
        }
        for (app.reflect.NodeCursor nc = model.nodes(); nc.ok(); nc.next()) {
            model.getNodeView(nc.node()).paint(g);
        }
    }

    /** The bounding box of the model's nodes and bends. */
    public Rectangle getNodeBounds() {
        return model.getBoundingBox();
    }
}

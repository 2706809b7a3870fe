package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The base of node realizers: a frame with fill, line and secondary colours, a line style, a
 * selection state and labels, painted as a filled and outlined box.
 */
public abstract class PickTarget extends DebugFlags {
    public static boolean singlePass;
    public static boolean stopped;

    private Color fillColor = Color.white;
    private Color lineColor = Color.black;
    private Color secondaryColor;
    private LineStyle lineStyle;
    private boolean selected;
    private final List<NodeLabel> labels = new ArrayList<NodeLabel>();

    /** Starts with one label. */
    public PickTarget() {
        // A new target has one label, so getLabel(0) is valid until removeLabel takes it.
        labels.add(new NodeLabel());
    }

    /** Copies frame, colours, line style, selection and the labels' placement and size. */
    public PickTarget(PickTarget source) {
        x = source.x;
        y = source.y;
        width = source.width;
        height = source.height;
        // The copy refers to the same node as the source.
        editor = source.editor;
        fillColor = source.fillColor;
        lineColor = source.lineColor;
        secondaryColor = source.secondaryColor;
        lineStyle = source.lineStyle;
        selected = source.selected;
        // Each label is a new NodeLabel given only the source label's model, position and size; no
        // label object is shared.
        for (NodeLabel sourceLabel : source.labels) {
            NodeLabel label = new NodeLabel();
            label.setPlacement(sourceLabel.getModel(), sourceLabel.getPosition());
            label.setSize(sourceLabel.getWidth(), sourceLabel.getHeight());
            labels.add(label);
        }
    }

    public void setFrame(Rectangle2D frame) {
        x = frame.getX();
        y = frame.getY();
        width = frame.getWidth();
        height = frame.getHeight();
    }

    public void paint(Graphics2D g) {
        paintBody(g);
    }

    /** Paints in full detail, as paint does. */
    public void paintDetailed(Graphics2D g) {
        // Overriding paint changes this too.
        paint(g);
    }

    /** Paints the plain node: its frame filled with the fill colour. */
    public void paintNode(Graphics2D g) {
        // Only the fill is drawn; line colour and line style are ignored here.
        if (fillColor != null) {
            Color oldColor = g.getColor();
            g.setColor(fillColor);
            g.fill(new Rectangle2D.Double(x, y, width, height));
            g.setColor(oldColor);
        }
    }

    /**
     * Fills the frame with the fill colour and outlines it with the line colour and line style; a
     * null colour skips its part. The graphics' colour and stroke are restored.
     */
    protected void paintBody(Graphics2D g) {
        Color oldColor = g.getColor();
        Stroke oldStroke = g.getStroke();
        Rectangle2D.Double frame = new Rectangle2D.Double(x, y, width, height);
        if (fillColor != null) {
            g.setColor(fillColor);
            g.fill(frame);
        }
        if (lineColor != null) {
            g.setColor(lineColor);
            if (lineStyle != null) {
                // A null line style keeps the stroke the graphics already has.
                g.setStroke(lineStyle);
            }
            g.draw(frame);
        }
        g.setColor(oldColor);
        g.setStroke(oldStroke);
    }

    public boolean contains(double px, double py) {
        // Borders count as inside: a point exactly on the frame's edge is contained.
        return px >= x && py >= y && px <= x + width && py <= y + height;
    }

    /**
     * Finds where the line from the inner point (x1, y1) to the outer point (x2, y2) leaves the
     * target and stores it in result; false when the inner point is outside or the outer one inside.
     */
    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
        if (!contains(x1, y1) || contains(x2, y2)) {
            // result is left untouched when false is returned.
            return false;
        }
        // Bisection: 50 halvings shrink the gap by 2^50, so on a 1000-unit line the result lies
        // within about 1e-12 of the border.
        for (int i = 0; i < 50; i++) {
            double mx = (x1 + x2) / 2.0;
            double my = (y1 + y2) / 2.0;
            if (contains(mx, my)) {
                x1 = mx;
                y1 = my;
            } else {
                x2 = mx;
                y2 = my;
            }
        }
        // The inner end is stored, so the result always satisfies contains.
        result.setLocation(x1, y1);
        return true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color color) {
        fillColor = color;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color color) {
        lineColor = color;
    }

    public Color getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(Color color) {
        secondaryColor = color;
    }

    public LineStyle getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(LineStyle style) {
        lineStyle = style;
    }

    public int labelCount() {
        return labels.size();
    }

    public NodeLabel getLabel(int index) {
        return labels.get(index);
    }

    public void removeLabel(NodeLabel label) {
        // Can take the constructor's label too, leaving none.
        labels.remove(label);
    }

    /** The node this item draws, or null. */
    public app.reflect.RenderRequest getNode() {
        return editor;
    }

    /** A new item like this one, made by copy(PickTarget). */
    public PickTarget copy() {
        // The base copy(PickTarget) throws, so this throws unless a subclass overrides it.
        return copy(this);
    }

    /** A new item like the source; kinds of item that can be copied override this. */
    public PickTarget copy(PickTarget source) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be copied");
    }

    /** Moves the centre to x, y. */
    public void moveTo(double x, double y) {
        // x and y give the centre, not the corner.
        setCenter(x, y);
    }

    /** Whether the line from the inner point (x1, y1) to (x2, y2) hits the item; see findIntersection. */
    public boolean hitTest(double x1, double y1, double x2, double y2, Point2D result) {
        // Calls findIntersection, so overriding that changes this too.
        return findIntersection(x1, y1, x2, y2, result);
    }
}

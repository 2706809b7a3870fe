/*
 * Paints a shape with an optional fill and an optional border, and reports bounds that include the
 * border's width. The fill uses fillColor and paint, and the border uses strokeColor and stroke. A
 * null fillColor or strokeColor turns that part off. Bounds are recomputed whenever the shape or
 * the stroke changes.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

public class StyledShape implements Paintable {
    private Shape shape;
    private Color fillColor;
    private Color strokeColor;
    private Stroke stroke;
    private Paint paint;
    /**
     * Cached outer bounds, kept current through updateBounds by setShape and setStroke.
     */
    private Rectangle bounds;

    public StyledShape(Shape shape, Color fillColor) {
        this(shape, fillColor, null);
    }

    public StyledShape(Shape shape, Color fillColor, Color strokeColor) {
        this(shape, fillColor, null, strokeColor, null);
    }

    public StyledShape(Shape shape, Color fillColor, Paint fillPaint,
                       Color strokeColor, Stroke strokeStyle) {
        // The shape is set before the stroke, so the first bounds ignore the stroke and setStroke
        // then recomputes them; the shape must not be null, since setShape asks it for its bounds.
        this.setShape(shape);
        this.setFillColor(fillColor);
        this.setPaint(fillPaint);
        this.setStrokeColor(strokeColor);
        this.setStroke(strokeStyle);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void paint(Graphics2D g) {
        Paint oldPaint = g.getPaint();
        Color oldColor = g.getColor();
        Stroke oldStroke = g.getStroke();

        // The finally block restores paint, color and stroke, so the caller's Graphics2D is left
        // as it was even if filling or drawing throws.
        try {
            if (fillColor != null) {
                // Fill
                if (paint != oldPaint) {
                    g.setPaint(paint);
                }

                if (fillColor != oldColor) {
                    g.setColor(fillColor);
                }

                g.fill(shape);
            }

            if (strokeColor != null) {
                // Draw border
                g.setColor(strokeColor);

                // A null stroke keeps the graphics' current stroke for the border.
                if ((stroke != oldStroke) && (stroke != null)) {
                    g.setStroke(stroke);
                }

                g.draw(shape);
            }
        } finally {
            g.setPaint(oldPaint);
            g.setColor(oldColor);
            g.setStroke(oldStroke);
        }
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        bounds = shape.getBounds();
        this.shape = shape;
        updateBounds();
    }

    public void updateBounds() {
        boolean debug = DebugFlags.enabled;

        // A BasicStroke pads every side by its width rounded up: a line width of 2.5 gives 3, so
        // shape bounds (10, 10, 50, 20) become (7, 7, 56, 26).
        if (stroke instanceof BasicStroke) {
            bounds = shape.getBounds();
            int strokeOffset = (int) Math.ceil(((BasicStroke) stroke).getLineWidth());
            bounds.x -= strokeOffset;
            bounds.y -= strokeOffset;
            bounds.width += 2 * strokeOffset;
            bounds.height += 2 * strokeOffset;

            if (!debug) {
                return;
            }
        }

        // Other strokes use the bounds of the stroked outline; with no stroke, the plain shape
        // bounds are used.
        if (stroke != null) {
            Shape strokedShape = stroke.createStrokedShape(shape);
            bounds = strokedShape.getBounds();

            if (!debug) {
                return;
            }
        }

        bounds = shape.getBounds();
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Stroke getStroke() {
        return stroke;
    }

    /**
     * A new stroke changes the padding, so the bounds are recomputed; the color and paint setters
     * leave the bounds alone.
     */
    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
        updateBounds();
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}

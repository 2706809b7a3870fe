package app.table;

import app.geom.AreaShape;
import app.geom.Effect;
import app.geom.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Base of the shape animations. setProgress moves the attached item from the first offset to the
 * second; an item that shows a shape morphs from the first shape (shrinking about its centre) into
 * the final one (growing about its centre), unless the final shape is empty. reset removes the item.
 */
abstract class ShapeBase extends Animation {
    final ShapeHost host;
    final AreaShape shape;
    private final AreaShape finalShape;
    private final Point firstPoint;
    private final Point secondPoint;
    final Effect effect;
    final InteractionTool tool;
    ShapeItem item;

    ShapeBase(final ShapeHost host, final SelectionEditor graph, final AreaShape firstShape,
            final AreaShape finalShape, final Point firstPoint, final Point secondPoint,
            final Effect effect, final ItemListener change, final long duration,
            final InteractionTool tool, final CanvasView view) {
        super(change, duration);
        this.host = host;
        this.shape = firstShape;
        this.finalShape = finalShape;
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.effect = effect;
        this.tool = tool;
    }

    /** Makes the item the one setProgress moves, placed at the start. */
    void attachItem(final ShapeItem item) {
        this.item = item;
        item.offsetX = firstPoint.getX();
        item.offsetY = firstPoint.getY();
    }

    /**
     * Requires attachItem to have been called, since item is used without a null check.
     */
    public void setProgress(final double fraction) {
        // Linear interpolation: with points (0,0) and (100,40), fraction 0.25 gives offset
        // (25,10).
        item.offsetX = (1 - fraction) * firstPoint.getX() + fraction * secondPoint.getX();
        item.offsetY = (1 - fraction) * firstPoint.getY() + fraction * secondPoint.getY();
        // Only shape items morph, and only toward a non-empty final shape; images just move.
        if (item.content instanceof AreaShape && !finalShape.isEmpty()) {
            final AreaShape morph = new AreaShape();
            // At fraction 0 only the first shape is added and at 1 only the final one; in between,
            // both are added at complementary scales.
            if (fraction < 1) {
                morph.add(scaled(shape, 1 - fraction));
            }
            if (fraction > 0) {
                morph.add(scaled(finalShape, fraction));
            }
            item.content = morph;
        }
        if (tool != null) {
            tool.refresh();
        }
    }

    public void reset() {
        // The guard lets reset run again, or before attachItem, without touching host or tool.
        if (item != null) {
            host.removeItem(item);
            if (tool != null) {
                tool.removeItem(item);
            }
            item = null;
        }
        super.reset();
    }

    /** The area scaled about the centre of its bounds. */
    private static AreaShape scaled(final AreaShape area, final double factor) {
        // A factor of 1 (fraction 0 or 1) returns the area itself, uncopied.
        if (factor >= 1) {
            return area;
        }
        final Rectangle2D b = area.getBounds2D();
        // Translate to the centre, scale, then translate back, so scaling is about the centre:
        // factor 0.5 on bounds 0..10 gives 2.5..7.5.
        final AffineTransform t = AffineTransform.getTranslateInstance(b.getCenterX(), b.getCenterY());
        t.scale(factor, factor);
        t.translate(-b.getCenterX(), -b.getCenterY());
        final AreaShape result = new AreaShape(area);
        result.transform(t);
        return result;
    }
}

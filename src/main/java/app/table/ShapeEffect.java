/*
 * Passes the fill paint to Effect and keeps two shapes and two offsets that are fixed at
 * construction. Code in the same package reads them back through static getters that take the
 * effect as an argument.
 */
package app.table;

import app.geom.AreaShape;
import app.geom.Effect;
import app.geom.Point;
import java.awt.Paint;

/**
 * An effect that also names the shape and offset an animation starts from and those it ends at.
 */
public class ShapeEffect extends Effect {
    private final AreaShape startShape;
    private final AreaShape endShape;
    private final Point startPoint;
    private final Point endPoint;

    public ShapeEffect(final Paint fill, final AreaShape startShape, final AreaShape endShape,
            final Point startPoint, final Point endPoint) {
        super(fill);
        this.startShape = startShape;
        this.endShape = endShape;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * The effect must not be null, because the field is read from it directly. The same holds for
     * the other three getters.
     */
    static AreaShape getStartShape(final ShapeEffect effect) {
        return effect.startShape;
    }

    static AreaShape getEndShape(final ShapeEffect effect) {
        return effect.endShape;
    }

    static Point getStartPoint(final ShapeEffect effect) {
        return effect.startPoint;
    }

    static Point getEndPoint(final ShapeEffect effect) {
        return effect.endPoint;
    }
}

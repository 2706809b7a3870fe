package app.table;

import app.geom.AreaShape;

/**
 * Shapes the animations use when the caller gives none.
 */
final class DefaultShapes {
    /** No end shape: the animation keeps its start shape. */
    static final AreaShape EMPTY = new AreaShape();

    /**
     * No instances; the class only holds the shared default.
     */
    private DefaultShapes() {
    }
}

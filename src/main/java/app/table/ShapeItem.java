package app.table;

import app.geom.AreaShape;

/**
 * An item a shape animation shows: a shape or an image, drawn moved by an offset.
 */
final class ShapeItem {
    /** An AreaShape or an ImageContent. */
    Object content;
    /**
     * Offsets stay 0 until ShapeBase.attachItem places the item at the first point.
     */
    double offsetX;
    double offsetY;

    ShapeItem(final AreaShape shape) {
        this.content = shape;
    }

    ShapeItem(final ImageContent image) {
        this.content = image;
    }

    static Object getContent(final ShapeItem item) {
        return item.content;
    }
}

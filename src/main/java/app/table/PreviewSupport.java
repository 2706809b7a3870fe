package app.table;

/**
 * State of a drop indicator: the item it starts at, the offset from the item's location, the
 * line's extent and its unit direction.
 */
public class PreviewSupport {
    /**
     * Never null: it starts at (0, 0) and Painter only ever replaces it with a new item.
     */
    CanvasItem item = new CanvasItem(0, 0);
    double offsetX;
    double offsetY;
    double deltaX;
    double deltaY;
    /**
     * A unit vector along delta, or (0, 0) when there is no node or the pointer is on the node's
     * centre.
     */
    double directionX;
    double directionY;

    static CanvasItem getItem(PreviewSupport support) {
        return support.item;
    }

    static double getOffsetX(PreviewSupport support) {
        return support.offsetX;
    }

    static double getOffsetY(PreviewSupport support) {
        return support.offsetY;
    }

    static double getDeltaX(PreviewSupport support) {
        return support.deltaX;
    }

    static double getDeltaY(PreviewSupport support) {
        return support.deltaY;
    }

    static double getDirectionX(PreviewSupport support) {
        return support.directionX;
    }

    static double getDirectionY(PreviewSupport support) {
        return support.directionY;
    }
}

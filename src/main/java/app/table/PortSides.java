package app.table;

/**
 * The port side of an edge end (0 for none).
 */
public class PortSides {
    /**
     * Sets the side of the view's source or target end unless the side is 0, and returns the side
     * that end has now; callers pass null for the context.
     */
    static byte update(Object context, EdgeView view, boolean source, byte side) {
        // A side of 0 changes nothing, so passing 0 just reads the end's current side.
        if (side != 0) {
            if (source) {
                view.sourceSide = side;
            } else {
                view.targetSide = side;
            }
        }
        return source ? view.sourceSide : view.targetSide;
    }
}

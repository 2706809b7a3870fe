package app.table;

import java.awt.geom.GeneralPath;

/**
 * An edge as drawn: its bends and the path last handed to it.
 */
public class EdgeRealizer {
    private final BendList bends = new BendList();
    /**
     * Starts as an empty path; code in this package may replace it.
     */
    GeneralPath path = new GeneralPath();

    public BendList getBends() {
        return bends;
    }

    public GeneralPath getPath() {
        return path;
    }
}

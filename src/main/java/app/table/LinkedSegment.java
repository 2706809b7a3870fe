package app.table;

import java.awt.geom.GeneralPath;

/**
 * A segment of a path in a chain: its points, copied or appended to a GeneralPath, and its neighbours.
 */
public interface LinkedSegment {
    LinkedSegment getPrevious();

    LinkedSegment getNext();

    int getCoordCount();

    /** Writes the points as x, y pairs and returns the number of points. */
    int copyCoords(double[] coords);

    /**
     * Float form of copyCoords; the array needs two slots per point.
     */
    int copyCoordsF(float[] coords);

    void appendTo(GeneralPath path);
}

package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Calculates the path of an edge from its end points and route into the old path; the byte is
 * one of the outcomes of PathUtil.
 */
public interface PathCalculator {
    /**
     * PathUtil's calculators return PATH_UNCHANGED or PATH_CHANGED and rewrite oldPath in place.
     */
    byte calculate(EdgeRealizer edge, BendList route, GeneralPath oldPath, Point2D source, Point2D target);
}

/*
 * Decides whether an edge, with its route and current path, is accepted at a node's bounds on the
 * source or the target end.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public interface EdgeFilter
{
    boolean accept(EdgeRealizer edge, BendList route, GeneralPath oldPath, Rectangle2D node, boolean onSource);
}

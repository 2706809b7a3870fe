/*
 * Routing contract for an edge's bend route: it counts segments, builds a route from a start
 * point, and adds, inserts or moves the Bend objects in a BendList.
 */
package app.table;

public interface EdgeRouter
{
    public int getSegmentCount(EdgeRealizer edge);

    public void insertBend(EdgeRealizer edge,
                           BendList newRoute,
                           Bend firstBend,
                           Bend lastBend,
                           int maxLeft);

    public Bend getRoute(EdgeRealizer edge, BendList route, Bend firstBend);

    public Bend addBend(EdgeRealizer edge, BendList route, double x1, double y1, Bend oldBend, int maxLeft);

    public Bend createRoute(EdgeRealizer edge, BendList route, double x1, double y1);

    public void moveBend(EdgeRealizer edge, BendList route, Bend bend, double x, double y);
}

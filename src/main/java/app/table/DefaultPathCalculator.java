/*
 * Chooses how an edge path is built from its bend route, hands the work to PathUtil and returns
 * its byte result. The orthogonal flag is true by default and chooses between the orthogonal and
 * regular routines once the route has bends.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Implementation of the PathCalculator interface.
 */
public class DefaultPathCalculator implements PathCalculator
{
    private static final double RATIO = 0.75d;
    private boolean orthogonal;

    public DefaultPathCalculator()
    {
        this(true);
    }

    public DefaultPathCalculator(boolean orthogonal)
    {
        this.orthogonal = orthogonal;
    }

    public boolean getOrthogonal()
    {
        return orthogonal;
    }

    public void setOrthogonal(boolean orthogonal)
    {
        this.orthogonal = orthogonal;
    }


    /**
     * An empty route always gets a direct path; RATIO is passed only to the two routines for
     * routes with bends.
     */
    public byte calculate(EdgeRealizer edge, BendList route, GeneralPath oldPath, Point2D source, Point2D target)
    {
        if (route.isEmpty())
        {
            return PathUtil.calculateDirect(edge, oldPath, source, target);
        }
        else
        {
            if (getOrthogonal())
            {
                return PathUtil.calculateOrthogonal(edge, oldPath, source, target, RATIO);
            }
            else
            {
                return PathUtil.calculateRegular(edge, oldPath, source, target, RATIO);
            }
        }
    }
}

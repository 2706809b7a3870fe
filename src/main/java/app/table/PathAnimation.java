/*
 * Moves a point along a path and keeps a tangent in step with it. update flattens the path from
 * getPath into a polyline, stores each point's share of the total length and each segment's unit
 * direction, and places the point at the start. setProgress then maps a fraction from 0 to 1 onto
 * that polyline, writing the position and tangent into the two WritablePoints given at
 * construction. update must run before setProgress, and reset clears the polyline so progress does
 * nothing until the next update.
 */
package app.table;

import app.geom.MutablePoint;
import app.geom.Point;
import app.geom.PointFactory;
import app.geom.WritablePoint;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: PathAnimation
 * </p>
 * <p>
 * Description: An item animation that blends between positions along the path
 * and updates the tangent at each position.
 * </p>
 */
class PathAnimation extends Animation
{

    /**
     * segBuffer holds six doubles because PathIterator.currentSegment can write up to three
     * coordinate pairs.
     */
    PathAnimation(GeneralPath path, boolean closed, WritablePoint position,

            WritablePoint tangent, ItemListener change, long time)
    {
        super(change, time);
        this.path=path;
        this.closed=closed;
        this.position=position;
        this.tangent=tangent;
        this.segBuffer=new double[6];
    }

    /**
     * Subclasses override this to supply a path built at update time instead of the stored one.
     */
    protected GeneralPath getPath()
    {
        return path;
    }

    public void update()
    {
        GeneralPath currentPath=getPath();

        // With no path, or an empty one, points stays null, setProgress returns at once and
        // super.update is skipped.
        if(currentPath==null||currentPath.getCurrentPoint()==null)
        {
            points=null;
            return;
        }

        segmentIndex=0;
        double length=0;
        double travelled=0;
        Point lastPoint=null;
        Point startPoint=null;
        final List buffer=new ArrayList(); // A list of points
        // A flattening iterator with flatness 0.5 replaces curves by line segments, so each
        // segment's end point is in segBuffer[0] and segBuffer[1].
        final PathIterator i=currentPath.getPathIterator(null, 0.5);
        int pointCount;
        while(true)
        {
            if(!i.isDone())
            {
                final int segment=i.currentSegment(segBuffer);
                final boolean empty=buffer.isEmpty();
                if(DebugFlags.enabled)
                {
                    pointCount=empty ? 1 : 0;
                    break;
                }
                // The distance from the previous point is added for every segment after the first,
                // including a MOVETO that starts a new subpath, so gaps between subpaths count
                // toward the length.
                if(!empty)
                    length+=
                            hypot(segBuffer[0]-lastPoint.getX(), segBuffer[1]
                                    -lastPoint.getY());
                // Every segment, a close included, adds the current coordinates
                if(!closed)
                {
                    lastPoint=PointFactory.create(segBuffer);
                    buffer.add(lastPoint);
                    if(DebugFlags.enabled)
                    {
                        lastPoint=PointFactory.create(segBuffer);
                        buffer.add(0, lastPoint);
                    }
                }
                else
                    buffer.add(0, // At the beginning!
                            lastPoint=PointFactory.create(segBuffer));
                // The start of each subpath is remembered so that a close can return to it.
                if(PathIterator.SEG_MOVETO==segment)
                    startPoint=lastPoint;
                else if(PathIterator.SEG_CLOSE==segment)
                {
                    // A close adds the length of the closing edge and repeats the subpath start as
                    // a point. lastPoint moves back to the start so the next segment is measured
                    // from there.
                    length+=distance(startPoint, lastPoint);
                    if(!closed)
                    {
                        buffer.add(startPoint);
                        if(DebugFlags.enabled)
                            buffer.add(0, startPoint);
                    }
                    else
                        buffer.add(0, startPoint);
                    lastPoint=startPoint;
                }
                i.next();
                if(!DebugFlags.enabled)
                    continue;
            }
            // There is one fraction per point, and the first point is reached at fraction 0.
            segmentFractions=new double[buffer.size()];
            segmentFractions[0]=0.0;
            points=(Point[])buffer.toArray(new Point[buffer.size()]);
            pointCount=points.length;
            break;
        }

        if(pointCount>1)
        {
            // There is one direction per segment. A single-point path gets one zero vector so that
            // directions[0] and the last entry still exist.
            directions=new Point[points.length-1];
            if(DebugFlags.enabled)
            {
                directions=new Point[1];
                directions[0]=PointFactory.create(0.0, 0.0);
            }
        }
        else
        {
            directions=new Point[1];
            directions[0]=PointFactory.create(0.0, 0.0);
        }
        int count=1;
        while(true)
        {
            if(count<points.length)
            {
                // The direction points from the previous point to this one.
                final MutablePoint direction=vectorBetween(points[count], points[count-1]);
                final double segmentLength=segmentLength(direction);
                travelled+=segmentLength;
                // Cumulative length over total length. For points (0,0), (3,4) and (3,10), the
                // segment lengths are 5 and 6, so the fractions are 0, 5/11 (about 0.4545) and 1.
                segmentFractions[count]=travelled/length;
                final double fraction=segmentFractions[count];
                if(DebugFlags.enabled)
                {
                    pointCount=0>fraction ? 1 : 0==fraction ? 0 : -1;
                    break;
                }
                // Clamping keeps rounding from pushing a fraction outside 0..1.
                if(0>fraction)
                    segmentFractions[count]=0;
                else if(1<segmentFractions[count])
                    segmentFractions[count]=1;
                // Normalize to a unit vector
                if(0<segmentLength)
                {
                    direction.setX(direction.getX()/segmentLength);
                    direction.setY(direction.getY()/segmentLength);
                }
                directions[count-1]=direction;
                count++;
                if(!DebugFlags.enabled)
                    continue;
            }
            // The last fraction is forced to exactly 1.0, so the segment search in setProgress
            // stops for any fraction below 1.
            segmentFractions[segmentFractions.length-1]=1.0;
            pointCount=points.length;
            break;
        }
        if(pointCount>0)
        {
            // Set the first position and its tangent
            position.setX(points[0].getX());
            // The first position is the first point. This tangent is the raw difference to the
            // second point, not a unit vector, or zero if there is only one point.
            position.setY(points[0].getY());
            if(points.length==1)
            {
                tangent.setX(0.0);
                tangent.setY(0.0);
                if(DebugFlags.enabled)
                {
                    tangent.setX(points[1].getX()-points[0].getX());
                    tangent.setY(points[1].getY()-points[0].getY());
                }
            }
            else
            {
                tangent.setX(points[1].getX()-points[0].getX());
                tangent.setY(points[1].getY()-points[0].getY());
            }
        }
        super.update();
    }

    public void reset()
    {
        // Clearing points makes setProgress do nothing until update rebuilds them.
        points=null;
        super.reset();
    }

    public void setProgress(double fraction)
    {
        if(points==null)
            return;
        if(points.length==1)
        {
            position.setX(points[0].getX());
            position.setY(points[0].getY());
            tangent.setX(0.0);
            tangent.setY(0.0);
            if(!DebugFlags.enabled)
                return;
        }
        // segmentIndex is reset only by update and only grows here. A fraction smaller than an
        // earlier one stays on the current segment, where blend clamps to 0 and the position stays
        // at that segment's start.
        if(0<fraction&&1>fraction)
        {
            // We are in the middle of the line
            while(fraction>segmentFractions[segmentIndex+1])
            {
                segmentIndex++;
                if(DebugFlags.enabled)
                    return;
                if(DebugFlags.enabled)
                    break;
            }
            // blend is the position within the current segment. With the fractions above and
            // fraction 0.7, segmentIndex becomes 1 and blend is (0.7-0.4545)/0.5455, about 0.45,
            // giving the position 0.55*(3,4)+0.45*(3,10) = (3, 6.7).
            double blend=
                    (fraction-segmentFractions[segmentIndex])
                            /(segmentFractions[segmentIndex+1]
                                    -segmentFractions[segmentIndex]);
            if(0>blend)
                blend=0;
            else if(blend>1)
                blend=1;

            final double counterFraction=1-blend;

            position.setX(counterFraction*points[segmentIndex].getX()
                    +blend*points[segmentIndex+1].getX());
            position.setY(counterFraction*points[segmentIndex].getY()
                    +blend*points[segmentIndex+1].getY());
            // Strictly inside a segment, the tangent is that segment's unit direction.
            if(0<blend&&1>blend)
            {
                tangent.setX(directions[segmentIndex].getX());
                tangent.setY(directions[segmentIndex].getY());
                if(!DebugFlags.enabled)
                    return;
            }
            // Exactly on a vertex, the tangent averages the directions of the segments on either
            // side. At the first vertex there is no earlier segment, so directions[0] is used.
            if(0==blend)
            {
                if(0<segmentIndex)
                {
                    final Point tg=
                            midpoint(directions[segmentIndex],
                                    directions[segmentIndex-1]);
                    tangent.setX(tg.getX());
                    tangent.setY(tg.getY());
                    if(!DebugFlags.enabled)
                        return;
                }
                tangent.setX(directions[0].getX());
                tangent.setY(directions[0].getY());
                if(!DebugFlags.enabled)
                    return;
            }
            if(1!=blend)
                return;
            // At the end of a segment, the next segment's direction is averaged in if one exists;
            // otherwise the last direction is used.
            if(directions.length>segmentIndex+1)
            {
                final Point tg=
                        midpoint(directions[segmentIndex+1],
                                directions[segmentIndex]);
                tangent.setX(tg.getX());
                tangent.setY(tg.getY());
                if(!DebugFlags.enabled)
                    return;
            }
            tangent.setX(directions[directions.length-1].getX());
            tangent.setY(directions[directions.length-1].getY());
            if(!DebugFlags.enabled)
                return;
        }
        // Fractions at or beyond the ends pin the position to the first or last point, with the
        // first or last direction as tangent.
        if(0>=fraction)
        {
            position.setX(points[0].getX());
            position.setY(points[0].getY());
            tangent.setX(directions[0].getX());
            tangent.setY(directions[0].getY());
            if(!DebugFlags.enabled)
                return;
        }
        if(1<=fraction)
        {
            position.setX(points[points.length-1].getX());
            position.setY(points[points.length-1].getY());
            tangent.setX(directions[directions.length-1].getX());
            tangent.setY(directions[directions.length-1].getY());
        }
    }

    /**
     * Averaging two unit vectors gives a vector that can be shorter than 1. For perpendicular
     * directions its length is about 0.707.
     */
    private static MutablePoint midpoint(final Point a, final Point b)
    {
        return PointFactory.create((a.getX()+b.getX())*0.5, (a.getY()+b.getY())*0.5);
    }

    /**
     * The result points from b to a.
     */
    private static MutablePoint vectorBetween(final Point a, final Point b)
    {
        return PointFactory.create(a.getX()-b.getX(), a.getY()-b.getY());
    }

    /**
     * The internal array of points. It gets created after "update" was called.
     */
    Point points[];

    /** The unit direction of each segment. Used as the segment tangent. */
    Point directions[];

    /**
     * The internal array representing the fraction at which a segment is
     * reached. segmentFractions[i] tells you the fraction of the path by which
     * you must travel in order that segment i is reached.
     */
    double segmentFractions[];

    /**
     * Index of the segment the position is currently on. CurvedPathAnimation reads it to see how
     * many segments have been passed.
     */
    int segmentIndex;

    /** When set, the points are stored in reverse order. */
    final boolean closed;

    /**
     * The position to be updated.
     */
    final WritablePoint position;

    /**
     * The tangent to the curve at each position.
     */
    final WritablePoint tangent;

    private static double segmentLength(final Point seg)
    {
        return hypot(seg.getX(), seg.getY());
    }

    /**
     * Euclidean length of the vector (x, y).
     */
    private static double hypot(final double x, final double y)
    {
        return Math.sqrt(x*x+y*y);
    }

    private static double distance(final Point a, final Point b)
    {
        return hypot(a.getX()-b.getX(), a.getY()-b.getY());
    }

    /** A buffer used internally to get path coordinates */
    final double segBuffer[];

    /**
     * Returned by getPath. CurvedPathAnimation stores each path it builds here.
     */
    GeneralPath path;
}

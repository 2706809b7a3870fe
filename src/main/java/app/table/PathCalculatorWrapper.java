/*
 * Runs a delegate PathCalculator, then has PathUtil post-process the same path object the delegate
 * wrote, and returns the delegate's byte result unchanged.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Wrapper class which post-processes the path after a delegate path calculator has been used.
 *
 */
public class PathCalculatorWrapper implements PathCalculator
{
    private PathCalculator delegate;

    public PathCalculatorWrapper(PathCalculator delegate)
    {
        this.delegate = delegate;
    }

    public PathCalculator getDelegate()
    {
        return delegate;
    }

    public void setDelegate(PathCalculator calculator)
    {
        this.delegate = calculator;
    }

    public byte calculate(EdgeRealizer edge, BendList route, GeneralPath oldPath, Point2D source, Point2D target)
    {
        if (delegate != null)
        {
            byte res = delegate.calculate(edge, route, oldPath, source, target);
            // Post-processing runs after the delegate so it sees the finished path; a null
            // delegate fails with IllegalStateException before anything is computed.
            PathUtil.postProcess(edge, oldPath);
            return res;
        }
        else
        {
            throw new IllegalStateException("Inner PathCalculator is null.");
        }
    }
}

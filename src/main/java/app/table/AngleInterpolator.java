/*
 * Blends one oriented rectangle toward another: the position moves linearly between the two, and
 * the angle turns the shorter way around the circle. The constructor works out the signed turn
 * once. Each interpolate call then rewrites the shared result rectangle in place, so callers read
 * result after every step.
 */
package app.table;

import b.geom.OrientedRectangle;

/**
 * Implements angle interpolation taking the shortest way to turn.
 */
final class AngleInterpolator
{
    final OrientedRectangle result;

    private final OrientedRectangle from;
    private final OrientedRectangle to;

    private final double startAngle;
    private final double delta;

    AngleInterpolator(final OrientedRectangle from, final OrientedRectangle to)
    {
        this.from = from;
        this.startAngle = from.getAngle();
        this.to = to;

        // Folds the raw difference into the range -π to π so the turn never exceeds half a circle.
        // For example, from 0 to 3π/2 the difference 4.712 exceeds π and becomes 2π - 4.712 =
        // 1.571; exactly one of negative and shouldInverse holds, so it is negated to -π/2.
        double diff = to.getAngle() - startAngle;
        if (0 != diff)
        {
            final boolean negative = diff < 0;
            if (negative)
            {
                diff = -diff;
            }
            if (diff > Math.PI + Math.PI)
            {
                diff -= (Math.PI + Math.PI) * Math.floor(diff / (Math.PI + Math.PI));
            }
            final boolean shouldInverse = diff > Math.PI;
            if (shouldInverse)
            {
                diff = (Math.PI + Math.PI) - diff;
            }
            if (negative ^ shouldInverse)
            {
                diff = -diff;
            }
        }
        this.delta = diff;
        this.result = new OrientedRectangle(from);
    }

    /**
     * complement is meant to be 1 - factor; factor 0 or below snaps to from, 1 or above snaps to to.
     */
    void interpolate(final double complement, final double factor)
    {
        // The angle is blended only strictly between 0 and 1; at either end the exact direction
        // vector of from or to is copied instead of an angle.
        if (0d < factor && factor < 1d)
        {
            result.setLocation(
                    complement * from.getX() + factor * to.getX(),
                    complement * from.getY() + factor * to.getY()
            );
            result.setAngle(startAngle + factor * delta);
        } else if (0 < factor)
        {
            result.setLocation(to.getX(), to.getY());
            result.setDirection(to.getDirectionX(), to.getDirectionY());
        } else
        {
            result.setLocation(from.getX(), from.getY());
            result.setDirection(from.getDirectionX(), from.getDirectionY());
        }
    }

}

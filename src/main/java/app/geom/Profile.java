package app.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A piecewise constant outline over x: disjoint segments [from, to), each with one y value.
 */
public class Profile {
    // {from, to, value}, ascending by from
    private List<double[]> segments = new ArrayList<double[]>();

    public Profile(final double from, final double to, final double value) {
        this.reset(from, to, value);
    }

    /** Makes this a single segment. */
    public void reset(final double from, final double to, final double value) {
        // The segment is half-open, so valueAt(to) finds nothing in it.
        this.segments = new ArrayList<double[]>();
        this.segments.add(new double[] {from, to, value});
    }

    public double getMin() {
        // Returns Double.MAX_VALUE if no segment is left.
        double min = Double.MAX_VALUE;
        for (final double[] s : this.segments) {
            min = Math.min(min, s[2]);
        }
        return min;
    }

    public double getMax() {
        double max = -Double.MAX_VALUE;
        for (final double[] s : this.segments) {
            max = Math.max(max, s[2]);
        }
        return max;
    }

    /**
     * The least of other minus this wherever both are defined, that is how far other can move
     * toward smaller y before it meets this; Double.MAX_VALUE when they share no x.
     */
    public double distanceTo(final Profile other) {
        double distance = Double.MAX_VALUE;
        for (final double[] s : this.segments) {
            for (final double[] o : other.segments) {
                // Segments that only touch at an end share no x.
                if (Math.max(s[0], o[0]) < Math.min(s[1], o[1])) {
                    // For example, this at 10 and other at 14 give 4.
                    distance = Math.min(distance, o[2] - s[2]);
                }
            }
        }
        return distance;
    }

    /** Keeps the greater value wherever other is defined. */
    public void mergeUpper(final Profile other) {
        this.merge(other, true);
    }

    /** Keeps the smaller value wherever other is defined. */
    public void mergeLower(final Profile other) {
        this.merge(other, false);
    }

    private void merge(final Profile other, final boolean upper) {
        final TreeSet<Double> xs = new TreeSet<Double>();
        for (final double[] s : this.segments) {
            xs.add(s[0]);
            xs.add(s[1]);
        }
        for (final double[] s : other.segments) {
            xs.add(s[0]);
            xs.add(s[1]);
        }
        final List<double[]> merged = new ArrayList<double[]>();
        Double from = null;
        for (final Double to : xs) {
            if (from != null) {
                // A value read at the left end holds for the whole stretch, because segments are
                // half-open and all their ends are cuts.
                final double a = this.valueAt(from);
                final double b = other.valueAt(from);
                // NaN means undefined. Where only one profile is defined its value is taken, so
                // the result covers both domains. For example, [0,4)=2 and [2,6)=5 give [0,2)=2
                // and [2,6)=5 when upper, and [0,4)=2 and [4,6)=5 when lower.
                final double v = Double.isNaN(a) ? b : Double.isNaN(b) ? a : upper ? Math.max(a, b) : Math.min(a, b);
                if (!Double.isNaN(v)) {
                    final double[] last = merged.isEmpty() ? null : merged.get(merged.size() - 1);
                    // Neighbouring stretches with equal values are joined.
                    if (last != null && last[1] == from && last[2] == v) {
                        last[1] = to;
                    } else {
                        merged.add(new double[] {from, to, v});
                    }
                }
            }
            from = to;
        }
        this.segments = merged;
    }

    private double valueAt(final double x) {
        for (final double[] s : this.segments) {
            if (s[0] <= x && x < s[1]) {
                return s[2];
            }
        }
        // NaN marks an x that no segment covers.
        return Double.NaN;
    }
}

package app.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * A borderline of a shape: a value (such as the top y or the right x) over segments of a domain
 * (such as x or y ranges), as the tree layout uses it to keep subtrees apart.
 */
public class Contour {
    // segments {start, end, value}, sorted, not overlapping
    private List<double[]> segments = new ArrayList<double[]>();

    /** The value over the whole domain. */
    public Contour(final double value) {
        // Infinite ends still pass the overlap test in distanceTo and sort normally in combine.
        this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, value);
    }

    /** The value over start to end, nothing elsewhere. */
    public Contour(final double start, final double end, final double value) {
        segments.add(new double[]{start, end, value});
    }

    private Contour(final List<double[]> segments) {
        this.segments = segments;
    }

    /**
     * The least amount by which the other contour's values exceed this one's where their domains
     * overlap: how far this one may move towards greater values before it touches the other.
     * Double.MAX_VALUE if they do not overlap.
     */
    public double distanceTo(final Contour other) {
        double min = Double.MAX_VALUE;
        for (final double[] a : segments) {
            for (final double[] b : other.segments) {
                // The test is strict: segments that only touch do not overlap, so [0,5] and [5,9]
                // give Double.MAX_VALUE.
                if (Math.max(a[0], b[0]) < Math.min(a[1], b[1])) {
                    // For example, a value of 3 here and 7 there gives 4. A negative result means
                    // the other already lies below.
                    min = Math.min(min, b[2] - a[2]);
                }
            }
        }
        return min;
    }

    /** A copy, with negated values and/or a domain mirrored at 0 if asked for. */
    public Contour copy(final boolean negateValues, final boolean mirrorDomain) {
        final List<double[]> copy = new ArrayList<double[]>();
        for (final double[] s : segments) {
            // Mirroring swaps the ends so start stays below end, for example [1,4] becomes
            // [-4,-1].
            final double[] c = mirrorDomain ? new double[]{-s[1], -s[0], s[2]} : s.clone();
            if (negateValues) {
                c[2] = -c[2];
            }
            // Mirroring reverses the order, so each segment goes to the front to keep the list
            // ascending.
            copy.add(mirrorDomain ? 0 : copy.size(), c);
        }
        return new Contour(copy);
    }

    /**
     * Widens every segment by before at its start and after at its end; where widened segments
     * overlap, the greater value wins if positive, else the smaller one.
     */
    public void grow(final double before, final double after, final boolean positive) {
        final List<double[]> grown = new ArrayList<double[]>();
        for (final double[] s : segments) {
            // Widened segments may overlap; combine cuts them back into disjoint stretches.
            grown.add(new double[]{s[0] - before, s[1] + after, s[2]});
        }
        segments = combine(grown, positive);
    }

    /** Takes in the other contour; where both have a value, the greater one wins. */
    public void merge(final Contour other) {
        final List<double[]> all = new ArrayList<double[]>(segments);
        all.addAll(other.segments);
        segments = combine(all, true);
    }

    /** Moves the domain by dDomain and the values by dValue. */
    public void translate(final double dDomain, final double dValue) {
        // This changes the segment arrays in place. Copies made by copy() hold their own arrays
        // and are unaffected.
        for (final double[] s : segments) {
            s[0] += dDomain;
            s[1] += dDomain;
            s[2] += dValue;
        }
    }

    /** The greatest value. */
    public double maxX() {
        // Returns -Double.MAX_VALUE if there are no segments.
        double max = -Double.MAX_VALUE;
        for (final double[] s : segments) {
            max = Math.max(max, s[2]);
        }
        return max;
    }

    // one value per stretch between the segment ends, the greatest (or smallest) covering it
    private static List<double[]> combine(final List<double[]> parts, final boolean max) {
        // Every part's ends are cuts, so each stretch between neighbouring cuts lies wholly inside
        // or wholly outside each part. For example, [0,4]=2 and [2,6]=5 with max give [0,2]=2 and
        // [2,6]=5.
        final java.util.TreeSet<Double> cuts = new java.util.TreeSet<Double>();
        for (final double[] p : parts) {
            cuts.add(p[0]);
            cuts.add(p[1]);
        }
        final List<double[]> result = new ArrayList<double[]>();
        Double from = null;
        for (final Double to : cuts) {
            if (from != null) {
                Double value = null;
                for (final double[] p : parts) {
                    // If no part covers the stretch, the value stays null and the gap is kept.
                    if (p[0] <= from && p[1] >= to) {
                        value = (value == null) ? p[2] : (max ? Math.max(value, p[2]) : Math.min(value, p[2]));
                    }
                }
                final double[] last = result.isEmpty() ? null : result.get(result.size() - 1);
                // Neighbouring stretches with exactly equal values are joined into one segment.
                if (value != null && last != null && last[1] == from && last[2] == value) {
                    last[1] = to;
                }
                else if (value != null) {
                    result.add(new double[]{from, to, value});
                }
            }
            from = to;
        }
        return result;
    }
}

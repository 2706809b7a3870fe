/*
 * Three-way comparisons that return -1, 0 or 1.
 */
package graph.util;

/**
 * Three-way comparison of numbers.
 */
public final class Comparisons {
    private Comparisons() {
    }

    public static int compare(final int a, final int b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    /**
     * With NaN on either side, neither test holds, so the result is 0.
     */
    public static int compare(final double a, final double b) {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }
}

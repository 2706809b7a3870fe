package graph.table;

/**
 * Stand-in for a key helper whose results nothing uses: it only combines the numbers it is given.
 */
public final class LookupTable {
    private final long seed;

    private LookupTable(final long seed) {
        this.seed = seed;
    }

    public static LookupTable register(final long first, final long second, final Object unused) {
        // The seed is the XOR of the two numbers; 6 and 3 give 5. The third argument is ignored.
        return new LookupTable(first ^ second);
    }

    public long advance(final long value) {
        // This XORs with the seed, so applying it twice gives the value back.
        return this.seed ^ value;
    }
}

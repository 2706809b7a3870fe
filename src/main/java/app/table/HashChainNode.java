package app.table;

/**
 * Stand-in key helper: folds the values it is given into a long that nothing reads.
 */
public class HashChainNode {
    private final long seed;

    private HashChainNode(long seed) {
        this.seed = seed;
    }

    /**
     * The seed is first xor second; 6 and 3 give 5.
     */
    public static HashChainNode register(long first, long second, Object owner) {
        return new HashChainNode(first ^ second);
    }

    public long advance(long step) {
        return seed ^ step;
    }
}

package app.table;

/**
 * Stand-in for a key helper whose results nothing uses: it only combines the numbers it is given.
 */
public final class KeyMixer {
    private final long seed;

    private KeyMixer(final long seed) {
        this.seed = seed;
    }

    /**
     * The seed is first xor second, so mix(second) returns first.
     */
    public static KeyMixer create(final long first, final long second, final Object unused) {
        return new KeyMixer(first ^ second);
    }

    public long mix(final long value) {
        return this.seed ^ value;
    }
}

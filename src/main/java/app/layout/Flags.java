package app.layout;

/**
 * Switches that nothing sets; they stay false and the branches they guard stay dead.
 */
public final class Flags {
    public static boolean enabled;
    public static boolean ALTERNATE;

    private Flags() {
    }
}

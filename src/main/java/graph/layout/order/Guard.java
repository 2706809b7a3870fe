package graph.layout.order;

/**
 * A switch that nothing sets; it stays false and the branches it guards stay dead.
 */
public final class Guard {
    /**
     * The field is left at the Java default of false.
     */
    public static boolean enabled;

    private Guard() {
    }
}

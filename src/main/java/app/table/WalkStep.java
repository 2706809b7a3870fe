package app.table;

/**
 * A step of a walk that its owner calls until it answers true (done); a step answers under one of
 * the two names, and the other one calls it.
 */
public interface WalkStep {
    /**
     * Implementations must override at least one of these two, else each calls the other without
     * end.
     */
    default boolean hasMore() {
        return canProceed();
    }

    default boolean canProceed() {
        return hasMore();
    }
}

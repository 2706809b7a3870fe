package app.table;

/**
 * One step of an edge scan: each call feeds the owner's queue and answers whether the step is done.
 */
public interface IterationStep {
    /**
     * Returns true when the step is done; the scan calls it until then.
     */
    boolean hasNext();
}

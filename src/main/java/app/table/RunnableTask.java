package app.table;

/**
 * A task that ends by finishing (or aborting when that fails) or by cancelling (or retrying).
 */
public interface RunnableTask {
    TargetComponent getTarget();

    void completeOrAbort();

    void cancelOrRetry();
}

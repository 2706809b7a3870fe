package app.table;

/**
 * The work a RunnableHandle runs; it tells whether it may still be cancelled.
 */
public interface ToolContext extends Runnable {
    /**
     * True while the work may still be cancelled; the answer may change as it runs.
     */
    boolean isCancelable();
}

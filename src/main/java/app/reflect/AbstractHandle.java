package app.reflect;

import app.table.ToolContext;

/**
 * A handle on a piece of work, its subject: it ends done, aborted or cancelled.
 */
public class AbstractHandle {
    /**
     * OPEN is the only state that isDone() treats as unfinished.
     */
    private static final int OPEN = 0;
    private static final int DONE = 1;
    private static final int ABORTED = 2;
    private static final int CANCELLED = 3;

    private final ToolContext subject;
    private int state = OPEN;

    public AbstractHandle(ToolContext subject) {
        this.subject = subject;
    }

    public ToolContext getSubject() {
        return subject;
    }

    /** Runs the subject; done unless it threw. */
    public void finish() {
        try {
            subject.run();
            state = DONE;
        } catch (RuntimeException e) {
            // A subject that throws leaves the handle open, so retry() or cancel() still applies;
            // the exception is not passed on.
            state = OPEN;
        }
    }

    /** True once the work is done, aborted or cancelled. */
    public boolean isDone() {
        return state != OPEN;
    }

    public boolean isAborted() {
        return state == ABORTED;
    }

    public void abort() {
        state = ABORTED;
    }

    /** Cancels the open work if the subject still allows it. */
    public void cancel() {
        // Only open work can be cancelled, and only while the subject allows it; otherwise the
        // state stays.
        if (state == OPEN && subject.isCancelable()) {
            state = CANCELLED;
        }
    }

    /** Runs the work again. */
    public void retry() {
        finish();
    }
}

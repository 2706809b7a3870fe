/*
 * Tests a handle around a TargetComponent whose first run throws; runs counts every run across
 * handles, and cancelable sets what the target reports from isCancelable.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class RunnableHandleTest {
    int runs;
    boolean cancelable;

    class Work implements TargetComponent {
        public void run() {
            if (++runs == 1) {
                throw new IllegalStateException();
            }
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }

    @Test
    public void finishesOrAbortsCancelsOrRetries() {
        RunnableHandle h = new RunnableHandle(new Work());
        // The first run throws, so completeOrAbort leaves the handle done and aborted.
        h.completeOrAbort();
        assertTrue(h.isDone() && h.isAborted());
        (h = new RunnableHandle(new Work())).cancelOrRetry();
        // With runs already at 1, this handle's single run succeeds, so it ends done but not
        // aborted.
        assertTrue(h.isDone() && !h.isAborted() && runs == 2);
        cancelable = true;
        (h = new RunnableHandle(h.getTarget())).cancelOrRetry();
        // Once the target is cancelable, cancelOrRetry finishes the handle without running it
        // again, and runs stays 2.
        assertTrue(h.isDone() && runs == 2);
    }
}

/*
 * Walks the tuples of one render request's source and hands the SelectionTracker those that are
 * not excluded and whose own source is already marked completed. The tracker's results and
 * completed bit set are shared state, and this step marks its own source completed once its cursor
 * runs out.
 */
package app.table;

import app.reflect.RenderRequest;
import app.reflect.Tuple;
import app.reflect.TupleCursor;

final class SelectionIterator implements WalkStep {
    /**
     * Opened once in the constructor; hasMore only advances it and never rewinds.
     */
    private final TupleCursor sourceIterator;
    private final RenderRequest source;
    private final SelectionTracker owner;

    SelectionIterator(SelectionTracker owner,
                                RenderRequest source) {
        this.owner = owner;
        this.source = source;
        this.sourceIterator = source.cursor();
    }

    /**
     * Stops as soon as the tracker holds any result and leaves the cursor in place for the next
     * call; returns true only once the cursor is exhausted, after marking this source completed.
     */
    public boolean hasMore() {
        boolean debug = DebugFlags.enabled;

        // Advance until a result is available.
        while (sourceIterator.ok() &&
                 owner.results.isEmpty()) {
            Tuple tuple = sourceIterator.current();

            if (!tuple.isExcluded() &&
                    owner.completed.get(tuple.getSource()
                                                  .getIndex())) {
                owner.collect(tuple);
            }

            sourceIterator.next();

            // With DebugFlags.enabled set, at most one tuple is examined per call.
            if (debug) {
                break;
            }
        }

        if (!sourceIterator.ok()) {
            // Mark the source as exhausted.
            owner.completed.set(this.source.getIndex());
        }

        return !sourceIterator.ok();
    }
}

/*
 * Funnels selection and graph-change events into one onSelectionChange callback, deferring it
 * while nested sessions are open. Events inside a session only set a pending flag, and the
 * callback then runs once when the outermost session ends.
 */
package app.table;

import b.reflect.GraphEvent;
import b.reflect.GraphListener;

public class SelectionSyncHandler implements Graph2DSelectionListener, GraphListener {
    /**
     * Number of currently open sessions; the callback runs immediately only when this is zero.
     */
    int depth = 0;
    boolean selUpdateReq = false;

    public void onGraph2DSelectionEvent(Graph2DSelectionEvent ev) {
        selUpdateReq = true;
        if (depth == 0) {
            onSelectionChange(ev.getGraph());
            selUpdateReq = false;
        }
    }

    public void onGraphEvent(GraphEvent ev) {
        switch (ev.getType()) {
            case 13: // End session
                depth--;
                // With nested begins, only the end that brings depth back to zero fires, and only
                // if a change arrived in the meantime.
                if (selUpdateReq && depth == 0) {
                    onSelectionChange((SelectionEditor) ev.getGraph());
                    selUpdateReq = false;
                }
                break;
            case 12: // Begin session
                depth++;
                break;
            default:
                // Only the listed type codes count as changes; any other code is ignored.
                switch (ev.getType()) {
                    case 0:
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 10:
                    case 11:
                        selUpdateReq = true;
                        if (depth == 0) {
                            onSelectionChange((SelectionEditor) ev.getGraph());
                            selUpdateReq = false;
                        }
                        break;
                }
                break;
        }
    }

    protected void onSelectionChange(SelectionEditor sel) {
    }
}

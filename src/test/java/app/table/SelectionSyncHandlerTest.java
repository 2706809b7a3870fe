/*
 * Tests SelectionSyncHandler, which listens to both selection and graph events and calls
 * onSelectionChange, counted in calls[0], with changes inside nested beginEdit/endEdit sessions
 * held back until the outer session ends. A second test covers SelectionAdapter, CanvasView
 * refreshes before and after the view switches editors, and ItemSelectionListener forwarding to an
 * ItemOwner's listener.
 */
package app.table;

import static org.junit.Assert.*;

import app.reflect.RenderRequest;
import b.reflect.GraphEvent;
import org.junit.Test;

public class SelectionSyncHandlerTest {
    SelectionEditor editor = new SelectionEditor();
    RenderRequest a = editor.createNode(), b = editor.createNode();
    int[] calls = {0};
    StringBuilder types = new StringBuilder();

    @Test
    public void foldsChangesInsideSessionsIntoOneCall() {
        SelectionSyncHandler handler = new SelectionSyncHandler() {
            protected void onSelectionChange(SelectionEditor sel) {
                // A call with any editor other than this one adds 9 instead of 1, so a wrong
                // argument shows up in the count.
                calls[0] += sel == editor ? 1 : 9;
            }
        };
        editor.addGraph2DSelectionListener(handler);
        editor.addGraphListener(handler);
        // Any type-3 event must carry b as its data.
        editor.addGraphListener(ev -> assertTrue(ev.getType() != 3 || ev.getData() == b));
        editor.addGraphListener(ev -> types.append(ev.getType()).append(' '));
        editor.setSelected(a, true);
        assertEquals(1, calls[0]);
        editor.beginEdit();
        editor.beginEdit();
        editor.setSelected(b, true);
        editor.clearSelection();
        editor.endEdit();
        assertEquals(1, calls[0]);
        editor.endEdit();
        editor.beginEdit();
        editor.endEdit();
        // Between the first call and the assertion below exactly one more call has happened,
        // covering the nested session, the empty session and this type-4 event fed in directly.
        handler.onGraphEvent(new GraphEvent(editor, 4, null));
        assertEquals(2, calls[0]);
        // Removing the selected node b yields one more call.
        editor.removeNode(b);
        assertEquals(3, calls[0]);
        types.setLength(0);
        RenderRequest c = editor.createNode();
        app.reflect.Edge e = editor.createEdge(a, c);
        editor.reverseEdge(e);
        editor.changeEdge(e, a, null, SelectionEditor.AFTER, c, null, SelectionEditor.AFTER);
        editor.removeEdge(e);
        NodeDeactivateTask task = new NodeDeactivateTask(editor, c);
        task.activate();
        task.deactivate();
        editor.beginEdit();
        editor.hideNode(editor.createNode());
        editor.endEdit();
        // Types are logged in the order the edge, task and hidden-node operations above raise
        // them.
        assertEquals("0 1 10 11 5 6 7 12 0 6 13 ", types.toString());
        // The operations since removeNode(b) add eight calls although none of them selects
        // anything.
        assertEquals(11, calls[0]);
    }

    @Test
    public void refreshListenerAdapterAndItemListener() {
        CanvasView view = new CanvasView(editor) { public void refresh() { calls[0]++; } };
        SelectionAdapter adapter = new SelectionAdapter(editor);
        adapter.setSelected(a, true);
        // Selecting through the adapter refreshes the view once.
        assertEquals(1, calls[0]);
        editor.hideNode(a);
        // After hiding, the adapter reports a as unselected while a's node view still says
        // selected.
        assertTrue(!adapter.getBool(a) && editor.getNodeView(a).isSelected());
        editor.beginEdit();
        adapter.setSelected(b, true);
        editor.clearSelection();
        editor.endEdit();
        // Hiding a and the session with two selection changes together add two refreshes.
        assertEquals(3, calls[0]);
        view.setEditor(new SelectionEditor());
        editor.refresh();
        editor.setSelected(b, true);
        view.getEditor().refresh();
        view.getEditor().createNode();
        // Of the four calls after the view switches to a new editor, two more refreshes reach the
        // view.
        assertEquals(5, calls[0]);
        ItemOwner owner = new ItemOwner();
        DebugFlags item = new DebugFlags();
        ItemListener listener = new ItemSelectionListener(owner, item);
        // Before the owner has a listener this call has no visible effect; the "SD" below comes
        // only from the two calls after setListener.
        listener.itemSelected();
        StringBuilder told = new StringBuilder();
        owner.setListener(new ItemOwner.Listener() {
            public void onItemSelected(DebugFlags i) { told.append(i == item ? "S" : ""); }
            public void onItemDeselected(DebugFlags i) { told.append(i == item ? "D" : ""); }
        });
        listener.itemSelected();
        listener.itemDeselected();
        assertEquals("SD", told.toString());
    }
}

package app.table;

import static org.junit.Assert.*;

import app.reflect.RenderRequest;
import b.reflect.GraphEvent;
import org.junit.Test;

public class SelectionSyncHandlerTest {
    SelectionEditor editor = new SelectionEditor();
    RenderRequest a = editor.createNode(), b = editor.createNode();
    int[] calls = {0};

    @Test
    public void foldsChangesInsideSessionsIntoOneCall() {
        SelectionSyncHandler handler = new SelectionSyncHandler() {
            protected void onSelectionChange(SelectionEditor sel) {
                calls[0] += sel == editor ? 1 : 9;
            }
        };
        editor.addGraph2DSelectionListener(handler);
        editor.addGraphListener(handler);
        editor.addGraphListener(ev -> assertTrue(ev.getType() != 3 || ev.getData() == b));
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
        handler.onGraphEvent(new GraphEvent(editor, 4, null));
        assertEquals(2, calls[0]);
        editor.removeNode(b);
        assertEquals(3, calls[0]);
    }

    @Test
    public void refreshListenerAdapterAndItemListener() {
        editor.addGraph2DSelectionListener(new OwnerRefreshListener(() -> calls[0]++));
        SelectionAdapter adapter = new SelectionAdapter(editor);
        adapter.setSelected(a, true);
        assertEquals(1, calls[0]);
        editor.hideNode(a);
        assertTrue(!adapter.getBool(a) && editor.getNodeView(a).isSelected());
        ItemOwner owner = new ItemOwner();
        DebugFlags item = new DebugFlags();
        ItemListener listener = new ItemSelectionListener(owner, item);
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

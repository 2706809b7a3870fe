package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

import b.reflect.GraphListener;

public class EditorChangeListenerTest {
    @Test
    public void newEditorRehooksActiveMode() {
        CanvasView v = new CanvasView();
        EditMode m = new EditMode();
        m.setView(v);
        v.addMode(m);
        GraphListener first = EditMode.getListener(m);
        assertNotNull(first);
        v.setEditor(new SelectionEditor());
        assertNotNull(EditMode.getListener(m));
        assertNotSame(first, EditMode.getListener(m));
        v.removeMode(m);
        assertNull(EditMode.getListener(m));
    }
}

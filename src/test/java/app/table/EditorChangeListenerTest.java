/*
 * Shows that an EditMode added to a CanvasView holds a graph listener on the view's editor and
 * gets a new one when the view switches editor. The listener is dropped when the mode is removed.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

import b.reflect.GraphListener;

public class EditorChangeListenerTest {
    @Test
    public void newEditorRehooksActiveMode() {
        int[] updates = {0};
        CanvasView v = new CanvasView() { public void updateView() { updates[0]++; } };
        SelectionEditor old = v.getEditor();
        EditMode m = new EditMode();
        m.setView(v);
        v.addMode(m);
        GraphListener first = EditMode.getListener(m);
        assertNotNull(first);
        v.setEditor(new SelectionEditor());
        assertNotNull(EditMode.getListener(m));
        assertNotSame(first, EditMode.getListener(m));
        old.createNode();
        v.getEditor().createNode();
        // Three counted updateView calls arise from the editor switch and the two node creations
        // taken together.
        assertEquals(3, updates[0]);
        v.removeMode(m);
        assertNull(EditMode.getListener(m));
    }
}

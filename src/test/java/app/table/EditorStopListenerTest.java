/*
 * Ties InlineEditor to a Swing DefaultCellEditor: cancelling keeps the starting value and ends
 * editing, while stopping takes the field's text.
 */
package app.table;

import static org.junit.Assert.*;

import javax.swing.*;

import org.junit.Test;

public class EditorStopListenerTest {
    @Test
    public void stopTakesValueCancelKeepsIt() {
        JTextField field = new JTextField("old");
        DefaultCellEditor cell = new DefaultCellEditor(field);
        InlineEditor editor = new InlineEditor(cell, "old");
        field.setText("new");
        // The text is changed first, so keeping "old" shows that cancel ignores the field.
        cell.cancelCellEditing();
        assertTrue("old".equals(editor.getValue()) && !editor.isEditing());
        cell.stopCellEditing();
        assertEquals("new", editor.getValue());
    }
}

package app.table;

import javax.swing.CellEditor;

/**
 * Edits a value in place through a cell editor; keeps the value of the last stopped edit.
 */
public class InlineEditor {
    private final CellEditor cellEditor;
    private Object value;
    /**
     * True from construction until the edit is stopped or cancelled.
     */
    private boolean editing = true;

    /** Listens to the cell editor through an EditorStopListener. */
    public InlineEditor(CellEditor cellEditor, Object value) {
        this.cellEditor = cellEditor;
        this.value = value;
        cellEditor.addCellEditorListener(new EditorStopListener(this));
    }

    /** Takes the cell editor value as the new value. */
    public void stopEditing() {
        // Only stopping replaces the value; cancelling keeps the initial or last stopped value.
        value = cellEditor.getCellEditorValue();
        editing = false;
    }

    /** Keeps the old value. */
    public void cancelEditing() {
        editing = false;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEditing() {
        return editing;
    }
}

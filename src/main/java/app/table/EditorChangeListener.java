package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditorChangeListener implements PropertyChangeListener
{
    private final EditMode editor;

    EditorChangeListener(EditMode editor)
    {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent ev)
    {
        // Unhooks the stored listener from the editor being replaced, then clears it so it is not
        // removed twice.
        if (EditMode.getListener(editor) != null && ev.getOldValue() instanceof SelectionEditor)
        {
            ( (SelectionEditor) ev.getOldValue()).removeListener(EditMode.getListener(editor));
            EditMode.setListener(editor, null);
        }

        // Refreshes only while the mode is active.
        if (editor.isActive())
        {
            editor.refresh();
        }
    }
}

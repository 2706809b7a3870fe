/*
 * Reacts to property changes for an EditMode. When the old value was a SelectionEditor, it
 * detaches the mode's stored listener from that editor and clears the reference, then refreshes
 * the mode if it is active.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditorChangeListener implements PropertyChangeListener
{
    private final EditMode mode;

    EditorChangeListener(EditMode mode)
    {
        this.mode = mode;
    }

    public void propertyChange(PropertyChangeEvent ev)
    {
        if (EditMode.getListener(mode) != null && ev.getOldValue() instanceof SelectionEditor)
        {
            ( (SelectionEditor) ev.getOldValue()).removeListener(EditMode.getListener(mode));
            EditMode.setListener(mode, null);
        }

        if (mode.isActive())
        {
            mode.refresh();
        }
    }
}

/*
 * Relays cell editor events to the owning inline editor: a stop from the cell editor calls its
 * stopEditing, and a cancel calls its cancelEditing.
 */
package app.table;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class EditorStopListener implements CellEditorListener {
   private final InlineEditor owner;

   EditorStopListener(InlineEditor owner) {
      this.owner = owner;
   }

   public void editingStopped(ChangeEvent event) {
      this.owner.stopEditing();
   }

   public void editingCanceled(ChangeEvent event) {
      this.owner.cancelEditing();
   }
}

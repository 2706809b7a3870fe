/*
 * When a drag-and-drop operation ends, whether dropped or cancelled, clears the controller's
 * active drag by setting it to null.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter {
   private final DragController controller;

   DragEndHandler(DragController controller) {
      this.controller = controller;
   }

   @Override
   public void dragDropEnd(DragSourceDropEvent event) {
      DragController.setActiveDrag(this.controller, null);
   }
}

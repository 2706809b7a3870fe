/*
 * Forwards canvas mouse events to a visible hosted Swing component. The point is converted to
 * world coordinates, made relative to the item's origin, and offset by each ancestor's position up
 * to the root component. The tool's cursor is the host component's cursor.
 */
package app.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

final class ComponentPointerTool extends PointerTool {
   private final DebugFlags item;
   private final JComponent rootComponent;
   private final CanvasController canvas;

   ComponentPointerTool(CanvasController canvas, JComponent rootComponent, JComponent host, DebugFlags item) {
      super(canvas, host);
      this.canvas = canvas;
      this.rootComponent = rootComponent;
      this.item = item;
   }

   @Override
   public void dispatchMouse(MouseEvent event, int id) {
      boolean flag = DebugFlags.traceEnabled;
      // Example: a world x of 150 with an item origin of 100 gives 50; a host at x 10 inside a
      // panel at x 5 inside the root ends at 35, because the root's own offset is never
      // subtracted.
      int x = (int)(this.canvas.toWorldX(event.getX()) - this.item.getOriginX());
      int y = (int)(this.canvas.toWorldY(event.getY()) - this.item.getOriginY());
      Component component = this.getHostComponent();
      if (!component.isVisible()) {
         return;
      }

      // Translate the point into the component's own coordinates, walking up to the root component.
      Container container;
      do {
         if (component == this.rootComponent) {
            container = (Container)component;
            break;
         }

         container = (Container)component;
         // With tracing enabled, the walk stops here and the item-relative point is forwarded
         // unchanged.
         if (flag) {
            break;
         }

         if (container != null) {
            x -= component.getX();
            y -= component.getY();
            component = component.getParent();
         } else {
            // A null parent before the root is reached leaves container null, so the event is not
            // forwarded.
            container = (Container)component;
            break;
         }
      } while(!flag);

      if (container != null) {
         super.forwardMouse(this.getHostComponent(), event, x, y, id);
      }
   }

   @Override
   public Cursor getToolCursor() {
      return this.getHostComponent().getCursor();
   }
}

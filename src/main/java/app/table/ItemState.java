/*
 * Holds one item's enabled flag, alignment, layer, model, and start and end points, along with
 * optional handles and labels for each end.
 */
package app.table;

import app.geom.Vector2;
import app.model.Model;
import app.reflect.RenderRequest;

class ItemState {
   boolean enabled;
   byte alignment;
   byte layer;
   Model model;
   RenderRequest startPoint;
   RenderRequest endPoint;
   Vector2 startHandle;
   Vector2 endHandle;
   ItemLabel startLabel;
   ItemLabel endLabel;

   /**
    * Handles and labels are left null here until they are assigned directly.
    */
   ItemState(boolean enabled, byte alignment, byte layer, Model model, RenderRequest startPoint, RenderRequest endPoint) {
      this.enabled = enabled;
      this.alignment = alignment;
      this.layer = layer;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.model = model;
   }
}

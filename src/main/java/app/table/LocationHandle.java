/*
 * A pick target with an empty body paint whose hit test snaps to its own center. When the first
 * point lies inside its area, the center becomes the result point; otherwise the inherited test
 * decides.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

final class LocationHandle extends PickTarget {
   LocationHandle(PickTarget source) {
      super(source);
   }

   LocationHandle() {
   }

   public PickTarget copy(PickTarget source) {
      return new LocationHandle(source);
   }

   public boolean hitTest(double x1, double y1, double x2, double y2, Point2D result) {
      if (this.contains(x1, y1)) {
         result.setLocation(this.getCenterX(), this.getCenterY());
         return true;
      } else {
         return super.hitTest(x1, y1, x2, y2, result);
      }
   }

   protected void paintBody(Graphics2D g) {
   }
}

/*
 * Stores one quadratic Bézier path segment as a control point and an end point. It passes them to
 * a path builder or copies them into double or float arrays, either raw or through a transform.
 * Each copy fills four slots and returns the point count 2.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class QuadSegment extends ChainedNode {
   double x1;
   double y1;
   double x2;
   double y2;

   @Override
   public int getCoordCount() {
      return 2;
   }

   @Override
   public int copyCoords(double[] coords) {
      coords[0] = this.x1;
      coords[1] = this.y1;
      coords[2] = this.x2;
      coords[3] = this.y2;
      return 2;
   }

   @Override
   public int copyCoordsF(float[] coords) {
      coords[0] = (float) this.x1;
      coords[1] = (float) this.y1;
      coords[2] = (float) this.x2;
      coords[3] = (float) this.y2;
      return 2;
   }

   @Override
   int countPoints(float[] coords, AffineTransform transform) {
      coords[0] = (float) this.x1;
      coords[1] = (float) this.y1;
      coords[2] = (float) this.x2;
      coords[3] = (float) this.y2;
      // Transforms the two points in place in the same array, replacing the raw copy.
      transform.transform(coords, 0, coords, 0, 2);
      return 2;
   }

   @Override
   public void appendTo(GeneralPath path) {
      // The float casts select GeneralPath's float overload, rounding to single precision.
      path.quadTo((float) this.x1, (float) this.y1, (float) this.x2, (float) this.y2);
   }

   @Override
   int countPoints(double[] coords, AffineTransform transform) {
      coords[0] = this.x1;
      coords[1] = this.y1;
      coords[2] = this.x2;
      coords[3] = this.y2;
      transform.transform(coords, 0, coords, 0, 2);
      return 2;
   }
}

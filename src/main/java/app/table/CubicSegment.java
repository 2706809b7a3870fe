/*
 * Stores one cubic Bézier path segment as two control points and an end point. It passes them to a
 * path builder or copies them into double or float arrays, either raw or through a transform. Each
 * copy method fills six slots and returns the point count 3, so arrays need at least six entries.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class CubicSegment extends ChainedNode {
   double x1;
   double y1;
   double x2;
   double y2;
   double x3;
   double y3;

   @Override
   public int getCoordCount() {
      return 3;
   }

   @Override
   public int copyCoords(double[] coords) {
      coords[0] = this.x1;
      coords[1] = this.y1;
      coords[2] = this.x2;
      coords[3] = this.y2;
      coords[4] = this.x3;
      coords[5] = this.y3;
      return 3;
   }

   @Override
   public void appendTo(GeneralPath path) {
      // The float casts select GeneralPath's float overload, so the coordinates are rounded to
      // single precision.
      path.curveTo((float) this.x1, (float) this.y1, (float) this.x2, (float) this.y2, (float) this.x3, (float) this.y3);
   }

   @Override
   public int copyCoordsF(float[] coords) {
      coords[0] = (float) this.x1;
      coords[1] = (float) this.y1;
      coords[2] = (float) this.x2;
      coords[3] = (float) this.y2;
      coords[4] = (float) this.x3;
      coords[5] = (float) this.y3;
      return 3;
   }

   @Override
   int countPoints(float[] coords, AffineTransform transform) {
      coords[0] = (float) this.x1;
      coords[1] = (float) this.y1;
      coords[2] = (float) this.x2;
      coords[3] = (float) this.y2;
      coords[4] = (float) this.x3;
      coords[5] = (float) this.y3;
      // Transforms the three points in place in the same array, so the caller receives transformed
      // rather than raw coordinates.
      transform.transform(coords, 0, coords, 0, 3);
      return 3;
   }

   @Override
   int countPoints(double[] coords, AffineTransform transform) {
      coords[0] = this.x1;
      coords[1] = this.y1;
      coords[2] = this.x2;
      coords[3] = this.y2;
      coords[4] = this.x3;
      coords[5] = this.y3;
      transform.transform(coords, 0, coords, 0, 3);
      return 3;
   }
}

/*
 * Base for doubly linked path segments: the package-visible prev and next links back the
 * LinkedSegment accessors, and subclasses supply countPoints for double and float coordinate
 * arrays with a transform.
 */
package app.table;

import java.awt.geom.AffineTransform;

abstract class ChainedNode implements LinkedSegment {
   ChainedNode prev;
   ChainedNode next;

   public LinkedSegment getPrevious() {
      return this.prev;
   }

   public LinkedSegment getNext() {
      return this.next;
   }

   abstract int countPoints(double[] coords, AffineTransform transform);

   abstract int countPoints(float[] coords, AffineTransform transform);
}

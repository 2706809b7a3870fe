/*
 * Visitor that accepts every index, ignores enter and move notifications, and adds each render
 * request passed to collectMove or collect into a collection supplied by the caller.
 */
package app.table;

import java.util.Collection;

import app.reflect.NavigationComponent;
import app.reflect.RenderRequest;

class CollectingVisitor implements VisitorBase {
   /**
    * Owned by the caller and only appended to, so whether duplicates survive depends on the
    * collection passed in.
    */
   private final Collection collected;

   CollectingVisitor(Collection collection) {
      this.collected = collection;
   }

   @Override
   public void onEnter(int startIndex) {
   }

   @Override
   public boolean accepts(int index) {
      return true;
   }

   @Override
   public void onMoved(RenderRequest source, NavigationComponent component, RenderRequest request, int count) {
   }

   @Override
   public boolean collectMove(RenderRequest source, NavigationComponent component, RenderRequest request, int count) {
      this.collected.add(request);
      return true;
   }

   @Override
   public void collect(RenderRequest request) {
      this.collected.add(request);
   }
}

/*
 * Adapts the inherited handle to a runnable task whose target is the handle's subject cast to
 * TargetComponent. Each terminal call tries finish or cancel first, then falls back to abort or
 * retry if the handle still reports not done.
 */
package app.table;

import app.reflect.AbstractHandle;

class RunnableHandle extends AbstractHandle implements RunnableTask {
   private final ToolContext context;

   RunnableHandle(ToolContext context) {
      super(context);
      this.context = context;
   }

   @Override
   public TargetComponent getTarget() {
      return (TargetComponent)this.getSubject();
   }

   @Override
   public void completeOrAbort() {
      this.finish();
      if (!this.isDone()) {
         this.abort();
      }
   }

   @Override
   public void cancelOrRetry() {
      this.cancel();
      if (!this.isDone()) {
         this.retry();
      }
   }
}

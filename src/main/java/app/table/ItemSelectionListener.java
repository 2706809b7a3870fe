/*
 * Relays the selection and deselection of one item to the owner's listener. The listener is read
 * at each event, so a later change applies, and when it is null the event is dropped.
 */
package app.table;

class ItemSelectionListener implements ItemListener {
   private final DebugFlags item;
   private final ItemOwner owner;

   ItemSelectionListener(ItemOwner owner, DebugFlags item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public void itemDeselected() {
      if (this.owner.listener != null) {
         this.owner.listener.onItemDeselected(this.item);
      }
   }

   @Override
   public void itemSelected() {
      if (this.owner.listener != null) {
         this.owner.listener.onItemSelected(this.item);
      }
   }
}

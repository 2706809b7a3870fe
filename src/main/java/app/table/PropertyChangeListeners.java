/*
 * A list of property change listeners that is itself a listener: a received event is passed on to
 * the stored listeners in index order.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class PropertyChangeListeners extends ArrayList implements PropertyChangeListener {
   public void propertyChange(PropertyChangeEvent event) {
      boolean singlePass = PickTarget.singlePass;
      int index = 0;

      while(index < this.size()) {
         ((PropertyChangeListener)this.get(index)).propertyChange(event);
         ++index;
         if (singlePass) {
            break;
         }
      }

   }
}

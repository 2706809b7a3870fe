/*
 * Closes the editor's popup through its shared popup-active flag. Becoming visible sets the flag,
 * and hiding closes the popup only while the flag is set.
 */
package app.options;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Closes the popup based on the state indicator maintained by the enclosing
 * class.
 */
class PopupCloseListener implements PopupMenuListener
{

   PopupCloseListener(PopupOptionEditor outer)
   {
      this.outer = outer;
   }

   public void popupMenuCanceled(PopupMenuEvent evt)
   {
      // The flag is set before closing, so a cancel always leads to closePopup whatever the flag
      // held before.
      PopupOptionEditor.setPopupActive(outer, true);
      this.outer.closePopup();
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent evt)
   {
      // Closes only while the flag is set.
      if(PopupOptionEditor.isPopupActive(outer))
      {
         this.outer.closePopup();
      }
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent evt)
   {
      PopupOptionEditor.setPopupActive(outer, true);
   }

   private final PopupOptionEditor outer;
}

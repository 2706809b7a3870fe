/*
 * A DialogHook whose dialog-shown callback deliberately does nothing.
 */
package app.options;

import java.awt.Component;

import javax.swing.JDialog;

final class NoOpDialogHandler implements DialogHook {

   public void onDialogShown(Component optionEditor, JDialog dialog) {
      // noop by default
   }

}

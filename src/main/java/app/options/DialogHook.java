package app.options;

import java.awt.Component;

import javax.swing.JDialog;

/**
 * Called when an option editor shows a dialog.
 */
public interface DialogHook {

    /**
     * Called with the editor that opened the dialog and the dialog shown.
     */
    void onDialogShown(Component optionEditor, JDialog dialog);
}

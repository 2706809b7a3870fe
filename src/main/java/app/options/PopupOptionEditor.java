package app.options;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Option editor that edits in a popup shown below its trigger component.
 */
class PopupOptionEditor {

    final JComponent trigger;
    final JPopupMenu popup = new JPopupMenu();
    private boolean popupActive;

    PopupOptionEditor(JComponent trigger, JComponent content) {
        this.trigger = trigger;
        popup.add(content);
        popup.addPopupMenuListener(new PopupCloseListener(this));
    }

    void showPopup() {
        popup.show(trigger, 0, trigger.getHeight());
    }

    /**
     * Marks the popup inactive before hiding it, so hiding does not close it a second time.
     */
    void closePopup() {
        popupActive = false;
        popup.setVisible(false);
    }

    static void setPopupActive(PopupOptionEditor editor, boolean active) {
        editor.popupActive = active;
    }

    static boolean isPopupActive(PopupOptionEditor editor) {
        return editor.popupActive;
    }
}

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
        // The close listener is added once, for the whole life of the popup.
        popup.addPopupMenuListener(new PopupCloseListener(this));
    }

    void showPopup() {
        // Shown at the trigger's left edge, just below its bottom.
        popup.show(trigger, 0, trigger.getHeight());
    }

    /**
     * Ends the popup session: marks it inactive, so it is closed once, and gives the focus back to
     * the trigger. The popup hides itself (it is cancelled or becoming invisible), so this does not
     * hide it again from inside its own hiding.
     */
    void closePopup() {
        popupActive = false;
        // requestFocusInWindow only asks; the focus may not move while the window is inactive.
        trigger.requestFocusInWindow();
    }

    static void setPopupActive(PopupOptionEditor editor, boolean active) {
        editor.popupActive = active;
    }

    static boolean isPopupActive(PopupOptionEditor editor) {
        return editor.popupActive;
    }
}

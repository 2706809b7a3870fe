/*
 * Tests PopupOptionEditor's popup life cycle and EventAdapter dispatch. The popup test shows a
 * real frame so the popup can open below its trigger, and it counts closePopup calls through an
 * anonymous subclass. It checks that the popup closes once whether it is hidden directly or
 * cancelled through MenuSelectionManager. The adapter test checks that an EditorPanel handed over
 * as an EditorComponent reaches handle(EditorPanel), and that a plain EditorComponent throws
 * ClassCastException.
 */
package app.options;

import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

public class PopupOptionEditorTest {

    @Test
    public void popupClosesThroughListener() {
        // needs a display (xvfb-run): the popup is really shown below a showing trigger
        JButton trigger = new JButton("...");
        JFrame frame = new JFrame();
        frame.add(trigger);
        frame.pack();
        frame.setVisible(true);
        // A one-element array lets the anonymous subclass raise a count the test can read, since
        // captured locals must be effectively final.
        final int[] closed = {0};
        PopupOptionEditor editor = new PopupOptionEditor(trigger, new JLabel("content")) {
            // Counts each call and then runs the real close logic, so the popup state still
            // changes.
            void closePopup() {
                closed[0]++;
                super.closePopup();
            }
        };
        try {
            editor.showPopup();
            assertTrue(editor.popup.isVisible() && PopupOptionEditor.isPopupActive(editor));
            // Hiding the popup directly must still run closePopup once and clear the active flag.
            editor.popup.setVisible(false);
            assertFalse(PopupOptionEditor.isPopupActive(editor));
            assertEquals(1, closed[0]);
            // cancelled as Swing does on Escape or a click outside: flagged, then hidden; closed once
            editor.showPopup();
            // This client property makes JPopupMenu report a cancel when it is hidden; the count
            // reaching only 2 shows that cancel plus hide close the popup once, not twice.
            editor.popup.putClientProperty("JPopupMenu.firePopupMenuCanceled", Boolean.TRUE);
            MenuSelectionManager.defaultManager().clearSelectedPath();
            assertFalse(editor.popup.isVisible() || PopupOptionEditor.isPopupActive(editor));
            assertEquals(2, closed[0]);
        } finally {
            // Disposing in finally releases the native window even when an assertion fails.
            frame.dispose();
        }
    }

    @Test
    public void eventAdapterHandlesPanels() {
        final EditorPanel[] got = new EditorPanel[1];
        EventAdapter adapter = new EventAdapter() {
            public void handle(EditorPanel panel) {
                got[0] = panel;
            }
        };
        EditorPanel panel = new EditorPanel() {
            public void activate() {
            }

            public void deactivate() {
            }

            public void reset() {
            }
        };
        ((EditorComponentHandler) adapter).handle((EditorComponent) panel);
        assertSame(panel, got[0]);
        try {
            // This component is not an EditorPanel, so the adapter fails with ClassCastException
            // instead of ignoring it.
            adapter.handle(new EditorComponent() {
                public void activate() {
                }

                public void deactivate() {
                }

                public void reset() {
                }

                public JComponent getComponent() {
                    return null;
                }
            });
            fail();
        } catch (ClassCastException expected) {
        }
    }
}

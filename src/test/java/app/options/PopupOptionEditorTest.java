package app.options;

import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.Test;

public class PopupOptionEditorTest {

    @Test
    public void popupClosesThroughListener() {
        PopupOptionEditor editor = new PopupOptionEditor(new JButton("..."), new JLabel("content"));
        PopupMenuListener l = editor.popup.getPopupMenuListeners()[0];
        PopupMenuEvent e = new PopupMenuEvent(editor.popup);
        l.popupMenuWillBecomeVisible(e);
        assertTrue(PopupOptionEditor.isPopupActive(editor));
        l.popupMenuWillBecomeInvisible(e);
        assertFalse(PopupOptionEditor.isPopupActive(editor));
        l.popupMenuWillBecomeVisible(e);
        l.popupMenuCanceled(e);
        assertFalse(PopupOptionEditor.isPopupActive(editor));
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

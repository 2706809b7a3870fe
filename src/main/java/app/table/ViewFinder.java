package app.table;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

/**
 * Finds the view an action works on.
 */
class ViewFinder {
    /** The CanvasView that is or holds the event's source, else the given view. */
    static CanvasView find(ActionEvent e, CanvasView view) {
        if (e != null && e.getSource() instanceof Component) {
            Component source = (Component) e.getSource();
            // The source itself, else its nearest CanvasView ancestor; null when neither exists.
            CanvasView found = source instanceof CanvasView ? (CanvasView) source : (CanvasView) SwingUtilities.getAncestorOfClass(CanvasView.class, source);
            if (found != null) {
                return found;
            }
        }
        // Null events and non-component sources fall back to the given view.
        return view;
    }
}

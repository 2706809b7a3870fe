package app.table;

import javax.swing.event.MouseInputAdapter;

/**
 * A mode of a CanvasView: gets the view's mouse events while the view holds it.
 */
public class ViewMode extends MouseInputAdapter {
    /**
     * Null until setView is called.
     */
    CanvasView view;
    private boolean active;
    private boolean childMode;

    public void setView(CanvasView view) {
        this.view = view;
    }

    public CanvasView getView() {
        return view;
    }

    public boolean isActive() {
        return active;
    }

    /** Called by the view when it adds or removes the mode. */
    public void activate(boolean active) {
        // Only records the flag; no listeners or view state change here.
        this.active = active;
    }

    public void setChildMode(boolean childMode) {
        this.childMode = childMode;
    }

    public boolean isChildMode() {
        return childMode;
    }
}

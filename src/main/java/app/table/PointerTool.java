/*
 * Mouse events reach the inherited handling through dispatchMouse, which subclasses can override
 * to filter or wrap them; each tool also names its own cursor.
 */
package app.table;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A mouse adapter of a CanvasController whose host component gets the view's mouse events.
 */
public abstract class PointerTool extends ComponentMouseAdapter {
    public PointerTool(CanvasController canvas, JComponent host) {
        super(canvas, host);
    }

    public Component getHostComponent() {
        return getTarget();
    }

    public void handleMouse(MouseEvent event, int type) {
        dispatchMouse(event, type);
    }

    /**
     * Calls the superclass handler directly, not this.handleMouse, because handleMouse calls this
     * method and going through it would recurse without end.
     */
    public void dispatchMouse(MouseEvent event, int id) {
        super.handleMouse(event, id);
    }

    public void forwardMouse(Component component, MouseEvent event, int x, int y, int id) {
        dispatch(component, event, x, y, id);
    }

    public abstract Cursor getToolCursor();
}

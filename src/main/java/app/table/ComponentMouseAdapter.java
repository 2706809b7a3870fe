package app.table;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;

/**
 * Takes the mouse events of a view and hands each to handleMouse, which forwards it to a component.
 */
public class ComponentMouseAdapter implements MouseInputListener {
    private final DrawingView owner;
    private final JComponent target;

    public ComponentMouseAdapter(DrawingView owner, JComponent target) {
        this.owner = owner;
        this.target = target;
    }

    public JComponent getTarget() {
        return target;
    }

    /** Forwards the event at its world point. */
    public void handleMouse(MouseEvent event, int type) {
        // The casts truncate world coordinates toward zero, so a world x of 12.9 arrives as 12.
        dispatch(target, event, (int) owner.toWorldX(event.getX()), (int) owner.toWorldY(event.getY()), type);
    }

    /** Sends a copy of the event of the given type at x, y to the component. */
    public void dispatch(Component component, MouseEvent event, int x, int y, int type) {
        // The copy has the component as its source and carries the passed type, which may differ
        // from the event's own ID. The original event is left unchanged.
        component.dispatchEvent(new MouseEvent(component, type, event.getWhen(), event.getModifiersEx(), x, y,
                event.getClickCount(), event.isPopupTrigger(), event.getButton()));
    }

    /**
     * Every listener method passes the event's own ID, so each copy keeps the original type.
     */
    public void mouseClicked(MouseEvent e) {
        handleMouse(e, e.getID());
    }

    public void mousePressed(MouseEvent e) {
        handleMouse(e, e.getID());
    }

    public void mouseReleased(MouseEvent e) {
        handleMouse(e, e.getID());
    }

    public void mouseEntered(MouseEvent e) {
        handleMouse(e, e.getID());
    }

    public void mouseExited(MouseEvent e) {
        handleMouse(e, e.getID());
    }

    public void mouseDragged(MouseEvent e) {
        handleMouse(e, e.getID());
    }

    public void mouseMoved(MouseEvent e) {
        handleMouse(e, e.getID());
    }
}

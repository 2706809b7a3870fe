/*
 * The NavigationComponent's direction buttons move the view centre by a fixed step divided by the
 * zoom. When zoom scaling is turned off they move by the full step. Holding a button down starts a
 * Timer that repeats the move until the button is released.
 */
package app.table;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.*;

import org.junit.Test;

public class NavigateActionTest {
    @Test
    public void movesCentreByStepOverZoomAndRepeats() throws Exception {
        CanvasView v = new CanvasView();
        v.setSize(100, 100);
        v.setZoom(2);
        v.setCenter(50, 50);
        NavigationComponent nav = new NavigationComponent(v);
        final JButton[] b = new JButton[9];
        for (Component c : nav.getComponents()) {
            Action a = ((JButton) c).getAction();
            // Buttons whose action is not a NavigateAction share slot 0; each direction button
            // goes in its own slot.
            b[a instanceof NavigateAction ? ((NavigateAction) a).getDirection() : 0] = (JButton) c;
        }
        for (int d : new int[] {1, 4, 4, 8, 2, 1}) {
            b[d].getAction().actionPerformed(null);
        }
        // The six clicks at zoom 2 move the centre by 10 units each, for a net (+10,-10).
        assertEquals(new Point2D.Double(60, 40), v.getCenter());
        nav.setZoomScaled(false);
        b[8].getAction().actionPerformed(null);
        // Unscaled, a single click moves the full step of 20.
        assertEquals(new Point2D.Double(40, 40), v.getCenter());
        Timer t = ((NavigateAction) b[4].getAction()).getTimer();
        b[4].dispatchEvent(new MouseEvent(b[4], MOUSE_PRESSED, 0, BUTTON1_DOWN_MASK, 5, 5, 1, false, BUTTON1));
        assertTrue(t.isRunning());
        // 450 ms is long enough for the timer to repeat at least once while the button is held.
        Thread.sleep(450);
        // The release goes through the event thread, where the Timer runs, so it cannot overlap a
        // repeat.
        SwingUtilities.invokeAndWait(() -> b[4].dispatchEvent(new MouseEvent(b[4], MOUSE_RELEASED, 0, 0, 5, 5, 1, false, BUTTON1)));
        assertFalse(t.isRunning());
        assertTrue(v.getCenter().getX() > 60);
    }
}

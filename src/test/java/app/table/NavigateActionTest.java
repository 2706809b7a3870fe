package app.table;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class NavigateActionTest {
    @Test
    public void movesCentreByStepOverZoomAndRepeats() throws Exception {
        CanvasView v = new CanvasView();
        v.setSize(100, 100);
        v.setZoom(2);
        v.setCenter(50, 50);
        NavigationComponent nav = new NavigationComponent(v);
        NavigateAction[] byDir = new NavigateAction[9];
        JButton right = null;
        for (Component c : nav.getComponents()) {
            if (((JButton) c).getAction() instanceof NavigateAction) {
                NavigateAction a = (NavigateAction) ((JButton) c).getAction();
                byDir[a.getDirection()] = a;
                right = a.getDirection() == 4 ? (JButton) c : right;
            }
        }
        byDir[1].actionPerformed(null);
        assertEquals(new Point2D.Double(50, 40), v.getCenter());
        byDir[4].actionPerformed(null);
        byDir[4].actionPerformed(null);
        byDir[8].actionPerformed(null);
        byDir[2].actionPerformed(null);
        assertEquals(new Point2D.Double(60, 50), v.getCenter());
        nav.setZoomScaled(false);
        byDir[8].actionPerformed(null);
        assertEquals(new Point2D.Double(40, 50), v.getCenter());
        assertEquals(300, byDir[4].getTimer().getInitialDelay());
        assertEquals(30, byDir[4].getTimer().getDelay());
        right.dispatchEvent(new MouseEvent(right, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
        assertTrue(byDir[4].getTimer().isRunning());
        Thread.sleep(450);
        final JButton button = right;
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertFalse(byDir[4].getTimer().isRunning());
        assertTrue(v.getCenter().getX() > 50);
    }
}

/*
 * LastMouseEventRecorder, registered as both mouse and mouse-motion listener, holds the most
 * recent event it received. The loop covers press, drag, release and move.
 */
package app.table;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class LastMouseEventRecorderTest {
    @Test
    public void keepsNewestEvent() {
        CanvasView v = new CanvasView();
        LastMouseEventRecorder r = new LastMouseEventRecorder(null);
        v.addMouseListener(r);
        v.addMouseMotionListener(r);
        // Each event must replace the one before, whatever its type.
        for (int id : new int[] {MOUSE_PRESSED, MOUSE_DRAGGED, MOUSE_RELEASED, MOUSE_MOVED}) {
            java.awt.event.MouseEvent e = new java.awt.event.MouseEvent(v, id, 0, 0, 1, 2, 1, false);
            v.dispatchEvent(e);
            assertSame(e, r.lastEvent);
        }
    }
}

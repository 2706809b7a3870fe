/*
 * LogZoomAnimation moves a view's zoom from 1 to 4 on a log scale, and the tool refreshes once for
 * each setProgress call.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class LogZoomAnimationTest {
    int refreshed;

    @Test
    public void zoomsOnALogScale() {
        CanvasView view = new CanvasView();
        InteractionTool tool = new InteractionTool(view) {
            public void refresh() {
                refreshed++;
            }
        };
        LogZoomAnimation a = new LogZoomAnimation(view, 4, null, 100, tool);
        a.update();
        a.setProgress(0.5);
        // Halfway on a log scale from 1 to 4 gives the geometric mean, sqrt(1 * 4) = 2.
        assertEquals(2, view.getZoom(), 1e-9);
        a.setProgress(1);
        assertEquals(4, view.getZoom(), 0);
        assertEquals(2, refreshed);
        a.apply();
        assertEquals(1, view.getZoom(), 0);
    }
}

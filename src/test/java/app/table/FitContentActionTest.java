/*
 * The centre button of a NavigationComponent toggles between fitting the content and restoring the
 * earlier zoom and view point. The restore is skipped when the view changed after the fit; the
 * action then fits again. With the "NavigationComponent.AnimateFitContent" client property set,
 * the toggle reaches its zoom through several Zoom property changes.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.geom.Point2D;

import javax.swing.*;

import org.junit.Test;

public class FitContentActionTest {
    @Test
    public void fitThenRestoreUnlessChangedOutside() {
        CanvasView v = new CanvasView();
        v.setSize(100, 100);
        SelectionEditor g = v.getEditor();
        g.setCenter(g.createNode(), 0, 0);
        g.setCenter(g.createNode(), 185, 85);
        NavigationComponent nav = new NavigationComponent(v);
        // The fit action is the one held by the button in the layout's CENTER slot.
        Action fit = ((JButton) ((BorderLayout) nav.getLayout()).getLayoutComponent(BorderLayout.CENTER)).getAction();
        v.setZoom(1.5);
        v.setViewPoint(5, 5);
        fit.actionPerformed(null);
        // The content is 215 units at its widest, so the 100-pixel view fits it at zoom 100/215,
        // centred halfway between the two node centres.
        assertEquals(100 / 215.0, v.getZoom(), 1e-9);
        assertEquals(new Point2D.Double(92.5, 42.5), v.getCenter());
        fit.actionPerformed(null);
        assertEquals(1.5, v.getZoom(), 0);
        assertEquals(new Point2D.Double(5, 5), v.getViewPoint());
        fit.actionPerformed(null);
        // Zooming by hand after the fit discards the saved state, so the next call fits again.
        v.setZoom(3);
        fit.actionPerformed(null);
        assertEquals(100 / 215.0, v.getZoom(), 1e-9);
        int[] zooms = {0};
        v.addPropertyChangeListener("Zoom", e -> zooms[0]++);
        nav.putClientProperty("NavigationComponent.AnimateFitContent", "true");
        fit.actionPerformed(null);
        assertEquals(3, v.getZoom(), 1e-9);
        // More than two Zoom changes show that the animated restore passes through intermediate
        // steps.
        assertTrue(zooms[0] > 2);
    }
}

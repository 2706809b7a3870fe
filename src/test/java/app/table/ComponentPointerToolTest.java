/*
 * Checks that mouse presses on a zoomed CanvasView reach embedded Swing components in the
 * components' own coordinates. It also checks that a press reaches a component only where that
 * component lies under the press.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.*;
import java.util.*;

import javax.swing.*;

import org.junit.Test;

public class ComponentPointerToolTest {
    @Test
    public void forwardsInComponentCoordinatesOnlyWhereLocated() {
        CanvasView v = new CanvasView();
        v.setZoom(2);
        final List<Point> got = new ArrayList<>();
        MouseAdapter rec = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                got.add(e.getPoint());
            }
        };
        JPanel root = new JPanel(null);
        JButton host = new JButton(), target = new JButton();
        host.addMouseListener(rec);
        target.addMouseListener(rec);
        host.setBounds(10, 5, 50, 20);
        root.add(host);
        target.setSize(80, 40);
        DebugFlags item = new DebugFlags();
        item.setCenter(115, 65);
        new CanvasController(v).addComponent(root, host, item);
        new DrawingView(v).connect(new Connector(100, 50, 40, 20), target);
        // At zoom 2, view point (240,120) is world (120,60), which is 20 by 10 into the connector
        // at (100,50); scaled by target's 80 by 40 over the connector's 40 by 20, that gives the
        // expected (40,20).
        v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, 0, 240, 120, 1, false));
        host.setVisible(false);
        v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false));
        // The list order shows which presses reached a listener, and in what order.
        assertEquals(Arrays.asList(new Point(10, 5), new Point(40, 20)), got);
    }
}

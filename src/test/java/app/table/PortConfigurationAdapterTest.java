/*
 * PortConfigurationAdapter builds on a map of role objects keyed by class and sends paint,
 * contains and intersects for a port to the matching role. When none is registered, each call
 * throws IllegalStateException with its own message. The lambdas here paint the port red when
 * selected and blue otherwise, test only the x range, and return the port's x with the given x2.
 */
package app.table;

import static org.junit.Assert.*;

import b.a.*;
import java.awt.*;
import java.awt.geom.*;
import java.awt.image.*;
import java.util.*;
import org.junit.Test;

public class PortConfigurationAdapterTest {
    @Test
    public void rolesWorkOnTheFramedPort() {
        Map roles = new HashMap();
        roles.put(lH.class, (lH) (t, g) -> {
            g.setColor(t.isSelected() ? Color.red : Color.blue);
            g.fill(new Rectangle2D.Double(t.getX(), t.getY(), t.getWidth(), t.getHeight()));
        });
        roles.put(fg.class, (fg) (t, x, y) -> x >= t.getX() && x < t.getX() + t.getWidth());
        roles.put(b_.class, (b_) (t, x1, y1, x2, y2, r) -> { r.setLocation(t.getX(), x2); return true; });
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(roles);
        // Construction adds a FallbackConfigurationEntry to the map under h6.class.
        assertTrue(roles.get(h6.class) instanceof FallbackConfigurationEntry);

        Port port = new Port(2, 2, 4, 4);
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        adapter.setHighlighted(true);
        adapter.paint(port, g);
        // setHighlighted alone does not select the port, so its inside is painted blue.
        assertEquals(Color.blue.getRGB(), img.getRGB(3, 3));
        g.setRenderingHint(Port.HIGHLIGHTED_PORT, port);
        adapter.setLineColor(Color.green);
        // With HIGHLIGHTED_PORT naming this port in the rendering hints, the port is painted as
        // selected (red), and the line colour shows at (1,1), just outside the 2..6 fill.
        adapter.paint(port, g);
        assertEquals(Color.red.getRGB(), img.getRGB(3, 3));
        assertEquals(Color.green.getRGB(), img.getRGB(1, 1));

        // The contains role checks x only, so y 0 above the port still counts; x 8 lies beyond 2 +
        // 4.
        assertTrue(adapter.contains(port, 3, 0));
        assertFalse(adapter.contains(port, 8, 3));
        Point2D p = new Point2D.Double();
        assertTrue(adapter.intersects(port, 3, 3, 9, 9, p));
        // The intersection role sets the point to the port's x (2) and the x2 argument (9).
        assertEquals(new Point2D.Double(2, 9), p);
    }

    @Test
    public void missingRolesThrow() {
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(new HashMap());
        Port port = new Port(0, 0, 1, 1);
        String[] messages = new String[3];
        try { adapter.paint(port, new BufferedImage(1, 1, 1).createGraphics()); } catch (IllegalStateException e) { messages[0] = e.getMessage(); }
        try { adapter.contains(port, 0, 0); } catch (IllegalStateException e) { messages[1] = e.getMessage(); }
        try { adapter.intersects(port, 0, 0, 1, 1, new Point2D.Double()); } catch (IllegalStateException e) { messages[2] = e.getMessage(); }
        // The expected texts are compared exactly, including where each ends with or without a
        // period.
        assertArrayEquals(new String[] {"No Painter implementation.", "No ContainsTest implementation",
            "No IntersectionTest implementation."}, messages);
    }
}

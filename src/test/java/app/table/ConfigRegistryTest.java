/*
 * Tests ConfigRegistry, the registry shared through ConfigurableItem, which maps a configuration
 * name to a map from role type to implementation. applyConfig makes an item take its size, hit
 * test and painting from the registered values, and null returns it to its defaults. lookup gives
 * null for an unknown name or a role that has no value anywhere. The second test covers null and
 * unknown names, shows that getConfigs hands out a separate map, and shows that getRegisteredNames
 * is a live read-only view.
 */
package app.table;

import static org.junit.Assert.*;

import b.a.*;
import java.awt.*;
import java.awt.image.*;
import java.util.*;
import org.junit.Test;

public class ConfigRegistryTest {
    @Test
    public void applyConfigSwitchesTheRolesTheItemUses() {
        ConfigRegistry registry = ConfigurableItem.getRegistry();
        gP red = (item, g) -> { g.setColor(Color.red); g.fillRect(0, 0, item.getWidth(), item.getHeight()); };
        Map values = new HashMap();
        values.put(gP.class, red);
        values.put(hB.class, (hB) item -> new Dimension(8, 6));
        values.put(ce.class, (ce) (item, x, y) -> false);
        registry.register("red", values);
        ConfigurableItem item = new ConfigurableItem();
        registry.applyConfig(item, "red");
        assertEquals(new Dimension(8, 6), item.getSize());
        assertFalse(item.contains(1, 1));
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        item.paint(img.createGraphics());
        // (7,5) lies inside the registered 8 by 6 size, so red there proves the registered
        // painting ran over that size.
        assertEquals(Color.red.getRGB(), img.getRGB(7, 5));

        assertSame(red, registry.lookup("red", gP.class));
        assertNull(registry.lookup("red", ak.class));
        assertNull(registry.lookup("none", gP.class));

        // A null name drops the configuration, and contains answers true again from the default.
        registry.applyConfig(item, null);
        assertTrue(item.contains(1, 1));
    }

    @Test
    public void rejectsBadNamesAndKeepsDefaultsAndNames() {
        ConfigRegistry registry = ConfigurableItem.getRegistry();
        registry.register("off", new HashMap());
        try {
            // A null name is rejected with NullPointerException.
            registry.register(null, new HashMap());
            fail();
        } catch (NullPointerException expected) { }
        ConfigurableItem item = new ConfigurableItem();
        registry.applyConfig(item, "off");
        ConfigEntry entry = item.configuration;
        // An unknown name throws and leaves the item's current configuration entry in place.
        try {
            registry.applyConfig(item, "unknown");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unregistered configuration: unknown", e.getMessage());
        }
        assertSame(entry, item.configuration);

        // For off, registered with an empty map, lookup of gP gives the same object that
        // getConfigs holds for gP.
        assertSame(registry.getConfigs().get(gP.class), registry.lookup("off", gP.class));
        // Clearing the returned map leaves the registry untouched, so the next getConfigs still
        // has the gP entry.
        registry.getConfigs().clear();
        assertNotNull(registry.getConfigs().get(gP.class));

        Set names = registry.getRegisteredNames();
        assertTrue(names.contains("off"));
        // The names set reflects unregister without being fetched again, and the item keeps the
        // entry it already had.
        registry.unregister("off");
        assertFalse(names.contains("off"));
        assertSame(entry, item.configuration);
        try {
            // The names view refuses additions.
            names.add("x");
            fail();
        } catch (UnsupportedOperationException expected) { }
    }
}

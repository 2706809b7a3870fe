package app.table;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import b.a.ce;
import b.a.gP;

/**
 * A component painted, hit-tested and sized by the roles of its configuration; the configurations
 * live in one registry over shared default roles.
 */
public class ConfigurableItem extends JComponent {
    /** Role classes, loaded by name on first use. */
    static Class painterClass;
    static Class hitTestClass;
    static Class sizeHandlerClass;
    static Class labelHandlerClass;
    static Class portHandlerClass;

    private static final Map DEFAULTS = new HashMap();
    private static final ConfigRegistry REGISTRY;
    private static final ConfigEntry DEFAULT_CONFIGURATION;

    static {
        // By default the item is its background filled and outlined, hit anywhere inside.
        DEFAULTS.put(gP.class, (gP) (item, g) -> {
            g.setColor(item.getBackground());
            g.fillRect(0, 0, item.getWidth(), item.getHeight());
            g.setColor(item.getForeground());
            // drawRect covers width + 1 pixels, so subtracting one keeps the outline inside the
            // item.
            g.drawRect(0, 0, item.getWidth() - 1, item.getHeight() - 1);
        });
        // Covers [0, width) by [0, height). For a 100 by 40 item, (99, 39) hits but (100, 0) does
        // not.
        DEFAULTS.put(ce.class, (ce) (item, x, y) -> x >= 0 && y >= 0 && x < item.getWidth() && y < item.getHeight());
        // DEFAULTS must be filled before the registry and the default entry are built from it.
        REGISTRY = new ConfigRegistry(DEFAULTS);
        // The default entry has no values of its own, so every role comes from DEFAULTS. Size,
        // label and port roles are null there.
        DEFAULT_CONFIGURATION = new ConfigEntry(new HashMap(), DEFAULTS, null);
    }

    ConfigEntry configuration = DEFAULT_CONFIGURATION;

    /** The registry of named configurations for all items. */
    public static ConfigRegistry getRegistry() {
        return REGISTRY;
    }

    ConfigEntry getDefaultConfiguration() {
        return DEFAULT_CONFIGURATION;
    }

    /** Takes the size the configuration's size handler gives; without one the size stays. */
    void applyConfiguration() {
        if (configuration.sizeHandler != null) {
            setSize(configuration.sizeHandler.getSize(this));
        }
    }

    void updateDisplay() {
        revalidate();
        repaint();
    }

    protected void paintComponent(Graphics g) {
        if (configuration.painter != null) {
            // Painting on a copy keeps the painter's colour and transform changes from reaching
            // the caller's graphics.
            Graphics2D g2 = (Graphics2D) g.create();
            configuration.painter.paint(this, g2);
            g2.dispose();
        }
    }

    public boolean contains(int x, int y) {
        // Without a hit-test role, the plain JComponent bounds test applies.
        return configuration.hitTest != null ? configuration.hitTest.contains(this, x, y) : super.contains(x, y);
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing role class becomes an Error, which callers need not declare.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

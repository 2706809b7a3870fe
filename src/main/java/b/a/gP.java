package b.a;

import java.awt.Graphics2D;

import app.table.ConfigurableItem;

/**
 * Painter role of a configurable item.
 */
public interface gP {
    /**
     * The item comes with each call, so one painter can serve many items.
     */
    void paint(ConfigurableItem item, Graphics2D g);
}

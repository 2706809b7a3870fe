package b.a;

import app.table.ConfigurableItem;

/**
 * Hit-test role of a configurable item.
 */
public interface ce {
    /**
     * This test takes integer coordinates, unlike the double ones of the pick target tests.
     */
    boolean contains(ConfigurableItem item, int x, int y);
}

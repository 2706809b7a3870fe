package b.a;

import app.table.ConfigurablePickTarget;

/**
 * Contains-test role of a configured pick target.
 */
public interface fg {
    /**
     * This test takes double coordinates, unlike the integer ones of the item hit test.
     */
    boolean contains(ConfigurablePickTarget target, double x, double y);
}

package app.layout;

import app.reflect.DataMap;

/**
 * A step run around the layout of a subtree: execute before it, release after it.
 */
public interface LayoutStep {
    /**
     * Runs before the subtree is laid out, with the run's layout, type and constraint maps.
     */
    void execute(DataMap layoutMap, DataMap typeMap, DataMap constraintMap);

    void release();
}

package b.a;

import java.awt.Graphics2D;

import app.table.ConfigurablePickTarget;

/**
 * Painter role of a configured pick target.
 */
public interface lH {
    /**
     * This painter is for pick targets; configurable items use gP instead.
     */
    void paint(ConfigurablePickTarget target, Graphics2D g);
}

package b.a;

import java.awt.Graphics2D;

import app.table.ConfigurablePickTarget;

/**
 * Highlight role of a configured pick target: paints over a selected target.
 */
public interface h6 {
    /**
     * This paints over the target's own painting, and only for a selected target.
     */
    void paintHighlight(ConfigurablePickTarget target, Graphics2D g);
}

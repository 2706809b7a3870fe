/*
 * A label's box, created at (0, 0) with the given size, paired with a placement that never
 * changes.
 */
package graph.layout;

import app.geom.Box;

/**
 * A label's box: its location, size and placement.
 */
public class LabelLayout extends Box {
    private final LabelPlacement placement;

    public LabelLayout(final double width, final double height, final LabelPlacement placement) {
        // Only the width and height come from the caller.
        super(0.0, 0.0, width, height);
        this.placement = placement;
    }

    public LabelPlacement getPlacement() {
        return this.placement;
    }
}

package graph.layout.order;

/**
 * The size of a label slot: width, and the extents below (descent) and above (ascent) its line.
 */
class SlotExtent {
    private final double width;
    private final double descent;
    private final double ascent;

    /** The last argument only picks this constructor; callers pass null. */
    SlotExtent(final double width, final double descent, final double ascent, final Object access) {
        // The values are kept as given, so a negative one would shrink the height.
        this.width = width;
        this.descent = descent;
        this.ascent = ascent;
    }

    double getWidth() {
        return this.width;
    }

    /**
     * For example, an ascent of 3 and a descent of 2 give a height of 5.
     */
    double getHeight() {
        return this.ascent + this.descent;
    }

    double getAscent() {
        return this.ascent;
    }

    double getDescent() {
        return this.descent;
    }
}

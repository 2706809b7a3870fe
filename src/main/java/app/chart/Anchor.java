package app.chart;

/**
 * The side of its reference point that a label is placed on.
 */
public enum Anchor {
    /**
     * There is one constant per side.
     */
    NORTH, SOUTH, EAST, WEST
}

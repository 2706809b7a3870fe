package graph.layout;

/**
 * The side of its owner that a label goes to.
 */
public enum LabelSide {
    /**
     * There are only two values here, with no centre side.
     */
    LEFT,
    RIGHT
}

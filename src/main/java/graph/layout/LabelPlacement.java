/*
 * A fixed description of where a label sits beside its owner, with every field kept exactly as
 * given. The position is one of three byte codes, and each of the is- methods tests for one of
 * them.
 */
package graph.layout;

/**
 * Where a label sits (centred, left or right), its distance, the sides it allows (bit 1, bit 2) and
 * whether it overflows.
 */
public class LabelPlacement {
    public static final byte CENTERED = 0;
    public static final byte LEFT = 1;
    public static final byte RIGHT = 2;
    /**
     * Holds CENTERED, LEFT or RIGHT; any other byte makes all three tests false.
     */
    private final byte position;
    private final double distance;
    /**
     * Bit flags of the sides the label may take, stored with no check of the other bits.
     */
    private final byte allowedSides;
    private final boolean overflowing;

    public LabelPlacement(final byte position, final double distance, final byte allowedSides, final boolean overflowing) {
        this.position = position;
        this.distance = distance;
        this.allowedSides = allowedSides;
        this.overflowing = overflowing;
    }

    public boolean isCentered() {
        return this.position == CENTERED;
    }

    public boolean isLeft() {
        return this.position == LEFT;
    }

    public boolean isRight() {
        return this.position == RIGHT;
    }

    public double getDistance() {
        return this.distance;
    }

    public byte getAllowedSides() {
        return this.allowedSides;
    }

    public boolean isOverflowing() {
        return this.overflowing;
    }
}

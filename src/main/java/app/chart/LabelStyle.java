/*
 * Holds a label's placement choices as immutable int codes, together with a group number and a
 * distance, and answers each choice through boolean tests. Each field has its own set of codes,
 * and each test compares a field only against its own set.
 */
package app.chart;

/**
 * How a data label sits: at which end of its connection, on which side, in which text direction,
 * its stacking group and its distance from its point.
 */
public class LabelStyle {
    // positions
    public static final int FIRST_END = 0;
    public static final int SECOND_END = 1;
    public static final int CENTER = 2;
    // sides
    public static final int CENTERED = 0;
    /**
     * The three sets all reuse 0 to 2, so a side code passed as a position still matches a
     * position test; only the constructor's argument order keeps the sets apart.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    // directions
    public static final int RELATIVE = 0;
    public static final int ABSOLUTE = 1;
    public static final int TURNED = 2;

    private final int position;
    private final int side;
    private final int direction;
    private final int group;
    private final double distance;

    /**
     * Values are stored unchecked; a code outside its set, such as side 3, makes isCentered,
     * isLeft and isRight all false.
     */
    public LabelStyle(final int position, final int side, final int direction, final int group, final double distance) {
        this.position = position;
        this.side = side;
        this.direction = direction;
        this.group = group;
        this.distance = distance;
    }

    public boolean atFirstEnd() {
        return this.position == FIRST_END;
    }

    public boolean atSecondEnd() {
        return this.position == SECOND_END;
    }

    public boolean atCenter() {
        return this.position == CENTER;
    }

    public boolean isCentered() {
        return this.side == CENTERED;
    }

    public boolean isLeft() {
        return this.side == LEFT;
    }

    public boolean isRight() {
        return this.side == RIGHT;
    }

    public boolean isRelative() {
        return this.direction == RELATIVE;
    }

    public boolean isAbsolute() {
        return this.direction == ABSOLUTE;
    }

    public boolean isTurned() {
        return this.direction == TURNED;
    }

    public int getGroup() {
        return this.group;
    }

    public double getDistance() {
        return this.distance;
    }
}

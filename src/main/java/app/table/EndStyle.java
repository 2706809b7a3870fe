package app.table;

/**
 * The decoration at one end of a curve; the curve's path stops short of that end by the inset.
 */
public class EndStyle {
    /** No decoration: the path reaches the end. */
    public static final EndStyle NONE = new EndStyle(0.0);

    /**
     * How far the path stops short of the end; 0 for NONE.
     */
    final double inset;

    public EndStyle(final double inset) {
        this.inset = inset;
    }
}

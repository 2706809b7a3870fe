package app.chart;

/**
 * The border widths drawn around a series.
 */
public class Border {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public Border(final double left, final double top, final double right, final double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The series' border from the context's DataKeys.BORDERS lookup, or null. */
    public static Border of(final LayoutContext context, final app.reflect.RenderRequest series) {
        // There is no BORDERS provider, so the result is null and callers must handle a series
        // without a border.
        final app.reflect.Lookup borders = context.getLookup(DataKeys.BORDERS);
        // A provider value that is not a Border throws ClassCastException.
        return borders == null ? null : (Border)borders.get(series);
    }
}

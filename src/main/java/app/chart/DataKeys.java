package app.chart;

/**
 * Keys of the chart lookups a layout context serves.
 */
public final class DataKeys {
    /** PlacedLabel[] by connection. */
    public static final Object LABELS = "DataKeys.LABELS";
    /** PlacedLabel[] by series, boxes relative to the series centre. */
    public static final Object HIGHLIGHTS = "DataKeys.HIGHLIGHTS";
    /** Border by series. */
    public static final Object BORDERS = "DataKeys.BORDERS";

    /**
     * It only holds keys, and the private constructor keeps it from being instantiated.
     */
    private DataKeys() {
    }
}

package app.options;

/**
 * Represents double options as a scalar property.
 */
public class DoubleOptionItem extends OptionItem {

    /** Option item attribute describing the minimum value allowed. */
    public static final String MIN_VALUE_KEY = "DoubleOptionItem.minValue";

    /** Option item attribute describing the maximum value allowed. */
    public static final String MAX_VALUE_KEY = "DoubleOptionItem.maxValue";

    /** Option item attribute holding the number of decimals shown. */
    public static final String PRECISION_KEY = "DoubleOptionItem.precision";

    /** Option item attribute declaring this option item as unsigned. */
    public static final String UNSIGNED_KEY = "DoubleOptionItem.unsigned";

    public DoubleOptionItem(String name, double value) {
        super(name, new Double(value));
        // The value type is the primitive double.class, although the value held is a boxed Double.
        this.setValueType(double.class);
    }

    public String getTypeName() {
        return "Double";
    }
}

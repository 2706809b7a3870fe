/*
 * Formats doubles with a NumberFormat and parses trimmed text back, refusing text that is not
 * wholly a number or lies outside the inclusive range min to max; blank text parses to null.
 */
package app.options;

import app.text.ValueFormatter;

import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats doubles with a number format and parses them only inside a range.
 */
final class DoubleRangeFormatter implements ValueFormatter {

    private final NumberFormat format;
    private final double min, max;

    DoubleRangeFormatter(NumberFormat format, double min, double max) {
        this.format = format;
        this.min = min;
        this.max = max;
    }

    public String format(Object value, Class type) {
        return value == null ? null : format.format(((Number) value).doubleValue());
    }

    public Object parse(String text, Class type) {
        final String s = text.trim();
        if (s.length() == 0) {
            return null;
        }
        final ParsePosition pos = new ParsePosition(0);
        // The parse stops at the first character it cannot read and records where it stopped in
        // pos; e.g. "12x" yields 12 with index 2, which is below the length 3, so it is refused.
        final Number n = format.parse(s, pos);
        // the whole text must be a number
        if (n == null || pos.getIndex() < s.length()) {
            throw new NumberFormatException("Not a number: " + s);
        }
        final double value = n.doubleValue();
        // Both bounds are inclusive, so min and max themselves are accepted.
        if (value < min || value > max) {
            throw new NumberFormatException("Out of range: " + s);
        }
        return new Double(value);
    }
}

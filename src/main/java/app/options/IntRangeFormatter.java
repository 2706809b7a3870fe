/*
 * Formats integers as plain decimal text and parses trimmed text back only within the inclusive
 * range min to max; blank text gives null.
 */
package app.options;

import app.text.ValueFormatter;

/**
 * Formats integers and parses them only inside a range.
 */
final class IntRangeFormatter implements ValueFormatter {

    private final int min, max;

    IntRangeFormatter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public String format(Object value, Class type) {
        return value == null ? null : String.valueOf(((Number) value).intValue());
    }

    public Object parse(String text, Class type) {
        final String s = text.trim();
        if (s.length() == 0) {
            return null;
        }
        // Text that is not an int, such as "1.5" or a number beyond int range, throws
        // NumberFormatException here, before the range check.
        final int value = Integer.parseInt(s);
        if (value < min || value > max) {
            throw new NumberFormatException("Out of range: " + s);
        }
        return new Integer(value);
    }
}

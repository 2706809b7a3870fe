package app.options;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Text field document for doubles: an IntDocument that also takes the decimal separator of a format.
 */
class DoubleDocument extends IntDocument {

    private final char separator;

    DoubleDocument(NumberFormat format) {
        // Formats other than DecimalFormat fall back to '.'; only this separator is added to
        // digits and minus.
        separator = format instanceof DecimalFormat
                ? ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator()
                : '.';
    }

    boolean accepts(char c) {
        return c == separator;
    }
}

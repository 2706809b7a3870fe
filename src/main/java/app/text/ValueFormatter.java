package app.text;

/**
 * Converts values to text and back.
 */
public interface ValueFormatter {

    /**
     * @param value the value, may be null
     * @param type the type the value is shown as
     * @return the text, or null for a null value
     */
    String format(Object value, Class type);

    /**
     * @param text the text to read
     * @param type the type of the value to return
     * @return the value, or null if the text is empty
     * @throws NumberFormatException if the text is no valid value
     */
    Object parse(String text, Class type);
}

package app.options;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * Text field showing and reading a color through a ColorConverter.
 */
class ColorTextField extends JTextField {

    private final ColorConverter converter;
    /** Whether an empty text stands for no color. */
    private final boolean nullable;

    ColorTextField(ColorConverter converter, boolean nullable) {
        this.converter = converter;
        this.nullable = nullable;
    }

    void setColor(Color color) {
        // Null shows as empty text, which getColor reads back as null only when nullable.
        setText(color == null ? "" : converter.format(color));
    }

    /**
     * @throws IllegalArgumentException if the text is no color
     */
    Color getColor() {
        // Otherwise empty text goes to parse and throws.
        return nullable && getText().trim().length() == 0 ? null : converter.parse(getText());
    }
}

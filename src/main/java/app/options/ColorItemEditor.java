package app.options;

import java.awt.Color;
import java.util.Map;

/**
 * Item editor of a color, edited as text in a ColorTextField.
 */
class ColorItemEditor extends ItemEditor {

    private Color value;

    ColorItemEditor(ColorCellEditor owner, ColorOptionItem item, EditorSettings settings, Map context,
            ColorTextField field) {
        super(settings, field);
    }

    /**
     * @return the typed color, or the color last set while the text is no color
     */
    Object getValue() {
        try {
            // A NumberFormatException from a bad number is an IllegalArgumentException too, so it
            // also falls back.
            return ((ColorTextField) editorComponent).getColor();
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    void setValue(Object value) {
        // The fallback is kept even when null, which shows as empty text.
        this.value = (Color) value;
        ((ColorTextField) editorComponent).setColor(this.value);
    }
}

package app.options;

import java.awt.Color;

/**
 * Represents color options; attributes tell how the color is written as text.
 */
public class ColorOptionItem extends OptionItem {

    /** Option item attribute holding the format style, an Integer STYLE_* value. */
    public static final String FORMAT_STYLE_KEY = "ColorOptionItem.formatStyle";

    /** Option item attribute holding the format options, an Integer of OPTION_* bits. */
    public static final String FORMAT_OPTIONS_KEY = "ColorOptionItem.formatOptions";

    /** Format style "r,g,b". */
    public static final int STYLE_RGB = 1;

    /** Format option: the alpha component is written too. */
    public static final int OPTION_ALPHA = 1;

    public ColorOptionItem(String name, Color value) {
        super(name, value);
        // Color.class rather than the value's runtime class, so a null color or a Color subclass
        // keeps this type.
        this.setValueType(Color.class);
    }

    public String getTypeName() {
        return "Color";
    }

    static int getFormatStyle(AttributeSource source) {
        return intAttribute(source, FORMAT_STYLE_KEY);
    }

    static int getFormatOptions(AttributeSource source) {
        return intAttribute(source, FORMAT_OPTIONS_KEY);
    }

    private static int intAttribute(AttributeSource source, String key) {
        final Object value = source.getAttribute(key);
        // A missing key or a non-number value reads as 0, the same as no style and no options.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}

package app.options;

/**
 * Represents string options as a scalar option.
 */
public class StringOptionItem extends OptionItem {

    /**
     * Option item attribute holding the converter between a value and its text.
     */
    public static final String CONVERTER_KEY = "StringOptionItem.converter";

    public StringOptionItem(String name, String value) {
        super(name, value);
        // Fixes the value type to String for code that asks the item for it.
        this.setValueType(String.class);
    }

    public String getTypeName() {
        return "String";
    }
}

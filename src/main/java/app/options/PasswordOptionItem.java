package app.options;

/**
 * Represents password options as a scalar property.
 */
public class PasswordOptionItem extends StringOptionItem {

   /**
     * Constructs a PasswordOptionItem with the given name and value.
     *
     * @param name the name of the item
     * @param value the value of the item
     */
    public PasswordOptionItem(String name, String value) {
        // Holds the value as a plain string like any string option; only the type name differs.
        super(name, value);
    }

    public String getTypeName() {
        return "Password";
    }
}

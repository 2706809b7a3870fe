package app.options;

/**
 * Represents file options as a scalar option.
 */
public class FileOptionItem extends StringOptionItem {
    // Option item attribute for prefixing the file protocol
    public static final String PREFIX_KEY =
        "FileOptionItem.prefixFileProtocol";
    
    /**
     * Option item attribute for the kind of file selection.
     */
    public static final String FILE_CHOOSE_KEY =
        "FileOptionItem.fileChoose";
    
    /**
     * Create an option with the given name and initial value.
     *
     * @param name the name of the item
     * @param value the value of the item
     */
    public FileOptionItem(String name, String value) {
        // Stored as a string; the prefix and chooser kind are read from the attributes.
        super(name, value);
    }

    public String getTypeName() {
        return "File";
    }
}

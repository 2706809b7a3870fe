package app.options;

/**
 * Makes the color converters of color items.
 */
final class ColorConverters {

    private ColorConverters() {
    }

    /**
     * @return a converter for the item's format style and options
     */
    static ColorConverter forItem(ColorOptionItem item) {
        // Missing or non-number attributes read as 0: hex style without alpha.
        return new ColorConverter(ColorOptionItem.getFormatStyle(item), ColorOptionItem.getFormatOptions(item));
    }
}

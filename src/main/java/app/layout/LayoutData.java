package app.layout;

/**
 * The layout settings a step gives to the helper nodes it makes.
 */
public class LayoutData {
    private final LayoutElement layout;

    public LayoutData(final LayoutElement layout) {
        this.layout = layout;
    }

    /** The layout element for nodes made with these settings. */
    static LayoutElement layoutOf(final LayoutData data) {
        // Only code in app.layout can read the element.
        return data.layout;
    }
}

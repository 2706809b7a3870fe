package app.options;

/**
 * Keys of the slider label attributes, read from editor label markup or option items.
 */
public final class SliderAttributes {

    /** Label shown at the slider's minimum position. */
    public static final String MIN_LABEL_KEY = "SliderAttributes.minLabel";

    /** Label shown at the slider's maximum position. */
    public static final String MAX_LABEL_KEY = "SliderAttributes.maxLabel";

    /**
     * Only holds key constants, so the constructor is private and no instance is made.
     */
    private SliderAttributes() {
    }
}

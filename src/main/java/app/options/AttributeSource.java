package app.options;

/**
 * Something that answers attribute lookups by key.
 */
public interface AttributeSource {

    /**
     * @param key the attribute key
     * @return the attribute value, or null if not set
     */
    Object getAttribute(String key);
}

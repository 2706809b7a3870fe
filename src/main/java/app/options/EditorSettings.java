/*
 * Holds item editor attributes in a map; getAttribute gives null for a key never set, and setting
 * a key again replaces its value.
 */
package app.options;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributes shared by item editors, e.g. "ItemEditor.selectTextOnFocusGained".
 */
public class EditorSettings implements AttributeSource {

    private final Map attributes = new HashMap();

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}

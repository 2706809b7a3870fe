/*
 * Holds an item's name, value, value type and string-keyed attributes; subclasses supply the type
 * name and may replace the value type.
 */
package app.options;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the option items: a named value of a value type, with free attributes.
 */
public abstract class OptionItem implements AttributeSource {

    private final String name;
    protected Object value;
    private Class valueType;
    private final Map attributes = new HashMap();

    protected OptionItem(String name, Object value) {
        this.name = name;
        this.value = value;
        // The type defaults to the initial value's runtime class, or Object for null; e.g. a
        // Double value gives Double.class until a subclass calls setValueType(double.class).
        this.valueType = value == null ? Object.class : value.getClass();
    }

    public String getName() {
        return name;
    }

    public abstract String getTypeName();

    public void setValue(Object value) {
        this.value = value;
    }

    public Class getValueType() {
        return valueType;
    }

    protected void setValueType(Class valueType) {
        this.valueType = valueType;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}

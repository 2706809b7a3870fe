package app.options;

import javax.swing.JComponent;

/**
 * Edits the value of one option item in a Swing component.
 */
abstract class ItemEditor {

    /** The component the value is edited in. */
    final JComponent editorComponent;
    private final EditorSettings settings;

    ItemEditor(EditorSettings settings, JComponent editorComponent) {
        this.settings = settings;
        // Subclasses reach the component through this field and cast it to their own type.
        this.editorComponent = editorComponent;
    }

    abstract Object getValue();

    abstract void setValue(Object value);

    JComponent getComponent() {
        return editorComponent;
    }

    /**
     * @return the editor settings; may be null
     */
    AttributeSource getAttributeSource() {
        return settings;
    }
}

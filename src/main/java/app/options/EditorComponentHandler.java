package app.options;

/**
 * Handles editor components.
 */
public interface EditorComponentHandler {

    /**
     * Acts on one editor component; callers choose which components to pass.
     */
    void handle(EditorComponent editor);
}

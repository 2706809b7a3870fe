package app.table;

import java.awt.RenderingHints;

/**
 * Rendering hint keys of the views; ZOOM_THRESHOLD takes a Double below which detail is dropped.
 */
public class ViewHints extends RenderingHints.Key {
    /**
     * Only Double values are compatible with this key; RenderingHints rejects others.
     */
    public static final RenderingHints.Key ZOOM_THRESHOLD = new ViewHints(1);

    private ViewHints(int key) {
        super(key);
    }

    public boolean isCompatibleValue(Object value) {
        return value instanceof Double;
    }
}

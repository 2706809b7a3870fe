package app.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in a color cell's text field: ends the edit with the typed color.
 */
class ColorFieldListener implements ActionListener {

    private final ColorCellEditor editor;

    ColorFieldListener(ColorCellEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        // The edit is ended before focus is restored, so the typed color is taken first.
        ColorCellEditor.stopEditing(editor);
        editor.restoreFocus();
    }
}

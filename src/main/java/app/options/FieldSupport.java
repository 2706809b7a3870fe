package app.options;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Shared set-up of text fields used as table cell editors.
 */
final class FieldSupport {

    private FieldSupport() {
    }

    /**
     * Gives the field the thin black border of a table's own text cell editor.
     */
    static void configure(JTextField field) {
        // A new border for each field, so fields share no border object.
        field.setBorder(new LineBorder(Color.black));
    }
}

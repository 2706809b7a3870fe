/*
 * Drives ColorCellEditor inside a one-cell JTable. Editing starts with the cell's colour shown as
 * selected hex text in a ColorTextField, and an action event commits the parsed text to the model.
 * Text that does not parse leaves the editor value at the last committed colour, and cancel leaves
 * the model unchanged. formatColor is checked separately against an item's style and option
 * attributes.
 */
package app.options;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class ColorCellEditorTest {

    @Test
    public void editsColorInTable() {
        EditorSettings settings = new EditorSettings();
        // This setting makes the field select all its text when editing starts, which the
        // getSelectedText check relies on.
        settings.setAttribute("ItemEditor.selectTextOnFocusGained", Boolean.TRUE);
        JTable table = new JTable(new DefaultTableModel(new Object[][] {{Color.red}}, new Object[] {"c"}));
        ColorCellEditor editor = new ColorCellEditor(new ColorOptionItem("c", Color.red), settings);
        table.getColumnModel().getColumn(0).setCellEditor(editor);

        assertTrue(table.editCellAt(0, 0));
        ColorTextField field = (ColorTextField) table.getEditorComponent();
        assertEquals("#ff0000", field.getText());
        assertEquals("#ff0000", field.getSelectedText());
        field.setText("#00ff00");
        field.postActionEvent();
        assertFalse(table.isEditing());
        assertEquals(Color.green, table.getValueAt(0, 0));

        // The second edit reuses the field fetched earlier, and comma-separated RGB text such as
        // 0,0,255 parses as well as hex.
        table.editCellAt(0, 0);
        field.setText("0,0,255");
        assertEquals(Color.blue, editor.getCellEditorValue());
        // None of these parse, including hex with a sign, so getCellEditorValue falls back to
        // green, the colour last committed, not to the blue typed just before.
        for (String text : new String[] {"no color", "#-12345", "#+12345"}) {
            field.setText(text);
            assertEquals(Color.green, editor.getCellEditorValue());
        }
        editor.cancelCellEditing();
        assertFalse(table.isEditing());
        assertEquals(Color.green, table.getValueAt(0, 0));
    }

    @Test
    public void formatsByStyle() {
        ColorOptionItem item = new ColorOptionItem("c", Color.red);
        item.setAttribute(ColorOptionItem.FORMAT_STYLE_KEY, ColorOptionItem.STYLE_RGB);
        item.setAttribute(ColorOptionItem.FORMAT_OPTIONS_KEY, ColorOptionItem.OPTION_ALPHA);
        // RGB style with the alpha option writes four comma-separated parts: red's 255,0,0, then
        // alpha 255.
        assertEquals("255,0,0,255", ColorCellEditor.formatColor(Color.red, item));
    }
}

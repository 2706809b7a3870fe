/*
 * Edits a color option inside a table cell. The constructor builds one converter and shares it
 * between a context map and a ColorTextField, then wraps both in a ColorItemEditor that supplies
 * the value and the component. Each call to getTableCellEditorComponent records the table, row and
 * column, loads the value, may select the text, and repaints the cell. Package-level static
 * accessors let helpers such as the field listener reach the private state and end the edit. The
 * cancelled flag decides whether stopCellEditing is allowed to finish.
 */
package app.options;

import java.awt.Color;
import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

class ColorCellEditor extends AbstractCellEditor implements TableCellEditor
{
   private final ItemEditor editor;
   /**
    * Held weakly so the editor does not keep the last edited table reachable; it starts out empty,
    * so restoreFocus does nothing before the first edit.
    */
   private WeakReference tableRef = new WeakReference(null);
   private int row;
   private int column;
   /**
    * While true, stopCellEditing returns false and fires no event; it is set only through
    * setCancelled.
    */
   private boolean cancelled;

   /**
    * @param item the color option item
    * @param settings the editor settings
    */
   ColorCellEditor(ColorOptionItem item, EditorSettings settings)
   {
      super();

      // The same converter goes into the context and into the field, so parsing and display use
      // one format.
      final ColorConverter converter = ColorConverters.forItem(item);
      final Map context = new HashMap();
      context.put(StringOptionItem.CONVERTER_KEY, converter);
      // Using Boolean.TRUE.equals makes a missing or non-Boolean attribute count as false.
      if(Boolean
            .TRUE
            .equals(item.getAttribute("ColorOptionItem.ATTRIBUTE_USE_ICON_AS_TRIGGER")))
      {
         context.put("JTextFieldColorEditor.useIconAsTrigger", Boolean.TRUE);
      }
      final ColorTextField field =
            new ColorTextField(converter, false);
      FieldSupport.configure(field);
      // The listener is given this editor so that an action in the field can reach the static
      // helpers below.
      field.addActionListener(new ColorFieldListener(
            ColorCellEditor.this));
      
      context.put("JTextFieldColorEditor.buttonIsFocusable", Boolean.FALSE);
      context.put("JTextFieldColorEditor.showIcon", Boolean.TRUE);
      
      // The two flags put in after the field was built are already in the map when it is handed to
      // the item editor.
      this.editor =
            new ColorItemEditor(ColorCellEditor.this, item,
                  settings, context, field);
   }

   /* (non-Javadoc)
    * @see javax.swing.CellEditor#getCellEditorValue()
    */
   public Object getCellEditorValue()
   {
      return editor.getValue();
   }

   /* (non-Javadoc)
    * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable,
    *      java.lang.Object, boolean, int, int)
    */
   public Component getTableCellEditorComponent(
      JTable table,
      Object value,
      boolean isSelected,
      int row,
      int column)
   {
      // The table, row and column are kept for restoreFocus and for the static getters.
      this.tableRef = new WeakReference(table);
      this.row = row;
      this.column = column;
      
      // set value prior to access to model & markup
      editor.setValue(value);

      // The cast below requires the item editor's component to be a JTextField.
      if(this.isSelectTextOnFocus())
      {
         // mark the text entered
         final JTextField field = (JTextField) editor.editorComponent;
         if(field.isEditable())
         {
            field.selectAll();
         }
      }

      // Passing false gives the cell rectangle without intercell spacing, so only that cell is
      // repainted.
      table.repaint(table.getCellRect(row, column, false));

      return editor.getComponent();
   }

   private boolean isSelectTextOnFocus()
   {
      final AttributeSource settings =
            editor.getAttributeSource();
      // With no attribute source, text is never preselected.
      return settings != null
            && Boolean.TRUE.equals(settings.getAttribute("ItemEditor.selectTextOnFocusGained"));
   }

   /* (non-Javadoc)
    * @see javax.swing.AbstractCellEditor#stopCellEditing()
    */
   public boolean stopCellEditing()
   {
      // When cancelled is true the && short-circuits, so super is never called, no editing-stopped
      // event fires, and false is returned.
      return !cancelled && super.stopCellEditing();
   }

   /* (non-Javadoc)
    * @see javax.swing.AbstractCellEditor#cancelCellEditing()
    */
   public void cancelCellEditing()
   {
      // The flag is cleared before listeners are notified, so the next stopCellEditing can succeed
      // again.
      this.cancelled = false;
      super.cancelCellEditing();
   }

   // re-acquire focus intelligently
   void restoreFocus()
   {
      // get() returns null before the first edit or once the table has been collected.
      final JTable table = (JTable) this.tableRef.get();
      if(table != null
            && !table.hasFocus())
      {
         table.requestFocus();
      }
   }

   static String formatColor(Color c, AttributeSource markupProvider)
   {
      return ColorConverter.format(c,
            ColorOptionItem.getFormatStyle(markupProvider), ColorOptionItem.getFormatOptions(markupProvider));
   }

   static void stopEditing(final ColorCellEditor colorCellEditor)
   {
      colorCellEditor.fireEditingStopped();
   }

   static boolean setCancelled(
      final ColorCellEditor colorCellEditor,
      boolean cancelled)
   {
      // Returns the value just assigned.
      return colorCellEditor.cancelled = cancelled;
   }

   static WeakReference getTableRef(ColorCellEditor editor)
   {
      return editor.tableRef;
   }

   static int getRow(ColorCellEditor editor)
   {
      return editor.row;
   }

   static int getColumn(ColorCellEditor editor)
   {
      return editor.column;
   }
}

package app.options;

import app.text.ValueFormatter;

/**
 * Embodies a view on the outer class's components for editing Number values.
 */
abstract class NumberBinding
{
   /**
    * Returns the formatter to use to convert the value into a string
    * representation.
    * 
    * @return a formatter instance
    */
   abstract ValueFormatter getFormatter();
   
   /**
    * Utility method for converting the model value of the item and setting it
    * on the component(s) maintaining the value.
    * 
    * @param value the value
    */
   abstract void setModelValue(Number value);
   
   /**
    * Sets the slider position from the given value.
    * 
    * @param value the value; may not be {@code null}
    */
   abstract void setComponentValue(Number value);

   /**
    * Parses the input field, normalizes its text and returns the value; falls
    * back to the slider value if the text is empty or cannot be parsed.
    * 
    * @return the parsed value
    */
   abstract Number readValue();
   
   /**
    * Returns the value at the current slider position.
    * 
    * @return the slider value
    */
   abstract Number getModelValue();
   
   /**
    * Updates the options and field values based on the supplied number.
    * 
    * @param value the new value
    * @param invoker an indication of how to process the event; 0 = component,
    *           1 = input field, other values update both
    */
   void updateValue(Number value, byte invoker)
   {
      // The invoker tells which widget produced the value, so that widget is not written back to
      // and the update does not loop.
      switch(invoker)
      {
         case 0:
            updateField(value);
            // While the slider is being dragged only the field follows; the item value is
            // committed once the adjustment ends.
            if(! outer.getSlider(outer).getValueIsAdjusting())
            {
               outer.setItemValue(value);
               outer.setModified(false);
            }
            break;

         case 1:
            // Input from the field moves the slider and commits the value at once, since a text
            // entry has no drag phase.
            setComponentValue(value);
            outer.setItemValue(value);
            outer.setModified(false);
            break;

         // Any other invoker only syncs both widgets and leaves the item value and modified flag
         // as they are.
         default:
            setComponentValue(value);
            updateField(value);
            break;
      }
   }
   
   /**
    * Formats and displays a value in the input field.
    * 
    * @param value the value to display
    */
   void updateField(Number value)
   {
      // format and display value
      outer.getFieldListener(outer).setEnabled(false);
      // The field listener is disabled around setText so that programmatic text changes do not
      // come back as user edits.
      final String s = 
            this.getFormatter().format(
               value, Number.class);
      // A null result from the formatter shows as an empty field.
      outer.getTextField(outer).setText(s == null ? "" : s);
      outer.getFieldListener(outer).setEnabled(true);
   }
   
   private final NumberOptionEditor outer;

   /**
    * @param editor the enclosing editor
    */
   NumberBinding(NumberOptionEditor editor)
   {
      super();
      outer = editor;
   }
}

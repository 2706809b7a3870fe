/*
 * Binds an integer option to a slider and text field where the slider position equals the option
 * value. setModelValue installs an IntDocument, puts labels at both bounds, sets the slider range
 * and then shows the value. Each programmatic write to the slider mutes its listener so that it is
 * not taken as a user edit. readValue parses the field text, normalizes it and falls back to the
 * current slider position when parsing gives null or fails.
 */
package app.options;

import app.text.ValueFormatter;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Binds an integer option to the slider.
 */
final class IntSliderBinding extends NumberBinding
{
   
   /**
    * Bounds used directly as the slider's minimum and maximum, with no scaling.
    */
   final int minValue, maxValue;
   private final NumberOptionEditor outer;
   public IntSliderBinding(NumberOptionEditor editor, IntOptionItem item) {
      super(editor);
      this.outer = editor;
      // The item must carry the min and max attributes, as the ranged IntOptionItem constructor
      // sets them; otherwise unboxing throws NullPointerException.
      final Number minValue =
            (Number) item.getAttribute(
               IntOptionItem.MIN_VALUE_KEY);
      final Number maxValue =
            (Number) item.getAttribute(
               IntOptionItem.MAX_VALUE_KEY);
      
      this.minValue = minValue.intValue();
      this.maxValue = maxValue.intValue();
      // Range-bounded formatter used for parsing, field text and default labels.
      formatter = new IntRangeFormatter(
         this.minValue, this.maxValue);
   }

   /**
    * Takes the bounds directly instead of reading them from item attributes.
    */
   public IntSliderBinding(
      final NumberOptionEditor editor,
      final int minValue,
      final int maxValue)
   {
      super(editor);
      this.outer = editor;
      this.minValue = minValue;
      this.maxValue = maxValue;
      formatter = new IntRangeFormatter(
         minValue, maxValue);
   }
   
   final ValueFormatter formatter;
   
   /* (non-Javadoc)
    * @see app.options.NumberBinding#getFormatter()
    */
   ValueFormatter getFormatter()
   {
      return formatter;
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#setComponentValue(java.lang.Number)
    */
   void setComponentValue(Number value)
   {
      // ensure not null
      if(value == null)
      {
         throw new IllegalArgumentException("Item value may not be null.");
      }

      // The listener is muted so that moving the slider here does not come back as a user change.
      outer.getSliderListener(outer).setEnabled(false);
      outer.getSlider(outer).setValue(value.intValue());
      outer.getSliderListener(outer).setEnabled(true);
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#getModelValue()
    */
   Number getModelValue()
   {
      // Returns the raw slider position; unlike the double binding, it is not clamped to the
      // bounds here.
      return new Integer(outer.getSlider(outer).getValue());
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#readValue()
    */
   Number readValue()
   {
      // Read first so that it can serve as the fallback on both paths below.
      final int sliderValue = outer.getSlider(outer).getValue();
      try
      {
         // parse & update field
         Integer value =
               (Integer) this.formatter.parse(
                  outer.getTextField(outer).getText(),
                  Integer.class);
         // When the parse yields null, the slider value is used instead.
         if(value == null)
         {
            value = new Integer(sliderValue);
         }

         // normalize format
         outer.getTextField(outer).setText(
            this.formatter.format(
               value,
               Integer.class));
         return value;
      }
      catch(NumberFormatException nfex)
      {
         // no big deal - revert to original entry
         final Integer value = new Integer(sliderValue);
         // Text that cannot be parsed is replaced by the formatted slider value.
         outer.getTextField(outer).setText(
            this.formatter.format(
               value,
               Integer.class));
         return value;
      }
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#setModelValue(java.lang.Number)
    */
   void setModelValue(Number value)
   {
      // create right doc instance
      final IntDocument doc =
            new IntDocument();
      // The document is marked unsigned only when the attribute is exactly Boolean.TRUE.
      if(Boolean.TRUE.equals(outer.item.getAttribute(IntOptionItem.UNSIGNED_KEY)))
      {
         doc.setUnsigned(true);
      }
      outer.getTextField(outer).setDocument(doc);

      // define no-so-shiny labels!
      final JLabel min = new JLabel(this.getMinLabel(),
         SwingConstants.RIGHT);
      // The min label's font is resized to the editor's label size.
      min.setFont(min.getFont().deriveFont(
         outer.getLabelFontSize()));
      min.setAlignmentX(Component.RIGHT_ALIGNMENT);

      final JLabel max = new JLabel(this.getMaxLabel(),
         SwingConstants.LEFT);
      max.setHorizontalAlignment(SwingConstants.LEFT);
      max.setAlignmentX(Component.RIGHT_ALIGNMENT);
      // The max label shares the min label's resized font.
      max.setFont(min.getFont());

      // Labels are keyed by slider position, which equals the value here; if the bounds are equal,
      // the max label replaces the min label.
      final Hashtable table = new Hashtable(5);
      table.put(new Integer(this.minValue),
         min);
      table.put(new Integer(
         this.maxValue), max);

      // The range and labels are set before the value, so the value is placed against the new
      // range.
      outer.getSlider(outer).setMinimum(
         this.minValue);
      outer.getSlider(outer).setMaximum(
         this.maxValue);
      outer.getSlider(outer).setLabelTable(table);

      // initialize with current value
      this.setComponentValue(value);
      // The slider is moved first and the text field is filled second.
      this.updateField(value);
   }

   /**
    * Returns the label to display when the slider is in the minimum value
    * position.
    * 
    * @return <i>markup<i> if present, otherwise the formatted minimum value
    */
   private String getMinLabel()
   {
      // Label markup from the editor wins, then a String attribute on the item, then the formatted
      // minimum.
      if(outer.getLabelMarkup(outer) != null && outer
            .getLabelMarkup(outer)
            .containsKey(SliderAttributes.MIN_LABEL_KEY))
      {
         final String label =
               (String) outer.getLabelMarkup(outer).get(
                  SliderAttributes.MIN_LABEL_KEY);
         return outer.resolveLabel(
            outer, label);
      }
      else if(outer.item.getAttribute(SliderAttributes.MIN_LABEL_KEY) instanceof String)
      {
         final String label =
               (String) outer.item.getAttribute(SliderAttributes.MIN_LABEL_KEY);
         return outer.resolveLabel(
            outer, label);
      }
      else
      {
         return this.formatter.format(new Integer(
            this.minValue),
            Integer.class);
      }
   }

   /**
    * Returns the label to display when the slider is in the maximum value
    * position.
    * 
    * @return <i>markup<i> if present, otherwise the formatted maximum value
    */
   private String getMaxLabel()
   {
      // Same precedence for the maximum: editor markup, then a String item attribute, then the
      // formatted bound.
      if(outer.getLabelMarkup(outer) != null && outer
            .getLabelMarkup(outer)
            .containsKey(SliderAttributes.MAX_LABEL_KEY))
      {
         final String label =
               (String) outer.getLabelMarkup(outer).get(
                  SliderAttributes.MAX_LABEL_KEY);
         return outer.resolveLabel(
            outer, label);
      }
      else if(outer.item.getAttribute(SliderAttributes.MAX_LABEL_KEY) instanceof String)
      {
         final String label =
               (String) outer.item.getAttribute(SliderAttributes.MAX_LABEL_KEY);
         return outer.resolveLabel(
            outer, label);
      }
      else
      {
         return this.formatter.format(new Integer(
            this.maxValue),
            Integer.class);
      }
   }
}

/*
 * Binds a double option to an integer slider plus a text field by multiplying values by scale,
 * which is 10 to the power of the precision. setModelValue installs the field document, builds the
 * end labels, sets the slider range and then shows the value. Both setComponentValue and
 * updateField mute their listener while they write, so programmatic updates do not come back as
 * user edits. readValue prefers the parsed field text and falls back to the slider position
 * clamped to min..max.
 */
package app.options;

import app.text.ValueFormatter;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Binds a double option to the slider, which holds the value scaled to an
 * integer position.
 */
final class DoubleSliderBinding extends NumberBinding
{
   
   /**
    * Bounds in option units; the slider range is these values times scale.
    */
   final double min, max;
   /**
    * Scale factor from option units to slider positions; for example, with two decimals the scale
    * is 100 and 3.14 sits at position 314.
    */
   long scale;
   final int decimals;
   private final NumberOptionEditor outer;
   public DoubleSliderBinding(NumberOptionEditor editor, DoubleOptionItem item) {
      super(editor);
      this.outer = editor;
      // The item must carry the min, max and precision attributes as Numbers; a missing one throws
      // NullPointerException when it is unboxed below.
      final Number minValue =
            (Number) item.getAttribute(
               DoubleOptionItem.MIN_VALUE_KEY);
      final Number maxValue =
            (Number) item.getAttribute(
               DoubleOptionItem.MAX_VALUE_KEY);
      final Number decimals =
            (Number) item.getAttribute(
               DoubleOptionItem.PRECISION_KEY);
      
      min = minValue.doubleValue();
      max = maxValue.doubleValue();
      this.decimals = decimals.intValue();
      // The loop computes 10^decimals; with zero decimals, or a negative count, scale stays at 1.
      long s = 1;
      for(int i = 0; i < this.decimals; ++i)
      {
         s *= 10;
      }
      scale = s;
      // The formatter uses the item's format limited to min..max, and it serves for parsing, field
      // text and default labels.
      formatter = new DoubleRangeFormatter(
         outer.getFormat(item), min, max);
   }

   /**
    * Takes the range and scale directly instead of reading item attributes; the format still comes
    * from the editor's item.
    */
   public DoubleSliderBinding(
      final NumberOptionEditor editor,
      double min,
      double max,
      long scale)
   {
      super(editor);
      this.outer = editor;
      this.min = min;
      this.max = max;
      this.scale = scale;
      this.decimals = 1;
      formatter = new DoubleRangeFormatter(
         outer.getFormat(outer.item), min, max);
   }
   
   ValueFormatter formatter;
   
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

      final double d = value.doubleValue();

      // The slider listener is switched off around the write so that this programmatic move is not
      // reported as a user change.
      outer.getSliderListener(outer).setEnabled(false);
      // Math.rint rounds half to even, so 0.125 with scale 100 gives 12.5 and lands on 12.
      outer.getSlider(outer).setValue(
         (int) Math.rint(d * scale));
      outer.getSliderListener(outer).setEnabled(true);
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#getModelValue()
    */
   Number getModelValue()
   {
      // Wraps the slider value after it has been scaled back and clamped.
      return new Double(
         this.readSliderValue());
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#readValue()
    */
   Number readValue()
   {
      // Read first so that it can serve as the fallback on both paths below.
      final double sliderValue = this.readSliderValue();
      try
      {
         // parse & update field
         Double value =
               (Double) this.formatter.parse(
                  outer.getTextField(outer).getText(),
                  Double.class);
         // When the parse yields null, the slider value is used instead.
         if(value == null)
         {
            value = new Double(sliderValue);
         }

         // normalize format
         outer.getTextField(outer).setText(
            this.formatter.format(
               value,
               Double.class));
         return value;
      }
      catch(NumberFormatException nfex)
      {
         // no big deal - revert to original entry
         final Double value = new Double(sliderValue);
         // Text that cannot be parsed is replaced by the formatted slider value.
         outer.getTextField(outer).setText(
            this.formatter.format(
               value,
               Double.class));
         return value;
      }
   }

   /* (non-Javadoc)
    * @see app.options.NumberBinding#setModelValue(java.lang.Number)
    */
   void setModelValue(Number value)
   {
     // create right doc instance
      final DoubleDocument doc =
            new DoubleDocument(
               outer.getFormat(outer.item));
      if(Boolean.TRUE.equals(outer.item.getAttribute(DoubleOptionItem.UNSIGNED_KEY)))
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
      // The max label reuses the min label's resized font, so both ends match.
      max.setFont(min.getFont());

      // Bounds are converted to slider positions; for example, min 0.5, max 2.0 and scale 10 give
      // positions 5 to 20.
      final int minInt =
            (int) Math.rint(this.min * this.scale);
      final int maxInt =
            (int) Math.rint(this.max * this.scale);
      // Labels are keyed by Integer slider position; if both bounds round to the same position,
      // the max label replaces the min label.
      final Hashtable table = new Hashtable(5);
      table.put(new Integer(minInt), min);
      table.put(new Integer(maxInt), max);

      // The range and labels are set before the value, so the value is placed against the new
      // range rather than the old one.
      outer.getSlider(outer).setMinimum(minInt);
      outer.getSlider(outer).setMaximum(maxInt);
      outer.getSlider(outer).setLabelTable(table);

      // initialize with current value
      this.setComponentValue(value);
      // The slider is moved first and the text field is filled second.
      this.updateField(value);
   }

   private double readSliderValue()
   {
      // external changes may have occurred with potentially unsanitized
      // values...
      double sliderValue =
            (double) outer.getSlider(outer).getValue()
                  / this.scale;
      // The value is clamped to min..max because the slider may have been moved from outside to a
      // position beyond the option bounds.
      if(sliderValue < this.min)
      {
         sliderValue = this.min;
      }
      else if(sliderValue > this.max)
      {
         sliderValue = this.max;
      }
      return sliderValue;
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
      // bound.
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
         return this.formatter.format(new Double(
            this.min),
            Double.class);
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
      // Same precedence as getMinLabel: editor markup, then a String item attribute, then the
      // formatted maximum.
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
         return this.formatter.format(new Double(
            this.max),
            Double.class);
      }
   }
}

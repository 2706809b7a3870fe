package app.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.NumberFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor of a ranged int or a double option: a slider and a text field kept in step by a NumberBinding.
 */
class NumberOptionEditor {

    final OptionItem item;
    private final Map labelMarkup;
    private final ResourceBundle bundle;
    private final JSlider slider = new JSlider();
    private final JTextField field = new JTextField(6);
    private final Sync sliderListener = new Sync((byte) 0);
    private final Sync fieldListener = new Sync((byte) 1);
    private final NumberBinding binding;
    private boolean modified;

    /**
     * @param item an IntOptionItem with min and max attributes, or a DoubleOptionItem with min,
     *           max and precision attributes
     * @param labelMarkup slider label texts by SliderAttributes key; may be null
     * @param bundle resolves label texts used as keys; may be null
     */
    NumberOptionEditor(OptionItem item, Map labelMarkup, ResourceBundle bundle) {
        this.item = item;
        this.labelMarkup = labelMarkup;
        this.bundle = bundle;
        // Every item that is not a DoubleOptionItem is cast to IntOptionItem, so any other item
        // type fails here with a ClassCastException.
        binding = item instanceof DoubleOptionItem
                ? new DoubleSliderBinding(this, (DoubleOptionItem) item)
                : new IntSliderBinding(this, (IntOptionItem) item);
        slider.setPaintLabels(true);
        // item.value must be a Number; the components get their first values before any listener
        // is attached.
        binding.setModelValue((Number) item.value);
        // attached after the first sync, so setting the slider bounds does not write the item
        slider.addChangeListener(sliderListener);
        // Enter and a later focus loss both run a sync of the field.
        field.addActionListener(fieldListener);
        field.addFocusListener(fieldListener);
    }

    /**
     * Once set by a slider drag it stays true until setModified(false).
     */
    boolean isModified() {
        return modified;
    }

    void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Writes straight to the item; no range check happens here.
     */
    void setItemValue(Number value) {
        item.setValue(value);
    }

    /**
     * @return a format without grouping, with the item's precision as fraction digits if it has one
     */
    NumberFormat getFormat(OptionItem item) {
        // A default-locale format without grouping, so 1234.5 shows with no group separator.
        final NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(false);
        final Object precision = item.getAttribute(DoubleOptionItem.PRECISION_KEY);
        if (precision instanceof Number) {
            // Both fraction limits are set, so precision 2 shows 1.5 as "1.50" and 1.234 as
            // "1.23".
            format.setMinimumFractionDigits(((Number) precision).intValue());
            format.setMaximumFractionDigits(((Number) precision).intValue());
        }
        return format;
    }

    float getLabelFontSize() {
        // Labels are drawn 2 points below the slider's font: 12 gives 10.
        return slider.getFont().getSize2D() - 2;
    }

    static JSlider getSlider(NumberOptionEditor editor) {
        return editor.slider;
    }

    static JTextField getTextField(NumberOptionEditor editor) {
        return editor.field;
    }

    static Sync getSliderListener(NumberOptionEditor editor) {
        return editor.sliderListener;
    }

    static Sync getFieldListener(NumberOptionEditor editor) {
        return editor.fieldListener;
    }

    static Map getLabelMarkup(NumberOptionEditor editor) {
        return editor.labelMarkup;
    }

    /**
     * @return the bundle's text for the label, or the label itself
     */
    static String resolveLabel(NumberOptionEditor editor, String label) {
        // With no bundle, or a label the bundle lacks, the label is shown as it stands.
        return editor.bundle != null && editor.bundle.containsKey(label)
                ? editor.bundle.getString(label) : label;
    }

    /**
     * Passes slider moves (invoker 0) or field entries (invoker 1, on Enter or focus loss) to the
     * binding while enabled.
     */
    final class Sync extends FocusAdapter implements ChangeListener, ActionListener {

        private final byte invoker;
        private boolean enabled = true;

        Sync(byte invoker) {
            this.invoker = invoker;
        }

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void stateChanged(ChangeEvent e) {
            sync();
        }

        public void actionPerformed(ActionEvent e) {
            sync();
        }

        public void focusLost(FocusEvent e) {
            sync();
        }

        private void sync() {
            // A disabled Sync drops its events, so components set while it is off do not reach the
            // binding.
            if (!enabled) {
                return;
            }
            if (invoker == 0) {
                // a dragged value is shown but not yet committed
                modified |= slider.getValueIsAdjusting();
                // The slider side passes getModelValue and the field side readValue, both tagged
                // with the invoker.
                binding.updateValue(binding.getModelValue(), invoker);
            } else {
                binding.updateValue(binding.readValue(), invoker);
            }
        }
    }
}

/*
 * Checks that NumberOptionEditor keeps a JSlider and a JTextField in step with an int or double
 * option item. Slider drags update the text at once but write the item only when the drag ends.
 * The field writes on an action event and snaps back to the slider on bad input. Unsigned items
 * refuse a minus sign, and doubles are scaled onto an integer slider by their precision.
 */
package app.options;

import static org.junit.Assert.*;

import java.text.DecimalFormatSymbols;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

public class NumberOptionEditorTest {

    @Test
    public void intSliderAndFieldInStep() {
        IntOptionItem item = new IntOptionItem("n", 30, 0, 100);
        // The max label comes from the item's attributes and the min label from the map passed to
        // the constructor, and both end up in the slider's label table, keyed by slider value.
        item.setAttribute(SliderAttributes.MAX_LABEL_KEY, "high");
        NumberOptionEditor ed = new NumberOptionEditor(item,
                Collections.singletonMap(SliderAttributes.MIN_LABEL_KEY, "low"), null);
        JSlider slider = NumberOptionEditor.getSlider(ed);
        JTextField field = NumberOptionEditor.getTextField(ed);
        assertEquals(30, slider.getValue());
        assertEquals("30", field.getText());
        assertEquals("low", ((JLabel) slider.getLabelTable().get(0)).getText());
        assertEquals("high", ((JLabel) slider.getLabelTable().get(100)).getText());

        // While valueIsAdjusting is true, the text follows the slider but the item keeps 30 and
        // isModified reports the pending change; ending the adjustment commits 60 and clears the
        // flag.
        slider.setValueIsAdjusting(true);
        slider.setValue(60);
        assertEquals("60", field.getText());
        assertEquals(30, item.getValue());
        assertTrue(ed.isModified());
        slider.setValueIsAdjusting(false);
        assertEquals(60, item.getValue());
        assertFalse(ed.isModified());

        field.setText("42");
        field.postActionEvent();
        assertEquals(42, slider.getValue());
        assertEquals(42, item.getValue());
        // out of range and empty text fall back to the slider
        field.setText("150");
        field.postActionEvent();
        assertEquals("42", field.getText());
        field.setText("");
        field.postActionEvent();
        assertEquals("42", field.getText());
        // Without an action event nothing is committed, and a signed field simply keeps the minus
        // text, unlike the unsigned fields below.
        field.setText("-5");
        assertEquals("-5", field.getText());
    }

    @Test
    public void unsignedFieldsRefuseMinus() {
        IntOptionItem item = new IntOptionItem("n", 1, 0, 9);
        item.setAttribute(IntOptionItem.UNSIGNED_KEY, Boolean.TRUE);
        JTextField field = NumberOptionEditor.getTextField(new NumberOptionEditor(item, null, null));
        // In an unsigned field, text with a minus sign leaves the field empty, for the int item
        // and for the double item alike.
        field.setText("-5");
        assertEquals("", field.getText());
        DoubleOptionItem d = doubleItem();
        d.setAttribute(DoubleOptionItem.UNSIGNED_KEY, Boolean.TRUE);
        field = NumberOptionEditor.getTextField(new NumberOptionEditor(d, null, null));
        field.setText("-5");
        assertEquals("", field.getText());
    }

    @Test
    public void doubleScaledOnSlider() {
        DoubleOptionItem item = doubleItem();
        NumberOptionEditor ed = new NumberOptionEditor(item, null, null);
        JSlider slider = NumberOptionEditor.getSlider(ed);
        JTextField field = NumberOptionEditor.getTextField(ed);
        // The decimal separator depends on the default locale, so the expected strings are built
        // from it instead of using a dot.
        char sep = new DecimalFormatSymbols().getDecimalSeparator();
        // Precision 2 scales by 100: max 10.0 becomes 1000 and the value 1.5 becomes 150, and the
        // label at 1000 shows 10 with two decimals.
        assertEquals(1000, slider.getMaximum());
        assertEquals(150, slider.getValue());
        assertEquals("10" + sep + "00", ((JLabel) slider.getLabelTable().get(1000)).getText());
        field.setText("3" + sep + "14");
        field.postActionEvent();
        assertEquals(314, slider.getValue());
        assertEquals(3.14, (Double) item.value, 0);
        // 0.299 is rounded to two decimals, so the slider gets 30 and the text is rewritten as
        // 0.30.
        field.setText("0" + sep + "299");
        field.postActionEvent();
        assertEquals(30, slider.getValue());
        assertEquals("0" + sep + "30", field.getText());
        // Text with two separators does not parse and is replaced by the last valid value.
        field.setText("1" + sep + "2" + sep);
        field.postActionEvent();
        assertEquals("0" + sep + "30", field.getText());
        // Setting the slider directly, outside an adjustment, writes 500/100 = 5.0 to the item at
        // once.
        slider.setValue(500);
        assertEquals(5.0, (Double) item.value, 0);
    }

    /**
     * Builds a double item at 1.5 in the range 0 to 10 with precision 2; the scaling numbers above
     * are worked from these values.
     */
    private static DoubleOptionItem doubleItem() {
        DoubleOptionItem item = new DoubleOptionItem("d", 1.5);
        item.setAttribute(DoubleOptionItem.MIN_VALUE_KEY, 0.0);
        item.setAttribute(DoubleOptionItem.MAX_VALUE_KEY, 10.0);
        item.setAttribute(DoubleOptionItem.PRECISION_KEY, 2);
        return item;
    }
}

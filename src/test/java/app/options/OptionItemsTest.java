/*
 * Checks IntOptionItem's type name and int value type, and that the ranged constructor stores min
 * and max as attributes. It also checks that setValue accepts an Integer or null but refuses a
 * String.
 */
package app.options;

import static org.junit.Assert.*;

import org.junit.Test;

public class OptionItemsTest {

    @Test
    public void intItemHoldsIntegersInRange() {
        IntOptionItem item = new IntOptionItem("size", 5, 0, 10);
        assertEquals("Int", item.getTypeName());
        assertEquals(int.class, item.getValueType());
        assertEquals(0, item.getAttribute(IntOptionItem.MIN_VALUE_KEY));
        assertEquals(10, item.getAttribute(IntOptionItem.MAX_VALUE_KEY));
        assertTrue(item.isRanged());
        item.setValue(7);
        assertEquals(7, item.getValue());
        // A String is refused even when its text is a valid number, and the exception carries the
        // message "argument type mismatch".
        try {
            item.setValue("7");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("argument type mismatch", e.getMessage());
        }
        item.setValue(null);
        assertNull(item.value);
        // The two-argument constructor sets no range, so isRanged is false and the min attribute
        // is absent.
        IntOptionItem plain = new IntOptionItem("n", 3);
        assertFalse(plain.isRanged());
        assertNull(plain.getAttribute(IntOptionItem.MIN_VALUE_KEY));
    }
}

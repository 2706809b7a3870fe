/*
 * Checks that RecentColorsModel keeps at most its capacity of colours, oldest first. An initial
 * list longer than the capacity keeps only its last three, re-adding a colour already present
 * moves it to the newest end, and adding a new colour drops the oldest.
 */
package app.options;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Test;

public class RecentColorsModelTest {

    @Test
    public void keepsNewestColors() {
        RecentColorsModel m = new RecentColorsModel(3,
                Arrays.asList(Color.red, Color.green, Color.blue, Color.yellow));
        assertColors(m, Color.green, Color.blue, Color.yellow);
        m.addColor(Color.green);
        assertColors(m, Color.blue, Color.yellow, Color.green);
        m.addColor(Color.black);
        assertColors(m, Color.yellow, Color.green, Color.black);
    }

    private static void assertColors(RecentColorsModel m, Color... expected) {
        assertEquals(expected.length, m.getSize());
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], m.getColorAt(i));
        }
    }
}

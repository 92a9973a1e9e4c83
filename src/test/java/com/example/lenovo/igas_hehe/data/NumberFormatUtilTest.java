/*
 * Checks that NumberFormatUtil.toIntegerString rounds half to even (7.5 gives 8, 6.5 gives 6, 4.49
 * gives 4) and throws NumberFormatException on non-numeric text.
 */
package com.example.lenovo.igas_hehe.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilTest {

    @Test
    public void roundsHalfToEvenAndRejectsText() {
        assertEquals("8", NumberFormatUtil.toIntegerString("7.5"));
        assertEquals("6", NumberFormatUtil.toIntegerString("6.5"));
        assertEquals("4", NumberFormatUtil.toIntegerString("4.49"));
        assertEquals("5", NumberFormatUtil.toIntegerString("5"));
        try {
            NumberFormatUtil.toIntegerString("五");
            throw new AssertionError("text was accepted");
        } catch (NumberFormatException expected) {
        }
    }
}

/*
 * Checks that the numeric text fields refuse non-digits, clamp to their range, accept values typed
 * digit by digit, and change their value when the mouse drags. It also checks that they save their
 * text so that a plain text field can load it.
 */
package jc.lib.gui.controls.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import jc.lib.session.JcSettings;

class JcCTextField_NumericTest {

	@Test
	void takesNumbersInRangeAndDragChangesThem() throws Exception {
		final JcCTextField_Numeric_DragIncrease t = new JcCTextField_Numeric_DragIncrease(3);
		t.setMinMaxValue(0, 255);
		final int[] events = { 0 };
		t.EVENT_CHANGED.addListener(e -> events[0]++);
		t.setText("12");
		// A letter is refused, so the text stays 12.
		t.getDocument().insertString(2, "x", null);
		assertEquals("12", t.getText());
		t.getDocument().insertString(2, "9", null);
		assertEquals("129", t.getText());
		// Typing another 9 after 129 would give 1299, which is above the maximum of 255.
		t.getDocument().insertString(3, "9", null);
		assertEquals("255", t.getText()); // clamped
		assertEquals(true, events[0] >= 3);
		final JcCTextField_Numeric n = new JcCTextField_Numeric(2);
		n.setMinMaxValue(10, 99);
		// The lone 2 is below the minimum of 10, but it must stay so that 25 can be typed.
		n.getDocument().insertString(0, "2", null);
		n.getDocument().insertString(1, "5", null);
		assertEquals("25", n.getText()); // typed digit by digit

		t.setText("100");
		t.setDragConversionFactor(2);
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 10, 1, false, MouseEvent.BUTTON1));
		// Dragging from y 10 to y 30 covers 20 pixels, and with factor 2 that adds 40, so 100
		// becomes 140.
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 30, 0, false));
		assertEquals("140", t.getText());

		final JcSettings s = new JcSettings(JcCTextField_NumericTest.class);
		t.save(s, "n");
		final JcCTextField u = new JcCTextField();
		// A plain JcCTextField reads the value saved under n, so the numeric field saves its text.
		u.load(s, "n", "0");
		assertEquals("140", u.getText());
	}

}

/*
 * Tests option, list and multi-select dialogs by scripting a user from a helper thread: typing
 * into filter fields, selecting, clicking All, Invert, OK or Cancel, and closing. It checks the
 * returned values, and that bulk actions on a filtered view leave the selection of hidden items
 * alone. It also checks that dialogs are disposed after use.
 */
package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.controls.text.filter.JcCFilterField;
import jc.lib.gui.window.WinDriver;

class JcSelectionDialogsTest {

	private static final List<String> ITEMS = Arrays.asList("apple", "banana", "cherry", "blueberry");

	/**
	 * Clicks a button with the given text or, if there is none, sends a click event to a label
	 * with that text. A missing label throws NullPointerException, which WinDriver.answer catches
	 * before disposing the window.
	 */
	static void click(final Window pWindow, final String pText) {
		final AbstractButton b = WinDriver.find(pWindow, AbstractButton.class, c -> pText.equals(c.getText()));
		if (b != null) {
			b.doClick();
			return;
		}
		final JLabel l = WinDriver.find(pWindow, JLabel.class, c -> pText.equals(c.getText()));
		l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
	}

	@Test
	void optionIsTheClickedButton() {
		WinDriver.click("Drink", "Wein");
		assertEquals("Wein", JcGOptionSelectionPanel.getOption(null, "Drink", "Bier", "Wein"));
	}

	@Test
	void listPickersReturnTheSelectionOrNullOnCancelThenDispose() {
		WinDriver.answer("Pick", w -> {
			final JTextField filter = WinDriver.find(w, JTextField.class);
			// "rr" leaves cherry and blueberry in list order, so index 1 is blueberry.
			filter.setText("rr");
			filter.postActionEvent();
			WinDriver.find(w, JList.class).setSelectedIndex(1);
			click(w, "OK");
		});
		assertEquals("blueberry", JcListSelectDialog.getSelectionItem(new JcArrayList<>(ITEMS), "apple", "Pick"));
		WinDriver.click("Fruit", "OK");
		assertEquals(Arrays.asList("apple", "cherry"), JcGItemSelectionDialog.getItems(ITEMS, "Fruit", null, "apple", "cherry"));
		WinDriver.click("Fruit", "Cancel");
		assertEquals(null, JcItemSelectionDialog.getItem(ITEMS, "Fruit", null, "banana"));
		for (final Window w : Window.getWindows())
			assertFalse(w.isDisplayable() && (w instanceof JcGItemSelectionDialog || w instanceof JcItemSelectionDialog), "disposed after use");
	}

	@Test
	void multiSelectAllInvertOnFilteredItemsThenDisposes() {
		final Window[] dialog = new Window[1];
		WinDriver.answer("Multi", w -> {
			dialog[0] = w;
			WinDriver.find(w, JcCFilterField.class).setText("b");
			click(w, "All");
			click(w, "OK");
		});
		// Filter "b" shows banana and blueberry; All selects both and keeps the hidden,
		// preselected apple, giving three.
		assertEquals(Arrays.asList("apple", "banana", "blueberry"), sorted(JcGItemMultiSelectDialog.getItems(null, "Multi", ITEMS, Arrays.asList("apple"))));
		assertFalse(dialog[0].isDisplayable(), "disposed after use");
		WinDriver.answer("Multi", w -> {
			click(w, "Invert");
			click(w, "OK");
		});
		// Unfiltered, Invert turns apple and cherry into banana and blueberry.
		assertEquals(Arrays.asList("banana", "blueberry"), sorted(JcItemMultiSelectDialog.getItems(null, "Multi", ITEMS, Arrays.asList("apple", "cherry"))));
	}

	@Test
	void multiSelectInvertKeepsTheHiddenSelection() {
		final Consumer<Window> invertFiltered = w -> {
			WinDriver.find(w, JcCFilterField.class).setText("b");
			click(w, "Invert");
			click(w, "OK");
		};
		WinDriver.answer("Multi", invertFiltered);
		// With "b" shown, Invert turns banana off and blueberry on, while the hidden apple stays
		// selected.
		assertEquals(Arrays.asList("apple", "blueberry"), sorted(JcGItemMultiSelectDialog.getItems(null, "Multi", ITEMS, Arrays.asList("apple", "banana"))));
		WinDriver.answer("Multi", invertFiltered);
		assertEquals(Arrays.asList("apple", "blueberry"), sorted(JcItemMultiSelectDialog.getItems(null, "Multi", ITEMS, Arrays.asList("apple", "banana"))));
	}

	@Test
	void multiSelectDemoEndsWhenItsDialogIsClosed() {
		WinDriver.answer("Bier", w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		// main is expected to return once its dialog gets a window-closing event, so the test can
		// finish.
		JcItemMultiSelectDialog.main(new String[0]);
	}

	/**
	 * Selection order is not compared, so results are sorted before the equality check.
	 */
	private static List<String> sorted(final JcArrayList<String> pList) {
		final List<String> ret = new java.util.ArrayList<>(pList.asList());
		ret.sort(null);
		return ret;
	}
}

/*
 * Exercises several Swing controls by clicking their buttons, typing into their documents, and
 * saving and reloading their state through JcSettings. The button helper finds a button by its
 * caption anywhere below a container, so these tests depend on the captions the panels set.
 */
package jc.lib.gui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.gui.util.JcUComponent;
import jc.lib.gui.window.dialog.JcEDialogResult;
import jc.lib.lang.JcETriState;
import jc.lib.session.JcSettings;

class JcControlsTest {

	/**
	 * Searches all nested AbstractButtons for this exact caption and throws with the caption when
	 * none matches.
	 */
	private static AbstractButton button(final Container pC, final String pText) {
		for (final AbstractButton b : JcUComponent.getChildren(pC, AbstractButton.class, true)) if (pText.equals(b.getText())) return b;
		throw new IllegalArgumentException(pText);
	}

	@Test
	void buttonBarsReportClicksAndErrors() {
		final List<Object> got = new ArrayList<>();
		// The listener receives the panel and the dialog result, and only the result is kept.
		final JcCOkCancelPanel ok = new JcCOkCancelPanel((p, r) -> got.add(r));
		button(ok, "OK").doClick();
		button(ok, "Cancel").doClick();
		assertEquals(List.of(JcEDialogResult.OK, JcEDialogResult.CANCEL), got);

		got.clear();
		final JcAddSaveDeletePanel bar = new JcAddSaveDeletePanel(new JcAddSaveDeletePanel.IStdAddSaveBarListener() {
			@Override public void iStdAddSaveBarListener_addClick() { got.add("add"); }
			// The SQLException from the save click must reach the exception callback with its
			// message instead of escaping doClick.
			@Override public void iStdAddSaveBarListener_saveClick() throws SQLException { throw new SQLException("db"); }
			@Override public void iStdAddSaveBarListener_deleteClick() { got.add("delete"); }
			@Override public void iStdAddSaveBarListener_exception(final Exception p0) { got.add(p0.getMessage()); }
		});
		button(bar, "Speichern").doClick();
		button(bar, "Als neu hinzufügen").doClick();
		// The save error comes first and then the add click, so each click is reported on its own
		// and in order.
		assertEquals(List.of("db", "add"), got);
	}

	@Test
	void argbPanelReportsTypingAndSavesAndLoads() throws Exception {
		final JcCARGBPanel p = new JcCARGBPanel();
		final List<JcCARGBPanel> events = new ArrayList<>();
		p.EVENT_CHANGED.addListener(events::add);
		p.setARGB(new JcColorARGB(255, 1, 2, 3));
		events.clear();
		// The text fields sit at odd child indexes: 1 is alpha, 3 red, 5 green and 7 blue,
		// matching the values checked after loading.
		final JTextField red = (JTextField) p.getComponent(3);
		red.setText("7"); // as typed: remove + insert
		// Although setText makes two document edits, the panel must fire EVENT_CHANGED only once.
		assertEquals(1, events.size());
		assertEquals(7, p.getARGB().Red);
		red.setText("0");
		events.clear();
		red.getDocument().insertString(1, "7", null); // typed after the 0: "07"
		assertEquals(1, events.size());
		// The text 07 is read as the number 7.
		assertEquals(7, p.getARGB().Red);

		final JcSettings s = new JcSettings(JcControlsTest.class);
		p.save(s, "argb");
		final JcCARGBPanel q = new JcCARGBPanel();
		// Loads what p saved under the same component name, so q shows p's four values.
		q.load(s, "argb", 0);
		assertEquals(List.of("255", "7", "2", "3"), List.of(((JTextField) q.getComponent(1)).getText(), ((JTextField) q.getComponent(3)).getText(),
				((JTextField) q.getComponent(5)).getText(), ((JTextField) q.getComponent(7)).getText()));

		final JcCCheckBox cb = new JcCCheckBox("c", e -> {});
		cb.setSelected(true);
		cb.save(s, "cb");
		final JcCCheckBox cb2 = new JcCCheckBox("c", e -> {});
		cb2.load(s, "cb", Boolean.FALSE);
		// The saved true wins over the default FALSE.
		assertEquals(true, cb2.isSelected());
	}

	@Test
	void tristateClicksCycleAndStatusLineIsDebounced() throws Exception {
		final JcCTristateCheckbox cb = new JcCTristateCheckbox("t");
		// With the third state allowed, three clicks from the start give DEFAULT, TRUE and FALSE
		// in turn.
		cb.setUserCanSelectThirdState(true);
		final List<JcETriState> states = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			cb.doClick();
			states.add(cb.getSelectionState());
		}
		assertEquals(List.of(JcETriState.DEFAULT, JcETriState.TRUE, JcETriState.FALSE), states);
		// Here the third state is not enabled, and a click on TRUE goes straight to FALSE.
		final JcCTristateCheckbox two = new JcCTristateCheckbox("t", JcETriState.TRUE);
		two.doClick();
		assertEquals(JcETriState.FALSE, two.getSelectionState());

		final JcGStatusPanel sp = new JcGStatusPanel("S:", "old");
		// Two quick updates leave the old text in place. Only after a 400 ms wait and a flush of
		// the event queue does the last text, b, appear.
		sp.updateText("a");
		sp.updateText("b");
		assertEquals("old", sp.getText());
		Thread.sleep(400);
		// Runs an empty task on the event thread so that any update queued there is done before
		// the check.
		javax.swing.SwingUtilities.invokeAndWait(() -> {});
		assertEquals("b", sp.getText());
	}

	@Test
	void doubleScrollBarGivesLongValue() {
		final List<Long> got = new ArrayList<>();
		// The listener receives the long value combined from the coarse and fine bars.
		final GJcDoubleScrollBar s = new GJcDoubleScrollBar("T", got::add);
		s.setMinimum(0);
		s.setMaximum(4096L * 100);
		final Component[] bars = s.getComponents();
		((JScrollBar) bars[0]).setValue(500); // coarse: steps of 410
		((JScrollBar) bars[1]).setValue(3);
		// 500 coarse steps of 410 plus 3 fine steps give 205003, which must be the last value
		// reported.
		assertEquals(500L * 410 + 3, got.get(got.size() - 1));
		((JScrollBar) bars[0]).setValue(1000);
		((JScrollBar) bars[1]).setValue(409);
		// 1000 × 410 + 409 = 410409 is above 4096 × 100 = 409600, so the value reported is 409600.
		assertEquals(409600L, got.get(got.size() - 1)); // clamped to the maximum
	}

}

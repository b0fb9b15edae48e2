/*
 * Covers window utilities: Escape disposing a frame, and the first window-position menu item
 * snapping the frame to the left half of the screen. It also checks that a result dialog built
 * around a component is modal and found as that component's window, and how tasks are run off the
 * event dispatch thread.
 */
package jc.lib.gui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.gui.enums.JcEDefaultCloseOperation;
import jc.lib.gui.menu.JcMenuSimple;
import jc.lib.gui.window.dialog.JcGResultDialog;

class JcUWindowTest {

	/**
	 * Runs the Escape action bound to the window's first child directly, so no keyboard focus or
	 * real key event is needed.
	 */
	private static void pressEscape(final java.awt.Container pWindow) {
		final JComponent c = (JComponent) pWindow.getComponents()[0];
		c.getActionForKeyStroke(KeyStroke.getKeyStroke("ESCAPE")).actionPerformed(new ActionEvent(c, 0, "esc"));
	}

	@Test
	void escapeClosesAndMenuPlacesAndDialogHoldsComponent() throws Exception {
		final JFrame f = new JFrame();
		JcUGui.activate_CloseOnEscape(f, JcEDefaultCloseOperation.DISPOSE);
		f.setVisible(true);
		pressEscape(f);
		assertFalse(f.isDisplayable());

		final JcMenuSimple menu = JcUWindowPosition.createMenu(f);
		((JMenuItem) menu.getMenuComponent(0)).doClick(); // "Left"
		final Rectangle screen = JcUWindow.getScreenRect();
		// For a 1920x1080 screen the expected bounds are 0,0,960,1080; an odd width rounds down in
		// the halving.
		assertEquals(new Rectangle(0, 0, screen.width / 2, screen.height), f.getBounds());

		final JLabel msg = new JLabel("m");
		final JcGResultDialog d = JcUWindow.createDialog(msg, msg, "t");
		assertTrue(d.isModal());
		assertSame(d, JcUGui.getWindowForComponent(msg));
		d.dispose();
	}

	@Test
	void runOutOfEdtRunsHereOrInNewThread() throws Exception {
		final AtomicReference<Exception> caught = new AtomicReference<>();
		// Called off the EDT, the task runs right here: null comes back instead of a thread, and
		// the thrown exception goes to the handler.
		assertNull(JcUEDT.runOutOfEDT(() -> { throw new Exception("x"); }, caught::set));
		assertEquals("x", caught.get().getMessage());

		final AtomicReference<Thread> t = new AtomicReference<>();
		// Called on the EDT, a new thread is expected back; it is joined to check that it
		// finished.
		SwingUtilities.invokeAndWait(() -> t.set(JcUEDT.runOutOfEDT(() -> {})));
		t.get().join();
		assertFalse(t.get().isAlive());
	}

}

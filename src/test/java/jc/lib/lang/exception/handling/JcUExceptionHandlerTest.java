/*
 * Checks how exceptions are handled by policy: printed to standard output, ignored, rethrown
 * wrapped, or shown in a dialog, as well as the global handler for uncaught exceptions. The first
 * test captures System.out and compares the whole output, so the order of its calls fixes the
 * expected text.
 */
package jc.lib.lang.exception.handling;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import jc.lib.gui.window.WinDriver;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;

@JcAppInfo(aTitle = "Handler Test", bVMjr = 1, cVMnr = 0, dVSec = 0, eVState = JcEAppReleaseState.BETA, fRelYr = 2024, gRelMth = 1, hRelDy = 1)
class JcUExceptionHandlerTest {

	@Test
	void handlesByPolicy() throws Exception {
		final PrintStream oldOut = System.out;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output goes to an auto-flushing buffer, and the finally block restores the original
		// stream.
		System.setOut(new PrintStream(out, true));
		try {
			JcUExceptionHandler.handleException(new IOException("a"), JcEExceptionHandling.SYSOUT);
			// IGNORE prints nothing, so b is absent from the expected output.
			JcUExceptionHandler.handleException(new IOException("b"), JcEExceptionHandling.IGNORE);
			JcUExceptionHandler.runSafe(() -> { throw new IOException("c"); }, JcEExceptionHandling.SYSOUT);
			// This call prints the registering line and installs the default uncaught handler,
			// which then reports the exception from the thread below.
			JcUExceptionHandler.registerExceptionHandler();
			final Thread t = new Thread(() -> { throw new IllegalStateException("boom"); });
			t.start();
			// join makes sure the handler has printed before the output is checked.
			t.join();
		} finally {
			System.setOut(oldOut);
			// Removes the JVM-wide handler so that later tests see uncaught exceptions as usual.
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
		assertEquals("Error: java.io.IOException: a\nError: java.io.IOException: c\nRegistering Exception Handler... OK\n"
				+ "Uncaught Exception was detected: java.lang.IllegalStateException: boom\n", out.toString());
		// THROW wraps the checked exception in a RuntimeException that keeps the original as its
		// cause.
		final RuntimeException e = assertThrows(RuntimeException.class, () -> JcUExceptionHandler.handleException(new IOException("d"), JcEExceptionHandling.THROW));
		assertEquals("d", e.getCause().getMessage());
		// runSafeReturn gives the fallback when the supplier throws.
		assertEquals("x", JcUExceptionHandler.runSafeReturn(() -> { throw new IOException(); }, "x"));
	}

	@Test
	void uiPolicyShowsAnErrorDialog() throws Exception {
		// Loads the app info so that the dialog takes its title from the annotation.
		JcUApp.init();
		// Handled on a separate thread because the modal dialog blocks until it is closed.
		final Thread t = new Thread(() -> JcUExceptionHandler.handleException(new IOException("shown"), JcEExceptionHandling.UI));
		t.start();
		// Without a display no dialog is shown, and the thread has to end on its own.
		if (!GraphicsEnvironment.isHeadless()) { // answer the modal dialog
			// Waits for a JDialog to open; disposing it lets the blocked thread continue.
			final JDialog dialog = (JDialog) WinDriver.waitFor(w -> w instanceof JDialog);
			assertNotNull(dialog);
			assertEquals(JcUApp.getDefaultDialogTitle(), dialog.getTitle());
			dialog.dispose();
		}
		t.join(5000);
		assertFalse(t.isAlive());
	}
}

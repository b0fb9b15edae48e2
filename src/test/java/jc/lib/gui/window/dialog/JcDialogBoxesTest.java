/*
 * Checks the confirm, input and error boxes by answering each from a helper thread that is started
 * before the blocking call opens the box. It also checks that the input box reads from the console
 * when run headless in a child JVM.
 */
package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jc.lib.gui.window.WinDriver;

class JcDialogBoxesTest {

	@BeforeAll
	static void registerApp() {
		WinDriver.registerApp();
	}

	@Test
	void boxesAnswerAsClicked() {
		// The answer is queued before the call because the call does not return until the box is
		// closed.
		WinDriver.click("WinTest", "No");
		assertEquals(JcEDialogResult.NO, JcConfirm.show(null, "Delete?"));
		WinDriver.click("WinTest", "OK");
		assertEquals("", JcInput.show("Name"), "no default: the field starts empty");
		WinDriver.click("WinTest", "OK");
		assertEquals("5", JcUDialog.showInput(null, "Size", "5"));
	}

	/** Run headless by {@link #consoleEnterGivesTheDefault()}: JcInput asks on the console. */
	public static void main(final String[] pArgs) {
		System.out.print(JcInput.show("Size", "5") + "," + JcInput.show("Size", "5"));
	}

	@Test
	void consoleEnterGivesTheDefault() throws Exception {
		// Runs this class's main in a fresh headless JVM, using the same java binary and class
		// path.
		final Process p = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), JcDialogBoxesTest.class.getName()).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write("\n7\n".getBytes()); // Enter, then 7
		}
		final String out = new String(p.getInputStream().readAllBytes());
		// The first prompt gets an empty line and keeps its default 5, the second gets 7; endsWith
		// skips any prompt text printed before.
		assertTrue(out.endsWith("5,7"), out);
	}

	@Test
	void errorBoxIsTitledWithTheCallersTitle() {
		final AtomicReference<String> title = new AtomicReference<>();
		WinDriver.answer("MyTitle", w -> {
			title.set(WinDriver.title(w));
			w.dispose();
		});
		JcMessage.error("MyTitle", new RuntimeException("boom"));
		assertEquals("MyTitle", title.get());
	}
}

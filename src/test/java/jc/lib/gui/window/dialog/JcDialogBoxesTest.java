package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		WinDriver.click("WinTest", "No");
		assertEquals(JcEDialogResult.NO, JcConfirm.show(null, "Delete?"));
		WinDriver.click("WinTest", "OK");
		assertEquals("", JcInput.show("Name"), "no default: the field starts empty");
		WinDriver.click("WinTest", "OK");
		assertEquals("5", JcUDialog.showInput(null, "Size", "5"));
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

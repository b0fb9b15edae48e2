/*
 * Checks command-line parsing. Parameters are registered on a processor built from raw arguments,
 * then queried for presence and values, and the same registrations drive the usage text. The class
 * annotation supplies the title and version that JcUApp.init reads. The second test goes through
 * the static wrapper, calling init before addOption and printOptions.
 */
package jc.lib.lang.commandlineargs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;

/**
 * After JcUApp.init, the title, the three version numbers and the release state make up the dialog
 * title checked below.
 */
@JcAppInfo(aTitle = "Arg Test", bVMjr = 1, cVMnr = 2, dVSec = 3, eVState = JcEAppReleaseState.BETA, fRelYr = 2024, gRelMth = 1, hRelDy = 2)
class JcArgProcessorTest {

	@Test
	void parsesFlagsValuesAndPrintsUsage() {
		JcUApp.init();
		assertEquals("Arg Test 1.2.3 BETA", JcUApp.getDefaultDialogTitle());

		// The leading bla is not a tag; -value=4 and -price=7 carry values after the equals sign.
		final JcArgProcessor ap = new JcArgProcessor("bla", "-debug", "-value=4", "-price=7");
		// The three texts after the description serve a present flag, a present value with %%
		// standing for it, and an absent flag; noEmail is absent, so its third text is listed
		// below.
		final JcArgParam noEmail = ap.addParameter(new JcArgParam(ap, "-noEmail", "Disables email", "Emails disabled", null, "Email sending allowed"));
		final JcArgParam debug = ap.addParameter(new JcArgParam(ap, "-debug", "Enables debug messages", "debug messages enabled", null, null));
		final JcArgParam value = ap.addParameter(new JcArgParam(ap, "-value", "set a value", null, "value set to [%%]", null));
		final JcArgParam schnaps = ap.addParameter(new JcArgParam(ap, "-schnaps", "set a lol", null, null, null));
		// This constructor takes no processor; the addParameter call supplies it.
		final JcArgParam price = ap.addParameter(new JcArgParam("-price", "set a price")); // gets the processor it is added to

		assertFalse(noEmail.containsFull());
		assertTrue(debug.containsFull());
		// A given value wins over the default, while the absent schnaps gets its default 666; with
		// a null default, toInt(0) falls back to 0.
		assertEquals(4, value.getValue("666").toInt());
		assertEquals(666, schnaps.getValue("666").toInt());
		assertEquals(0, schnaps.getValue(null).toInt(0));
		assertTrue(price.contains());
		assertEquals(7, price.getValue().toInt());
		// Without a default, getValue throws both for a missing tag (schnaps) and for a tag
		// present without a value (debug).
		assertThrows(IllegalArgumentException.class, () -> schnaps.getValue()); // tag without value, as documented
		assertThrows(IllegalArgumentException.class, () -> debug.getValue());

		// One line per parameter that has a text to show, in registration order; schnaps and price
		// have none.
		assertEquals("\tEmail sending allowed\n\tdebug messages enabled\n\tvalue set to [4]\n", ap.listActivatedOptions());
		final String cmd = ap.getCommandLine();
		assertTrue(cmd.startsWith("java "), cmd);
		// The usage line lists each tag in brackets in registration order.
		assertTrue(cmd.contains("[-noEmail] [-debug] [-value] [-schnaps] [-price] \n"), cmd);
		assertTrue(cmd.contains("[-debug]   Enables debug messages\n"), cmd);

		// flags without value print "null" instead of throwing
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		ap.printParameters("Usage: ", new PrintStream(out, true));
		// Each tag is padded to the width of the longest, -schnaps, before its value.
		assertTrue(out.toString().contains("-debug   null\n-value   4\n-schnaps null\n-price   7\n"), out.toString());
	}

	@Test
	void addOptionWorksOnTheSingleton() {
		// init sets up the shared processor and returns it; options added later through the static
		// helpers go onto the same object, so contains sees -gui.
		final JcArgProcessor ap = JcUArgProcessor.init("-gui=1");
		JcUArgProcessor.addOption("-gui", "shows the window");
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		JcUArgProcessor.printOptions("Usage: ", new PrintStream(out, true));
		assertTrue(out.toString().contains("[-gui] \n-gui 1\n"), out.toString());
		assertTrue(ap.contains("-gui"));
	}
}

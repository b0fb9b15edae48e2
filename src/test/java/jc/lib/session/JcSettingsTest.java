/*
 * Checks the preference-backed settings store: values written through one JcSettings for this
 * class are read back through a second instance. The values covered are ints, booleans, files,
 * text-field contents and frame bounds, with defaults for missing keys. An extra id gives a
 * separate set of values, and component tags fall back from the component's name to its class
 * name. The preference node is removed after each test so every run starts empty.
 */
package jc.lib.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Path;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcSettingsTest {

	@AfterEach
	void clear() throws Exception {
		// Removes the node this class's settings are expected under, so values left by one run
		// cannot satisfy the loads of the next.
		Preferences.userNodeForPackage(JcSettingsTest.class).node("JcSettingsTest").removeNode();
	}

	@Test
	void saveAndLoad_intsBooleansFilesTextFieldsFrames(@TempDir final Path pDir) {
		final JcSettings s = new JcSettings(JcSettingsTest.class);
		s.saveInt("count", 7);
		s.saveBoolean("flag", true);
		final File f = pDir.resolve("x.txt").toFile();
		s.saveFile("file", f);
		final JTextField tf = new JTextField("hello");
		s.save(tf, "text");
		final JFrame frame = new JFrame();
		frame.setBounds(10, 20, 300, 200);
		s.saveFrame(frame);
		frame.dispose();

		final JcSettings t = new JcSettings(JcSettingsTest.class);
		assertEquals(7, t.loadInt("count", 1));
		assertEquals(1, t.loadInt("none", 1));
		assertTrue(t.loadBoolean("flag", false));
		// The loaded file comes back absolute; with the flag set, the same entry gives null
		// because x.txt was never created.
		assertEquals(f.getAbsoluteFile(), t.loadFile("file", false));
		assertNull(t.loadFile("file", true), "file does not exist");
		final JTextField tf2 = new JTextField();
		t.load(tf2, "text", "default");
		assertEquals("hello", tf2.getText());
		t.load(tf2, "none", "default");
		assertEquals("default", tf2.getText());
		final JFrame frame2 = new JFrame();
		t.loadFrame(frame2);
		// The second frame takes the bounds saved from the first one, including position and size.
		assertEquals(new Rectangle(10, 20, 300, 200), frame2.getBounds());
		frame2.dispose();

		assertFalse(new JcSettings(JcSettingsTest.class, "other").loadBoolean("flag", false), "additional id has its own values");
		tf.setName("field");
		assertEquals("field", JcSettings.getComponentTag(tf));
		// tf2 has no name, so the class name is the tag.
		assertEquals(JTextField.class.getName(), JcSettings.getComponentTag(tf2));
	}
}

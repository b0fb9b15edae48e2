/*
 * End-to-end tests of the picture viewer's main window, all run on one shared window that start
 * opens once on a temporary tree of small generated pictures, a broken png and a text file. Each
 * test drives the window through key and mouse events, dialog responders and direct field access.
 * It then checks the window's state or counts the pixels of a colour in screen captures. Because
 * sWindow is shared, most tests first reset it with openDir. keyWithDialogs presses keys on a
 * separate thread, so dialogs that block the key handler can be answered from the test thread.
 */
package jc.pictser.v4.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.gui.window.WinDriver;
import jc.pictser.v4.JcPicster4;
import jc.pictser.v4.enums.ELoadStatus;
import jc.pictser.v4.files.PicDirectory;
import jc.pictser.v4.files.PicFile;
import jc.pictser.v4.util.UConstants;
import jc.pictser.v4.util.UPictureCache;

/** The viewer's jobs, run through its keys and mouse as a user would, on one window. */
class MainWindowTest {

	/**
	 * Filled by JUnit before start runs, and shared by every test because the window stays open on
	 * this tree.
	 */
	@TempDir static Path	sTemp;
	static File				sRoot;
	static File				sSub;
	/**
	 * The one viewer window all tests drive; open sets it by finding the MainWindow among the open
	 * frames.
	 */
	static MainWindow		sWindow;

	@BeforeAll
	static void start() throws Exception {
		// The root holds the folders empty and sub, four valid pictures, e.png holding text, and a
		// .txt the list must skip; sub holds three pictures.
		sRoot = sTemp.resolve("pics").toFile();
		sSub = new File(sRoot, "sub");
		new File(sRoot, "empty").mkdirs();
		sSub.mkdirs();
		picture(new File(sRoot, "a.png"), "png", Color.RED);
		picture(new File(sRoot, "b.jpg"), "jpg", Color.GREEN);
		picture(new File(sRoot, "c.gif"), "gif", Color.BLUE);
		picture(new File(sRoot, "d.bmp"), "bmp", Color.WHITE);
		Files.writeString(new File(sRoot, "e.png").toPath(), "no picture");
		Files.writeString(new File(sRoot, "notes.txt").toPath(), "not listed");
		for (int i = 0; i < 3; i++) picture(new File(sSub, "s" + i + ".png"), "png", Color.ORANGE);
		// Stores sub as the last chosen folder, so start-up opens it before the folder of the
		// b.jpg argument, which start_opensFolderOfFileArgument checks.
		java.util.prefs.Preferences.userNodeForPackage(MainWindow.class).put(UConstants.PREF_DIR, sSub.getPath());

		open(new File(sRoot, "b.jpg").getPath());
	}

	static void open(final String pArgument) throws InterruptedException {
		// main does not hand back the window, so it is looked up among all open frames and then
		// awaited.
		JcPicster4.main(new String[] { pArgument });
		for (final Frame f : Frame.getFrames())
			if (f instanceof MainWindow) sWindow = (MainWindow) f;
		waitFor(() -> sWindow.isShowing());
		// The window is then sized to the whole screen, so the pixel areas used below fall inside
		// it.
		if (!Toolkit.getDefaultToolkit().isFrameStateSupported(Frame.MAXIMIZED_BOTH)) // no window manager (plain Xvfb)
			sWindow.setBounds(sWindow.getGraphicsConfiguration().getBounds());
	}

	static void picture(final File pFile, final String pFormat, final Color pColor) throws Exception {
		// A single-colour 40x30 image; ImageIO picks the writer from the format name passed with
		// the file.
		final BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		final java.awt.Graphics g = img.getGraphics();
		g.setColor(pColor);
		g.fillRect(0, 0, 40, 30);
		ImageIO.write(img, pFormat, pFile);
	}

	static void waitFor(final BooleanSupplier pCondition) throws InterruptedException {
		// Polls every 100 ms for up to 150 rounds (about 15 s), then asserts once more so a
		// timeout fails the test.
		for (int i = 0; i < 150 && !pCondition.getAsBoolean(); i++) Thread.sleep(100);
		assertTrue(pCondition.getAsBoolean());
	}

	static void key(final int pKeyCode, final int pModifiers) {
		// Calls the window's key handler directly, with no focus needed, a time of 0 and no key
		// char, on the calling thread rather than the event thread.
		sWindow.frame_keyDown(new KeyEvent(sWindow, KeyEvent.KEY_PRESSED, 0, pModifiers, pKeyCode, KeyEvent.CHAR_UNDEFINED));
	}

	static void mouse(final int pId, final int pX, final int pY, final int pButton) {
		// Dispatched synchronously with a click count of 1 and no popup trigger; the coordinates
		// are relative to the window.
		sWindow.dispatchEvent(new MouseEvent(sWindow, pId, 0, 0, pX, pY, 1, false, pButton));
	}

	/** Presses the key in another thread and lets each responder answer the next dialog that it opens. */
	@SafeVarargs
	static void keyWithDialogs(final int pKeyCode, final int pModifiers, final Consumer<JDialog>... pResponders) throws Exception {
		// The key runs on its own thread because its handler opens modal dialogs that block until
		// they are answered.
		final Thread t = new Thread(() -> key(pKeyCode, pModifiers));
		t.start();
		for (final Consumer<JDialog> responder : pResponders) {
			final AtomicReference<JDialog> dialog = new AtomicReference<>();
			// Takes the last showing JDialog. Waiting for each one to close before the next is
			// looked for keeps the next dialog from being confused with the one just answered.
			waitFor(() -> {
				for (final Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) dialog.set((JDialog) w);
				return dialog.get() != null;
			});
			// Responders touch Swing components, so they run on the event thread.
			SwingUtilities.invokeAndWait(() -> responder.accept(dialog.get()));
			waitFor(() -> !dialog.get().isShowing());
		}
		// The key thread must end within 15 s after the last responder; a dialog left unanswered
		// keeps it alive and fails the test.
		t.join(15000);
		assertFalse(t.isAlive());
	}

	static <T extends Component> T find(final Container pParent, final Class<T> pClass, final String pText) {
		// With a text given, every match is cast to AbstractButton, so texts are passed only for
		// button classes; a null text accepts any component of the class.
		return WinDriver.find(pParent, pClass, c -> pText == null || pText.equals(((AbstractButton) c).getText()));
	}

	static Consumer<JDialog> click(final String pButton) { return d -> find(d, AbstractButton.class, pButton).doClick(); }

	static Consumer<JDialog> type(final String pText) {
		return d -> {
			// Fills the dialog's first text field and confirms it with OK, as an input dialog
			// expects.
			find(d, JTextField.class, null).setText(pText);
			find(d, AbstractButton.class, "OK").doClick();
		};
	}

	static Consumer<JDialog> choose(final File pDir) {
		return d -> {
			final JFileChooser jfc = find(d, JFileChooser.class, null);
			// Selects the folder and approves it as the chooser's approve button would.
			jfc.setSelectedFile(pDir);
			jfc.approveSelection();
		};
	}

	static Consumer<JDialog> text(final AtomicReference<String> pText) {
		return d -> {
			// Keeps the option pane's message as text before closing it with OK, so the caller can
			// check result messages.
			pText.set(String.valueOf(find(d, JOptionPane.class, null).getMessage()));
			find(d, AbstractButton.class, "OK").doClick();
		};
	}

	static void openDir(final File pDir) throws InterruptedException {
		// Opens the folder, forces the first entry and list view (mode 0), shows it, then waits
		// 800 ms for painting and loading before any pixels are counted.
		sWindow.setDir(pDir, true);
		sWindow.mDirectory.setIndex(0);
		sWindow.mDisplayMode = 0;
		sWindow.showFile();
		Thread.sleep(800);
	}

	static String currentName() { return sWindow.mDirectory.getCurrentPicFile().getFile().getName(); }

	static int count(final Rectangle pArea, final Color pColor) throws Exception {
		// The areas are window coordinates used as screen coordinates; this holds while the window
		// covers the screen from its top-left corner.
		final BufferedImage shot = new Robot().createScreenCapture(pArea);
		int ret = 0;
		for (int x = 0; x < shot.getWidth(); x++)
			for (int y = 0; y < shot.getHeight(); y++)
				if ((shot.getRGB(x, y) & 0xFFFFFF) == (pColor.getRGB() & 0xFFFFFF)) ret++;
		return ret;
	}

	static Rectangle line(final int pIndex) {
		// List line pIndex as a 150 by 12 area starting 10 pixels above FILELIST_BASE.y + pIndex *
		// PIXELS_PER_LINE.
		return new Rectangle(MainWindow_01_Painting.FILELIST_BASE.x, MainWindow_01_Painting.FILELIST_BASE.y + pIndex * MainWindow_01_Painting.PIXELS_PER_LINE - 10, 150, 12);
	}

	/** Run in its own JVM by {@link #esc_closesTheWindowSavesAndEnds()}: opens the viewer on the folder and presses Esc. */
	public static void main(final String[] pArgs) throws Exception {
		// Runs in a process started by esc_closesTheWindowSavesAndEnds, with its own user.home and
		// preference root.
		open(pArgs[0]);
		key(KeyEvent.VK_ESCAPE, 0);
		Thread.sleep(10000);
		// Esc ending the process gives exit code 0; exiting with 3 after 10 s makes a missing
		// shutdown visible to the launcher.
		System.exit(3); // not ended by Esc
	}

	@Test
	void esc_closesTheWindowSavesAndEnds() throws Exception {
		final File home = sTemp.resolve("home").toFile();
		// A separate JVM with a fresh home and preference root, so saving on close can be checked
		// and its exit does not end this run.
		final Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
				"-Djava.util.prefs.userRoot=" + home, MainWindowTest.class.getName(), sRoot.getPath()).inheritIO().start();
		// 30 s is more than the 10 s wait in main; exit code 0 means Esc ended the process, not
		// the fallback exit with 3.
		assertTrue(p.waitFor(30, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		assertTrue(new File(home, ".JcPicster4").isDirectory(), "RepoFilesManager.checkSave() ran");
	}

	@Test
	void browserAndEditorKeys_handTheFolderToTheDesktop() throws Exception {
		// Skipped where java.awt.Desktop is not supported.
		Assumptions.assumeTrue(Desktop.isDesktopSupported());
		openDir(sRoot);
		if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) { // opened, or the desktop's error shown (no file browser here)
			final Thread t = new Thread(() -> key(KeyEvent.VK_B, 0));
			t.start();
			// B either returns or opens an error dialog; any showing dialog is answered with OK so
			// the key thread can end.
			waitFor(() -> !t.isAlive() || Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
			for (final Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) SwingUtilities.invokeAndWait(() -> click("OK").accept((JDialog) w));
			t.join(5000);
			assertFalse(t.isAlive());
		}
		if (!Desktop.getDesktop().isSupported(Desktop.Action.EDIT)) // the JDK's own answer where it can't edit (most Linux desktops)
			assertThrows(UnsupportedOperationException.class, () -> key(KeyEvent.VK_E, 0));
	}

	@Test
	void start_opensFolderOfFileArgument_afterLastChosenFolder() {
		// The argument was a file in sRoot, so that folder is open; sub is in the index map
		// because the stored folder was opened first.
		assertEquals(sRoot, sWindow.mDirectory.getDirectory());
		assertTrue(sWindow.mDirectoryIndices.containsKey(sSub), "opened the stored folder first");
		assertTrue(sWindow.getTitle().startsWith("JC Picster 4 4.5.19 BETA"), sWindow.getTitle());
		assertNotNull(sWindow.getIconImage());
		assertTrue(sWindow.getExtendedState() == Frame.MAXIMIZED_BOTH || !Toolkit.getDefaultToolkit().isFrameStateSupported(Frame.MAXIMIZED_BOTH));
	}

	@Test
	void folderView_colouredList_pictureFitted_brokenAndEmptyShown() throws Exception {
		openDir(sRoot);
		// empty, sub, a.png, b.jpg, c.gif, d.bmp, e.png: folders first, no .txt
		assertEquals(7, sWindow.mDirectory.getFileCount());
		assertEquals("empty", currentName());
		assertTrue(count(line(0), UConstants.COLOR_INDEX) > 0, "current line");
		assertTrue(count(line(1), UConstants.COLOR_DIR) > 0, "folder line");
		// The RAM line is expected in yellow in the top 12 pixels of the right 300.
		assertTrue(count(new Rectangle(sWindow.getWidth() - 300, 0, 300, 12), Color.YELLOW) > 0, "RAM line");

		sWindow.mDirectory.setIndex(2);
		sWindow.showFile();
		Thread.sleep(800);
		// 1600 is the whole 40x40 sample area, so after fitting the red picture covers the centre
		// completely.
		assertTrue(count(new Rectangle(sWindow.getWidth() / 2 - 20, sWindow.getHeight() / 2 - 20, 40, 40), Color.RED) == 1600, "a.png fills the middle");
		assertTrue(sWindow.mImageBounds.width == sWindow.getWidth() || sWindow.mImageBounds.height == sWindow.getHeight(), "fitted to the window");

		// Index 6 is e.png, text under a .png name, expected to show the bad colour at the top.
		sWindow.mDirectory.setIndex(6);
		sWindow.showFile();
		Thread.sleep(800);
		assertTrue(count(new Rectangle(200, 0, 200, 25), UConstants.COLOR_BAD) > 0, "[not a picture]");
		sWindow.mDirectory.setIndex(5);
		sWindow.showFile();
		Thread.sleep(800);
		assertTrue(count(line(6), UConstants.COLOR_BAD) > 0, "loaded non-picture in the list");
		assertTrue(count(line(2), UConstants.COLOR_PIC_LOADED) > 0, "loaded picture in the list");

		openDir(new File(sRoot, "empty"));
		// An empty folder shows the no-files message in the bad colour.
		assertTrue(count(new Rectangle(60, 80, 250, 25), UConstants.COLOR_BAD) > 0, MainWindow_01_Painting.NO_FILES_IN_DIRECTORY);
	}

	@Test
	void navigation_upDownPagesFoldersAndRememberedPositions() throws Exception {
		openDir(sRoot);
		// Down and S each move one entry down, from empty (0) to a.png (2); W and two Ups go back
		// three, wrapping from 0 to the last index, 6.
		key(KeyEvent.VK_DOWN, 0);
		key(KeyEvent.VK_S, 0);
		assertEquals("a.png", currentName());
		key(KeyEvent.VK_W, 0);
		key(KeyEvent.VK_UP, 0);
		key(KeyEvent.VK_UP, 0);
		assertEquals("e.png", currentName(), "wraps at the top");
		key(KeyEvent.VK_PAGE_DOWN, 0);
		// Page down moves 20 entries modulo the 7 entries, giving 5; page up gives (5-20) mod 7 =
		// 6.
		assertEquals((6 + 20) % 7, sWindow.mDirectory.getIndex());
		key(KeyEvent.VK_PAGE_UP, 0);
		assertEquals(6, sWindow.mDirectory.getIndex());

		sWindow.mDirectory.setIndex(1);
		// Right on the sub folder at index 1 enters it.
		key(KeyEvent.VK_RIGHT, 0);
		assertEquals(sSub, sWindow.mDirectory.getDirectory());
		key(KeyEvent.VK_D, 0); // a picture: stays
		assertEquals(sSub, sWindow.mDirectory.getDirectory());
		// Down then A leaves sub at index 1 (s1.png), which is where Right lands later.
		key(KeyEvent.VK_DOWN, 0);
		key(KeyEvent.VK_A, 0);
		assertEquals(sRoot, sWindow.mDirectory.getDirectory());
		assertEquals("sub", currentName(), "lands on the folder it came from");
		key(KeyEvent.VK_RIGHT, 0);
		assertEquals("s1.png", currentName(), "position in the folder remembered");
		key(KeyEvent.VK_LEFT, 0);
	}

	@Test
	void space_switchesToTilesAndBack() throws Exception {
		openDir(sRoot);
		// Space switches to tiles (mode 1); 1500 ms lets them render before the screen is searched
		// for folder tiles and c.gif's blue.
		key(KeyEvent.VK_SPACE, 0);
		Thread.sleep(1500);
		assertEquals(1, sWindow.mDisplayMode);
		assertTrue(count(new Rectangle(0, 0, sWindow.getWidth(), sWindow.getHeight()), new Color(240, 200, 70)) > 0, "folder tiles");
		assertTrue(count(new Rectangle(0, 0, sWindow.getWidth(), sWindow.getHeight()), Color.BLUE) > 0, "picture tiles");
		key(KeyEvent.VK_SPACE, 0);
		assertEquals(0, sWindow.mDisplayMode);
	}

	@Test
	void zoomAndPan_keysWheelDragAndMiddleButton() throws Exception {
		openDir(sRoot);
		sWindow.mDirectory.setIndex(2);
		sWindow.showFile();
		Thread.sleep(500);
		// Plus and minus step the scale by 0.1 from 1; numpad 8 and 6 pan by 50 pixels, with up as
		// negative Y; numpad 0 resets the pan.
		key(KeyEvent.VK_PLUS, 0);
		assertEquals(1.1f, sWindow.mScaleFac, 1e-4);
		key(KeyEvent.VK_SUBTRACT, 0);
		assertEquals(1f, sWindow.mScaleFac, 1e-4);
		key(KeyEvent.VK_NUMPAD8, 0);
		key(KeyEvent.VK_NUMPAD6, 0);
		assertEquals(-50, sWindow.mScaleY);
		assertEquals(50, sWindow.mScaleX);
		key(KeyEvent.VK_NUMPAD0, 0);
		assertEquals(0, sWindow.mScaleX);

		final Rectangle ib = sWindow.mImageBounds;
		// Wheel rotation -1, 100 pixels right of the picture centre, expected to zoom in and shift
		// the offset to that side.
		sWindow.dispatchEvent(new MouseWheelEvent(sWindow, MouseEvent.MOUSE_WHEEL, 0, 0, ib.x + ib.width / 2 + 100, ib.y + ib.height / 2, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
		assertTrue(sWindow.mScaleFac > 1f, "wheel up zooms in");
		assertTrue(sWindow.mScaleX > 0, "toward the pointer");

		// Middle click resets the zoom; a left drag from (100,100) to (130,80), a move of
		// (+30,-20), is expected to set the offset to (-30,20).
		mouse(MouseEvent.MOUSE_CLICKED, 10, 10, MouseEvent.BUTTON2);
		assertEquals(1f, sWindow.mScaleFac, 1e-4);
		mouse(MouseEvent.MOUSE_PRESSED, 100, 100, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_DRAGGED, 130, 80, MouseEvent.BUTTON1);
		assertEquals(-30, sWindow.mScaleX);
		assertEquals(20, sWindow.mScaleY);
		// Resets the pan for later tests on the shared window.
		key(KeyEvent.VK_NUMPAD0, 0);
	}

	@Test
	void delete_markDeleteEmptyFoldersAndPurge() throws Exception {
		// A separate tree so deletions leave sRoot alone: empty folders, three identical red
		// pictures (x1, x2, sub1/x3) and a blue y.png.
		final File dir = sTemp.resolve("del").toFile();
		final File deep = new File(dir, "emptyB/emptyC");
		deep.mkdirs();
		new File(dir, "emptyA").mkdirs();
		final File x1 = new File(dir, "x1.png"), x2 = new File(dir, "x2.png"), x3 = new File(dir, "sub1/x3.png"), other = new File(dir, "y.png");
		x3.getParentFile().mkdirs();
		picture(x1, "png", Color.RED);
		Files.copy(x1.toPath(), x2.toPath());
		Files.copy(x1.toPath(), x3.toPath());
		picture(other, "png", Color.BLUE);
		openDir(dir);
		sWindow.mDirectory.setIndex(4); // emptyA, emptyB, sub1, x1, x2, y
		final int before = sWindow.mDirectory.getFileCount();

		// Delete marks x2 and takes it out of the list; Ctrl+Delete asks for confirmation, and No
		// is expected to clear the marks and restore the list.
		key(KeyEvent.VK_DELETE, 0);
		assertEquals(1, sWindow.mFilesMarkedForDeletion.size());
		assertEquals(before - 1, sWindow.mDirectory.getFileCount(), "leaves the list");
		keyWithDialogs(KeyEvent.VK_DELETE, InputEvent.CTRL_DOWN_MASK, click("No"));
		assertEquals(0, sWindow.mFilesMarkedForDeletion.size());
		assertEquals(before, sWindow.mDirectory.getFileCount());

		// Marks x1 at index 3; Yes deletes it and the result message is kept.
		sWindow.mDirectory.setIndex(3);
		key(KeyEvent.VK_DELETE, 0);
		final AtomicReference<String> msg = new AtomicReference<>();
		keyWithDialogs(KeyEvent.VK_DELETE, InputEvent.CTRL_DOWN_MASK, click("Yes"), text(msg));
		assertFalse(x1.exists());
		assertEquals("1 file were deleted.", msg.get());

		// Shift+Delete removes emptyA, and emptyB once emptyC is gone, but not dir itself.
		keyWithDialogs(KeyEvent.VK_DELETE, InputEvent.SHIFT_DOWN_MASK, click("Yes"), text(msg));
		assertFalse(new File(dir, "emptyA").exists());
		assertFalse(new File(dir, "emptyB").exists(), "parent left empty");
		assertTrue(dir.exists());

		openDir(dir); // sub1, x2, y
		sWindow.mDirectory.setIndex(1);
		key(KeyEvent.VK_DELETE, 0);
		// With x2 marked: confirm, acknowledge, choose dir as the top folder, then read the
		// result; x3 has the same bytes and lies below dir, while y.png differs and stays.
		keyWithDialogs(KeyEvent.VK_DELETE, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, click("Yes"), click("OK"), choose(dir), text(msg));
		assertFalse(x2.exists());
		assertFalse(x3.exists(), "same content below the top folder");
		assertTrue(other.exists());
		assertEquals("2 files were deleted.", msg.get());
	}

	@Test
	void deleteEmptyFolders_keepsTheChosenFolderAndThoseAbove() throws Exception {
		final File up = sTemp.resolve("up").toFile(), chosen = new File(up, "chosen");
		new File(chosen, "e1/e2").mkdirs(); // up holds only chosen, chosen only the empty e1/e2
		openDir(chosen);
		final AtomicReference<String> msg = new AtomicReference<>();
		// Two are deleted, e2 and then e1; chosen is then empty and up holds only chosen, yet both
		// are expected to stay.
		keyWithDialogs(KeyEvent.VK_DELETE, InputEvent.SHIFT_DOWN_MASK, click("Yes"), text(msg));
		assertFalse(new File(chosen, "e1").exists());
		assertTrue(chosen.isDirectory(), "the chosen folder stays");
		assertTrue(up.isDirectory(), "its parent stays");
		assertEquals("2 empty directories were deleted.", msg.get());
	}

	@Test
	void functionKeys_helpFolderChoiceAndCacheSize() throws Exception {
		openDir(sRoot);
		final AtomicReference<String> msg = new AtomicReference<>();
		// F1 shows the help as an option pane containing an HTML table of keys.
		keyWithDialogs(KeyEvent.VK_F1, 0, text(msg));
		assertTrue(msg.get().contains("<tr><td>Space</td><td>Switch view</td></tr>"));

		// F2 opens a folder chooser; the chosen folder is opened and stored under PREF_DIR.
		keyWithDialogs(KeyEvent.VK_F2, 0, choose(sSub));
		assertEquals(sSub, sWindow.mDirectory.getDirectory());
		assertEquals(sSub.getPath(), sWindow.mPrefs.get(UConstants.PREF_DIR, null));

		// F3 asks for the cache size in MB: a number is accepted and confirmed with another OK,
		// non-numeric text gives a message naming it, and closing the window keeps 5.
		keyWithDialogs(KeyEvent.VK_F3, 0, type("5"), click("OK"));
		assertEquals(5, UPictureCache.getCacheSizeMB());
		keyWithDialogs(KeyEvent.VK_F3, 0, type("many"), text(msg));
		assertTrue(msg.get().contains("many"), msg.get());
		keyWithDialogs(KeyEvent.VK_F3, 0, d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		assertEquals(5, UPictureCache.getCacheSizeMB());
	}

	@Test
	void backgroundLoading_fillsCache_andFreesBeyondItsSize() throws Exception {
		openDir(sRoot);
		final PicFile d = sWindow.mDirectory.getPicFile(5);
		// Waits until background loading is done with d.bmp at index 5, so the cache holds data.
		waitFor(() -> d.getLoadStatus() != ELoadStatus.LOADING_DATA);
		assertTrue(UPictureCache.getTotalSizeInRam() > 0);
		// A 0 MB cache must free d's data, sending it back to LOADING_DATA with no size in RAM;
		// 1024 then restores room for later tests.
		keyWithDialogs(KeyEvent.VK_F3, 0, type("0"), click("OK"));
		waitFor(() -> d.getLoadStatus() == ELoadStatus.LOADING_DATA && d.getSizeInRAM() == 0);
		keyWithDialogs(KeyEvent.VK_F3, 0, type("1024"), click("OK"));
	}

	@Test
	void backgroundLoading_folderOpenedWhileTheLastFileOfThePreviousLoads() throws Exception {
		final File slow = sTemp.resolve("slow").toFile(), next = sTemp.resolve("next").toFile();
		slow.mkdirs();
		next.mkdirs();
		// f00 to f13 are pictures; f14 is a named pipe, so opening it for reading blocks until a
		// writer opens it.
		for (int i = 0; i < 14; i++) picture(new File(slow, String.format("f%02d.png", i)), "png", Color.RED);
		final File last = new File(slow, "f14.png"); // a pipe: its load lasts until this test closes it
		assertEquals(0, new ProcessBuilder("mkfifo", last.getPath()).start().waitFor());
		for (int i = 0; i < 3; i++) picture(new File(next, "n" + i + ".png"), "png", Color.GREEN);
		sWindow.mDisplayMode = 0;
		sWindow.mDirectoryIndices.put(slow, 4); // f14 is neither among the 10 after nor the 4 before: loaded last
		sWindow.setDir(slow, true);
		final PicDirectory dir = sWindow.mDirectory;
		// Waits until all 14 real pictures have loaded, which leaves the loader on f14.
		waitFor(() -> { for (int i = 0; i < 14; i++) if (dir.getPicFile(i).getLoadStatus() == ELoadStatus.LOADING_DATA) return false; return true; });
		// The next folder is set while f14's load is still under way; closing the writer
		// afterwards ends that read with no data.
		try (FileOutputStream out = new FileOutputStream(last)) { // opens once the loader reads f14
			sWindow.setDir(next, true);
		}
		final PicDirectory nextDir = sWindow.mDirectory;
		// Passes once loading in the new folder gets as far as n2, after the old folder's last
		// load has ended.
		waitFor(() -> nextDir.getPicFile(2).getLoadStatus() != ELoadStatus.LOADING_DATA);
	}

	@Test
	void pointer_hidesASecondAfterTheLastMove() throws Exception {
		// A move shows the default pointer; after 1.5 s with no moves it is expected to be the
		// custom one.
		mouse(MouseEvent.MOUSE_MOVED, 20, 20, MouseEvent.NOBUTTON);
		waitFor(() -> sWindow.getCursor().getType() == Cursor.DEFAULT_CURSOR);
		Thread.sleep(1500);
		assertEquals(Cursor.CUSTOM_CURSOR, sWindow.getCursor().getType());
	}
}

/*
 * Turns key presses into navigation, view switching, zoom, dialogs and file operations, with
 * deletion left to subclasses through the abstract hooks. Up, down and page keys move mDirectory's
 * index and then call setFile, while Left opens the parent directory. Delete is dispatched by its
 * modifiers, and getHelpMessage builds the F1 table from the cache size at call time.
 */
package jc.pictser.v4.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jc.lib.gui.window.dialog.JcUDialog;
import jc.pictser.v4.util.UConstants;
import jc.pictser.v4.util.UOperatingSystem;
import jc.pictser.v4.util.UPictureCache;

public abstract class MainWindow_03_Keys extends MainWindow_02_Zoom {

	private static final long serialVersionUID = -515055995652910485L;

	protected abstract void markCurrentFileForDeletion();
	protected abstract void deleteMarkedFiles();
	protected abstract void purgeMarkedFiles();
	protected abstract void deleteEmptyDirectories();

	public MainWindow_03_Keys() {
		// Registered in the constructor, so every concrete window handles keys on the event
		// thread.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent pE) {
				frame_keyDown(pE);
			}
		});
	}

	protected void frame_keyDown(KeyEvent pKey) {
		switch (pKey.getKeyCode()) {
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_A:
				// Opens the parent of the absolute directory path; getParentFile returns null at a
				// filesystem root, and that null is what setDir receives.
				setDir(mDirectory.getDirectory().getAbsoluteFile().getParentFile(), false);
				break;
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_D:
				setFile(true);
				break;
			case KeyEvent.VK_PAGE_UP:
				// Page keys move the index by SCROLL_BIG entries in one step.
				mDirectory.changeIndex(-UConstants.SCROLL_BIG);
				setFile(false);
				break;
			case KeyEvent.VK_PAGE_DOWN:
				mDirectory.changeIndex(UConstants.SCROLL_BIG);
				setFile(false);
				break;
			case KeyEvent.VK_UP:
			case KeyEvent.VK_W:
				mDirectory.changeIndex(-1);
				setFile(false);
				break;
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_S:
				mDirectory.changeIndex(+1);
				setFile(false);
				break;
			case KeyEvent.VK_ESCAPE:
				// Runs the dispose chain, which stops the cursor thread and the paint pool.
				this.dispose();
				break;
			case KeyEvent.VK_SPACE:
				switchDisplayMode();
				break;
			case KeyEvent.VK_F1:
				JcUDialog.showMessage(this, getHelpMessage());
				break;
			case KeyEvent.VK_F2:
				selectDir();
				break;
			case KeyEvent.VK_F3:
				UPictureCache.changeCacheSize();
				break;
			// The main-keyboard and numeric-keypad minus and plus keys both zoom.
			case KeyEvent.VK_MINUS:
			case KeyEvent.VK_SUBTRACT:
				zoomOut();
				break;
			case KeyEvent.VK_PLUS:
			case KeyEvent.VK_ADD:
				zoomIn();
				break;
			// Numpad 8, 2, 4 and 6 pan by VIEW_SCROLL; numpad 0 resets zoom and pan.
			case KeyEvent.VK_NUMPAD8:
				scrollUp();
				break;
			case KeyEvent.VK_NUMPAD2:
				scrollDown();
				break;
			case KeyEvent.VK_NUMPAD4:
				scrollLeft();
				break;
			case KeyEvent.VK_NUMPAD6:
				scrollRight();
				break;
			case KeyEvent.VK_NUMPAD0:
				resetZoom();
				break;
			case KeyEvent.VK_B:
				UOperatingSystem.openInFileBrowser(mDirectory.getDirectory());
				break;
			case KeyEvent.VK_E:
				UOperatingSystem.openFileInEditor(mDirectory.getDirectory());
				break;
			case KeyEvent.VK_DELETE:
				// Checked from most to fewest modifiers, so Ctrl+Shift+Del is not taken by the
				// Ctrl-only or Shift-only branch.
				if (pKey.isControlDown() && pKey.isShiftDown()) {
					purgeMarkedFiles();
					break;
				}
				if (pKey.isControlDown()) {
					deleteMarkedFiles();
					break;
				}
				if (pKey.isShiftDown()) {
					deleteEmptyDirectories();
					break;
				}
				markCurrentFileForDeletion();
				break;
			default:
		}

	}

	public static final String getHelpMessage() {
		// Rebuilt on each call, so the F3 row shows the cache size at the moment F1 is pressed.
		return "<html>" + //
				"<table stlye='border: 0px; border-collapse: collapse;' border='1' cellspacing='0' cellpadding='0'>" + //
				"<tr><th>Key</th><th>Function</th></tr>" + //
				"<tr><td>Esc</td><td>Exit app</td></tr>" + //
				"<tr><td>F1</td><td>Show Help dialog</td></tr>" + //
				"<tr><td>F2</td><td>Select working directory</td></tr>" + //
				"<tr><td>F3</td><td>Change cache size; currently: " + UPictureCache.getCacheSizeMB() + " MB" + "</td></tr>" + //
				"<tr><td>Arrow Up / W</td><td>Navigate up</td></tr>" + //
				"<tr><td>Arrow Down / S</td><td>Navigate down</td></tr>" + //
				"<tr><td>Arrow Left / A</td><td>Navigate back</td></tr>" + //
				"<tr><td>Arrow Right / D</td><td>Navigate forward</td></tr>" + //
				"<tr><td>Space</td><td>Switch view</td></tr>" + //
				"<tr><td>Del</td><td>Mark file for deletion</td></tr>" + //
				"<tr><td>Ctrl+Del</td><td>Delete marked files</td></tr>" + //
				"<tr><td>Shift+Del</td><td>Delete empty directories</td></tr>" + //
				"<tr><td>Ctrl+Shift+Del</td><td>Purge marked files: Remove all marked and similar files</td></tr>" + //
				"</table>";
	}

}

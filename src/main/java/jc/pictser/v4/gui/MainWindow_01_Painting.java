/*
 * Draws the window's content on a new thread for each request, in one of two ways. Mode 0 shows
 * the current picture with the file list beside it, and mode 1 shows a whole folder as a grid of
 * preview tiles. Each request increments mActionIndex and replaces the paint-job pool, so tile
 * jobs still queued from an earlier request never start, and each new job gets the current index.
 * The picture's placement combines a fit-to-window scale with the zoom factor and pan offsets in
 * mScaleFac, mScaleX and mScaleY, and the result is stored in mImageBounds for wheel zoom. A
 * separate background loop redraws the memory line in the top right corner every 300 ms.
 */
package jc.pictser.v4.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import jc.lib.gui.font.JcUFont;
import jc.lib.java.environment.JcEnvironmentHardware;
import jc.lib.java.environment.JcEnvironmentMemory;
import jc.lib.lang.thread.JcUThread;
import jc.lib.lang.variable.JcUPlural;
import jc.pictser.v4.enums.ELoadStatus;
import jc.pictser.v4.files.EntityCache;
import jc.pictser.v4.files.PicDirectory;
import jc.pictser.v4.files.PicFile;
import jc.pictser.v4.util.PreviewPaintJob;
import jc.pictser.v4.util.UConstants;
import jc.pictser.v4.util.UPictureCache;

public abstract class MainWindow_01_Painting extends MainWindow_00_Base {

	/**
	 * Drawn on screen, and also used as a console prefix before the directory path, when a
	 * directory has no entries.
	 */
	public static final String 	NO_FILES_IN_DIRECTORY 	= "[ No Files in Directory! ]";
	private static final long 	serialVersionUID 		= 6103613494910481164L;
	/**
	 * Top-left anchor of the file list; each later entry is drawn PIXELS_PER_LINE pixels lower.
	 */
	public static final Point 	FILELIST_BASE 			= new Point(40, 80);
	public static final int 	PIXELS_PER_LINE 		= 12;

	/**
	 * Runs the tile preview jobs; restartPaintJobExecutor replaces it on every drawing request.
	 */
	protected ExecutorService mPaintJobExecutor;

	/**
	 * Controls the display mode of the main window
	 * 0 = File list with preview
	 * 1 = All images as thumbnails
	 */
	protected int mDisplayMode;

	/**
	 * The image in single file mode is only the outer bounds of the image.
	 * If the image aspect ratio doesnt match the window aspect ratio, parts of the window will not have any image data drawn.
	 */
	protected Rectangle mImageBounds;

	/**
	 * Zoom multiplier on top of the fit-to-window scale; 1 means a plain fit, and the pan offsets
	 * are in screen pixels and are subtracted from the centred position.
	 */
	public float mScaleFac = 1;
	public int mScaleX = 0;
	public int mScaleY = 0;

	public MainWindow_01_Painting() {
		// Starts the memory painter as soon as the window is constructed; its loop has no exit
		// condition.
		JcUThread.startDaemonThread(getClass(), this::runRamPainter); //$NON-NLS-1$
	}

	@Override
	public void dispose() {
		super.dispose();
		// Stops running and queued preview jobs; restartPaintJobExecutor then shuts the same pool
		// down again and installs a new one.
		mPaintJobExecutor.shutdownNow();
		restartPaintJobExecutor();
	}

	@Override
	public void paint(Graphics pG) {
		// pG is unused: a focused window draws from a new thread through showFile, while an
		// unfocused one draws nothing here.
		if (hasFocus())
			showFile();
	}

	@Override
	protected void showFile() {
		// mActingThread holds the newest drawing thread; mode 0 compares against it so only the
		// latest request paints the picture.
		mActingThread = new Thread(() -> showFileT());
		mActingThread.start();
	}

	/**
	 * Synchronized so two drawing threads started close together cannot interleave the shutdown
	 * and the assignment of the pool.
	 */
	private synchronized void restartPaintJobExecutor() {
		if (mPaintJobExecutor != null)
			mPaintJobExecutor.shutdownNow();
		mPaintJobExecutor = JcEnvironmentHardware.createCoreAdjustedThreadPool();
	}

	private void showFileT() {
		mActionIndex++;
		// Replacing the pool before drawing is what discards tile jobs from earlier requests that
		// have not started yet.
		restartPaintJobExecutor();
		switch (mDisplayMode) {
			case 0:
				showFileT_mode0_picAndFileList();
				break;
			case 1:
				showFileT_mode1_allTiles();
				break;
			default:
				// Any mode other than 0 or 1 throws an Error on this drawing thread only.
				throw new Error("Not implemented yet!"); //$NON-NLS-1$
		}
	}

	private static void setQuality(Graphics2D pG) {
		pG.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		pG.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	}

	/**
	 * Fetches and disposes its own Graphics, and does nothing while getGraphics returns null.
	 */
	private void clearGraphics() {
		Graphics g = getGraphics();
		if (g == null)
			return;
		clearGraphics(g);
		g.dispose();
	}

	private void clearGraphics(Graphics pG) {
		pG.setColor(UConstants.COLOR_BG);
		pG.fillRect(0, 0, getWidth(), getHeight());
	}

	private void showFileT_mode0_picAndFileList() {
		if (mDirectory == null)
			return;
		Graphics g = getGraphics();
		if (g == null)
			return;

		clearGraphics(g);
		// Empty directory: the path and a large red notice are drawn, and nothing else.
		if (mDirectory.getFileCount() < 1) {
			System.out.println(NO_FILES_IN_DIRECTORY + mDirectory.getDirectory());
			printCurrentDir(g);
			Font f = g.getFont();
			g.setFont(g.getFont().deriveFont(20.0F));
			g.setColor(UConstants.COLOR_BAD);
			g.drawString(NO_FILES_IN_DIRECTORY, 60, 100);
			g.setFont(f);
			g.dispose();
			return;
		}
		PicFile file = mDirectory.getCurrentPicFile();
		// A directory entry is previewed as tiles of that folder, placed at (250, 50) so they sit
		// to the right of the file list.
		if (file.isDirectory()) {
			printInfosOnScreen(g);
			PicDirectory subFolder = EntityCache.get(getMainWindow(), file.getFile());
			drawFolderAsTiles(250, 50, subFolder, mActionIndex);
			g.dispose();
			return;
		}
		setTitle("selecting " + file);
		// A null image means the file could not be shown as a picture and takes the else branch.
		mPicture = file.getImage();
		if (mPicture != null) {
			// An older drawing thread still running skips the picture but still draws the text, so
			// only the newest request's picture appears.
			if (mActingThread == Thread.currentThread())
				paintDrawings(g);
			// Text is drawn after the picture so the file list stays on top of it.
			printInfosOnScreen(g);
		} else {
			System.out.println("Invalid picture"); //$NON-NLS-1$
			printInfosOnScreen(g);
			g.setFont(g.getFont().deriveFont(20.0F));
			g.setColor(UConstants.COLOR_BAD);
			g.drawString(UConstants.NOT_A_PICTURE, 200, 20);
		}
		g.dispose();
	}

	private void paintDrawings(Graphics pG) {
		if (mPicture == null)
			return;
		int w = getWidth();
		int h = getHeight();

		int pw = mPicture.getWidth(null);
		int ph = mPicture.getHeight(null);

		// Example: a 1000x800 window and a 2000x1000 picture give a fit of min(0.5, 0.8) = 0.5;
		// with mScaleFac 2 the drawn size is 2000x1000, left = -500 - mScaleX and top = -100 -
		// mScaleY.
		float scale = getScale(mPicture);
		scale *= mScaleFac;
		int dw = (int) (pw * scale);
		int dh = (int) (ph * scale);
		int left = ((w - dw) / 2) - mScaleX;
		int top = ((h - dh) / 2) - mScaleY;
		// Kept for mouseWheelZoom, which measures the pointer's offset from this rectangle's
		// centre.
		mImageBounds = new Rectangle(left, top, dw, dh);
		Graphics2D g = (Graphics2D) pG;
		if (g == null)
			return;
		setQuality(g);
		g.drawImage(mPicture, left, top, dw, dh, null);
	}

	/**
	 * @return the scaling factor needed to draw into the current window
	 */
	private float getScale(Image pImage) {
		return getFitScale(pImage.getWidth(null), pImage.getHeight(null), getWidth(), getHeight());
	}

	/**
	 * @param pFitWidth  The image width
	 * @param pFitHeight The image height
	 * @param pToWidth   The window width
	 * @param pToHeight  The window height
	 * @return The scale factor for an image of size pFitWidth, pFitHeight to fit into a window of size pToWidth, pToHeight
	 */
	public static float getFitScale(final int pFitWidth, final int pFitHeight, final int pToWidth, final int pToHeight) {
		float scaleX = (float) pToWidth / pFitWidth;
		float scaleY = (float) pToHeight / pFitHeight;
		// The smaller ratio keeps both sides inside the window: 1600x900 into 800x600 gives
		// min(0.5, 0.667) = 0.5, so the result is 800x450.
		return (scaleX < scaleY) ? scaleX : scaleY; // pick smaller ;-)
	}

	public void printInfosOnScreen() {
		final Graphics g = getGraphics();
		printInfosOnScreen(g);
		if (g != null)
			g.dispose();
	}

	private void printInfosOnScreen(Graphics pG) {
		if (pG == null)
			return;
		printCurrentDir(pG);
		printFileList(pG);
		printRamUsage(pG);
	}

	private void printFileList(Graphics g) {
		final int BLOCK_SIZE = 80; // entries per page of the file list
		// Start of the 80-entry page holding the current index; index 170 gives base 160, so entry
		// 160 is on the first line and entry 159 is shown as "..".
		final int baseIndex = (mDirectory.getIndex() / BLOCK_SIZE) * BLOCK_SIZE;
		for (int c = 0; c < mDirectory.getFileCount(); c++) {
			PicFile f = mDirectory.getPicFile(c);
			Color col = UConstants.COLOR_PIC;
			// Directories come first, then non-images (bad once loaded, unknown before), then
			// images (loaded or not); the current index overrides them all.
			if (f.isDirectory())
				col = UConstants.COLOR_DIR;
			else if (!f.isImage())
				if (f.getLoadStatus() == ELoadStatus.LOADED)
					col = UConstants.COLOR_BAD;
				else
					col = UConstants.COLOR_UNKNOWN;
			else if (f.getLoadStatus() == ELoadStatus.LOADED)
				col = UConstants.COLOR_PIC_LOADED;
			if (c == mDirectory.getIndex())
				col = UConstants.COLOR_INDEX;
			g.setColor(col);

			final int BASE_X = FILELIST_BASE.x;
			final int BASE_Y = FILELIST_BASE.y;

			final int index = c - baseIndex;
			final int yOff = index * PIXELS_PER_LINE;
			// Only the entry just before the page is drawn, as ".."; earlier ones are skipped,
			// while entries past the page keep going downward.
			if (index == -1)
				g.drawString("..", BASE_X, BASE_Y + yOff); //$NON-NLS-1$
			else if (index < 0)
				continue;
			else
				g.drawString(f.getFile().getName(), BASE_X, BASE_Y + yOff);
		}
	}

	private void printCurrentDir(Graphics pG) {
		// The font is saved and restored because the caller keeps drawing with this Graphics
		// afterwards.
		Font f = pG.getFont();
		pG.setColor(UConstants.COLOR_DIR);
		pG.setFont(pG.getFont().deriveFont(20.0F));
		pG.drawString(mDirectory.getDirectory().toString(), 20, 30);
		if (mFilesMarkedForDeletion.size() > 0) {
			pG.setColor(UConstants.COLOR_INDEX);
			pG.setFont(pG.getFont().deriveFont(12.0F));
			pG.drawString(JcUPlural.files(mFilesMarkedForDeletion.size()) + " marked for deletion", 30, 44); //$NON-NLS-1$
		}
		pG.setFont(f);
	}

	private void printRamUsage(Graphics pG) {
		// JVM memory used and the picture cache total, both in whole MB by integer division,
		// against the configured cache size.
		String text = (JcEnvironmentMemory.getMemoryUsedInsideVM() / 1024 / 1024) + " / " + (UPictureCache.getTotalSizeInRam() / 1024 / 1024) + " MB of " + UPictureCache.getCacheSizeMB() + " used";
		// Measured with the window's own font, not pG's, to size the erase rectangle.
		Dimension dim = JcUFont.getTextDimension(getFont(), text);
		int x = getWidth() - dim.width - 10;
		int y = 10;
		pG.setColor(getBackground());
		// Fills the area above the baseline at y = 10 with the background, so the text redrawn
		// every 300 ms does not pile up.
		pG.fillRect(x, y - dim.height, dim.width, dim.height);
		pG.setColor(Color.YELLOW);
		pG.drawString(text, x, y);
	}

	private static void printWarning(Graphics pG, String pString) {
		pG.setColor(UConstants.COLOR_BAD);
		Font f = pG.getFont();
		pG.setFont(pG.getFont().deriveFont(20.0F));
		pG.drawString(pString, 400, 60);
		pG.setFont(f);
	}

	private void showFileT_mode1_allTiles() {
		// Tile mode clears with its own Graphics and then tiles the current directory from (50,
		// 50).
		clearGraphics();
		drawFolderAsTiles(50, 50, mDirectory, mActionIndex);
	}

	private void drawFolderAsTiles(int pLeft, int pTop, PicDirectory pFolder, int pActionIndex) {
		int w = getWidth() - pLeft;
		int h = getHeight() - pTop;
		Graphics2D g = (Graphics2D) this.getGraphics();
		if (g == null)
			return;
		int picCount = pFolder.getFileCount();
		if (picCount < 1) {
			printCurrentDir(g);
			printWarning(g, NO_FILES_IN_DIRECTORY);
			return;
		}
		// The grid is square with side ceil(sqrt(count)): 10 files give 4x4 tiles, each a quarter
		// of the space right of pLeft and below pTop, with a partial last row.
		int tiles = (int) Math.ceil(Math.sqrt(picCount));
		int tileWidth = w / tiles;
		int tileHeight = h / tiles;
		setQuality(g);
		printCurrentDir(g);
		int currentX = pLeft;
		int currentY = pTop;
		int xIndex = 0;
		for (int index = 0; index < picCount; index++) {
			// All jobs share this Graphics and receive the action index; the painting happens on
			// the pool's threads.
			PreviewPaintJob pj = new PreviewPaintJob(pFolder.getPicFile(index), g, currentX, currentY, tileWidth, tileHeight, pActionIndex, this);
			try {
				mPaintJobExecutor.submit(pj);
			} catch (RejectedExecutionException e) {}
			currentX += tileWidth;
			xIndex++;
			if (xIndex >= tiles) {
				xIndex = 0;
				currentX = pLeft;
				currentY += tileHeight;
			}
		}
	}

	protected void switchDisplayMode() {
		// Cycles 0..DISPLAY_MODES-1 and redraws in the new mode.
		mDisplayMode = (mDisplayMode + 1) % UConstants.DISPLAY_MODES;
		showFile();
	}

	@Override
	@Deprecated
	public void repaint() {
		super.repaint();

	}

	private void runRamPainter() {
		while (true) {
			// Each loop iteration waits 300 ms and then redraws only the memory line.
			JcUThread.sleep(300);
			Graphics g = getGraphics();
			if (g != null) {
				printRamUsage(g);
				g.dispose();
			}
		}
	}

}

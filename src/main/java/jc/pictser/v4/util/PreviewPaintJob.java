/*
 * Paints one tile into a shared Graphics2D. It draws the file's preview picture, or the folder
 * icon for a directory without one, scaled to fit and centred; with neither it draws a red cross.
 * Then it draws the file name centred on a dark strip at the tile's bottom. A job draws nothing if
 * it was cancelled before starting, or if the parent's action index no longer matches the one it
 * was built with.
 */
package jc.pictser.v4.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import jc.pictser.v4.files.PicFile;
import jc.pictser.v4.gui.MainWindow_00_Base;
import jc.pictser.v4.gui.MainWindow_01_Painting;
import jc.pictser.v4.res.Res;

public final class PreviewPaintJob implements Runnable {

	private final PicFile mPic;
	private final Graphics2D mG;
	private final int mCurrentX;
	private final int mCurrentY;
	private final int mTileWidth;
	private final int mTileHeight;
	/**
	 * Snapshot of the parent's action index when the job was made; a mismatch at paint time marks
	 * the job as stale.
	 */
	private final int mActionIndex;
	private final MainWindow_00_Base mParent;
	private volatile boolean mCancelled = false;

	public PreviewPaintJob(PicFile pPicFile, Graphics2D pG, int pCurrentX, int pCurrentY, int pTileWidth, int pTileHeight, int pActionIndex, MainWindow_00_Base pParent) {
		this.mPic 			= pPicFile;
		this.mG 			= pG;
		this.mCurrentX 		= pCurrentX;
		this.mCurrentY 		= pCurrentY;
		this.mTileWidth 	= pTileWidth;
		this.mTileHeight 	= pTileHeight;
		this.mActionIndex 	= pActionIndex;
		this.mParent 		= pParent;
	}
	
	@Override
	public void run() {
		doPaint();
	}

	protected void doPaint() {
		// Checked only here, so cancel has no effect once painting has begun.
		if (this.mCancelled) return;
		BufferedImage pic = this.mPic.getPreviewPicture();
		if (pic == null && this.mPic.isDirectory())
			pic = Res.getFolderImage();
	
		// Tested after the preview is fetched, so a job whose index went stale during the fetch
		// draws nothing.
		if (this.mParent.getActionIndex() != this.mActionIndex) return;
		
		// Jobs sharing one Graphics2D lock on it, so their colour changes and draws do not
		// interleave.
		synchronized (this.mG) {
			if (pic != null) {
				int picW = pic.getWidth(null);
				int picH = pic.getHeight(null);
				float scale = MainWindow_01_Painting.getFitScale(picW, picH, this.mTileWidth, this.mTileHeight);
				int newW = (int) (picW * scale);
				int newH = (int) (picH * scale);

				// Example: a 100x100 tile with a 100x50 scaled picture gives left 0 and top 25,
				// which centres it.
				int left = (this.mTileWidth - newW) / 2;
				int top  = (this.mTileHeight - newH) / 2;
				this.mG.drawImage(pic, this.mCurrentX + left, this.mCurrentY + top, newW, newH, null);
			} else {
				this.mG.setColor(Color.RED);
				
				this.mG.drawLine(this.mCurrentX, this.mCurrentY, this.mCurrentX + this.mTileWidth, this.mCurrentY + this.mTileHeight);
				this.mG.drawLine(this.mCurrentX, this.mCurrentY + this.mTileHeight, this.mCurrentX + this.mTileWidth, this.mCurrentY);
			}
			
			String title = this.mPic.getFile().getName();
			Rectangle2D bounds = this.mG.getFont().getStringBounds(title, this.mG.getFontRenderContext());
			int titleW = (int) bounds.getWidth();
			int titleH = (int) bounds.getHeight();

			// A title wider than the tile gives a negative offset, so the text spills over both
			// sides.
			int left = (this.mTileWidth - titleW) / 2;
			
			this.mG.setColor(Color.DARK_GRAY);
			this.mG.drawRect(this.mCurrentX, this.mCurrentY, this.mTileWidth, this.mTileHeight);
			this.mG.fillRect(this.mCurrentX + left, this.mCurrentY + this.mTileHeight - titleH, titleW, titleH - 3);
			this.mG.setColor(Color.CYAN);
			this.mG.drawString(title, this.mCurrentX + left, this.mCurrentY + this.mTileHeight - 5);
		}
	}

	public void cancel() {
		this.mCancelled = true;
	}

}

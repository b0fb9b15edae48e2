/*
 * Zoom and pan controls that change the scale factor and offsets read by the picture painter, each
 * followed by a full redraw through showFile. Zooming scales the offsets together with the factor,
 * so the picture point at the window centre stays put while the magnification changes.
 */
package jc.pictser.v4.gui;

import jc.pictser.v4.util.UConstants;

public abstract class MainWindow_02_Zoom extends MainWindow_01_Painting {

	private static final long serialVersionUID = -8444591563046793973L;

	protected void zoomIn(double pFactor) {
		// The int offsets are truncated after multiplying, so offsets of a few pixels can drift
		// slightly over repeated zooms.
		mScaleX *= UConstants.VIEW_ZOOM * pFactor;
		mScaleY *= UConstants.VIEW_ZOOM * pFactor;
		mScaleFac *= UConstants.VIEW_ZOOM * pFactor;
		showFile();
	}

	protected void zoomIn() {
		// A factor of 1 is one VIEW_ZOOM step.
		zoomIn(1);
	}

	protected void zoomOut(double pFactor) {
		mScaleX /= UConstants.VIEW_ZOOM * pFactor;
		mScaleY /= UConstants.VIEW_ZOOM * pFactor;
		mScaleFac /= UConstants.VIEW_ZOOM * pFactor;
		showFile();
	}

	protected void zoomOut() {
		zoomOut(1);
	}

	protected void resetZoom() {
		// Back to a centred fit-to-window picture.
		mScaleX = 0;
		mScaleY = 0;
		mScaleFac = 1;
		showFile();
	}

	protected void scrollXY(double pXValue, double pYValue) {
		// The double is added and then truncated to int, so a fractional scroll can be lost, for
		// example 0 + 0.7 stays 0.
		mScaleX += pXValue;
		mScaleY += pYValue;
		showFile();
	}

	protected void scrollX(double pValue) {
		scrollXY(pValue, 0);
	}

	protected void scrollLeft() {
		// A negative offset moves the picture right, revealing more of its left side.
		scrollX(-UConstants.VIEW_SCROLL);
	}

	protected void scrollRight() {
		scrollX(UConstants.VIEW_SCROLL);
	}

	protected void scrollY(double pValue) {
		scrollXY(0, pValue);
	}

	protected void scrollUp() {
		scrollY(-UConstants.VIEW_SCROLL);
	}

	protected void scrollDown() {
		scrollY(UConstants.VIEW_SCROLL);
	}

}

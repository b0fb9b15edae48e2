package jc.pictser.v4.gui;

public abstract class MainWindow_02_Zoom extends MainWindow_01_Painting {

	private static final long serialVersionUID = -8444591563046793973L;

	protected void zoomIn(double pFactor) {
		mScaleX *= 1.1f * pFactor;
		mScaleY *= 1.1f * pFactor;
		mScaleFac *= 1.1f * pFactor;
		showFile();
	}

	protected void zoomIn() {
		zoomIn(1);
	}

	protected void zoomOut(double pFactor) {
		mScaleX /= 1.1f * pFactor;
		mScaleY /= 1.1f * pFactor;
		mScaleFac /= 1.1f * pFactor;
		showFile();
	}

	protected void zoomOut() {
		zoomOut(1);
	}

	protected void resetZoom() {
		mScaleX = 0;
		mScaleY = 0;
		mScaleFac = 1;
		showFile();
	}

	protected void scrollXY(double pXValue, double pYValue) {
		mScaleX += pXValue;
		mScaleY += pYValue;
		showFile();
	}

	protected void scrollX(double pValue) {
		scrollXY(pValue, 0);
	}

	protected void scrollLeft() {
		scrollX(-50);
	}

	protected void scrollRight() {
		scrollX(50);
	}

	protected void scrollY(double pValue) {
		scrollXY(0, pValue);
	}

	protected void scrollUp() {
		scrollY(-50);
	}

	protected void scrollDown() {
		scrollY(50);
	}

}

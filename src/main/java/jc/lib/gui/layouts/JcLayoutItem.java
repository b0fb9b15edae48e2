/*
 * Takes a snapshot of a component's minimum, preferred and maximum sizes, split into a primary
 * axis (the layout direction) and a secondary one. It also holds the changeable size and secondary
 * offset that the layout calculation writes. Box layouts build a list with createArray and pass it
 * to JcBoxLayout.doTheLayoutCalc. They then read getWidth, getHeight and getSecPos to place each
 * component.
 */
package jc.lib.gui.layouts;

import java.awt.Component;
import java.awt.Dimension;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.util.JcUComponent;

public class JcLayoutItem {

	public static JcArrayList<JcLayoutItem> createArray(final Component[] pComponents, final boolean pFlip) {
		final int size = pComponents.length;
		final JcArrayList<JcLayoutItem> ret = new JcArrayList<>();
		for (int c = 0; c < size; c++)
		{
			final Component comp = pComponents[c];
			// Invisible components get no item, so they take up no space in the calculation.
			if (comp.isVisible())
			{
				final JcLayoutItem item = new JcLayoutItem(comp, pFlip);
				ret.addItem(item);
			}
		}
		return ret;
	}

	private final Component	mComponent;
	private final boolean mFlip;

	private final int	mMinPrim;
	private final int	mMinSec;
	private final int	mPrefPrim;
	private final int	mPrefSec;
	private final int	mMaxPrim;
	private final int	mMaxSec;
	private int	mPrim;
	private int	mSec;
	private int	mSecPos;


	/**
	 * With pFlip false the primary size is the width, as in JcXLayout; with true it is the height.
	 */
	JcLayoutItem(final Component pComponent, final boolean pFlip) {
		this.mComponent = pComponent;
		this.mFlip = pFlip; // mFlip == true means the secondary axis is X
		final Dimension min = this.mComponent.getMinimumSize();
		this.mMinPrim = JcLayoutItem.get(min, !this.mFlip);
		this.mMinSec = JcLayoutItem.get(min, this.mFlip);

		final Dimension pref = this.mComponent.getPreferredSize();
		this.mPrefPrim = JcLayoutItem.get(pref, !this.mFlip);
		this.mPrefSec = JcLayoutItem.get(pref, this.mFlip);

		final Dimension max = this.mComponent.getMaximumSize();
		this.mMaxPrim = JcLayoutItem.get(max, !this.mFlip);
		this.mMaxSec = JcLayoutItem.get(max, this.mFlip);


		// Sizes start at the minimum; the layout calculation then adds shares of the leftover
		// primary space.
		this.mPrim = this.mMinPrim;
		this.mSec = this.mMinSec;
	}


	/**
	 * A null Dimension counts as 0 on both axes.
	 */
	private static int get(final Dimension pDimension, final boolean pX) {
		if (pDimension == null) return 0;
		if (pX)	return pDimension.width;
		else 	return pDimension.height;
	}

	public Component getComponent() {
		return this.mComponent;
	}

	public int getMinPrim() {
		return this.mMinPrim;
	}

	public int getMinSec() {
		return this.mMinSec;
	}

	public int getPrefSec() {
		return this.mPrefSec;
	}

	public void setPrim(final int pPrimSize) {
		this.mPrim = pPrimSize;
	}

	public int getPrim() {
		return this.mPrim;
	}

	public void setSec(final int pSecSize) {
		this.mSec = pSecSize;
	}

	public int getSec() {
		return this.mSec;
	}


	public void setSecPos(final int pSecPos) {
		this.mSecPos = pSecPos;
	}

	public int getSecPos() {
		return this.mSecPos;
	}

	public int getOverPrefPrim() {
		// The room to grow along the primary axis: preferred capped by maximum, minus minimum,
		// never below 0. For example, min 20, pref 80 and max 60 give 40.
		return Math.max(0, Math.min(this.mPrefPrim, this.mMaxPrim) - this.mMinPrim);
	}

	public int getOverPrefSec() {
		return Math.max(0, Math.min(this.mPrefSec, this.mMaxSec) - this.mMinSec);
	}

	/**
	 * The alignment on the secondary axis; the layout uses it to position the item within the free
	 * cross space.
	 */
	public float getSecAlign() {
		if (this.mFlip) 	return this.mComponent.getAlignmentX();
		else 				return this.mComponent.getAlignmentY();
	}

	/**
	 * Maps the primary and secondary sizes back to screen width and height according to the flip.
	 */
	public int getWidth() {
		if (this.mFlip)		return this.mSec;
		else 				return this.mPrim;
	}

	public int getHeight() {
		if (this.mFlip) 	return this.mPrim;
		else 				return this.mSec;
	}

	@Override
	public String toString() {
		return JcUComponent.getName(this.mComponent);
	}
}

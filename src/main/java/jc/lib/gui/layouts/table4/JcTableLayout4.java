package jc.lib.gui.layouts.table4;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import jc.lib.gui.layouts.JcABaseLayout;
import jc.lib.gui.layouts.JcULayout;

/**
 * Table layout: the components handed to the layout fill its cells in the order they were added, row by row.
 * Sizes below 0 are fixed pixels (-24 = 24 px); sizes from 0 up share the space left over in proportion.
 * Components added while another layout was set are not laid out here.
 */
public class JcTableLayout4 extends JcABaseLayout {

	private final float[]						mCols;
	private final float[]						mRows;
	private final int							mGap;
	private final ArrayList<Component>			mComponents	= new ArrayList<>();
	private final ArrayList<JcTL4Constr>		mConstraints	= new ArrayList<>();

	public JcTableLayout4(final float[] pCols, final float[] pRows, final int pGap) {
		mCols = pCols;
		mRows = pRows;
		mGap = pGap;
	}

	@Override public void addLayoutComponent(final Component pComp, final Object pConstraints) {
		mComponents.add(pComp);
		mConstraints.add(pConstraints instanceof JcTL4Constr ? (JcTL4Constr) pConstraints : new JcTL4Constr());
	}

	@Override public void removeLayoutComponent(final Component pComp) {
		final int index = mComponents.indexOf(pComp);
		if (index < 0) return;
		mComponents.remove(index);
		mConstraints.remove(index);
	}

	@Override public void layoutContainer(final Container pTarget) {
		final Insets ins = pTarget.getInsets();
		final int[] colPos = new int[mCols.length + 1];
		final int[] rowPos = new int[mRows.length + 1];
		positions(mCols, pTarget.getWidth() - ins.left - ins.right, ins.left, colPos);
		positions(mRows, pTarget.getHeight() - ins.top - ins.bottom, ins.top, rowPos);

		int cell = 0;
		for (int i = 0; i < mComponents.size(); i++) {
			final int row = cell / mCols.length;
			final int col = cell % mCols.length;
			final int lastCol = Math.min(mCols.length, col + mConstraints.get(i).mColSpan) - 1;
			cell += lastCol - col + 1;
			if (row >= mRows.length) continue;
			mComponents.get(i).setBounds(colPos[col], rowPos[row], colPos[lastCol + 1] - mGap - colPos[col], rowPos[row + 1] - mGap - rowPos[row]);
		}
	}

	/** Fills pPos with the start of each cell; pPos[n] is the end of the last cell plus the gap. */
	private void positions(final float[] pSizes, final int pSpace, final int pStart, final int[] pPos) {
		float shares = 0;
		for (final float s : pSizes) {
			if (s >= 0) shares += s;
		}
		final float left = Math.max(0, pSpace - fixedSize(pSizes));
		float pos = pStart;
		for (int i = 0; i < pSizes.length; i++) {
			pPos[i] = Math.round(pos);
			pos += (pSizes[i] < 0 ? -pSizes[i] : shares > 0 ? left * pSizes[i] / shares : 0) + mGap;
		}
		pPos[pSizes.length] = Math.round(pos);
	}

	private int fixedSize(final float[] pSizes) {
		int ret = mGap * (pSizes.length - 1);
		for (final float s : pSizes) if (s < 0) ret -= s;
		return ret;
	}

	@Override public Dimension preferredLayoutSize(final Container pTarget) {
		return JcULayout.createInsetDimension(pTarget, fixedSize(mCols), fixedSize(mRows));
	}

	@Override public Dimension minimumLayoutSize(final Container pTarget) {
		return preferredLayoutSize(pTarget);
	}

	@Override public Dimension maximumLayoutSize(final Container pTarget) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

}

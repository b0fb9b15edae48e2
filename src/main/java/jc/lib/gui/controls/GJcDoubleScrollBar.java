package jc.lib.gui.controls;

import java.awt.GridLayout;
import java.awt.event.AdjustmentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.border.TitledBorder;

/**
 * Two scroll bars for a long value: the upper one moves in 1/1000 steps of the range, the lower one moves within such a step.
 */
public class GJcDoubleScrollBar extends JPanel {
	private static final long	serialVersionUID	= -2750335226425451837L;
	private static final int	COARSE_STEPS		= 1000;

	public interface IJcDoubleScrollBarListener {
		void iJcDoubleScrollBar_ValueChanged(long pNewValue);
	}

	private final IJcDoubleScrollBarListener	mListener;
	private final JScrollBar					gCoarse	= new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, COARSE_STEPS + 1);
	private final JScrollBar					gFine	= new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, 1);
	private int									mMinimum;
	private long								mMaximum;
	private long								mStep	= 1;
	private boolean								mDragActivationEnabled;

	public GJcDoubleScrollBar(final String pTitle, final IJcDoubleScrollBarListener pListener) {
		mListener = pListener;
		setBorder(new TitledBorder(pTitle));
		setLayout(new GridLayout(2, 1));
		add(gCoarse);
		add(gFine);
		gCoarse.addAdjustmentListener(e -> changed(e));
		gFine.addAdjustmentListener(e -> changed(e));
	}

	public void setMinimum(final int pMinimum) {
		mMinimum = pMinimum;
		updateRange();
	}

	public void setMaximum(final long pMaximum) {
		mMaximum = pMaximum;
		updateRange();
	}

	public long getMaximum() {
		return mMaximum;
	}

	/** If enabled, the value is reported while a bar is dragged; else only when the drag ends. */
	public void setDragActivationEnabled(final boolean pEnabled) {
		mDragActivationEnabled = pEnabled;
	}

	private void updateRange() {
		mStep = Math.max(1, (mMaximum - mMinimum + COARSE_STEPS - 1) / COARSE_STEPS);
		gFine.setMaximum((int) mStep);
	}

	private long getValue() {
		return Math.min(mMaximum, mMinimum + gCoarse.getValue() * mStep + gFine.getValue());
	}

	private void changed(final AdjustmentEvent pE) {
		if (pE.getValueIsAdjusting() && !mDragActivationEnabled) return;
		mListener.iJcDoubleScrollBar_ValueChanged(getValue());
	}

}

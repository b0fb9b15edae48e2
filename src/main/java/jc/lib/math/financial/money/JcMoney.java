/*
 * Holds an amount as separate major and minor counts, where each add returns a new instance linked
 * back to the one it came from, forming a chain. merge copies the newest totals into its direct
 * predecessor, mergeThrough repeats that down to the root, and toString folds minor units of 100
 * or more into major first.
 */
package jc.lib.math.financial.money;

public class JcMoney {
	private final	JcMoney		mOriginal;
	private			long		mMajor;
	private			long		mMinor;

	public JcMoney(JcMoney pOriginal, long pMajor, long pMinor) {
		mOriginal = pOriginal;
		mMajor = pMajor;
		mMinor = pMinor;
	}

	public JcMoney(long pMajor, long pMinor) {
		this(null, pMajor, pMinor);
	}

	public JcMoney add(long pMajor, long pMinor) {
		return new JcMoney(this, mMajor + pMajor, mMinor + pMinor);
	}

	// stackable
	public JcMoney add(JcMoney pMoney) {
		if (pMoney == null || (pMoney.mMajor == 0L && pMoney.mMinor == 0L)) return this;
		return add(pMoney.mMajor, pMoney.mMinor);
	}

	// remove an element from stack
	public void merge() {
		mOriginal.mMajor = mMajor;
		mOriginal.mMinor = mMinor;
	}

	// merge everything from this instance to original
	public void mergeThrough() {
		merge();
		if (mOriginal.mOriginal != null) mOriginal.mergeThrough();
	}

	public void canonicalize() {
		// Example: 101 major and 100 minor become 102 and 0; a negative minor count is left
		// unchanged.
		while (mMinor >= 100L) {
			mMinor -= 100L;
			++mMajor;
		}
	}

	@Override
	public String toString() {
		canonicalize();
		return mMajor + "," + mMinor;
	}
}

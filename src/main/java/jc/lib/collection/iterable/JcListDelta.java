package jc.lib.collection.iterable;

/**
 * One entry of an old-vs-new list comparison.
 * OLD_MISSING: only in the old list, NEW_ADDED: only in the new list, EQUAL: present in both.
 */
public class JcListDelta<T> {

	public final JcListDeltaType	mType;
	public final T					mOldValue;
	public final T					mNewValue;

	public JcListDelta(final JcListDeltaType pType, final T pOldValue, final T pNewValue) {
		mType = pType;
		mOldValue = pOldValue;
		mNewValue = pNewValue;
	}

}

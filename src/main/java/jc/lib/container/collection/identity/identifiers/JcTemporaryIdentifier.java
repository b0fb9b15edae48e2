/*
 * Wraps a match rule so that a collection's identifier can be swapped for a scope and put back
 * afterwards. setIdentifiableHolder records the collection and the identifier it has at that
 * moment. close, typically reached through try-with-resources, writes that recorded identifier
 * back. test delegates to whatever rule the instance currently holds.
 */
package jc.lib.container.collection.identity.identifiers;

import jc.lib.container.collection.identity.collection.JcIIdentifiableCollection;

public class JcTemporaryIdentifier<T> implements JcITemporaryIdentifier<T> {

	private JcIIdentifier mIdentifier;
	private JcIIdentifiableCollection<T> mIdentifiableCollection;
	private JcIIdentifier mOriginalIdentifier;

	public JcTemporaryIdentifier<T> ofIdentity() {
		return new JcTemporaryIdentifier<>(JcIIdentifier.IDENTITY);
	}

	public JcTemporaryIdentifier(JcIIdentifier pIdentifier) {
		mIdentifier = pIdentifier;
	}

	public JcIIdentifier getIdentifier() {
		return mIdentifier;
	}

	public void setIdentifier(JcIIdentifier pIdentifier) {
		mIdentifier = pIdentifier;
	}

	@Override
	public void setIdentifiableHolder(JcIIdentifiableCollection<T> pIdentifiableCollection) {
		mIdentifiableCollection = pIdentifiableCollection;
		// Captured here rather than at close, so close restores the identifier the collection had
		// when the holder was attached.
		mOriginalIdentifier = mIdentifiableCollection.getIdentifier();
	}

	@Override
	public void close() throws Exception {
		// Requires setIdentifiableHolder first; otherwise mIdentifiableCollection is null and this
		// throws NullPointerException.
		mIdentifiableCollection.setIdentifier(mOriginalIdentifier);
	}

	@Override
	public boolean test(Object t, Object u) {
		return mIdentifier.test(t, u);
	}

}

package jc.lib.container.collection.identity.identifiers;

import jc.lib.container.collection.identity.collection.JcIIdentifiableCollection;

/**
 * Closing one is expected to undo its effect on the holder.
 */
public interface JcITemporaryIdentifier<T> extends JcIIdentifier, AutoCloseable {
	/**
	 * Required for temporary identifiers, as they need to be removed after their
	 * scope
	 */
	void setIdentifiableHolder(JcIIdentifiableCollection<T> pIdentifiableCollection);

}

/*
 * Identifiable collection that can also take a JcITemporaryIdentifier, an identifier meant to
 * apply only for a limited scope.
 */
package jc.lib.container.collection.identity.collection;

import jc.lib.container.collection.identity.identifiers.JcITemporaryIdentifier;

public interface JcITemporarilyIdentifiableCollection<T> extends JcIIdentifiableCollection<T> {

	void setTemporaryIdentifier(JcITemporaryIdentifier<T> pITemporaryIdentifier);

}

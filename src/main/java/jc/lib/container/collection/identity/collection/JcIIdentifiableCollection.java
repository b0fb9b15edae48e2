/*
 * Collection contract that carries a replaceable JcIIdentifier, the two-argument match rule used
 * by identifier-based lookups.
 */
package jc.lib.container.collection.identity.collection;

import jc.lib.container.collection.JcICollection;
import jc.lib.container.collection.identity.identifiers.JcIIdentifier;

public interface JcIIdentifiableCollection<T> extends JcICollection<T> {

	void setIdentifier(JcIIdentifier pIdentifier);

	JcIIdentifier getIdentifier();

}

/*
 * Registers and unregisters listeners that receive item change notifications from a collection.
 */
package jc.lib.container.collection;

public interface JcIObservable<T> {

	void addListener(JcICollectionListener<T> pListener);

	void removeListener(JcICollectionListener<T> pListener);

}

/*
 * Lets an implementer supply a listener list and gain default add, remove and notify operations on
 * it; notifyListeners calls the handler once per listener, in list order.
 */
package jc.lib.observer;

import java.util.ArrayList;

public interface JcIObservable<ListenerType> {
	public interface JcObservableHandlerIf<T> {
		void handle(T pListener);
	}

	ArrayList<ListenerType> getListeners();

	default void addListener(ListenerType pListener) {
		getListeners().add(pListener);
	}

	default boolean removeListener(ListenerType pListener) {
		return getListeners().remove(pListener);
	}

	default void notifyListeners(JcObservableHandlerIf<ListenerType> pLambda) {
		for (final ListenerType l : getListeners())
			pLambda.handle(l);
	}
}

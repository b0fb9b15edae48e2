package jc.lib.lang.thread.event;

import java.util.concurrent.CopyOnWriteArrayList;

import jc.lib.lang.lambdas.JcULambda.JcLambda_T;

/** An event that calls its listeners with the triggering item. */
public class JcEvent<T> {

	private final CopyOnWriteArrayList<JcLambda_T<? super T>> mListeners = new CopyOnWriteArrayList<>();

	public void addListener(final JcLambda_T<? super T> pListener) {
		mListeners.add(pListener);
	}

	/** Calls all listeners in this thread. */
	public void trigger(final T pItem) {
		for (final JcLambda_T<? super T> l : mListeners) {
			l.run(pItem);
		}
	}

	/** Calls all listeners in a new thread. */
	public Thread triggerInOwnThread(final T pItem) {
		final Thread t = new Thread(() -> trigger(pItem), getClass().getSimpleName());
		t.start();
		return t;
	}
}

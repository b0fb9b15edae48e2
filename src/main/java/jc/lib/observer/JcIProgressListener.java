package jc.lib.observer;

/**
 * The intended use of this class is:
 * 1. Discovery notification.
 * 2. Start notification.
 * 3. Progress notification.
 * 4. Finished/canceled/error/exception notification.
 */
public interface JcIProgressListener<T> {
	// once upfront
	double UNKNOWN = Double.MIN_VALUE;
	// once at the end
	double KNOWN = Double.MAX_VALUE;
	// once at the end (termination unknown)
	double INFINITE = Double.POSITIVE_INFINITY;

	/**
	 * JcIProgressListener				JcIKnownStuffIterable.iterateProgress(main)
	 * 	DISCOVERY						DISCOVERY
	 * 		START						START
	 * 		PROGRESS
	 * 		PROGRESS...
	 * 		PROGRESS_FREQUENT
	 * 		PROGRESS_FREQUENT...		PROGRESS_FREQUENT
	 * 		FINISH/ABORT/EXCEPTION		FINISH/ABORT/EXCEPTION
	 * 								DISCOVERY
	 * 		START						START
	 * 		...							...
	 *
	 * @param pType
	 * @param pDone
	 * @param pTotal
	 * @param pException -- non null, if ended bad
	 * @return false, if you want to abort
	 */
	boolean update(JcEProgressType pType, long pDone, long pTotal, T pItem, Throwable pException);
	/**
	 * These shortcuts all forward to the five-argument update, passing a null item. The result is
	 * still the listener's abort answer.
	 */
	default boolean update(JcEProgressType pType, long pDone, long pTotal) { return update(pType, pDone, pTotal, null, null); }

	/**
	 * Discovery and start always report 0 done.
	 */
	default boolean update_discovery( long pTotal)				{ return update(JcEProgressType.DISCOVERY,			0, pTotal, null, null); }
	default boolean update_start(     long pTotal)				{ return update(JcEProgressType.START,				0, pTotal, null, null); }
	/**
	 * Same as update_progress.
	 */
	default boolean update(           long pDone, long pTotal)	{ return update(JcEProgressType.PROGRESS,				pDone, pTotal, null, null); }
	default boolean update_progress(  long pDone, long pTotal)	{ return update(JcEProgressType.PROGRESS,				pDone, pTotal, null, null); }
	default boolean update_frequent(  long pDone, long pTotal)	{ return update(JcEProgressType.PROGRESS_FREQUENT,	pDone, pTotal, null, null); }
	default boolean update_finish(    long pDone, long pTotal)	{ return update(JcEProgressType.FINISH,				pDone, pTotal, null, null); }
	default boolean update_abort(     long pDone, long pTotal)	{ return update(JcEProgressType.ABORT,				pDone, pTotal, null, null); }
	/**
	 * The only shortcut that passes a throwable; the item is still null.
	 */
	default boolean update_exception( long pDone, long pTotal, Throwable pException) { return update(JcEProgressType.EXCEPTION, pDone, pTotal, null, pException); }
}

package jc.lib.lang.thread;

/** A job that runs in its own thread and can be stopped. */
public interface JcIThread extends Runnable {

	/** Starts {@link #run()} in a new thread. */
	Thread runInNewThread();

	/** Asks the job to end. */
	Thread stop();

	/** Asks the job to end and wakes its thread. */
	Thread stopNotify();
}

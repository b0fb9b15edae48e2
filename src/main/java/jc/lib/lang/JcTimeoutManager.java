/*
 * Runs a Callable on a thread pool and waits at most a given time for its result. The core run
 * method submits the task, waits with Future.get and then, on success or failure alike, cancels
 * the future with interruption, so a task that outlasts the timeout has its worker thread
 * interrupted. The other overloads either fix the unit to milliseconds or turn any of the three
 * checked failures into a caller-supplied default. main shows both styles with a 3-second task
 * against a 2-second limit.
 */
package jc.lib.lang;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jc.lib.lang.thread.JcUThread;

public class JcTimeoutManager {

	/**
	 * The cached pool creates threads on demand and reuses idle ones; one manager instance serves
	 * all of its run calls.
	 */
	private final ExecutorService mExecutor = Executors.newCachedThreadPool();

	public <T> T run(final long pTimeOut, final TimeUnit pTimeUnit, final Callable<T> pCallable) throws InterruptedException, ExecutionException, TimeoutException {
		final Future<T> future = mExecutor.submit(pCallable);
		try {
			return future.get(pTimeOut, pTimeUnit);
		} finally {
			future.cancel(true);
		}
	}

	public <T> T run(final long pTimeOut, final TimeUnit pTimeUnit, final Callable<T> pCallable, final T pDefault) {
		try {
			return run(pTimeOut, pTimeUnit, pCallable);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
			return pDefault;
		}
	}

	public <T> T run(final long pTimeOutMS, final Callable<T> pCallable) throws InterruptedException, ExecutionException, TimeoutException {
		return run(pTimeOutMS, TimeUnit.MILLISECONDS, pCallable);
	}

	public <T> T run(final long pTimeOutMS, final Callable<T> pCallable, final T pDefault) {
		try {
			return run(pTimeOutMS, TimeUnit.MILLISECONDS, pCallable);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
			return pDefault;
		}
	}

	public static void main(final String... args) {
		final JcTimeoutManager tom = new JcTimeoutManager();
		final String ans = tom.run(2000, () -> {
			JcUThread.sleep(3000);
			return "OK";
		}, null);

		System.out.println("RESULT: " + ans);

		try {
			final String ans2 = tom.run(2000, () -> {
				JcUThread.sleep(3000);
				return "OK";
			});

			System.out.println("RESULT 2: " + ans2);

		} catch (InterruptedException | ExecutionException | TimeoutException e) {
			e.printStackTrace();
			System.out.println("TRY 2 FAILED");
		}
	}

}

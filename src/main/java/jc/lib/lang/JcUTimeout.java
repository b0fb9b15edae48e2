/*
 * Runs a task on its own thread with a time limit, either rethrowing failures and timeouts or
 * falling back to a default value.
 */
package jc.lib.lang;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class JcUTimeout {
	
	public static <T> T run(long pTimeOut, TimeUnit pTimeUnit, Callable<T> pCallable) throws InterruptedException, ExecutionException, TimeoutException {
		// Each call gets a fresh single-thread executor. shutdownNow in finally interrupts the
		// task if it is still running and ends the executor, however get returns.
		final ExecutorService executor = Executors.newSingleThreadExecutor();
		final Future<T> future = executor.submit(pCallable);
		try {
			// A task's exception arrives wrapped in ExecutionException; an expired wait throws
			// TimeoutException.
			return future.get(pTimeOut, pTimeUnit);
		} finally {
			executor.shutdownNow();
		}
	}
	
	public static <T> T run(long pTimeOut, TimeUnit pTimeUnit, Callable<T> pCallable, T pDefault) {
		// Interruption, task failure and timeout all yield pDefault.
		try{
			return run(pTimeOut, pTimeUnit, pCallable);
		}catch (InterruptedException | ExecutionException | TimeoutException e) {
			return pDefault;
		}
	}

	public static <T> T run(long pTimeOutMS, Callable<T> pCallable) throws InterruptedException, ExecutionException, TimeoutException {
		return run(pTimeOutMS, TimeUnit.MILLISECONDS, pCallable);
	}
	public static <T> T run(long pTimeOutMS, Callable<T> pCallable, T pDefault) {
		try {
			return run(pTimeOutMS, TimeUnit.MILLISECONDS, pCallable);
		}catch (InterruptedException | ExecutionException | TimeoutException e) {
			return pDefault;
		}
	}
	
}

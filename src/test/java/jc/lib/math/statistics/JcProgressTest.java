/*
 * Checks progress arithmetic and listener fan-out. JcProgress is built at 50 of a 0..100 range,
 * with its start time moved 100 s back, so speed, time left and its formatting follow from those
 * numbers. Job is a minimal observable whose only state is its listener list; adding, removing and
 * notifying come from methods of JcIObservable.
 */
package jc.lib.math.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import jc.lib.lang.date.JcETimeUnit;
import jc.lib.observer.JcEProgressType;
import jc.lib.observer.JcIObservable;
import jc.lib.observer.JcIProgressListener;

class JcProgressTest {

	static class Job implements JcIObservable<JcIProgressListener<String>> {
		final ArrayList<JcIProgressListener<String>> mListeners = new ArrayList<>();

		@Override
		public ArrayList<JcIProgressListener<String>> getListeners() { return mListeners; }
	}

	@Test
	void progress_speedEta_reachListeners() {
		final JcProgress<Job, String> p = new JcProgress<>(null, "a.txt", 0, 50, 100, null);
		assertEquals("50", p.getProgressS());
		p.setStartTimeMS(System.currentTimeMillis() - 100_000);
		// 50 units in 100 s is 0.5 per second, so the other 50 units take 100 000 ms, that is 100
		// s or 1m 40s.
		assertEquals(0.5, p.getSpeed_sec(), 0.001);
		assertEquals(100_000, p.getEstimatedTimeLeft_ms(), 100);
		assertEquals(100, p.getEstimatedTimeLeft(JcETimeUnit.SECOND));
		assertEquals("1m 40s", p.getEstimatedTimeLeft_formatted());
		assertEquals("a.txt ", p.toString());
		p.setCurrent(0);
		assertEquals(-1, p.getEstimatedTimeLeft_ms(), "nothing done yet");
		// With max 0 the range is empty; the percentage text is expected to read 0 rather than
		// fail.
		p.setMax(0);
		assertEquals("0", p.getProgressS(), "empty range");

		final Job job = new Job();
		final StringBuilder seen = new StringBuilder();
		// Records the type abbreviation and done/all of each update; append never returns null, so
		// the lambda always returns true.
		final JcIProgressListener<String> l = (t, d, a, i, e) -> seen.append(t.Abbrev + d + "/" + a + " ") != null;
		job.addListener(l);
		job.notifyListeners(x -> x.update_frequent(50, 100));
		job.notifyListeners(x -> x.update_finish(100, 100));
		assertEquals("PRF50/100 FIN100/100 ", seen.toString());
		job.removeListener(l);
		// After removal the abort update must not reach the listener, so the record stays the
		// same.
		job.notifyListeners(x -> x.update(JcEProgressType.ABORT, 0, 0));
		assertEquals("PRF50/100 FIN100/100 ", seen.toString());
	}
}

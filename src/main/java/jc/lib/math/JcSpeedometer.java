package jc.lib.math;

/** Measures the time since its start or last {@link #reset()}. */
public class JcSpeedometer {
	private long mStartMs;

	public JcSpeedometer(final boolean pStartNow) {
		if (pStartNow) reset();
	}

	public void reset() {
		mStartMs = System.currentTimeMillis();
	}

	public long getTimeDiffMs() {
		return System.currentTimeMillis() - mStartMs;
	}

	public void printTimeMS() {
		System.out.println("Time: " + getTimeDiffMs() + " ms");
	}
}

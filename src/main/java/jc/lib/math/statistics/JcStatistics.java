/*
 * Collects double samples in a list while keeping a running sum, minimum and maximum, so the
 * count, min, max and average are cheap to read, while the median sorts a copy on each call. An
 * empty instance reports NaN for the average and the median.
 */
package jc.lib.math.statistics;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class JcStatistics {
	private static final DecimalFormat		DF	= new DecimalFormat("#.##");
	private final ArrayList<Double> mSamples = new ArrayList<>();
	private double					mAccumulator	= 0;
	private double					mMin			= Double.MAX_VALUE;
	/**
	 * The bounds start at the extremes so the first sample sets both; with no samples, getMin
	 * returns Double.MAX_VALUE.
	 */
	private double					mMax			= -Double.MAX_VALUE;

	// ##########################################
	public void addSample(double pValue) {
		this.mSamples.add(pValue);
		this.mAccumulator += pValue;
		this.mMin = Math.min(this.mMin, pValue);
		this.mMax = Math.max(this.mMax, pValue);
	}

	// ##########################################
	public int getSamplesCount() {
		return this.mSamples.size();
	}
	public ArrayList<Double> getSamples() {
		// Returns the live list; adding to it directly bypasses the sum, min and max.
		return this.mSamples;
	}
	public double getMin() {
		return this.mMin;
	}
	public double getMax() {
		return this.mMax;
	}

	public double getAverage() {
		if (this.mSamples.size() < 1)
			return Double.NaN;
		return this.mAccumulator / this.mSamples.size();
	}

	public double getMedian() {
		if (this.mSamples.size() < 1)
			return Double.NaN;

		final ArrayList<Double> copy = new ArrayList<>(this.mSamples);
		copy.sort((a, b) -> a.compareTo(b));

		// An even count takes the upper middle without averaging: samples 1, 2, 3, 100 give index
		// 2, value 3, while the average is 26.5.
		return copy.get(copy.size() / 2);
	}

	// ##########################################
	@Override
	public String toString() { return
			this.mSamples.size()
			+ ": "
			+ DF.format(this.mMin) + "-" + DF.format(this.mMax)
			+ " avg=" + DF.format(this.getAverage())
			+ " med=" + DF.format(this.getMedian());
	}

	// ##########################################
	public static void main(String... args) {
		final JcStatistics s = new JcStatistics();
		s.addSample(1);
		s.addSample(2);
		s.addSample(3);
		s.addSample(100);
		System.out.println(s);
	}
}

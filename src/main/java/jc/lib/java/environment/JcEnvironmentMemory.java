/*
 * Reports heap figures from Runtime, derives used and remaining memory from them, and formats them
 * as a tab-aligned text report. Each getter queries Runtime anew, so the lines of one report are
 * sampled at slightly different moments.
 */
package jc.lib.java.environment;

import jc.lib.lang.memory.JcEMemorySizeCategory;

public class JcEnvironmentMemory {



	private static Runtime rt() { return Runtime.getRuntime(); }



	public static long getFreeMemoryInsideVM() { return rt().freeMemory(); }



	public static long getMaxMemoryUseableAfterMaxAllocation() { return rt().maxMemory(); }



	public static long getTotalMemoryUsedByVM() { return rt().totalMemory(); }



	/**
	 * For example, 256 MB total minus 56 MB free gives 200 MB used.
	 */
	public static long getMemoryUsedInsideVM() { return getTotalMemoryUsedByVM() - getFreeMemoryInsideVM(); }



	/**
	 * For example, a 1024 MB maximum minus 200 MB used gives 824 MB free.
	 */
	public static long getFreeMemoryAfterMaxAllocation() { return getMaxMemoryUseableAfterMaxAllocation() - getMemoryUsedInsideVM(); }



	/**
	 * System.gc only requests a collection, so memory figures read afterwards may be unchanged.
	 */
	public static void runGarbageCollectorAndFinalization() { System.gc(); System.runFinalization(); }



	/**
	 * Unit formatting is delegated to the given category, which must not be null.
	 */
	public static String toString_(JcEMemorySizeCategory pMemSizeCat) {
		final StringBuilder sb = new StringBuilder();
		sb.append("Used inside VM:\t\t\t"		).append(pMemSizeCat.toStr(getMemoryUsedInsideVM())						)	.append("\n");
		sb.append("Free inside VM:\t\t\t"		).append(pMemSizeCat.toStr(getFreeMemoryInsideVM())						)	.append("\n");
		sb.append("Used by VM:\t\t\t"			).append(pMemSizeCat.toStr(getTotalMemoryUsedByVM())					)	.append("\n");
		sb.append("Max allocation:\t\t\t"		).append(pMemSizeCat.toStr(getMaxMemoryUseableAfterMaxAllocation())		)	.append("\n");
		sb.append("Free after max allocation:\t").append(pMemSizeCat.toStr(getFreeMemoryAfterMaxAllocation())			)	.append("\n");
		return sb.toString();
	}



	public static String toString_() {
		// Reports in the MEGA category.
		return toString_(JcEMemorySizeCategory.MEGA);
	}



}

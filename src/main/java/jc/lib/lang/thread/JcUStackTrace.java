package jc.lib.lang.thread;

import jc.lib.java.lang.exceptions.clientside.parameter.JcXParameterNullException;
import jc.lib.lang.string.JcUString;

/**
 * lib-application: StakckTrace utilities
 */
public final class JcUStackTrace {

	/**
	 * Static utility only; it cannot be instantiated.
	 */
	private JcUStackTrace() {
	}
	public static void main(final String[] pArgs) {
		// test toString
		final StackTraceElement[] hereSt = getHere(0);
		System.out.println("Here 0: ");
		for (int i=0;i<hereSt.length;i++) System.out.println("\t" + hereSt[i]);
		System.out.println("");
		System.out.println("Here to string 0: ");
		System.out.println(getHereToString(0));
		System.out.println("Print here 0: ");
		printHere(0);
		System.out.println("");

		final StackTraceElement[] hereSt1 = getHere();
		System.out.println("Here: ");
		for (int i=0;i<hereSt1.length;i++) System.out.println("\t" + hereSt1[i]);
		System.out.println("");
		System.out.println("Here to string: ");
		System.out.println(getHereToString());
		System.out.println("Print here: ");
		printHere();

		System.exit(0);
		// test error message generation
		try {
			runCalc();
		} catch(final Exception e) {
			final RuntimeException e2 = new RuntimeException("ERROR-2", e);
			final RuntimeException e3 = new RuntimeException("ERROR-3", e2);
			final RuntimeException e4 = e3;

			System.err.println(getFullMessage(e4));
			System.err.println(getFullMessage(e4, "	"));
			System.err.println(getFullMessage(e4, "----", 2));
			System.err.println(getFullMessage(e4, ""));

			System.err.println("\n\n");
			throw e4;
		}
		runCalc();
	}
	/**
	 * Error source
	 */
	private static void runCalc() {
		// Integer division by zero throws ArithmeticException, which is the error the test
		// catches.
		final int a = 5/0;
		System.out.println("a = " + a);
	}
	/**
	 * @return the stack trace element of the method calling this one
	 */
	public static StackTraceElement getCurrentMethod() {
		// Index 0 is this method and 1 is its caller.
		return new Throwable().getStackTrace()[1];
	}
	/**
	 * @return the stack trace element of the method that called the method calling this one, null if there is none
	 */
	public static StackTraceElement getCallingMethod() {
		final StackTraceElement[] st = new Throwable().getStackTrace();
		// Index 2 is the caller's caller; null when the trace is shorter.
		return st.length > 2 ? st[2] : null;
	}
	public static String getFullST() {
		// The first line is getFullST itself.
		final StackTraceElement[] st = new Throwable().getStackTrace();
		final StringBuilder sb = new StringBuilder();
		for (final StackTraceElement stackTraceElement : st) {
			sb.append(stackTraceElement+"\n");
		}
		return sb.toString();
	}
	/**
	 * Builds the information chain of an exception into pSB. If pThrowable is null the method has no effect.
	 *
	 * @param pThrowable The failing reason object of interest
	 * @param pIndentRootCauses
	 * @param pDepth
	 * @param pSB
	 * @param pPrintCausedBy
	 */
	private static void getFullMessage(final Throwable pThrowable, final String pIndentRootCauses, final int pDepth, final StringBuilder pSB, final boolean pPrintCausedBy) {
		// java.lang.RuntimeException: ERROR-3
		//		at jc.test.JcTDev.main(JcTDev.java:29)
		// Caused by: java.lang.RuntimeException: ERROR-2 ...

		// tell me you hit the end
		if (pThrowable == null) return;

		// indent the causes by 1 each
		String indentation = JcUString.repeat(pIndentRootCauses, pDepth);
		// When repeat yields null, no indentation is used.
		if (indentation == null) indentation = "";

		// add header
		pSB.append(indentation);
		// Only nested causes get this prefix; the top throwable never does.
		if (pPrintCausedBy) pSB.append("Caused by: ");
		// A null message is printed as the text null.
		pSB.append(pThrowable.getClass().getName() + ": " + pThrowable.getMessage() + "\n");

		// add trace to header
		final StackTraceElement[] st = pThrowable.getStackTrace();
		for (final StackTraceElement stackTraceElement : st) {
			pSB.append(indentation + "	at " + stackTraceElement + "\n");
		}

		// add cause (and it's cause and ...)
		if (pIndentRootCauses != null && pThrowable.getCause() != null) getFullMessage(pThrowable.getCause(), pIndentRootCauses, pDepth +1, pSB, true);
	}
	/**
	 * Builds the causal chain of an exception using the first argument. If pThrowable is null the method has no effect.
	 *
	 * @param pThrowable The failing reason object of interest
	 */
	public static String getFullMessage(final Throwable pThrowable, final String pIndentRootCauses, final int pDepth) {
		final StringBuilder sb = new StringBuilder();
		// Top level: depth as given, no Caused by prefix.
		getFullMessage(pThrowable, pIndentRootCauses, pDepth, sb, false);
		return sb.toString();
	}
	/**
	 * Builds the causal chain of an exception using the first argument. If pThrowable is null the method has no effect.
	 * Each 'Caused by: ...' is indented by one more pIndentRootCauses.
	 *
	 * @param pThrowable The failing reason object of interest
	 */
	public static String getFullMessage(final Throwable pThrowable, final String pIndentRootCauses) {
		return getFullMessage(pThrowable, pIndentRootCauses, 0);
	}
	/**
	 * Builds the message of an exception using the first argument. If pThrowable is null the method has no effect.
	 * Without an indentation the causes are not included.
	 *
	 * @param pThrowable The failing reason object of interest
	 */
	public static String getFullMessage(final Throwable pThrowable) {
		// A null indentation leaves the causes out, so only the top throwable and its trace are
		// built.
		return getFullMessage(pThrowable, null);
	}
	/**
	 * This is pretty much a performance murder, but should do the job.
	 * get cirrent packet and function name. search that combination inside the throwable and print that general location.
	 * Prints the code line that caused the usage of lib code by filtering a calc combi and digging into a stack trace.
	 *
	 * @param pThrowable
	 */
	private static void printLastLocalCodeST(final Throwable pThrowable, final boolean pPrintRest, final boolean dummy) {
		final StackTraceElement[] lst = new Throwable().getStackTrace();
		final StackTraceElement[] pst = pThrowable.getStackTrace();
		// Math.min keeps the index inside a short stack.
		final StackTraceElement lastCall = lst[Math.min(3, lst.length-1)];
		final String className = lastCall.getClassName();
		final String methName  = lastCall.getMethodName();
		System.err.println(">>> " + pThrowable.getClass().getName() +": "+ pThrowable.getLocalizedMessage());
		boolean printEnabled    = false;
		boolean printedMissLines = false;
		for (int c=0;c<pst.length;c++) {
			final StackTraceElement tmp = pst[c];
			final boolean cnEqu = className.equals(tmp.getClassName());
			final boolean methEqu = methName.equals(tmp.getMethodName());
			// Printing starts at the first frame matching both class and method, and stays on for
			// all later frames.
			if (cnEqu&&methEqu) printEnabled=true;
			if (printEnabled) {
				if (!printedMissLines) {
					System.err.print("	at: 0: " + pst[0].toString());
					System.err.println(" (+["+(c-1)+"] more calls ...)");
					printedMissLines=true;
				}
				System.err.println("	at: "+c+": " + tmp.toString());
				// Without pPrintRest, only the first matching frame is printed.
				if (!pPrintRest) {
					System.err.println("fds+fsd+c+sd");
					return;
				}
			}
		}
	}
	public static void printLastLocalCodeST(final Throwable pThrowable, final boolean pPrintRest) {
		printLastLocalCodeST(pThrowable, pPrintRest, false);

	}
	public static void printLastLocalCodeST(final Throwable pThrowable) {
		printLastLocalCodeST(pThrowable, true);
	}
	public static void printInLineST() {
		final StackTraceElement[] st = new Throwable().getStackTrace();
		// Index 1 is the caller; no line break follows.
		System.out.print(">>> "+st[1].toString()+" <<<");

	}
	public static void printOneLineST() {
		final StackTraceElement[] st = new Throwable().getStackTrace();
		System.out.print(">>> "+st[1].toString()+" <<<");System.out.println();
	}
	/**
	 * Formats the stack trace with one 'at' line per element
	 */
	public static String toString(final StackTraceElement[] pStackTrace) {
		final StringBuilder sb = new StringBuilder();
		for (final StackTraceElement st : pStackTrace) {
			sb.append("	at "+st +"\n");
		}
		return sb.toString();
	}
	/**
	 * @return returns null if there was no fitting call so far.
	 */
	public static StackTraceElement getLastCallIntoClass(final Class<?> pClass) {
		JcXParameterNullException.ensureNotNull("pClass", pClass);
		final String className = pClass.getName();
		final StackTraceElement[] st = java.lang.Thread.currentThread().getStackTrace();
		for (int i=2;i<st.length;i++) { // skip 0 and 1 which are within this thread and Thread class
			final StackTraceElement ste = st[i];
			final String steName = ste.getClassName();
			// Returns the first frame, from index 2 on, whose class is not pClass. Frames of
			// pClass itself are skipped.
			if (!steName.equals(className)) {
				return ste;
			}
		}
		return null;
	}
	/**
	 * @return a string with each error message on a new line.
	 */
	public static String getErrorMessages(final Throwable pThrowable) {
		final StringBuilder sb = new StringBuilder();
		Throwable current = pThrowable;
		while (current != null) {
			// Walks the cause chain until it ends; a null message appears as the text null.
			sb.append(current.getMessage()+"\n");
			current = current.getCause();
		}
		return sb.toString();
	}
	/**
	 * Helper method for quick bookmarks.<br>
	 * Removes the specified top call hierarchy elements until and including this method call<br>
	 * Most useful if you need to know where in the code something was done. this method provides even more helpful value if used together with toString <br>
	 * @return st[] without the "here(int)" function (and soecified levels above)
	 *
	 * @param pRemoveSteps
	 */
	public static StackTraceElement[] getHere(final int pRemoveSteps) {
		// Adding 2 drops the frames of Thread.getStackTrace and getHere itself. Example:
		// pRemoveSteps 0 on a 5-element trace gives newLen 3, i.e. st[2..4], starting at the
		// caller.
		final int removeSteps = pRemoveSteps + 2;
		final StackTraceElement[] st = Thread.currentThread().getStackTrace();
		// Only reached for pRemoveSteps below -1; the full trace, including Thread.getStackTrace,
		// is returned.
		if (removeSteps < 1) return st;
		// removeSteps is at least 1 here, so this is st.length - removeSteps.
		final int newLen = Math.min(st.length, st.length-removeSteps);
		if (newLen < 0) return new StackTraceElement[0]; // more steps to remove than the stack has
		final StackTraceElement[] ret = new StackTraceElement[newLen];
		// Copies the tail, which drops the top removeSteps frames.
		System.arraycopy(st, st.length-newLen, ret, 0, newLen);
		return ret;
	}
	/**
	 * Helper method for quick bookmarks. most useful if you need to know where in the code something was done. this method provides even more helpful value if used together with toString
	 * @return the stack trace from the caller of this method
	 */
	public static StackTraceElement[] getHere() {
		// The 1 also drops this overload's own frame, so the trace starts at its caller.
		return getHere(1);
	}
	/**
	 * Shortcut for toString(getHere(...))
	 */
	public static String getHereToString(final int pRemoveSteps) {
		// The +1 drops this method's own frame, so getHereToString(0) starts at its caller.
		return toString(getHere(pRemoveSteps+1));
	}
	/**
	 * Shortcut for toString(getHere())
	 */
	public static String getHereToString() {
		// The 1 drops this overload's frame as well.
		return getHereToString(1);
	}
	/**
	 * Helper for faster debugging. prints stacktrace to output.
	 * @see #getHereToString()
	 */
	public static void printHere(final int pRemoveSteps) {
		// The +1 drops printHere's own frame.
		System.out.println(getHereToString(pRemoveSteps+1));
	}
	/**
	 * Helper for faster debugging. prints stacktrace to output.
	 * @see #getHereToString()
	 */
	public static void printHere() {
		// The 1 drops this overload's frame as well.
		printHere(1);
	}
}

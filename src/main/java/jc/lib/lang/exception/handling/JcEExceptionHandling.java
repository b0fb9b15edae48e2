package jc.lib.lang.exception.handling;

/** What JcUExceptionHandler.handleException does with an exception. */
public enum JcEExceptionHandling {
	/** exit the VM */
	EXIT,
	/** print the stack trace, then exit */
	LOG_EXIT,
	/** print the stack trace, show an error dialog, then exit */
	LOG_UI_EXIT,
	/** print the stack trace and show an error dialog */
	TRACE_UI,
	/** show an error dialog */
	UI,
	/** print the stack trace */
	TRACE,
	/** print a line to System.out */
	SYSOUT,
	/** print a line to System.err */
	SYSERR,
	/** do nothing */
	IGNORE,
	/** throw it again, wrapped in a RuntimeException */
	THROW;
}

package jc.lib.lang.commandlineargs;

import java.io.PrintStream;

import jc.lib.lang.variable.JcVariable;
import jc.lib.lang.variable.JcVariableType;

/**
 * Answering questions like:
 * 
 * - Does the command line contain a command?
 * - What value has the command?
 * 
 */
public class JcUArgProcessor{

	/**
	 * One shared processor per JVM. It is set by the first init() and never replaced.
	 */
	private static JcArgProcessor INSTANCE = null;

	/**
	 * initializes the instance. This has to be done before using this class!
	 * @param pArgs
	 */
	public static JcArgProcessor init(String ... pArgs){
		// A second init() keeps the first arguments and ignores pArgs.
		if (INSTANCE!=null){
			System.err.println("JcUArgProcessor.init() INSTANCE is already set! Returning old instance.");
			return INSTANCE;
		}
		INSTANCE = new JcArgProcessor(pArgs);
		return INSTANCE;
	}

	/**
	 * fetches the instance. may be null, check yourself!
	 */
	public static JcArgProcessor getInstance(){
		return INSTANCE;
	}

	/**
	 * fetches the instance ensuring it's nonNull.
	 */
	public static JcArgProcessor getInstanceEx(){
		if (INSTANCE==null){
			throw new IllegalStateException("INSTANCE not initialized yet!");
		}
		return getInstance();
	}

	/**
	 * option in format <b>-COMMAND</b> or <b>-COMMAND=bla</b> Use Parameter Prefixes!
	 */
	public static void addOption(String pTag, String pDescription){
		// Like the print methods below, this dereferences INSTANCE and so requires init() first.
		INSTANCE.addParameter(new JcArgParam(INSTANCE,pTag,pDescription,null,null,null));
	}

	public static void printOptions(String pCommand, PrintStream pWriteTo){
		INSTANCE.printParameters(pCommand, pWriteTo);
	}

	public static void printOptions(String pCommand){
		INSTANCE.printParameters(pCommand);
	}

	public static void printOptions(){
		INSTANCE.printParameters();
	}

	/**
	 * Static counterparts of the JcArgProcessor lookups. They work on the given array without
	 * init() and use the same rules: substring match, exact match, and a "tag=" prefix where the
	 * first match wins.
	 */
	public static boolean contains(String[] pArgs, String pTag){
		for (String s:pArgs){
			if (s.contains(pTag)) return true;
		}
		return false;
	}

	public static boolean containsFull(String[] pArgs, String pTag){
		for (String s:pArgs){
			if (s.equals(pTag)) return true;
		}
		return false;
	}

	/**
	 * Returns a mutator holder containing the value of the tag or
	 * the passed default if the tag was not found or an empty VARIANT holder if the passed name was null or empty
	 * @param pTag   - eg. "-COMMAND"
	 * @param pDefault - the value to return in the mutator if tag was not found.
	 */
	public static JcVariable getValue(String[] pArgs, String pTag, String pDefault) {
		if (pTag == null || pTag.isEmpty()) return new JcVariable(JcVariableType.VARIANT);
		final String check = pTag + JcArgParam.PRIMARY_SEPARATOR;
		for (final String a : pArgs) {
			if (a.startsWith(check)) {
				final String content = a.substring(check.length());
				return new JcVariable(content);
			}
		}
		return new JcVariable(pDefault);
	}

	public static JcVariable getValue(String[] pArgs, String pTag) {
		return getValue(pArgs,pTag,null);
	}

	/**
	 * Same as getValue, but rejects a tag that is given without "=value".
	 */
	public static JcVariable getValue_throwEx(String[] pArgs, String pTag) {
		final JcVariable ret = getValue(pArgs,pTag,null);

		if(ret.getValue() == null) { throw new IllegalArgumentException("String " + pTag + " does not have an assigned value, but is tag only! Check if you specified " + pTag + "=xxx"); }
		return ret;
	}

}

/*
 * Keeps a fixed array of command-line arguments plus a list of registered JcArgParam entries, and
 * answers queries against those arguments. contains matches a substring, containsFull matches a
 * whole argument, and getValue returns the text after a tag followed by '='. The reporting methods
 * walk the registered list in order. printParameters and listActivatedOptions query each parameter
 * through its own context.
 */
package jc.lib.lang.commandlineargs;

import java.io.PrintStream;
import java.util.LinkedList;

import jc.lib.lang.app.JcUApp;
import jc.lib.lang.string.JcUStringTable;
import jc.lib.lang.variable.JcVariable;
import jc.lib.lang.variable.JcVariableType;

public class JcArgProcessor {

	private final LinkedList<JcArgParam> mParams = new LinkedList<>();
	private final String[] mArgs;

	public JcArgProcessor(String... pArgs) {
		// A null array becomes an empty one, so every loop over mArgs simply finds nothing instead
		// of failing.
		mArgs = pArgs != null ? pArgs : new String[0];
	}

	public JcArgParam addParameter(JcArgParam pParam) {
		mParams.add(pParam);
		// Only a missing context is filled in. A parameter created with another processor stays
		// bound to it, and its contains(), containsFull() and getValue() keep querying that
		// processor's arguments.
		if (pParam.mContext == null) pParam.mContext = this;
		return pParam;
	}

	public void printParameters(String pCommand, PrintStream pWriteTo) {
		StringBuilder sb = new StringBuilder();
		sb.append(pCommand);
		for (JcArgParam p : mParams) {
			sb.append("[" + p.CommandOrPrefix + "] ");
		}
		sb.append("\n");
		pWriteTo.print(sb.toString());
		sb.setLength(0);

		for (JcArgParam p : mParams) {
			sb.append(p.CommandOrPrefix + "\t" + p.getValue(null) + "\n");
		}
		pWriteTo.print(JcUStringTable.formatAsTable(sb.toString(), "\t"));
	}

	public void printParameters(String pCommand) {
		this.printParameters(pCommand, System.out);
	}

	public void printParameters() {
		printParameters("Parameters: ");
	}

	public boolean contains(String pTag) {
		for (String s : mArgs) {
			// This is a substring match anywhere in an argument, so tag -debug also matches
			// -debugLevel=2 or x-debug, and -value matches -value=4.
			if (s.contains(pTag)) {
				return true;
			}
		}
		return false;
	}

	public boolean contains(JcArgParam pParam) {
		return pParam == null ? false : contains(pParam.CommandOrPrefix);
	}

	public boolean containsFull(String pTag) {
		for (String s : mArgs) {
			if (s.equals(pTag)) {
				return true;
			}
		}
		return false;
	}

	public boolean containsFull(JcArgParam pParam) {
		return pParam == null ? false : containsFull(pParam.CommandOrPrefix);
	}

	/**
	 * searches for the tag and returns the portion that's right of the first '='
	 * returns the convenience wrapper 'JcVariable'. Returns pDefault if the tag is not found
	 * 
	 * @param pTag
	 * @param pDefault
	 */
	public JcVariable getValue(String pTag, String pDefault) {
		if (pTag == null || pTag.isEmpty()) return new JcVariable(JcVariableType.VARIANT);
		// Appending '=' keeps -value from matching -valueMax=9. For tag -value and args
		// {-value=4}, the first match yields 4. An argument of -value= yields an empty string, and
		// a bare -value falls through to pDefault.
		final String check = pTag + JcArgParam.PRIMARY_SEPARATOR;
		for (final String a : mArgs)
			if (a.startsWith(check)) {
				final String content = a.substring(check.length());
				return new JcVariable(content);
			}
		return new JcVariable(pDefault);
	}

	public JcVariable getValue(JcArgParam pParam, String pDefault) {
		return getValue(pParam.CommandOrPrefix, pDefault);
	}

	/**
	 * searches for the tag and returns the portion that's right of the first '='
	 * returns the convenience wrapper 'JcVariable', Throws an exception if the tag does not map to a variable value! E.g. if you expect '-gui=1' but you only have '-gui' in your cmd args.
	 * 
	 * @param pTag
	 */
	public JcVariable getValue(String pTag) {
		final JcVariable ret = getValue(pTag, null);

		// The lookup above passes a null default, so an absent or bare tag ends in this exception
		// whenever the resulting variable's getValue() is null.
		if (ret.getValue() == null) { throw new IllegalArgumentException("String " + pTag + " does not have an assigned value, but is tag only! Check if you specified " + pTag + "=xxx"); }
		return ret;
	}

	public JcVariable getValue(JcArgParam pParam) {
		return getValue(pParam.CommandOrPrefix);
	}

	public String getCommandLine() {
		return JcUApp.getDefaultCommandLine() + " " + getCommandLineParams();
	}

	public String getCommandLineParams() {
		StringBuilder sb = new StringBuilder();

		for (JcArgParam p : mParams) {
			sb.append("[" + p.CommandOrPrefix + "] ");
		}
		sb.append("\n");

		StringBuilder sb2 = new StringBuilder();

		for (JcArgParam p : mParams) {
			sb2.append("\t\t[" + p.CommandOrPrefix + "]\t" + p.Description + "\n");
		}
		sb.append(JcUStringTable.formatAsTable(sb2.toString(), "\t"));
		return sb.toString();
	}

	public String listActivatedOptions() {
		final String TABS = "\t";
		final StringBuilder sb = new StringBuilder();

		for (final JcArgParam p : mParams) {
			// Branch order sets priority: exact-match text, then substring text, then absent text.
			// Each branch also needs its text to be non-null, so a present tag whose matching text
			// is null falls through to TextWhenAbsent. PLACEHOLDER is replaced by the value read
			// with a null default.
			if (p.containsFull() && p.TextWhenContainsFully != null) {
				sb.append(TABS + p.TextWhenContainsFully.replace(JcArgParam.PLACEHOLDER, p.getValue(null) + "") + "\n");
				continue;
			}
			if (p.contains() && p.TextWhenContains != null) {
				sb.append(TABS + p.TextWhenContains.replace(JcArgParam.PLACEHOLDER, p.getValue(null) + "") + "\n");
				continue;
			}
			if (p.TextWhenAbsent != null) {
				sb.append(TABS + p.TextWhenAbsent.replace(JcArgParam.PLACEHOLDER, p.getValue(null) + "") + "\n");
			}
		}
		return sb.toString();
	}

}

package jc.lib.lang.commandlineargs;

import jc.lib.lang.variable.JcVariable;

/**
 * One command-line option. CommandOrPrefix is matched as a substring by contains(), exactly by
 * containsFull(), and as "CommandOrPrefix=" by getValue().
 */
public class JcArgParam {
	public final static String PRIMARY_SEPARATOR = "=";
	public final static String SECONDARY_SEPARATOR = ":";
	/**
	 * Replaced with the option's value in the Text* strings by
	 * JcArgProcessor.listActivatedOptions().
	 */
	public final static String PLACEHOLDER = "%%";

	/**
	 * While null, every query method below throws NullPointerException.
	 * JcArgProcessor.addParameter sets it.
	 */
	public JcArgProcessor mContext; // set by JcArgProcessor.addParameter if not given
	public final String CommandOrPrefix;
	public final String Description;
	public final String TextWhenContainsFully;
	public final String TextWhenContains;
	public final String TextWhenAbsent;

	public JcArgParam(JcArgProcessor oContext, String pCommand, String pDescription, String pTextWhenContainsFully, String pTextWhenContains, String pTextWhenAbsent) {
		mContext = oContext;
		CommandOrPrefix = pCommand;
		Description = pDescription;
		TextWhenContainsFully = pTextWhenContainsFully;
		TextWhenContains = pTextWhenContains;
		TextWhenAbsent = pTextWhenAbsent;
	}

	public JcArgParam(String pCommand, String pDescription) {
		this(null, pCommand, pDescription, null, null, null);
	}

	public boolean contains() {
		return mContext.contains(this);
	}

	public boolean containsFull() {
		return mContext.containsFull(this);
	}

	/**
	 * returns the value of the parameter, or pDefault if it is not assigned
	 */
	public JcVariable getValue(String pDefault) {
		return mContext.getValue(this, pDefault);
	}

	/**
	 * returns the value of the parameter. Fails if the parameter has no assigned value.
	 */
	public JcVariable getValue() {
		return mContext.getValue(this);
	}

}

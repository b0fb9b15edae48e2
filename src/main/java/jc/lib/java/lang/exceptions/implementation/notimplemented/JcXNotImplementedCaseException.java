package jc.lib.java.lang.exceptions.implementation.notimplemented;

/** Thrown by a switch that has no branch for the given value. */
public class JcXNotImplementedCaseException extends JcXNotImplementedException {
	private static final long serialVersionUID = 3361052880212358286L;

	public JcXNotImplementedCaseException(final Object pCase) {
		super("Case not implemented: " + pCase);
	}
}

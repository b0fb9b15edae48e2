package jc.lib.math.evaluation;

/** Kinds of {@link JcFunctionOperator}; ALL stands for "show all". */
public enum JcFunctionOperatorType {
	ALL, CONSTANT, BOOLEAN, BINARY, ARITHMETIC, TRIGONOMETRIC, CONDITIONAL
}

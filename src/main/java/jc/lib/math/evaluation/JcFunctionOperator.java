/*
 * Lists the constants, comparisons, boolean, bitwise and arithmetic operators and functions of an
 * expression language, each with a type, a main symbol, optional aliases and a help text. When the
 * enum loads, a static block maps every alias to its constant and sorts the aliases longest first.
 * recode then lowercases source text and rewrites each alias into its operator's symbol, so later
 * stages see one spelling per operator. getDescription and toString supply the text shown in the
 * help dialog.
 */
package jc.lib.math.evaluation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Pattern;

import jc.lib.lang.variable.JcUArray;

public enum JcFunctionOperator {

	/**
	 * The string form of a number serves as the alias for TRUE, FALSE and E, so that literal
	 * written in code is recoded to the constant's symbol; PI's aliases are "pi" plus the text of
	 * Math.PI.
	 */
	TRUE					(JcFunctionOperatorType.CONSTANT, 		"true", 	"" + Double.MIN_NORMAL, 						"Boolean true value. Is a symbol for the value "+Double.MIN_NORMAL+" (smallest positive floating point value), but will be interpreted as a boolen value"),
	FALSE					(JcFunctionOperatorType.CONSTANT, 		"false", 	"" + -Double.MIN_NORMAL, 						"Boolean false value. Is a symbol for the value "+(-Double.MIN_NORMAL)+" (smallest negative floating point value), but will be interpreted as a boolen value"),
	PI						(JcFunctionOperatorType.CONSTANT,		"π", 		"pi;" + Math.PI, 								"Pi, the circle's circumference to diameter value: " + Math.PI),
	E						(JcFunctionOperatorType.CONSTANT,		"e", 		"" + Math.E, 									"Euler's number: " + Math.E),

	EQUAL					(JcFunctionOperatorType.BOOLEAN,		"=", 		"==", 											"boolean equal comparator"),
	/**
	 * Aliases are one string split on ';', so "!=;<>" makes both != and <> spellings of ≠.
	 */
	NOT_EQUAL				(JcFunctionOperatorType.BOOLEAN,		"≠", 		"!=;<>", 										"boolean not equal comparator"),
	/**
	 * A null alias string leaves the symbol as the only spelling.
	 */
	LESSER					(JcFunctionOperatorType.BOOLEAN,		"<", 		null, 											"boolean lesser comparator"),
	GREATER					(JcFunctionOperatorType.BOOLEAN,		">", 		null, 											"boolean greater comparator"),
	LESSER_EQUAL			(JcFunctionOperatorType.BOOLEAN,		"≤", 		"<=", 											"boolean lesser equal comparator"),
	GREATER_EQUAL			(JcFunctionOperatorType.BOOLEAN,		"≥", 		">=", 											"boolean greater equal comparator"),
	ALMOST_EQUAL			(JcFunctionOperatorType.BOOLEAN,		"≈", 		"~=", 											"boolean almost equal comparator (+- 0.01)"),

	NOT						(JcFunctionOperatorType.BOOLEAN,		"¬", 		"NOT", 											"Boolean NOT operator. Returns TRUE if the argument is TRUE, returns FALSE otherwise (¬TRUE => FALSE; ¬FALSE => TRUE)"),
	/**
	 * The four-letter NAND and BAND are replaced before AND, and word boundaries also keep the AND
	 * pattern from matching inside them.
	 */
	AND						(JcFunctionOperatorType.BOOLEAN,		"⋀", 		"AND;&&", 										"Boolean AND operator. Returns TRUE if both arguments are TRUE, returns FALSE otherwise (TRUE & TRUE => TRUE; TRUE & FALSE => FALSE)"),
	NAND					(JcFunctionOperatorType.BOOLEAN,		"⊼", 		"NAND;!&", 										"Boolean NAND operator. Returns FALSE if both arguments are TRUE, returns TRUE otherwise"),
	OR						(JcFunctionOperatorType.BOOLEAN,		"⋁", 		"OR;||", 										"Boolean OR operator. Returns TRUE if either argument is TRUE"),
	NOR						(JcFunctionOperatorType.BOOLEAN,		"⊽", 		"NOR;!|", 										"Boolean NOR operator. Derived from NOT-OR. Returns TRUE if both arguments are FALSE, returns TRUE otherwise"),
	XOR						(JcFunctionOperatorType.BOOLEAN,		"⊻", 		"XOR", 											"Boolean XOR operator. Exclusive OR. Returns TRUE if both arguments are different from each other, returns FALSE otherwise"),

	BININV					(JcFunctionOperatorType.BINARY,			"~", 		"BINV", 										"Binary bitwise inversion operator. Every 0-bit becomes a 1-bit and vice versa"),
	BINAND					(JcFunctionOperatorType.BINARY,			"&", 		"BAND", 										"Binary bitwise AND operator"),
	BINOR					(JcFunctionOperatorType.BINARY,			"|", 		"BOR", 											"Binary bitwise OR operator"),
	BINXOR					(JcFunctionOperatorType.BINARY,			"⊕", 		"BXOR", 										"Binary bitwise XOR operator"),
	BINSHIFTL				(JcFunctionOperatorType.BINARY,			"≪", 		"<<;BSHL", 										"Binary arithmetic shift left operator. 'a << b' shifts the bits in a to the left by b positions, keeping the sign bit, and returns it. Does not change the value of a or b."),
	BINSHIFTR				(JcFunctionOperatorType.BINARY,			"≫", 		">>;BSHR", 										"Binary arithmetic shift right operator. 'a >> b' shifts the bits in a to the right by b positions, keeping the sign bit, and returns it. Does not change the value of a or b."),
	/**
	 * Because >>> is longer than >>, it is replaced first; otherwise "a >>> b" would become "a ≫>
	 * b".
	 */
	BINSHIFTRNOSIG			(JcFunctionOperatorType.BINARY,			"⋙", 		">>>;BSHRF", 									"Binary bitwise shift right operator.  'a >>> b' shifts the bits in a to the right by b positions, ignoring the sign bit, and returns it. Does not change the value of a or b."),

	PLUS					(JcFunctionOperatorType.ARITHMETIC,		"+", 		null, 											"addition operator (3+4 => 7) or unary positive sign (+4)"),
	MINUS					(JcFunctionOperatorType.ARITHMETIC,		"-", 		null,											"substraction operator (5-3 => 2) or unary negative sign (-4)"),
	TIMES					(JcFunctionOperatorType.ARITHMETIC,		"*", 		null,											"multiplication operator (2*3 => 6)"),
	DIVIDED					(JcFunctionOperatorType.ARITHMETIC,		"/", 		null, 											"division operator (6/3 => 2)"),
	MODULO					(JcFunctionOperatorType.ARITHMETIC,		"%", 		null, 											"modulo operator (18%7 => 4)"),
	EXPONENTIATION			(JcFunctionOperatorType.ARITHMETIC,		"^", 		null, 											"exponentiation operator (2^3 => 8)"),

	/**
	 * The one-argument constructor gives these functions the type TRIGONOMETRIC and their
	 * lowercase constant name as the symbol, so ABS, LOG10 and SQRT are written abs, log10 and
	 * sqrt and are grouped with the trigonometric functions.
	 */
	ABS						("absolute (positive) function: abs(-5) => +5"),
	CEIL					("ceiling function; next bigger integer: ceil(5.123) => 6"),
	EXP						("exponentiation; Euler's number e raised to the power: (exp(3) = e^3 => 20.085536923187668)"),
	FLOOR					("floor function; next smaller integer: floor(5.123) => 5"),
	LOG						("natural logarithm (base e)"),
	LOG10					("base 10 logarithm"),
	LOG1P					("natural logarithm of the sum of the argument and 1. Note that for small values x, the result of log1p(x) is much closer to the true result of ln(1 + x) than the floating-point evaluation of log(1.0+x)"),
	LOGN					("natural logarithm (base e)"),
	LN						("natural logarithm (base e)"),

	SIGNUM					(" signum function of the argument; zero if the argument is zero, 1.0 if the argument is greater than zero, -1.0 if the argument is less than zero"),
	SQRT					("correctly rounded positive square root of a value"),
	ACOS					("Returns the arc cosine of a value; the returned angle is in the range 0.0 through pi"),
	ASIN					("Returns the arc sine of a value; the returned angle is in the range -pi/2 through pi/2"),
	ATAN					("Returns the arc tangent of a value; the returned angle is in the range -pi/2 through pi/2"),
	COS						("Returns the trigonometric cosine of an angle"),
	COSH					("Returns the hyperbolic cosine of a double value. The hyperbolic cosine of x is defined to be (ex + e-x)/2 where e is Euler's number"),
	SIN						("Returns the trigonometric sine of an angle"),
	SINH					("Returns the hyperbolic sine of a double value. The hyperbolic sine of x is defined to be (ex - e-x)/2 where e is Euler's number"),
	TAN						("Returns the trigonometric tangent of an angle"),
	TANH					("Returns the hyperbolic tangent of a double value. The hyperbolic tangent of x is defined to be (ex - e-x)/(ex + e-x), in other words, sinh(x)/cosh(x). Note that the absolute value of the exact tanh is always less than 1"),
	TORADIANS				("Converts an angle measured in degrees to an approximately equivalent angle measured in radians. The conversion from degrees to radians is generally inexact."),
	TODEGREES				("Converts an angle measured in radians to an approximately equivalent angle measured in degrees. The conversion from radians to degrees is generally inexact; users should not expect cos(toRadians(90.0)) to exactly equal 0.0"),

	/**
	 * The symbol here is a usage template, not a token, there are no aliases, and getSymbolChar
	 * yields only its first letter.
	 */
	CONDITIONAL				(JcFunctionOperatorType.CONDITIONAL, 	"result = check ? true-part : false-part", 	null, 	"Conditional statement. Always returns a value. Cannot be nested inside other functions.\n"+
																														"\t'check' is a boolean expression\n"+
																														"\t'true-part' will be evaluated and stored in result, if 'check' is true\n"+
																														"\t'false-part' will be evaluated and stored in result, if 'check' is not true\n"+
																														"\t'result' will always be assigned a value, either from 'true-part' or from 'false-part'\n"+
																														"\nExample:\n"+
																														"\tYout = X > 30 ? 1 : 0\n"+
																														"Stores the value '1' into Yout, if X is greater than 30. If X <= 30, a '0' is stored.");

	;







	/**
	 * The category that the dialog uses to filter its operator list.
	 */
	private JcFunctionOperatorType 											mType;
	private final String              										mSymbol;
	private final String[]            										mAliases;
	private final String                       								mDescription;

	/**
	 * An alias-to-constant lookup and the same aliases sorted by descending length; both are
	 * filled once in the static block and read by recode.
	 */
	private static final HashMap<String, JcFunctionOperator>      			sAlias2Op 	= new HashMap<>();
	private static final ArrayList<String>                        			sAliasesSorted = new ArrayList<>();
	static {
		// The enum constants are built before this block runs, so the constructors cannot use
		// these maps; a duplicate alias would leave the later constant in the map and appear twice
		// in the sorted list.
		for (final JcFunctionOperator op : values() ) {
			final String[] aliases = op.getAliases();
			// Constants without aliases add nothing.
			if ( aliases == null || aliases.length < 0) continue;
			for (final String alias : aliases) {
				sAlias2Op.put(alias, op);
				sAliasesSorted.add(alias);
			}
		}
		// Collections.sort is stable, so aliases of equal length keep their declaration order.
		Collections.sort(sAliasesSorted, new Comparator<String>() {
			@Override
			public int compare(final String pO1, final String pO2) {
				return pO2.length() - pO1.length(); // longest first, so longer aliases are replaced before shorter ones
			}
		});
	}

	/**
	 * Rewrites code so that each alias appears as its symbol; lowercasing also applies to function
	 * and variable names, so "SQRT(X) AND y" becomes "sqrt(x) ⋀ y".
	 */
	static String recode(final String pCode) {
		String ret = pCode.toLowerCase();
		for (final String alias : sAliasesSorted) {
			final JcFunctionOperator op= sAlias2Op.get(alias);
			final String word = Character.isLetter(alias.charAt(0)) ? "\\b" : ""; // a word alias only as a whole word, not inside "floor"
			// Pattern.quote makes aliases such as || match literally; the symbol is used as
			// replacement text, where $ and \ would be read as group references and escapes.
			ret = ret.replaceAll("(?i)" + word + Pattern.quote(alias) + word, op.getSymbol()); // the code is lower case, the aliases are not
		}
		return ret;
	}

	/**
	 * A null symbol falls back to the lowercase constant name, so PLUS keeps "+" while SQRT
	 * becomes "sqrt".
	 */
	private JcFunctionOperator(final JcFunctionOperatorType pType, final String pSymbol, final String pAliases, final String pDescription) {
		mType = pType;
		mSymbol = pSymbol == null ? name().toLowerCase() : pSymbol;
		mAliases = pAliases == null ? null : pAliases.split(";");
		mDescription = pDescription;
	}
	private JcFunctionOperator(final String pDescription) {
		this(JcFunctionOperatorType.TRIGONOMETRIC, null, null, pDescription);
	}

	public JcFunctionOperatorType getType() {
		return mType;
	}
	public String getSymbol() {
		return mSymbol;
	}
	/**
	 * Returns only the first character, for example 's' for sqrt.
	 */
	public char getSymbolChar() {
		return mSymbol.charAt(0);
	}
	public String[] getAliases() {
		return mAliases;
	}
	/**
	 * When getAliases passes JcUArray.isValid, appends an Aliases block that lists the symbol and
	 * then each alias, each on its own tab-indented line; otherwise the plain description is
	 * returned.
	 */
	public String getDescription() {
		String ret = mDescription;
		if ( JcUArray.isValid( getAliases() ) ) {
			ret +="\n\nAliases:\n";
			ret +="\t" + getSymbol() + "\n";
			for (final String alias : getAliases() ) {
				ret +="\t" + alias + "\n";
			}
			return ret;
		} else {
			return ret;
		}
	}
	/**
	 * This is the text the dialog's lists display, for example "+ (plus)" or "≠ (not_equal)".
	 */
	@Override
	public String toString() {
		return getSymbol () +" (" + name().toLowerCase() + ")";
	}


}

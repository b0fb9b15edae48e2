/*
 * Lets a class derive its hash code and equality from one property array it supplies: hashCode_
 * folds the entries with the 31-multiplier scheme, and equals_ compares both arrays with
 * JcUArray.equalsDeep.
 */
package jc.lib.lang;

import jc.lib.lang.variable.JcUArray;

public interface JcIAutoHashCodeEquals {

	Object[] getHashcodeEqualsProperties();

	default int hashCode_() {
		final int prime = 31;
		int result = 1;
		for(final Object e : getHashcodeEqualsProperties())
			result = prime * result + ((e == null) ? 0 : e.hashCode());
		return result;
	}

	default boolean equals_(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals its parent.
		if (getClass() != obj.getClass())
			return false;
		final JcIAutoHashCodeEquals other = (JcIAutoHashCodeEquals) obj;
		final Object[] thisProperties = getHashcodeEqualsProperties();
		final Object[] otherProperties = other.getHashcodeEqualsProperties();
		return JcUArray.equalsDeep(thisProperties, otherProperties);
	}

}

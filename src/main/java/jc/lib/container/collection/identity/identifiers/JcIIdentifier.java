/*
 * Two-object match rules for collection lookups: IDENTITY matches only the same reference, while
 * EQUALITY uses Objects.equals, so two nulls match and a null never matches a non-null.
 */
package jc.lib.container.collection.identity.identifiers;

import java.util.Objects;
import java.util.function.BiPredicate;

public interface JcIIdentifier extends BiPredicate<Object, Object> {

	static JcIIdentifier IDENTITY() {
		return (pFirst, pSecond) -> pFirst == pSecond;
	}

	static JcIIdentifier EQUALITY() {
		return Objects::equals;
	}

	JcIIdentifier IDENTITY = (pFirst, pSecond) -> pFirst == pSecond;

	JcIIdentifier EQUALITY = Objects::equals;

}

package jc.lib.lang.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Field reflection helpers. */
public final class JcUField {
	private JcUField() {}

	public static boolean isStatic(final Field pField) {
		return Modifier.isStatic(pField.getModifiers());
	}

	/** @return the pIndex-th type argument of the field's declared type, e.g. String for index 0 of a List&lt;String&gt; field */
	public static Class<?> getGenericType(final Field pField, final int pIndex) {
		final Type t = ((ParameterizedType) pField.getGenericType()).getActualTypeArguments()[pIndex];
		return (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
	}
}

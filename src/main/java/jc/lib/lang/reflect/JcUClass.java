package jc.lib.lang.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;

/** Class reflection helpers. */
public final class JcUClass {
	private JcUClass() {}

	/** @return true if pClass is, implements or extends pInterface */
	public static boolean implementsInterface(final Class<?> pClass, final Class<?> pInterface) {
		return pInterface.isAssignableFrom(pClass);
	}

	/** @return all declared fields of the class and its superclasses */
	public static HashSet<Field> getFields(final Class<?> pClass) {
		final HashSet<Field> ret = new HashSet<>();
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			ret.addAll(Arrays.asList(c.getDeclaredFields()));
		}
		return ret;
	}

	/** @return the static ones of {@link #getFields(Class)} */
	public static HashSet<Field> getStaticFields(final Class<?> pClass) {
		final HashSet<Field> ret = getFields(pClass);
		ret.removeIf(f -> !Modifier.isStatic(f.getModifiers()));
		return ret;
	}
}

/*
 * Static helpers that look up enum constants by ordinal, by name, by a custom id or by a
 * predicate, and that render a class's constants as an HTML list. Most lookups scan
 * getEnumConstants linearly. resolveIf instead builds an id-to-constant map for each class on
 * first use and caches it in sClass2Id2EnumMap. Failures differ by method: some return null or a
 * caller default, resolveEx throws a not-found exception, and the plain ordinal lookup lets
 * ArrayIndexOutOfBoundsException escape.
 */
package jc.lib.lang;

import java.util.HashMap;

import jc.lib.java.JcResolvableEnumIf;
import jc.lib.java.lang.exceptions.clientside.entity.JcXEntityNotFoundException;
import jc.lib.lang.interfaces.tagging.JcITag;
import jc.lib.lang.reflect.JcUClass;

public class JcUEnum {

	public static final String NAME_ALLOWED_CHARACTERS = "[A-Z][a-z][0-9]$_";

	public enum FUCK {
		YES, NO;
	}

	public interface JcEnumResolver<T extends Enum<T>> {
		boolean matches(Enum<T> pEnum);
	}

	public static void main(String[] args) {
		System.out.println(getValuesHtml(FUCK.class, true, true));
		System.out.println(getValuesHtml(FUCK.class, false, true));
	}

	/**
	 * Filled lazily by resolveIf, with one inner map per enum class, keyed by each constant's
	 * getId value.
	 */
	final private static HashMap<Class<?>, HashMap<Integer, Enum<?>>> sClass2Id2EnumMap = new HashMap<>();

	public static <T extends Enum<T>> T resolveIf(Class<? extends JcResolvableEnumIf> pClass, int pID) {

		HashMap<Integer, Enum<?>> id2EnumMap = sClass2Id2EnumMap.get(pClass);
		if (id2EnumMap == null) {
			id2EnumMap = new HashMap<>();
			sClass2Id2EnumMap.put(pClass, id2EnumMap);

			// If two constants share an id, the later one in declaration order wins, because put
			// overwrites.
			for (JcResolvableEnumIf e : pClass.getEnumConstants()) {
				id2EnumMap.put(e.getId(), (Enum<?>) e);
			}
		}

		return (T) id2EnumMap.get(pID);
	}

	public static <T extends Enum<T>> T resolve(Class<T> pClass, int pOrdinal, T pDefault) {
		try {
			// Any ordinal outside the array falls back to pDefault, including negative ones such
			// as -1.
			return resolve(pClass, pOrdinal);
		} catch (ArrayIndexOutOfBoundsException e) {
			return pDefault;
		}
	}

	public static <T extends Enum<T>> T resolve(Class<T> pClass, int pOrdinal) {
		// getEnumConstants is in declaration order, so the index equals the ordinal: for an enum
		// {YES, NO}, 1 gives NO.
		return pClass.getEnumConstants()[pOrdinal];
	}

	public static <T extends Enum<T>> T resolve(Class<T> pClass, String pName, T pDefault) {
		for (T constant : pClass.getEnumConstants()) {
			// The match is case-sensitive, and a null pName never matches, so the default comes
			// back.
			if (constant.name().equals(pName))
				return constant;
		}
		return pDefault;
	}

	public static <T extends Enum<T>> T resolve(Class<T> pClass, String pName) {
		return resolve(pClass, pName, null);
	}

	/**Invokes {@link #resolve(Class, String, Enum)} but throws an {@link JcXEntityNotFoundException} if the enum name was invalid		
	 * @param <T>
	 * @param pClass
	 * @param pName
	 * @return 
	 * @throws JcXEntityNotFoundException if no constant could be found / resolved */
	public static <T extends Enum<T>> T resolveEx(Class<T> pClass, String pName) throws JcXEntityNotFoundException {
		final T ret = resolve(pClass, pName, null);
		if (ret == null)
			throw new JcXEntityNotFoundException("Enum of type [" + pClass.getSimpleName() + "] with name [" + pName + "] does not exist!");
		return ret;
	}

	public static <T extends Enum<T>> T resolve(T t, int pIntValue) {
		return resolve(t.getDeclaringClass(), pIntValue);
	}

	public static Object resolve2(Class<Object> pClass, int pIntValue) {
		for (Object constant : pClass.getEnumConstants())
			if (((Enum<?>) constant).ordinal() == pIntValue)
				return constant;
		return null;
	}

	public static Enum<?> resolve3(Class<?> pClass, int pEnumOrdinal) {
		for (Enum<?> constant : (Enum<?>[]) pClass.getEnumConstants()) {
			if (constant.ordinal() == pEnumOrdinal)
				return constant;
		}
		return null;
	}

	public static <T extends Enum<T>> Enum<T> resolve(Class<T> enumData, JcEnumResolver<T> pResolver) {
		for (Enum<T> enumVal : enumData.getEnumConstants()) {
			if (pResolver.matches(enumVal))
				return enumVal;
		}
		return null;
	}

	public static String getValuesHtml(Class<?> pClass, boolean pOrderedList, boolean pIncludeDescriptions) {
		final StringBuilder sb = new StringBuilder();
		final String htmlListType = pOrderedList ? "ol" : "ul";
		sb.append("<" + htmlListType + ">\n");
		// Descriptions are shown only when the enum implements JcITag.HasDescription and the
		// caller asks for them; otherwise each item is just the constant's toString.
		final boolean hasDescriptions = JcUClass.implementsInterface(pClass, JcITag.HasDescription.class);
		for (final Object obj : pClass.getEnumConstants()) {
			final String desc = (hasDescriptions && pIncludeDescriptions) ? (" <i>" + ((JcITag.HasDescription) obj).getDescription() + "</i>") : "";
			// For FUCK, unordered, this yields one tab-indented li line for YES and then one for
			// NO.
			sb.append("\t<li>" + obj + desc + "</li>\n");
		}
		sb.append("</" + htmlListType + ">");
		return sb.toString();
	}

	/**result is <i>NOT</i> ordered list <br>
	 * and descriptions<i>are</i> included
	 * 
	 * @param pClass
	 * @return */
	public static String getValuesHtml(Class<?> pClass) {
		return getValuesHtml(pClass, false, true);
	}

}

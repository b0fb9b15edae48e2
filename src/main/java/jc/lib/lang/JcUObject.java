/*
 * Static helpers for everyday object handling. They cover validity checks that treat null or an
 * empty toString() as invalid, null-tolerant equality, hashing and comparison, reflective
 * rendering of an object's fields, and small utilities such as first-non-null lookup and repeated
 * function application. Most methods stand alone. The comparison family builds on the generic
 * compareTo(T, T), which LambdaComparator, the key-extracting compareTo and the array compareTo
 * all call. toString_introspect recurses through fields and shares one identity set holding the
 * objects currently being expanded.
 */
package jc.lib.lang;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.reflect.JcFieldAccess;
import jc.lib.lang.reflect.JcUClass;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.variable.JcIComparableEnum;

public class JcUObject {
	
	/**
	 * Small nested object graph, where A holds a B and B holds a C, that main renders at growing
	 * introspection depths.
	 */
	static class A{
		B b = new B();
	}
	static class B{
		int inB;
		C c = new C();
	}
	static class C{
		int inC;
		String bier = "Schnaps!";
		String wein = "Milch@schnaps!";
	}
	static class B2{
		int inB2;
	}
	
	public static void main(String[] args) throws IllegalArgumentException, IllegalAccessException {
		// Prints the sample graph at each depth from -1, which means no limit, up to 9.
		for (int i=-1; i<10; i++) System.out.println("Introspect level "+i+": "+JcUObject.toString_introspect(new A(), i));
		System.exit(0);
		
		System.out.println(compareTo("hey", "hey"));
		System.out.println(compareTo("hey", "yo") );
		System.out.println(compareTo(null, "hey") );
		System.out.println(compareTo("hey", null) );
		System.out.println(compareTo((String)null, (String)null));
		
	}

	/**
	 * Gives null instead of throwing when pObject is null or of another type, since isInstance is
	 * false for null.
	 */
	public static <T> T as(Class<T> pClass, Object pObject) {
		return pClass.isInstance(pObject) ? pClass.cast(pObject) : null;
	}
	
	/**
	 * The check comes before the cast through as, so on return the result is never null.
	 */
	public static <T> T ensureInstanceOf(Class<T> pClass, Object pObject){
		if (!pClass.isInstance(pObject)) throw new IllegalArgumentException("Class '"+pObject.getClass()+"' is not of type '"+pClass+"'!");
		return as(pClass, pObject);
	}

	/**
	 * Valid means non-null with a non-empty toString(), so an empty String is invalid while an
	 * empty collection passed as a plain object prints "[]" and counts as valid.
	 */
	public static <T> boolean isValid(T pObject){
		if (pObject == null || pObject.toString().length() <= 0) return false;
		return true;
	}
	public static <T> boolean isInvalid(T pObject){
		return !isValid(pObject);
	}

	/**
	 * Collections are judged by size instead: null or no elements is invalid.
	 */
	public static <T> boolean isValid(Collection<T> pCollection){
		if (pCollection == null || pCollection.size() <= 0) return false;
		return true;
	}
	public static <T> boolean isInvalid(Collection<T> pCollection){
		return !isValid(pCollection);
	}

	/**
	 * Each item has static type Object, so this uses the toString-based isValid even for
	 * collections; zero items gives false.
	 */
	public static boolean isValid_any(Object...pItems){
		for (Object o : pItems) if (isValid(o)) return true;
		return false;
	}
	/**
	 * Zero items gives true; the loop stops at the first invalid item.
	 */
	public static boolean isValid_all(Object...pItems){
		for (Object o : pItems) if (!isValid(o)) return false;
		return true;
	}
	
	public static boolean isValidFile(String pText) {
		return new File(pText).exists();
	}
	
	public static <T> void ensureValid(T pObject) {
		if (pObject != null && pObject.toString().length() >= 1) return;
		throw new IllegalArgumentException("Invalid parameter!");
	}
	
	/**
	 * Identity and nulls are settled first, so pEqualizer only ever gets two non-null objects
	 * where pOtherObject is an instance of pThisObject's runtime class. An instance of a subclass
	 * passes; an instance of a superclass gives false.
	 */
	public static <T> boolean equals_internal(T pThisObject, Object pOtherObject, JcULambda.JcLambda_TTrBool<T> pEqualizer) {
		if (pThisObject == pOtherObject) return true;
		if (pThisObject == null) {
			if (pOtherObject == null) return true;
			return false;
		}else if (pOtherObject == null) return false;
		
		@SuppressWarnings("unchecked")
		Class<? extends T> thisClass = (Class<? extends T>) pThisObject.getClass();
		if (!thisClass.isInstance(pOtherObject)) return false;
		T other = thisClass.cast(pOtherObject);
		
		return pEqualizer.run(pThisObject, other);
	}

	public static boolean equals(Object pO1, Object pO2) {
		return Objects.equals(pO1, pO2);
	}
	public static int hashCode(Object pObject) {
		if (pObject == null) return 0;
		return pObject.hashCode();
	}
	
	/**
	 * Returns silently when the name is not valid per JcUString.isValid or the platform has no
	 * desktop support; any other failure comes from Desktop.open.
	 */
	public static void openDefaultApp(String pFileName) throws IOException {
		if (!JcUString.isValid(pFileName)) return;
		if (!Desktop.isDesktopSupported()) return;
		Desktop d = Desktop.getDesktop();
		if (d == null) return;
		d.open(new File(pFileName));
	}

	/**
	 * void.class counts as primitive for isPrimitive but is excluded here, and Void.class is not
	 * in the wrapper list either.
	 */
	public static boolean isPrimitiveOrPrimitiveWrapperOrString(Class<?> type) {
		if (type.isPrimitive() && type != void.class || isPrimitiveWrapper(type) || type == String.class) return true;
		return false;
	}
	public static boolean isPrimitiveWrapper(final Class<?> pClass) {
		if (pClass == Byte.class || pClass == Short.class || pClass == Integer.class || pClass == Long.class || pClass == Float.class || pClass == Double.class || pClass == Character.class || pClass == Boolean.class) return true;
		return false;
	}

	public static String toString(Object pObject) {
		if (pObject == null) return "";
		return pObject.toString();
	}
	
	/**
	 * Starts at depth 0 with an empty identity-based set, so objects are tracked by reference
	 * rather than equals(); pMaxDepth -1 means no depth limit.
	 */
	public static String toString_introspect(Object pObject, final int pMaxDepth) throws IllegalArgumentException, IllegalAccessException {
		return toString_introspect(pObject, pMaxDepth, 0, Collections.newSetFromMap(new IdentityHashMap<>()));
	}
	/** @param pPath the objects being expanded further up, shown like the ones beyond the max depth when met again */
	private static String toString_introspect(Object pObject, final int pMaxDepth, final int pCurrentDepth, final Set<Object> pPath) throws IllegalArgumentException, IllegalAccessException {
		// A null object renders as an empty string and is never added to the path.
		if (pObject == null) return "";
		pPath.add(pObject);
		final String SEP = ", ";
		StringBuilder sb = new StringBuilder();
		// Field order follows the HashSet from JcUClass.getFields, so the order in the output is
		// not fixed.
		final HashSet<Field> fields = JcUClass.getFields(pObject.getClass());
		// Fields that throw JcXInaccessibleObject are left out of the output.
		for (Field field : fields) {
			try (// Prevent throwing an IllegalAccessException.
					JcFieldAccess fa = new JcFieldAccess(field);
					) {
				Object val = field.get(pObject);
				Class<?> type = field.getType();
				// False only for primitive field types, whose values arrive boxed from Field.get.
				boolean isRefType = Object.class.isAssignableFrom(type);
				if (isRefType) {
					// Strings are always printed quoted and never recursed into, whatever the
					// depth.
					if (String.class.isAssignableFrom(type)) sb.append(field.getName()+"=\""+val+"\""+SEP);
					else {
						// Recursion continues only while under the depth limit and when the value
						// is not an ancestor on the current path, which stops cycles. A null value
						// passes this check and renders as name=[].
						if ((pMaxDepth == -1 || pCurrentDepth < pMaxDepth) && !pPath.contains(val)) {
							sb.append(field.getName()+"=["+toString_introspect(val, pMaxDepth, pCurrentDepth+1, pPath)+"]"+SEP);
						}else {
							// Past the limit, or on a cycle, the value's own toString is used. If
							// it contains '@', as Object's default does, the simple type name in
							// braces is shown instead: A at depth 0 gives A[b=[{B}]].
							String s = ""+val;
							if (s.contains("@")) s = "{"+type.getSimpleName()+"}";
							sb.append(field.getName()+"=["+s+"]"+SEP);
						}
					}
				}else {
					sb.append(field.getName()+"=["+val+"]"+SEP);
				}
			} catch (JcFieldAccess.JcXInaccessibleObject e) {/*ignore*/}
		}
		// Drops the trailing separator left after the last field.
		if (sb.length() > 0) sb.setLength(sb.length()-SEP.length());
		// Removing the object on the way out keeps only ancestors in the set, so the same object
		// reached through two sibling fields is expanded both times.
		pPath.remove(pObject);
		// An object with no rendered fields shows only its simple class name, without brackets.
		return ""+pObject.getClass().getSimpleName()+(sb.length() < 1 ? "" : ("["+sb.toString()+"]"));
	}
	
	/**
	 * For null, pDefault is returned and pLambda is never called.
	 */
	public static <T, U> U valueOf(T pNullObj, U pDefault, JcULambda.JcLambda_TrU<T, U> pLambda) {
		if (pNullObj == null) return pDefault;
		return pLambda.run(pNullObj);
	}
	
	public static int compareTo(long pT1, long pT2) {
		if (pT1 < pT2) return -1;
		if (pT1 > pT2) return 1;
		return 0;
	}
	/**
	 * NaN is neither lower nor higher than anything, so any comparison involving NaN yields 0.
	 */
	public static int compareTo(double pT1, double pT2) {
		if (pT1 < pT2) return -1;
		if (pT1 > pT2) return 1;
		return 0;
	}
	/**
	 * Nulls sort before non-null values; two JcIComparableEnum values are ordered by compareToEnum
	 * rather than their natural compareTo.
	 */
	public static <T extends Comparable<T>> int compareTo(T pT1, T pT2) {
		if (pT1 == pT2) return 0;
		if (pT1 == null) return -1;
		if (pT2 == null) return 1;
		if (pT1 instanceof JcIComparableEnum && pT2 instanceof JcIComparableEnum) {
			JcIComparableEnum t1 = (JcIComparableEnum) pT1;
			JcIComparableEnum t2 = (JcIComparableEnum) pT2;
			return t1.compareToEnum(t2);
		}else {
			return pT1.compareTo(pT2);
		}
	}

	public static <T extends JcIComparableEnum<T>> int compareToEnum(T pT1, T pT2) {
		if (pT1 == pT2) return 0;
		if (pT1 == null) return -1;
		if (pT2 == null) return 1;
		return pT1.compareToEnum(pT2);
	}

	/**
	 * Orders objects by the key mLambda extracts, with the null and exception handling of the
	 * three-argument compareTo.
	 */
	public static class LambdaComparator<T, U extends Comparable<U>> implements Comparator<T>{

		private final Function<T, U> mLambda;

		public LambdaComparator(Function<T, U> pLambda) {
			this.mLambda = pLambda;
		}
		
		@Override
		public int compare(T pO1, T pO2) {
			return JcUObject.compareTo(pO1, pO2, mLambda);
		}
		
	}
	
	/**
	 * An exception while extracting a key is swallowed and that key becomes null, so its object
	 * sorts first: a key of 5 against a failing lambda gives 1.
	 */
	public static <T, U extends Comparable<U>> int compareTo(T pT1, T pT2, Function<T, U> pLambda) {
		U u1 = null, u2 = null;
		try{ u1 = pLambda.apply(pT1); }catch(Exception e) {}
		try{ u2 = pLambda.apply(pT2); }catch(Exception e) {}
		return JcUObject.compareTo(u1, u2);
	}
	
	/**
	 * Objects matching pPredicate sort before those that do not; two matches or two misses compare
	 * equal.
	 */
	public static <T> int comparePredicate(T p1, T p2, Predicate<T> pPredicate){
		final boolean b1 = pPredicate.test(p1);
		final boolean b2 = pPredicate.test(p2);
		if (b1 == b2) return 0;
		if (b1) return -1;
		if (b2) return 1;
		return 0;
	}
	
	/**
	 * Null arrays sort after non-null ones. Then length decides as pValues2.length -
	 * pValues1.length, so lengths 3 and 5 give 2. Equal lengths compare element by element through
	 * toString, with null elements sorting after non-null ones.
	 */
	public static int compareTo(Object[] pValues1, Object[] pValues2) {
		if (pValues1 == null) {
			if (pValues2 == null) return 0;
			else return 1;
		}else if (pValues2 == null) return -1;
		else {
			int sizes = pValues2.length - pValues1.length;
			if (sizes != 0) return sizes;
			for (int i=0; i<pValues1.length; i++) {
				Object o1 = pValues1[i];
				Object o2 = pValues2[i];
				if (o1 == null) {
					if (o2 == null) continue;
					else return 1;
				}else if (o2 == null) return -1;
				else {
					int diff = compareTo(o1.toString(), o2.toString());
					if (diff == 0) continue;
					else return diff;
				}
			}
			return 0;
		}
	}
	
	/**
	 * Returns null both when pItems is null and when every item is null.
	 */
	@SafeVarargs
	public static <T> T getFirstNotNull(T...pItems) {
		if (pItems != null) {
			for (T item : pItems) if (item != null) return item;
			return null;
		}else return null;
	}
	@SafeVarargs
	public static <T> T getFirstNotNull_throwEx(T...pItems) {
		T ret = getFirstNotNull(pItems);
		if (ret == null) throw new IllegalArgumentException("You only provided null items!");
		return ret;
	}

	/**
	 * Evaluates the lambdas in order and stops at the first non-zero result, so later lambdas
	 * never run; this suits tie-breaking on several keys.
	 */
	public static int compareToCascading(JcULambda.JcLambda_rInt... pLambdas) {
		for (JcULambda.JcLambda_rInt l : pLambdas) {
			final int result = l.run();
			if (result != 0) return result;
		}
		return 0;
	}
	
	
	
	/** Runs a lambda as long as the output keeps on changing. Stops after a certain amount of runs.
	 * @param pMaxRuns	set to Integer.MAX_VALUE for infinity */
	public static <T> T reapplyUntilNoChange(T pItem, Function<T, T> pLambda, int pMaxRuns){
		T ret = pItem;
		int counter = 0;
		while (true){
			final T previous = ret; 
			ret = pLambda.apply(ret);
			// Stops as soon as an application returns a value equal to its input per equals().
			if (ret.equals(previous)) return ret;
			// pMaxRuns counts applications, and at least one always happens. With pMaxRuns 3 the
			// lambda runs at most three times, and 0 or 1 both allow a single run.
			if (++counter < pMaxRuns || pMaxRuns == Integer.MAX_VALUE) continue;
			return ret;
		}
	}
	public static <T> T reapplyUntilNoChange(T pItem, Function<T, T> pLambda) {
		return reapplyUntilNoChange(pItem, pLambda, 10000);
	}

	
	
	/**
	 * An empty array, or a null array such as a bare null argument, gives false.
	 */
	public static boolean isAnyNull(Object...pObjects) {
		if (pObjects == null || pObjects.length <1) return false;
		for (Object o : pObjects) if (o == null) return true;
		return false;
	}
	
}

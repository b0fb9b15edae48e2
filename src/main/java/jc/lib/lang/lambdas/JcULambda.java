/*
 * Collects functional interfaces named by their shape. T, U, V and W are parameters, r marks the
 * return type, _Ex allows checked Exceptions and _Err allows any Throwable. Alongside them are two
 * toString resolvers, wrappers that replace equals or hashCode with a lambda, null-tolerant
 * forEach helpers with an optional index and early stop, and factories for identity and equality
 * comparisons.
 */
package jc.lib.lang.lambdas;

import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * The lambdas that reduce excessive typing :>
 */
public class JcULambda {

	@FunctionalInterface
	public interface JcLambda {
		void run();
	}
	@FunctionalInterface
	public interface JcGenericLambdaTest<T> {
		boolean run(T item);
	}
	@FunctionalInterface
	public interface JcLambda_T_Ex <T> {
		void run(T item) throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_T_Err <T> {
		void run(T item) throws Throwable;
	}
	@FunctionalInterface
	public interface JcLambda_Ex {
		void run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_Err {
		void run() throws Throwable;
	}
	@FunctionalInterface
	public interface JcLambda_TUVW <T, U, V, W> {
		void run(T item, U item2, V item3, W item4);
	}
	@FunctionalInterface
	public interface JcLambda_T <T> {
		void run(T item);
	}
	@FunctionalInterface
	public interface JcLambda_TUrV <T, U, V>{
		V run(T item, U item2);
	}
	@FunctionalInterface
	public interface JcLambda_TUrBool <T, U>{
		boolean run(T item, U item2);
	}
	@FunctionalInterface
	public interface JcLambda_TUVrW <T, U, V, W>{
		W run(T item, U item2, V item3);
	}
	@FunctionalInterface
	public interface JcLambda_rT <T> {
		T run();
	}
	@FunctionalInterface
	public interface JcLambda_rT_Ex <T> {
		T run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rT_Err <T> {
		/**
		 * Errors included
		 */
		T run() throws Throwable; 
	}
	@FunctionalInterface
	public interface JcLambda_TrInt <T> {
		int run(T item);
	}
	@FunctionalInterface
	public interface JcLambda_Generic2Int <T> {
		int get(T item);
	}
	@FunctionalInterface
	public interface JcIndexedPredicate <T> {
		boolean run(T item, int index);
	}
	@FunctionalInterface
	public interface JcLambda_TrU_Ex <T,U>{
		U run(T i1) throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_TrU <T,U>{
		U run(T i1);
	}
	@FunctionalInterface
	public interface JcLambda_rDouble {
		double run();
	}
	@FunctionalInterface
	public interface JcLambda_doubleRDouble {
		double run(double in);
	}
	@FunctionalInterface
	public interface JcLambda_rFloat {
		float run();
	}
	@FunctionalInterface
	public interface JcLambda_rInt {
		int run();
	}
	@FunctionalInterface
	public interface JcLambda_rBool {
		boolean run();
	}
	@FunctionalInterface
	public interface JcLambda_rByte {
		byte run();
	}
	@FunctionalInterface
	public interface JcLambda_rShort {
		short run();
	}
	@FunctionalInterface
	public interface JcLambda_rLong {
		long run();
	}


	@FunctionalInterface
	public interface JcLambda_rDouble_Ex {
		double run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rFloat_Ex {
		float run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rInt_Ex {
		int run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rChar_Ex {
		boolean run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rBool_Ex {
		boolean run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rByte_Ex {
		byte run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rShort_Ex {
		short run() throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_rLong_Ex {
		long run() throws Exception;
	}

	
	@FunctionalInterface
	public interface JcLambda_TrDouble <T> {
		double run(T item);
	}
	@FunctionalInterface
	public interface JcLambda_TrBool <T> {
		boolean run(T item);
	}
	@FunctionalInterface
	public interface JcLambda_TTrBool <T> {
		boolean run(T item, T item2);
	}
	@FunctionalInterface
	public interface JcLambda_TTrLong <T> {
		long run(T item, T item2);
	}
	@FunctionalInterface
	public interface JcLambda_TU <T, U> {
		void run(T item, U item2);
	}
	@FunctionalInterface
	public interface JcLambda_TUV <T, U, V> {
		void run(T item, U item2, V item3);
	}
	@FunctionalInterface
	public interface JcLambda_TUV_Ex <T, U, V> {
		void run(T item, U item2, V item3) throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_TUVrBool_Ex <T, U, V> {
		boolean run(T item, U item2, V item3) throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_TUrV_Ex <T, U, V> {
		V run(T item, U item2) throws Exception;
	}
	@FunctionalInterface
	public interface JcLambda_TrT <T> {
		T run(T item);
	}
	public static class JcDefaultResolver<T> implements JcLambda_TrU<T, String>{
		/**
		 * Renders null as the visible marker "[ null ]", whereas JcArrayResolver below renders
		 * null as an empty string.
		 */
		@Override public String run(T pItem) { if (pItem == null) return "[ null ]"; return pItem.toString(); }
	}
	public static class JcArrayResolver<T> implements JcLambda_TrU<T, String>{
		@Override public String run(T pItem) { if (pItem == null) return ""; return pItem.toString(); }
	}
	@FunctionalInterface
	public interface JcLambda_TTrT <T> {
		T run(T item, T item2);
	}
	@FunctionalInterface
	public interface JcLambda_TTrU <T, U>{
		U run(T item, T item2);
	}
	@FunctionalInterface
	public interface JcSourceParam <T, U>{
		void run(T sender, U item2);
	}
	@FunctionalInterface
	public interface JcProgressParam <T>{
		void run(T item, int done, int total);
	}
	/**
	 * wraps an object to provide its own equality check
	 */
	public static class JcLambdaEqualsWrapper<T> {
		public final T mItem;
		private final JcLambda_TTrBool<T> mEqualsLambda;

		public JcLambdaEqualsWrapper(T pItem, JcLambda_TTrBool<T> pEqualsLambda) {
			mItem = pItem;
			mEqualsLambda = pEqualsLambda;
		}
		@Override
		public boolean equals(Object pObj) {
			if (this == pObj) return true;
			if (pObj == null) return false;
			// Comparing getClass means a wrapper can only equal a wrapper of exactly the same
			// class. The lambda then receives this item first and the other item second, so an
			// asymmetric lambda makes equals asymmetric.
			if (getClass() != pObj.getClass()) return false;
			// The cast is unchecked because generics are erased, so the other wrapper's item is
			// only assumed to be a T.
			@SuppressWarnings("unchecked")
			final T other =  ((JcLambdaEqualsWrapper<T>)pObj).mItem;
			return mEqualsLambda.run(mItem, other);
		}
		@Override
		public int hashCode() {
			// In a HashMap or HashSet every wrapper falls into one bucket, so each lookup scans
			// the entries with the lambda.
			return 0; // the equality lambda may join items of any hash, so equal wrappers can only share one
		}
	}
	public static class JcLambdaHashcodeWrapper<T> {
		public final T mItem;
		private final JcLambda_TrU <T, Long>mHashcodeLambda;

		public JcLambdaHashcodeWrapper(T pItem, JcLambda_TrU<T, Long> pHashcodeLambda) {
			mItem = pItem;
			mHashcodeLambda = pHashcodeLambda;
		}
		@Override
		public boolean equals(Object pObj) {
			// Equality stays Object identity, so two distinct wrappers with the same lambda hash
			// are still unequal.
			return super.equals(pObj);
		}
		@Override
		public int hashCode() {
			// intValue keeps only the low 32 bits, so a hash of 2^32 + 5 becomes 5. A null Long
			// from the lambda throws NullPointerException.
			return mHashcodeLambda.run(mItem).intValue();
		}
	}
	@FunctionalInterface
	public interface ForEachIf<T>{
		void run(T item);
	};
	/**
	 * Inherits run(T) returning boolean from JcGenericLambdaTest, and forEachAbortable stops when
	 * it returns false.
	 */
	@FunctionalInterface
	public interface ForEachAbortableIf<T> extends JcGenericLambdaTest<T>{
	};
	@FunctionalInterface
	public interface ForEachCountingIf<T>{
		void run(T item, int i);
	};
	@FunctionalInterface
	public interface ForEachCountingAbortableIf<T>{
		boolean run(T item, int i);
	};
	/**
	 * does nothing for a null iterable
	 */
	public static <T> void forEach(Iterable<T> pIterable, ForEachIf<T> pLambdaCode) {
		if (pIterable == null) return;
		for (final T t:pIterable) {
			pLambdaCode.run(t);
		}
	}
	/**
	 * does nothing for a null iterable
	 */
	public static <T> void forEachAbortable(Iterable<T> pIterable, ForEachAbortableIf<T> pLambdaCode) {
		if (pIterable == null) return;
		for (final T t:pIterable) {
			final boolean ok = pLambdaCode.run(t);
			// The item that returned false has already been processed; only the items after it are
			// skipped.
			if (!ok) break;
		}
	}
	/**
	 * does nothing for a null iterable
	 */
	public static <T> void forEachCounting(Iterable<T> pIterable, ForEachCountingIf<T> pLambdaCode) {
		if (pIterable == null) return;
		int index = 0;
		for (final T t:pIterable) {
			// index++ passes the current value before incrementing, so the first item gets 0 and
			// the second gets 1.
			pLambdaCode.run(t, index++);
		}
	}
	/**
	 * does nothing for a null iterable
	 */
	public static <T> void forEachCountingAbortable(Iterable<T> pIterable, ForEachCountingAbortableIf<T> pLambdaCode) {
		if (pIterable == null) return;
		int index = 0;
		for (final T t:pIterable) {
			// The index counts visited items, so it keeps matching each item's position in
			// iteration order up to the break.
			boolean ok = pLambdaCode.run(t, index++);
			if (!ok) break;
		}
	}
	
	public static final <T> BiPredicate<T, T> IDENTITY() {
		// Compares references with ==, so two distinct String objects with the same text do not
		// match, and null matches only null.
		return (final T p, final T q) -> p==q;
	}
	
	public static final <T> BiPredicate<T, T> EQUALITY() {
		// Objects::equals treats two nulls as equal and otherwise calls p.equals(q), so callers
		// need no null check.
		return Objects::equals;
	}
}

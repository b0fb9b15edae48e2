package jc.lib.lang.recursion;

import java.util.HashSet;
import java.util.function.Consumer;
import java.util.function.Function;

// FIXME: Notwendig dieser Code??
public class TestJcURecursion
{
	/**
	 * Ensures unique values of the types of the recursive call will not cause endless loops.
	 * 
	 * @param <T> The recursion reference type
	 * @param pStartEntity The starting value
	 * @param pRunFunction The function to run on each item
	 * @param pNextEntity Returns the next recursive value for the given item. Stops on null or on an already processed value.
	 */
	public static <T> void runUniqueRecursion(T pStartEntity, Consumer<T> pRunFunction, Function<T, T> pNextEntity)
	{
		final HashSet<T> processedItems = new HashSet<>();
		T currentItem = pStartEntity;

		// A null start runs nothing, and a cycle ends at the first repeat, as judged by equals and
		// hashCode.
		while (currentItem != null && !processedItems.contains(currentItem))
		{
			pRunFunction.accept(currentItem);
			// Recorded only after pRunFunction returns; if it throws, the exception propagates and
			// the loop ends.
			processedItems.add(currentItem);
			currentItem = pNextEntity.apply(currentItem);
		}
	}
}

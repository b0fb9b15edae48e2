/*
 * Wraps a JcIList so it can be passed to code that expects a java.util.List. Each List call is
 * forwarded to the matching JcIList method, with names and argument order adapted: set becomes
 * setItem(element, index) and add by index becomes addItem(index, element). Several lookups turn a
 * ClassCastException from the wrapped list into the List result for absent, false or -1. Both
 * iterator methods return the list's own JcListIterator, which serves as Iterator and
 * ListIterator. The adapter keeps no copy, so changes made through either view show in the other.
 */
package jc.lib.container.collection.list.array.adapters;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import jc.lib.container.collection.list.JcIList;
import jc.lib.container.collection.list.iterator.JcListIterator;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedException;
import jc.lib.lang.variable.JcUArray;

/** Adapter von JcIList zu List */

public class JcListAdapter<T> implements List<T>{

	/**
	 * The wrapped list; every call is delegated to it and the adapter holds no other state.
	 */
	private final JcIList<T> mList;

	public JcListAdapter(JcIList<T> pList) {
		this.mList = pList;
	}

	@Override
	public int size()						{return this.mList.getItemCount();}
	@Override
	public boolean isEmpty()				{return this.mList.isEmpty();}
	@Override
	public boolean contains(Object pO)		{ try{return this.mList.containsItem(pO);}catch(ClassCastException cce){return false;}}
	@Override
	public Iterator<T> iterator()			{return this.mList.getIterator();}
	@Override
	public Object[] toArray()				{return this.mList.toArray();}
	@Override
	public <U> U[] toArray(U[] pA) {
		// Fills, item by item through getItem, the array that JcUArray.create returns for count
		// items and pA, then casts it to U[] unchecked.
		final int count				= this.mList.getItemCount();
		final Object[] ret			= JcUArray.create(count, pA);
		int insPos					= 0;
		for (int i = 0; i < count; i++){
			ret[insPos++]			= this.mList.getItem(i);
		}
		return (U[]) ret;
	}
	@Override
	public boolean add(T pE)		{return this.mList.addItem(pE);}
	@Override
	public boolean remove(Object pO){
		try {
			// The result is true exactly when removeItem returns a non-null item.
			final T res				= this.mList.removeItem((T) pO,1);
			if (res != null)			return true;
			else						return false;
		} catch (final ClassCastException e) {
			return false;
		}
	}
	@Override
	public boolean containsAll(Collection<?> pItems) {
		try {
			@SuppressWarnings("unchecked" )
			final Iterable<? extends T> items	= (Iterable<? extends T>) pItems;	// redundant, um compiler zufrieden zu stellen
			return this.mList.containsItems_all(items);
		} catch (final ClassCastException cce) {
			return false;
		}
	}
	@Override
	public boolean addAll(Collection<? extends T> pItems) 						{return this.mList.addItems(pItems);}
	@Override
	public boolean addAll(int pIndex, Collection<? extends T> pItems) 			{return this.mList.addItems(pIndex, pItems);}
	@Override
	public boolean removeAll(Collection<?> pItems) 								{
		@SuppressWarnings("unchecked" )
		final Iterable<? extends T> iterables = (Iterable<? extends T>) pItems;	// redundant, um compiler zufrieden zu stellen
		return this.mList.removeItems(iterables);
	}
	@Override
	public boolean retainAll(Collection<?> pItems) {
		try {
			@SuppressWarnings("unchecked" )
			final Collection<? extends T> items		= (Collection<? extends T>) pItems;	// redundant, um compiler zufrieden zu stellen
			return this.mList.retainItems(items);
		} catch (final ClassCastException cce) {
			return false;
		}
	}
	@Override
	public void clear() 																							{this.mList.removeAllItems();}
	@Override
	public T get(int pIndex) 																						{return this.mList.getItem(pIndex);}
	@Override
	public T set(int pIndex, T pElement) 																			{return this.mList.setItem(pElement, pIndex);}
	@Override
	public void add(int pIndex, T pElement) 																		{this.mList.addItem(pIndex, pElement);}
	@Override
	public T remove(int pIndex) 																					{return this.mList.removeItem(pIndex);}
	@Override
	public int indexOf(Object pO) {
		try {
			// A ClassCastException from the lookup maps to -1, the List result for not found.
			return this.mList.getFirstIndexOf(pO);
		} catch (final ClassCastException e) {
			return -1;
		}
	}
	@Override
	public int lastIndexOf(Object pO) {
		try {
			return this.mList.getLastIndexOf((T) pO);
		} catch (final ClassCastException e) {
			return -1;
		}
	}
	@Override
	public ListIterator<T> listIterator() 							{return this.mList.getIterator();}
	@Override
	public ListIterator<T> listIterator(int pIndex) 				{final JcListIterator<T> ret = this.mList.getIterator();  ret.setIndex(pIndex); return ret;}
	@Override
	@Deprecated
	public List<T> subList(int pFromIndex, int pToIndex) 			{throw new JcXNotImplementedException();}

}

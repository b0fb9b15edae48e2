/*
 * Collects into one set the annotations of a class and, recursively, of its superclasses (stopping
 * before Object) and of every interface it declares. It can also add type annotations written on
 * the extends and implements clauses. The nested annotation types declare one element of each kind
 * an annotation may hold.
 */
package jc.lib.lang.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedType;
import java.util.HashSet;

public class JcUAnnotation
{
	@interface TestInterface_Pre
	{
		boolean vx();
	}

	enum TestInterface_Enum {ONE, TWO, THREE}
	/**
	 * Covers primitives, Class, String, an annotation type and an enum, each also as an array,
	 * plus elements that themselves carry an annotation.
	 */
	@interface TestInterface
	{
		// single
		boolean v1(); byte v2(); short v3(); int v4(); long v5(); float  v6(); double  v7(); Class<?> v9(); String v10();
		@TestInterface_Pre(vx = false) int v13();
		TestInterface_Pre v14();
		TestInterface_Enum v15();
		// array
		boolean[] a1(); byte[] a2(); short[] a3(); int[] a4(); long[] a5(); float[]  a6(); double[]  a7(); Class<?>[] a9(); String[] a10();
		@TestInterface_Pre(vx = false) int[] a13();
		TestInterface_Pre[] a14();
		TestInterface_Enum[] a15();
	}
	public static  HashSet<Annotation> getAllAnnotations(Class<?> pClass, boolean pCheckAnnotatedSuperClass, boolean pCheckAnnotatedInterfaces)
	{
		// The HashSet compares annotations by equality, so one found with equal values on both a
		// class and its superclass is kept once.
		final HashSet<Annotation> ret= new HashSet<>();
		if (pClass == null) return ret;
		final Annotation[] ans = pClass.getAnnotations();
		for (final Annotation a : ans) ret.add(a);
		// walk up the superclass and interface hierarchy
		Class<?> sup = pClass.getSuperclass();
		// Interfaces and primitives return null here, and Object is excluded, so the walk ends at
		// the topmost user superclass.
		if (sup != Object.class && sup != null)
		{
			ret.addAll(getAllAnnotations(sup, pCheckAnnotatedSuperClass, pCheckAnnotatedInterfaces));
		}
		for (final Class<?> intf : pClass.getInterfaces())
		{
			ret.addAll(getAllAnnotations(intf, pCheckAnnotatedSuperClass, pCheckAnnotatedInterfaces));
		}
		// Type annotations on the extends clause, as in extends @A Base, are reachable only this
		// way; the flags are passed down, so they apply at every level of the walk.
		if (pCheckAnnotatedSuperClass)
		{
			final AnnotatedType annotatedSuperclass = pClass.getAnnotatedSuperclass();
			if (annotatedSuperclass != null)
			{
				final Annotation[] all = annotatedSuperclass.getAnnotations();
				for (final Annotation a : all) ret.add(a);
			}
		}

		if (pCheckAnnotatedInterfaces)
		{
			final AnnotatedType[] annotatedInterfaces = pClass.getAnnotatedInterfaces();
			for (final AnnotatedType intf : annotatedInterfaces)
			{
				final Annotation[] all       = intf.getAnnotations();
				for (final Annotation a : all) ret.add(a);
			}
		}
		return ret;
	}
	/**
	 * Same as the full form with both clause checks turned on.
	 */
	public static  HashSet<Annotation> getAllAnnotations(Class<?> pClass)
	{
		return getAllAnnotations(pClass, true, true);
	}
}

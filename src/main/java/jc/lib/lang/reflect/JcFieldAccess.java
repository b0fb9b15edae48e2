/*
 * Makes a reflective member accessible for as long as an instance lives and restores it on close,
 * so it fits try-with-resources. The constructor records the starting accessibility and calls
 * setAccessible(true) only when it was off. close undoes that only when the constructor changed
 * it.
 */
package jc.lib.lang.reflect;

import java.io.Closeable;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

public class JcFieldAccess implements Closeable
{
	public static class JcXInaccessibleObject extends ReflectiveOperationException
	{
		private static final long serialVersionUID = 6331271028786614329L;
		public JcXInaccessibleObject() 					{ super(); 		}
		public JcXInaccessibleObject(String m) 			{ super(m); 	}
		public JcXInaccessibleObject(Throwable t) 		{ super(t); 	}
		public JcXInaccessibleObject(String m, Throwable t) { super(m,t); 	}
	}

	private final AccessibleObject mField;
	private final boolean mIsAccessible;
	private boolean mIsInvalid;

	public JcFieldAccess(AccessibleObject pField) throws JcXInaccessibleObject
	{
		mField = pField;
		mIsAccessible = mField.isAccessible();
		if (!mIsAccessible)
		{
			try
			{
				mField.setAccessible(true);
			}
			catch (Throwable e)
			{
				// The exception is matched by class name rather than by a catch clause, so this
				// compiles without that type; any other failure is rethrown unchanged.
				if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException"))
				{
					System.err.println("Invalid access to " + pField);
					mIsInvalid = true;
					throw new JcXInaccessibleObject(e);
				}
				else
				{
					throw e;
				}
			}
		}
	}

	public Field getField()
	{
		// Callers must have passed a Field; any other AccessibleObject, such as a Method, makes
		// this cast throw ClassCastException.
		return (Field) mField;
	}

	public boolean isInvalid()
	{
		return mIsInvalid;
	}

	public boolean isValid()
	{
		return !isInvalid();
	}

	@Override
	public void close()
	{
		// A member that was already accessible stays accessible, so close never takes away access
		// the caller had before.
		if (!mIsAccessible && !mIsInvalid)
		{
			if (mField != null)
			{
				mField.setAccessible(false);
			}
		}
	}
}

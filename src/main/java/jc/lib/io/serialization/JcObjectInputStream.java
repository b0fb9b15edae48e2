package jc.lib.io.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/** Reads what {@link JcObjectOutputStream} wrote; turns each {@link IJcSerializableReplacement} back into its real object. */
public class JcObjectInputStream extends ObjectInputStream {

	public JcObjectInputStream(final InputStream pIS) throws IOException {
		super(pIS);
		enableResolveObject(true);
	}

	@Override
	protected Object resolveObject(final Object pObject) throws IOException {
		if (pObject instanceof IJcSerializableReplacement) return ((IJcSerializableReplacement) pObject).getRealObjectFromSerialization();
		return pObject;
	}
}

/*
 * Serializes objects normally, but swaps each IJcSerializableByAlternative for the object it
 * provides before writing it.
 */
package jc.lib.io.serialization;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/** Writes an {@link IJcSerializableByAlternative} as its replacement object. */
public class JcObjectOutputStream extends ObjectOutputStream {

	public JcObjectOutputStream(final OutputStream pOS) throws IOException {
		super(pOS);
		// Required: the stream never calls replaceObject unless replacement is enabled.
		enableReplaceObject(true);
	}

	@Override
	protected Object replaceObject(final Object pObject) throws IOException {
		if (pObject instanceof IJcSerializableByAlternative) return ((IJcSerializableByAlternative) pObject).provideReplacementObjectForSerialization();
		return pObject;
	}
}

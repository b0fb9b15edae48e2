package jc.lib.io.serialization;

import java.io.Serializable;

/** The replacement written for an {@link IJcSerializableByAlternative}; {@link JcObjectInputStream} turns it back into the real object. */
public interface IJcSerializableReplacement extends Serializable {
	Object getRealObjectFromSerialization();
}

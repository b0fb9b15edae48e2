package jc.lib.io.serialization;

import java.io.Serializable;

/** An object that {@link JcObjectOutputStream} writes as a replacement object instead of itself. */
public interface IJcSerializableByAlternative {
	Serializable provideReplacementObjectForSerialization();
}

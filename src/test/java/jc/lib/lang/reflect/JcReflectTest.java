/*
 * Checks reflection helpers: temporary field access, annotations collected up the class hierarchy,
 * interface and field queries, and generic type lookup.
 */
package jc.lib.lang.reflect;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

class JcReflectTest {

	@Retention(RetentionPolicy.RUNTIME) @interface Tag {}
	@Retention(RetentionPolicy.RUNTIME) @interface Mark {}
	@Tag static class Base {}
	/**
	 * Sub carries Mark and inherits Tag from Base, which makes two annotations, and it declares
	 * one static field and one instance field.
	 */
	@Mark static class Sub extends Base implements Serializable {
		private static final long serialVersionUID = 1L;
		List<String> mNames;
	}

	@Test
	@SuppressWarnings("deprecation")
	void fieldAccessAnnotationsClassesAndFields() throws Exception {
		final Field f = String.class.getDeclaredField("hash");
		// A private JDK field in a module that is not opened cannot be made accessible, so the
		// constructor throws its own exception.
		assertThrows(JcFieldAccess.JcXInaccessibleObject.class, () -> new JcFieldAccess(f)); // module system says no
		final Field own = Sub.class.getDeclaredField("mNames");
		// Access is granted for the try block, and closing takes it back, so the field is
		// inaccessible again afterwards.
		try (JcFieldAccess fa = new JcFieldAccess(own)) {
			assertTrue(fa.getField().isAccessible());
		}
		assertFalse(own.isAccessible());

		assertEquals(2, JcUAnnotation.getAllAnnotations(Sub.class).size());
		assertTrue(JcUClass.implementsInterface(Sub.class, Serializable.class));
		// getFields counts both the static and the instance field, while getStaticFields counts
		// only serialVersionUID.
		assertEquals(2, JcUClass.getFields(Sub.class).size());
		assertEquals(1, JcUClass.getStaticFields(Sub.class).size());
		assertTrue(JcUField.isStatic(Sub.class.getDeclaredField("serialVersionUID")));
		// Index 0 selects the first type argument of List<String>.
		assertEquals(String.class, JcUField.getGenericType(own, 0));
	}
}

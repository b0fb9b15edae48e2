package jc.lib.gui.window.dialog.generic.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class JcInstanceFactory {
	private JcInstanceFactory() {}

	/** @return the instances that a field of type pClass can refer to: the constants of an enum, else none */
	public static <T> Collection<T> getInstances(final Class<T> pClass, final Object pContext) throws ClassNotFoundException, SQLException {
		if (pClass.isEnum()) return Arrays.asList(pClass.getEnumConstants());
		return new ArrayList<>();
	}
}

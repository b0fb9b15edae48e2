/*
 * Checks that text typed into the filter list's own field narrows both the shown model and the
 * backing list, here from two fruits to one.
 */
package jc.lib.gui.panel.list;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import jc.lib.gui.util.JcUComponent;

class JcCFilterListTest {

	@Test
	void typingFiltersTheList() {
		final JcCFilterList<String> l = new JcCFilterList<>();
		l.setListData(List.of("Apple", "Pear"));
		assertEquals(2, l.getModel().getSize());
		// "Apple" is the only entry containing "ap" when case is ignored, so exactly one entry is
		// expected to remain.
		JcUComponent.getChildren(l, JTextField.class, true).get(0).setText("ap");
		assertEquals(1, l.getModel().getSize());
		assertEquals("Apple", l.getModel().getElementAt(0));
		assertEquals(List.of("Apple"), new java.util.ArrayList<>(l.getBackingList().asList()));
	}

}

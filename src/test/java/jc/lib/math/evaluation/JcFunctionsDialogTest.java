/*
 * Drives the operator reference dialog through its Swing components and checks operator recoding.
 * The first test builds the dialog and finds its two lists, description area and copy button by
 * walking the content pane. On the event thread it filters by operator type, selects an operator,
 * reads the description, copies the example and resets the filter. The clipboard is read after
 * that block returns, and the dialog is disposed at the end. The second test passes mixed-case
 * word aliases to JcFunctionOperator.recode and expects symbols back.
 */
package jc.lib.math.evaluation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.gui.util.JcUComponent;

class JcFunctionsDialogTest {

	@Test
	void filterByType_description_copyExample() throws Exception {
		final JcFunctionsDialog d = new JcFunctionsDialog(null);
		final List<Component> all = JcUComponent.getChildren(d.getContentPane(), Component.class, true);
		// The operator list is taken as the first JList in the walk and the type list as the
		// second, so this depends on the dialog's child order.
		final JList<?> ops = (JList<?>) all.stream().filter(c -> c instanceof JList).toArray()[0];
		final JList<?> types = (JList<?>) all.stream().filter(c -> c instanceof JList).toArray()[1];
		final JTextArea description = (JTextArea) all.stream().filter(c -> c instanceof JTextArea).findFirst().get();
		final AbstractButton copy = (AbstractButton) all.stream().filter(c -> c instanceof AbstractButton && ((AbstractButton) c).getText().startsWith("Copy")).findFirst().get();
		try {
			// Selections and model reads run inside invokeAndWait, so the listeners update the
			// operator list and description on the event thread before each assertion reads them.
			SwingUtilities.invokeAndWait(() -> {
				assertEquals(JcFunctionOperator.values().length, ops.getModel().getSize());
				types.setSelectedValue(JcFunctionOperatorType.BOOLEAN, false);
				assertEquals(JcFunctionOperator.EQUAL, ops.getModel().getElementAt(0));
				// Filtering by BOOLEAN is expected to leave 13 operators, with EQUAL first.
				assertEquals(13, ops.getModel().getSize());
				ops.setSelectedIndex(0);
				assertTrue(description.getText().startsWith("boolean equal comparator\n\nAliases:\n\t=\n\t==\n"), description.getText());
				// Copy is expected to put the selected EQUAL operator's example "a = b" on the
				// system clipboard.
				copy.doClick();
				types.setSelectedValue(JcFunctionOperatorType.ALL, false);
				assertEquals(JcFunctionOperator.values().length, ops.getModel().getSize());
			});
			assertEquals("a = b", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		} finally {
			// Disposed in finally, so a failed assertion does not leave the dialog open.
			d.dispose();
		}
	}

	/** The code is lower-cased first, so the upper-case word aliases (AND, NOT, BSHL…) were never replaced. */
	@Test
	void recode_wordAliasesInAnyCase() {
		// Traced: AND→⋀, NOT→¬, or→⋁, BSHL→≪, !=→≠, PI→π; FLOOR and toRadians stay words, only
		// lower-cased.
		assertEquals("a ⋀ ¬ b ⋁ floor(x) ≪ 2 ≠ toradians(π)", JcFunctionOperator.recode("a AND NOT b or FLOOR(x) BSHL 2 != toRadians(PI)"));
	}
}

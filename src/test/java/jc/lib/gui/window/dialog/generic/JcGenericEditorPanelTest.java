/*
 * Builds an editor panel from an object's fields by reflection and checks its rows, the lock,
 * ignore, separator and label annotations, and the packed width. gui2object should write edited
 * values back to the object. It also checks that null List and Set fields come back empty, that a
 * plain String field with no handler is reported, and how the separator paints.
 */
package jc.lib.gui.window.dialog.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.gui.controls.list.JcItemMultiSelectField;
import jc.lib.gui.window.WinDriver;
import jc.lib.gui.window.dialog.JcItemMultiSelectDialog;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditIgnore;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditLabel;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditLocked;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditSeparator;
import jc.lib.gui.window.dialog.generic.util.controls.impl.DecoSeparator;
import jc.lib.java.lang.exceptions.implementation.JcXImplementationError;

class JcGenericEditorPanelTest {

	enum Size { S, M, L }

	/**
	 * Expected component order: 0-1 mCount, 2-3 mPrice, 4-5 mActive, 6 separator, 7-8 mSize, 9-10
	 * mSizes, and none for the ignored mNote.
	 */
	static class Item {
		byte			mCount	= 7;
		@JcGenEditLocked double mPrice = 2.5;
		boolean			mActive	= true;
		@JcGenEditIgnore String mNote = "x";
		@JcGenEditSeparator(height = 20, lineHeight = 4) @JcGenEditLabel(text = "Size", fontSize = 24, textAlignX = 0.5f) Size mSize = Size.M;
		ArrayList<Size>	mSizes	= new ArrayList<>(Arrays.asList(Size.S, Size.L));
	}

	static class Named {
		String mName = "x";
	}

	@Test
	void panelShowsAFieldPerRowAndWritesTheEditsBack() throws Exception {
		final Item item = new Item();
		final JcGenericEditorPanel<Item> panel = new JcGenericEditorPanel<>(item);
		final Component[] c = panel.getComponents();
		final List<String> labels = new ArrayList<>();
		for (final Component l : c) if (l instanceof JLabel) labels.add(((JLabel) l).getText());
		assertEquals(List.of("mCount", "mPrice", "mActive", "Size", "mSizes"), labels);
		assertEquals("7", ((JTextField) c[1]).getText());
		// c[3] is mPrice's editor, disabled by @JcGenEditLocked.
		assertFalse(c[3].isEnabled(), "locked");
		assertEquals(DecoSeparator.class, c[6].getClass());
		assertEquals(24, c[7].getFont().getSize());
		assertEquals(0.5f, c[7].getAlignmentX());
		panel.setSize(panel.getPreferredSize()); // packed
		panel.doLayout();
		// The separator is left out of the max because it takes the panel's width rather than
		// setting it.
		assertEquals(Arrays.stream(c).filter(x -> x != c[6]).mapToInt(x -> x.getPreferredSize().width).max().getAsInt(), panel.getWidth(), "as wide as its widest row");
		assertEquals(panel.getWidth(), c[6].getWidth(), "the separator spans the panel");

		panel.gui2object(); // nothing edited: every value stays
		assertEquals(Arrays.asList(Size.S, Size.L), item.mSizes);

		((JTextField) c[1]).setText("12");
		((JComboBox<?>) c[5]).setSelectedItem(false);
		((JComboBox<?>) c[8]).setSelectedItem(Size.L);
		@SuppressWarnings("unchecked") final JcItemMultiSelectField<Size> sizes = (JcItemMultiSelectField<Size>) c[10];
		// The click is queued on the EDT so that this thread can go on to wait for the dialog it
		// opens.
		SwingUtilities.invokeLater(WinDriver.find(sizes, AbstractButton.class)::doClick);
		final Window dialog = WinDriver.waitFor(w -> w instanceof JcItemMultiSelectDialog);
		SwingUtilities.invokeAndWait(() -> { // tick M, then OK
			final JList<?> list = WinDriver.find(dialog, JList.class);
			final Rectangle r = list.getCellBounds(1, 1);
			// Row 1 is M; the click lands 2 px inside that cell's bounds so it hits that row.
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
			WinDriver.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		// Polls up to 10 s for the dialog's result to reach the field with all three sizes.
		for (int i = 0; i < 200 && sizes.getSelectedItems().size() < 3; i++) WinDriver.sleep(50);
		panel.gui2object();
		assertEquals(12, item.mCount);
		// Locked mPrice and ignored mNote keep their values although gui2object ran.
		assertEquals(2.5, item.mPrice);
		assertEquals(false, item.mActive);
		assertEquals("x", item.mNote);
		assertEquals(Size.L, item.mSize);
		assertEquals(EnumSet.allOf(Size.class), EnumSet.copyOf(item.mSizes));
	}

	static class Bag {
		List<Size>	mList;
		Set<Size>	mSet;
	}

	@Test
	void nullCollectionsOfInterfaceTypeAreWrittenBackEmpty() throws Exception {
		final Bag bag = new Bag();
		// Both fields start null; List and Set are interfaces, so the editor has to write back
		// concrete empty collections.
		new JcGenericEditorPanel<>(bag).gui2object();
		assertEquals(List.of(), bag.mList);
		assertEquals(Set.of(), bag.mSet);
	}

	@Test
	void fieldThatNoInstantiatorHandlesIsReported() {
		assertThrows(JcXImplementationError.class, () -> new JcGenericEditorPanel<>(new Named()));
	}

	@Test
	void separatorDrawsTheLineOfItsAnnotation() throws Exception {
		final DecoSeparator sep = new DecoSeparator(Item.class.getDeclaredField("mSize").getAnnotation(JcGenEditSeparator.class));
		assertEquals(20, sep.getPreferredSize().height);
		sep.setSize(50, 20);
		final BufferedImage img = new BufferedImage(50, 20, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 50, 20);
		g.setColor(Color.BLACK);
		sep.paint(g);
		assertEquals(Color.BLACK.getRGB(), img.getRGB(25, 8)); // line at (20-4)/2, 4 px thick
		// Row 1 lies above the line band, rows 8 to 11, so it stays white.
		assertEquals(Color.WHITE.getRGB(), img.getRGB(25, 1));
	}
}

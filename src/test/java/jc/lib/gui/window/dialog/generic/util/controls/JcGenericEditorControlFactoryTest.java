package jc.lib.gui.window.dialog.generic.util.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditSeparator;
import jc.lib.gui.window.dialog.generic.util.controls.impl.DecoSeparator;

class JcGenericEditorControlFactoryTest {

	enum Size { S, M, L }

	static class Item {
		byte			mCount	= 7;
		double			mPrice	= 2.5;
		boolean			mActive	= true;
		Size			mSize	= Size.M;
		ArrayList<Size>	mSizes	= new ArrayList<>(Arrays.asList(Size.S, Size.L));
		@JcGenEditSeparator(height = 20, lineHeight = 4) int mSeparated;
	}

	@Test
	void controlsCopyEachFieldToTheGuiAndBack() throws Exception {
		final JcGenericEditorPanel<Item> panel = new JcGenericEditorPanel<>();
		final Item src = new Item();
		final Item dst = new Item();
		dst.mCount = 0;
		dst.mPrice = 0;
		dst.mActive = false;
		dst.mSize = null;
		dst.mSizes = null;
		for (final String name : new String[] { "mCount", "mPrice", "mActive", "mSize", "mSizes" }) {
			final Field f = Item.class.getDeclaredField(name);
			final JcGenericEditorControlIf<Item> c = JcGenericEditorControlFactory.createControl(panel, f);
			c.object2gui(f, src);
			c.gui2object(f, dst);
		}
		assertEquals(7, dst.mCount);
		assertEquals(2.5, dst.mPrice);
		assertEquals(true, dst.mActive);
		assertEquals(Size.M, dst.mSize);
		assertEquals(Arrays.asList(Size.S, Size.L), dst.mSizes);
	}

	@Test
	void separatorDrawsTheLineOfItsAnnotation() throws Exception {
		final DecoSeparator sep = new DecoSeparator(Item.class.getDeclaredField("mSeparated").getAnnotation(JcGenEditSeparator.class));
		assertEquals(20, sep.getPreferredSize().height);
		sep.setSize(50, 20);
		final BufferedImage img = new BufferedImage(50, 20, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 50, 20);
		g.setColor(Color.BLACK);
		sep.paint(g);
		assertEquals(Color.BLACK.getRGB(), img.getRGB(25, 8)); // line at (20-4)/2, 4 px thick
		assertEquals(Color.WHITE.getRGB(), img.getRGB(25, 1));
	}
}

/*
 * Checks that the list panel mirrors an observable list with one row panel per item and reports
 * new rows and selection clicks. It also checks that only the latest selection stays marked, that
 * it scrolls to an index, and that it re-lays out its rows after removals and adds while shown.
 * Changes made while the frame is visible run on the event thread, and a following empty
 * invokeAndWait lets the queued layout finish before positions are read.
 */
package jc.lib.gui.controls.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.container.collection.list.array.JcObservableList;
import jc.lib.gui.util.JcUComponent;

class JcListPanelTest {

	@Test
	void rowsFollowTheListAndSelectionAndScrollWork() throws Exception {
		final JcObservableList<JcListPanel_TestItem> list = new JcObservableList<>();
		final JcListPanel<JcListPanel_TestItem> pan = new JcListPanel<>(list);
		final List<Object> selected = new ArrayList<>();
		// The selection listener receives the source, the selected items and the click count, and
		// only the items are kept.
		pan.addListener_Selection((src, items, clicks) -> selected.addAll(items));
		final List<Object> created = new ArrayList<>();
		// Records each row creation the panel reports.
		pan.addListener_UiCreation(created::add);
		for (int i = 0; i < 20; i++) list.addItem(new JcListPanel_TestItem("peter " + i));
		// All rows live in one container, the view of the scroll pane's viewport.
		final Container rows = (Container) pan.getViewport().getView();
		assertEquals(20, rows.getComponentCount());
		assertEquals(20, created.size()); // each row added after construction is reported
		pan.setSelectedIndex(5);
		pan.setSelectedIndex(6);
		assertEquals(false, list.getItem(5).getUiPanel(null).isBackgroundSet()); // only the last index stays marked

		final JcListPanel_TestItem gone = list.getItem(1);
		// Removing item 1 must take its row out of the container for good.
		list.removeItem(1);
		assertEquals(19, rows.getComponentCount()); // the removed row is not added back
		assertTrue(rows.getComponent(1) != gone.getUiPanel(null));

		final JFrame f = new JFrame();
		f.add(pan);
		f.setSize(200, 200);
		f.setVisible(true);
		SwingUtilities.invokeAndWait(() -> f.validate());
		// The frame is only 200 pixels high, so showing row 15 has to move the view position down.
		SwingUtilities.invokeAndWait(() -> pan.ensureIndexIsVisible(15));
		assertTrue(pan.getViewport().getViewPosition().y > 0);

		final JcListPanel_TestItem third = list.getItem(2);
		// A left double click at (1, 1) on the third row's panel, which must select index 2 and
		// report only that item.
		third.getUiPanel(null).dispatchEvent(new MouseEvent(third.getUiPanel(null), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
		assertEquals(List.of(third), selected);
		assertEquals(2, pan.getSelectedIndex());

		// while shown: the row after a removed one takes its place, an added row gets its size
		final Component fourth = list.getItem(3).getUiPanel(null), fifth = list.getItem(4).getUiPanel(null);
		final JcListPanel_TestItem added = new JcListPanel_TestItem("added");
		// Both changes run in one task on the event thread, as Swing expects for a component that
		// is shown.
		SwingUtilities.invokeAndWait(() -> {
			list.removeItem(3);
			list.addItem(added);
		});
		SwingUtilities.invokeAndWait(() -> {}); // the layout that the changes queued
		// The fifth row moves up to where the removed fourth row was.
		assertEquals(fourth.getY(), fifth.getY());
		// The appended row is laid out with a real height instead of staying at zero.
		assertTrue(added.getUiPanel(null).getHeight() > 0);
		f.dispose();
	}

	@Test
	void listSelectsItemsAndMultiSelectFieldShowsThem() {
		final JcCList<String> l = new JcCList<>();
		l.setListData(List.of("a", "b", "c"));
		// Selects by the item's value rather than by its index.
		l.setSelectedItem("b");
		assertEquals("b", l.getSelectedItem());
		final String[] sel = l.getSelectedItemsAsArray();
		assertEquals(List.of("b"), List.of(sel));
		l.setScrolling(false, false); // the list is in its scroll pane from the start
		assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ((JScrollPane) l.getComponent(0)).getVerticalScrollBarPolicy());
		// Turning scrolling off and on again must keep a single scroll pane with the JList as its
		// view, not nest another one.
		l.setScrolling(false);
		l.setScrolling(true);
		assertEquals(1, l.getComponentCount());
		assertEquals(JList.class, ((JScrollPane) l.getComponent(0)).getViewport().getView().getClass());

		final JcItemMultiSelectField<String> f = new JcItemMultiSelectField<>("T");
		f.setItems(new ArrayList<>(List.of("a", "b", "c")));
		// The field shows the selected items joined by commas without spaces.
		f.setSelectedItems("a", "c");
		assertEquals("a,c", JcUComponent.getChildren(f, JTextField.class, false).get(0).getText());
	}

}

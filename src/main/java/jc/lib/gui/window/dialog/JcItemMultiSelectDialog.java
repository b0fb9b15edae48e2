/*
 * A modal dialog for choosing several items: getItems builds it, shows it, disposes it and returns
 * the choice. Showing blocks until the dialog is hidden, and only OK stores the selected items, so
 * a dialog hidden any other way yields null. The filter field narrows which items are visible, and
 * None, All and Invert act only on visible items while hidden items keep their selection state.
 * The three actions combine sets in HashSet instances, which depend on equals and hashCode.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.controls.text.filter.JcCFilterField;
import jc.lib.gui.panel.items.checked.JcCheckedItemListPanel;
import jc.lib.gui.util.JcUGui;

/** Shows a Dialog with a list of items, and returns the selected items.<br>
 * It requires equals(object) to be implemented correctly as it removes duplicates!
 */
public class JcItemMultiSelectDialog<T> extends JDialog {
	private static final long serialVersionUID = 5424382932082322623L;

	public static <U> JcArrayList<U> getItems(Window pParent, String pTitle, Iterable<U> pItems, Iterable<U> pPreselected) {
		JcItemMultiSelectDialog<U> diag = new JcItemMultiSelectDialog<>(pParent, pTitle, pItems, pPreselected);
		final JcArrayList<U> ret = diag.getItems();
		diag.dispose();
		return ret;
	}

	static class Test {
		/**
		 * Random id from 0 to 99, shown as e.g. "Test[42]"; ids may repeat.
		 */
		int mId = (int) (Math.random() * 100);

		public Test() {
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName() + "[" + this.mId + "]";
		}

	}

	public static void main(String[] args) {
		ArrayList<Test> instances = new ArrayList<>();
		for (int i = 0; i < 4; ++i) {
			instances.add(new Test());
		}
		ArrayList<Test> selected = new ArrayList<>();
		for (int i = 0; i < instances.size(); ++i) {
			if (Math.random() < 0.5) {
				selected.add(instances.get(i));
			}
		}
		JcArrayList<Test> items = getItems(null, "Bier!", instances, selected);
		// Null means the dialog closed without OK.
		if (items == null) return;
		for (Test t : items) {
			System.out.println("\tSel: " + t);
		}

	}

	private final JcCheckedItemListPanel<T>	gLst		= new JcCheckedItemListPanel<>();

	/**
	 * Stays null until OK is clicked.
	 */
	private JcArrayList<T>					mReturnValue	= null;

	private JcItemMultiSelectDialog(Window pParent, String pTitle, Iterable<T> pItems, Iterable<T> pPreselected) {
		super(pParent);
		setLayout(new BorderLayout());

		setTitle(pTitle);
		setModal(true);
		setLocationRelativeTo(pParent);

		JPanel panTop = new JPanel(new BorderLayout());
		final JcCFilterField ff = new JcCFilterField();
		// Every change of the filter text reapplies it to the list.
		ff.EVENT_FILTER_CHANGED.addListener(q -> filter(ff.getText()));
		panTop.add(ff, BorderLayout.CENTER);

		JPanel panSelection = new JPanel();
		panSelection.add(new JLabel("Selection: "));

		JLabel btn = new JLabel("None");
		btn.setBorder(new LineBorder(Color.DARK_GRAY));
		btn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent pE) {
				gBtnUnselect();
			}
		});
		panSelection.add(btn);
		btn = new JLabel("All");
		btn.setBorder(new LineBorder(Color.DARK_GRAY));
		btn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent pE) {
				gBtnSelect();
			}
		});
		panSelection.add(btn);
		btn = new JLabel("Invert");
		btn.setBorder(new LineBorder(Color.DARK_GRAY));
		btn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent pE) {
				gBtnInvert();
			}
		});
		panSelection.add(btn);

		panTop.add(panSelection, BorderLayout.SOUTH);

		add(panTop, BorderLayout.NORTH);
		add(this.gLst, BorderLayout.CENTER);
		add(new JcCButton("OK", a -> gBtnOk_click()), BorderLayout.SOUTH);
		this.gLst.setListData(pItems);
		// Preselection is optional and skipped for null.
		if (pPreselected != null)
			this.gLst.setSelectedItems(pPreselected);
		pack();
		JcUGui.activate_CloseOnEscape(this);
	}

	JcItemMultiSelectDialog() {
	}

	protected void gBtnSelect() {
		// Union of selected and visible: with A, B visible and C selected, the result is A, B, C.
		HashSet<T> all = new HashSet<>();
		all.addAll(gLst.getSelectedItems().asList());
		all.addAll(gLst.getVisibleItems().asList());
		gLst.setSelectedItems(all);
	}

	protected void gBtnUnselect() {
		// Selected minus visible: with A, C selected and A, B visible, only C remains.
		HashSet<T> all = new HashSet<>();
		all.addAll(gLst.getSelectedItems().asList());
		all.removeAll(gLst.getVisibleItems().asList());
		gLst.setSelectedItems(all);
	}

	protected void gBtnInvert() {
		// Visible items flip and hidden ones keep their state: with A, B visible and A, C
		// selected, visible minus selected gives B and the hidden selected item gives C, so the
		// result is B, C.
		HashSet<T> all = new HashSet<>();
		all.addAll(gLst.getVisibleItems().asList());
		all.removeAll(gLst.getSelectedItems().asList());
		final HashSet<T> hidden = new HashSet<>(gLst.getSelectedItems().asList());
		hidden.removeAll(gLst.getVisibleItems().asList());
		all.addAll(hidden);
		gLst.setSelectedItems(all);
	}

	protected void gBtnOk_click() {
		this.mReturnValue = this.gLst.getSelectedItems();
		// Hiding ends the modal setVisible(true) in getItems, which then returns the stored value.
		setVisible(false);
	}

	private JcArrayList<T> getItems() {
		setVisible(true);
		return this.mReturnValue;
	}

	private void filter(String pFilter) {
		this.gLst.setFilter_JcPriorityFilter(pFilter, true);
	}

}

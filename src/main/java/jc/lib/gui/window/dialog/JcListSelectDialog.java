/*
 * A selection dialog with a text filter above the list. The constructor lays out the filter field,
 * a scrollable list and an OK/Cancel panel in a saving dialog, then fills the list once with the
 * unfiltered items. Each time Enter is pressed in the filter field, the list model is rebuilt from
 * the original items. selectItem makes the frame modal and shows it, so it returns only after
 * okCancelPanel_Action has stored the selection and disposed the frame. Escape and the Cancel
 * button both end with a null single result.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import jc.lib.collection.filter.JcPriorityFilter;
import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.container.collection.list.array.JcListModel;
import jc.lib.gui.controls.JcCOkCancelPanel;
import jc.lib.gui.layouts.GL;
import jc.lib.gui.util.JcUGui;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;

public class JcListSelectDialog<T> {

	/**
	 * Array and Iterable forms copy the items into a JcArrayList and delegate to the list
	 * overload.
	 */
	public static <T> T getSelectionItem(T[] pItems, T pPreselectedItem, String pTitle) {
		return getSelectionItem(new JcArrayList<>(pItems), pPreselectedItem, pTitle);
	}

	public static <T> T getSelectionItem(Iterable<T> pItems, T pPreselectedItem, String pTitle) {
		return getSelectionItem(new JcArrayList<>(pItems), pPreselectedItem, pTitle);
	}

	public static <T> T getSelectionItem(JcArrayList<T> pItems, T pPreselectedItem, String pTitle) {
		final JcListSelectDialog<T> d = new JcListSelectDialog<>(pTitle, pItems);
		return d.selectItem(pPreselectedItem);
	}

	/**
	 * The single item returned by selectItem is ignored; the multi-selection stored by the OK
	 * handler is returned instead.
	 */
	public static <T> List<T> getSelectionItems(JcArrayList<T> pItems, T pPreselectedItem, String pTitle) {
		final JcListSelectDialog<T> d = new JcListSelectDialog<>(pTitle, pItems);
		d.selectItem(pPreselectedItem);
		return d.getSelectedItems();
	}

	private final JcGSavingDialog		gFrame;
	private JList<Object>				gLstItems;
	private JTextField					gTxtFilter;
	/**
	 * The unfiltered source. Every filter pass starts from this, so narrowing and then widening
	 * the filter restores dropped items.
	 */
	private final Iterable<T>			mItems;
	private T							mSelectedItem	= null;
	private List<T>						mSelectedItems	= null;

	public JcListSelectDialog(String pTitle, JcArrayList<T> pItems) {
		this.mItems = pItems;
		this.gFrame = new JcGSavingDialog();
		this.gFrame.setTitle(pTitle);
		this.gFrame.setLayout(new BorderLayout());
		// Escape is treated the same as pressing Cancel.
		JcUGui.addKeyCatch_Escape(this.gFrame, new ActionListener() {
			@Override public void actionPerformed(ActionEvent pArg0) { okCancelPanel_Action(JcEDialogResult.CANCEL); }
		});
		JPanel p = new JPanel(new BorderLayout());
		p.add(new JLabel("Filter (confirm with enter):"), BorderLayout.WEST);
		p.add(this.gTxtFilter = new JTextField());
		this.gTxtFilter.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent pArg0) { gTxtFilter_action(); }
		});
		this.gFrame.add(p, BorderLayout.NORTH);
		final JScrollPane pan = new JScrollPane(this.gLstItems = new JList<>());
		this.gLstItems.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent pArg0) {
				if (pArg0.getClickCount() > 1) {
					okCancelPanel_Action(JcEDialogResult.OK);
				}
			}
		});
		this.gFrame.add(pan);
		pan.setPreferredSize(GL.MAX_DIM);
		this.gFrame.add(new JcCOkCancelPanel((p1, q) -> okCancelPanel_Action(q)), BorderLayout.SOUTH);
		// Filtering with the still-empty field text gives the list its initial contents; without
		// this call the list would have no model of items.
		gTxtFilter_action();
	}

	/**
	 * Leaves the frame and items null, so nothing that shows the dialog works on an instance built
	 * this way.
	 */
	public JcListSelectDialog() {
		this.gFrame = null;
		this.mItems = null;
	}

	void okCancelPanel_Action(JcEDialogResult pResult) {
		switch (pResult) {
			case YES:
			case OK:
				// Reads the selection from the currently filtered model, so only rows still
				// visible can be returned.
				this.mSelectedItem = (T) this.gLstItems.getSelectedValue();
				this.mSelectedItems = (List<T>) this.gLstItems.getSelectedValuesList();
				this.gFrame.dispose();
				break;
			case NO:
			case CANCEL:
				// Only the single result is reset; mSelectedItems keeps any earlier value.
				this.mSelectedItem = null;
				this.gFrame.dispose();
				break;
			default:
				throw new JcXNotImplementedCaseException(pResult);
		}
	}

	/**
	 * Builds a JcPriorityFilter from the field text and applies it to mItems. The cast assumes the
	 * filter returns a JcArrayList, whose items then back a new list model.
	 */
	protected void gTxtFilter_action() {
		final JcPriorityFilter<T> filter = new JcPriorityFilter<>(this.gTxtFilter.getText());
		final JcArrayList<Object> data = (JcArrayList<Object>) filter.filter(this.mItems);
		this.gLstItems.setModel(new JcListModel<>(data));
	}

	public T getSelectedItem() {
		return this.mSelectedItem;
	}

	public List<T> getSelectedItems() {
		return this.mSelectedItems;
	}

	public T selectItem(T pPreselected) {
		// Preselection works only if the item is in the currently filtered model; the true flag
		// scrolls the list to it.
		this.gLstItems.setSelectedValue(pPreselected, true);
		this.gFrame.setModal(true);
		// Blocks until okCancelPanel_Action disposes the frame, so the field read next already
		// holds the result.
		this.gFrame.setVisible(true);
		return this.mSelectedItem;
	}

	public T selectItem() {
		return selectItem(null);
	}

	/**
	 * Demo: lists the strings "a0" through "a9", preselects "a4" (index 4) and prints the choice,
	 * or null if cancelled.
	 */
	public static void main(String[] args) {
		final JcArrayList<String> data = new JcArrayList<>();
		for (int i = 0; i < 10; i++) {
			data.addItem("a" + i);
		}
		final String item = JcListSelectDialog.getSelectionItem(data, data.getItem(4), "Lolol!!!");
		System.out.println("Selected item is: " + item);
	}

}

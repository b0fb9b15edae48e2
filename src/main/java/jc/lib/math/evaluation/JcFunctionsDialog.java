/*
 * A modal help dialog that shows the operator categories, the operators of the selected category
 * beside them, and the chosen operator's description below. A button copies a usage template to
 * the clipboard. Selecting a category refills the operator list and selecting an operator fills
 * the description; both lists start out showing every value.
 */
package jc.lib.math.evaluation;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jc.lib.gui.util.JcUGui;
import jc.lib.io.clipboard.JcClipboard;

public class JcFunctionsDialog extends JDialog {

	private static final long                               serialVersionUID = -4018493620081217331L;
	/**
	 * Selecting a category in this list filters gLstOps.
	 */
	private final JList<JcFunctionOperatorType> gLstOpType;
	private final JList<JcFunctionOperator> gLstOps;
	private final JTextArea gTxtDescription;

	/**
	 * Because the dialog is modal, setVisible blocks until it closes, so dispose runs only after
	 * that.
	 */
	public static void showDialog(final Window pParent) {
		final JcFunctionsDialog dialog = new JcFunctionsDialog(pParent);
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Starts the dialog on its own, with no owner window.
	 */
	public static void main(final String[] args) {
		final JcFunctionsDialog dialog = new JcFunctionsDialog(null);
		dialog.setVisible(true);
	}

	/**
	 * Create the dialog.
	 */
	public JcFunctionsDialog(final Window pParent) {
		super(pParent);
		setLocationRelativeTo(pParent);
		setTitle("Constants and Formulas");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setModal(true);
		setSize(572, 412);

		JcUGui.activate_CloseOnEscape(this);

		// With a null layout, every component is placed by the absolute bounds set below.
		getContentPane().setLayout(null);

		final JButton gBtnCopy = new JButton("Copy to Clipboard");
		gBtnCopy.addActionListener(e -> gBtnCopy_Click());
		gBtnCopy.setBounds(10, 160, 154, 23);
		getContentPane().add(gBtnCopy);

		final JButton btnClose = new JButton("Close");
		btnClose.addActionListener(e -> gBtnClose_Click());
		btnClose.setBounds(456, 344, 90, 23);
		getContentPane().add(btnClose);

		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(174, 11, 372, 183);
		getContentPane().add(scrollPane);
		gLstOps = new JList<>();
		// The listeners are added before any data is loaded, and both handlers accept a null
		// selection, which is the state before any pick.
		gLstOps.getSelectionModel().addListSelectionListener(e -> gLstOps_ItemSelected());
		scrollPane.setViewportView(gLstOps);

		final JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setBounds(10, 11, 154, 138);
		getContentPane().add(scrollPane_1);
		gLstOpType = new JList<>();
		gLstOpType.getSelectionModel().addListSelectionListener(e -> gLstOpType_ItemSelected());
		scrollPane_1.setViewportView(gLstOpType);

		final JScrollPane scrollPane_2 = new JScrollPane();
		scrollPane_2.setBounds(10, 205, 536, 128);
		getContentPane().add(scrollPane_2);
		gTxtDescription = new JTextArea();
		gTxtDescription.setLineWrap(true);
		gTxtDescription.setEditable(false);
		scrollPane_2.setViewportView(gTxtDescription);

		final JLabel lblDescription = new JLabel("Description:");
		lblDescription.setBounds(10, 192, 82, 14);
		getContentPane().add(lblDescription);

		gLstOpType.setListData(JcFunctionOperatorType.values());
		gLstOps.setListData(JcFunctionOperator.values());
	}

	private void gLstOpType_ItemSelected() {
		final JcFunctionOperatorType type = gLstOpType.getSelectedValue();
		// A null selection or the ALL entry shows every operator; any other type keeps only exact
		// matches, so TRIGONOMETRIC also lists ABS, LOG and the other one-argument functions.
		if ( type == null || type == JcFunctionOperatorType.ALL ) {
			gLstOps.setListData(JcFunctionOperator.values());
		} else {
			final ArrayList<JcFunctionOperator> ops = new ArrayList<>();
			for ( final JcFunctionOperator fo : JcFunctionOperator.values() ) {
				if ( fo.getType() == type ) {
					ops.add(fo);
				}
			}
			gLstOps.setListData( ops.toArray( new JcFunctionOperator[0] ) );
		}
	}

	private void gLstOps_ItemSelected() {
		final JcFunctionOperator op = gLstOps.getSelectedValue();
		gTxtDescription.setText(op == null ? null : op.getDescription());
	}

	/**
	 * Also refreshes the description. The copied text is the lowercase symbol, with (x) after a
	 * TRIGONOMETRIC symbol and a and b around BOOLEAN and ARITHMETIC ones, such as "sqrt(x)" or "a
	 * + b"; other types copy the bare symbol.
	 */
	private void gBtnCopy_Click() {
		final JcFunctionOperator op = gLstOps.getSelectedValue();
		gTxtDescription.setText(op == null ? null : op.getDescription());
		if (op != null) {
			String text = op.getSymbol().toLowerCase();
			if ( op.getType() == JcFunctionOperatorType.TRIGONOMETRIC )
				text += "(x)";
			if ( op.getType() == JcFunctionOperatorType.BOOLEAN )
				text = "a "+ text +" b";
			if ( op.getType() == JcFunctionOperatorType.ARITHMETIC )
				text = "a "+ text +" b";
			JcClipboard.setContents(text);
		}
	}

	private void gBtnClose_Click() {
		dispose();
	}

}

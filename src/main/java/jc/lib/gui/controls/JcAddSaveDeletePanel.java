/*
 * Shows delete, add and save buttons in a flow layout and forwards each click to one listener. An
 * SQLException thrown by the listener's click handler is passed back to that same listener's
 * exception callback instead of escaping the button handler.
 */
package jc.lib.gui.controls;

import java.awt.FlowLayout;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.JPanel;

import jc.lib.gui.controls.button.JcCButton;

public class JcAddSaveDeletePanel extends JPanel {

	private static final long				serialVersionUID	= 1474468594519572080L;
	/**
	 * Set once in the constructor; a null listener makes every button click throw a
	 * NullPointerException.
	 */
	private final IStdAddSaveBarListener	mListener;

	public JcAddSaveDeletePanel(IStdAddSaveBarListener pListener) {
		mListener = pListener;
		setLayout(new FlowLayout());
		add(new JcCButton("Eintrag löschen", e -> btnDelete_click()));
		add(Box.createHorizontalGlue());
		add(new JcCButton("Als neu hinzufügen", e -> btnAdd_click()));
		add(new JcCButton("Speichern", e -> btnSave_click()));
	}

	/**
	 * Only SQLException is caught; any other exception from the listener propagates out of the
	 * button's action handler.
	 */
	protected void btnDelete_click() {
		try {
			this.mListener.iStdAddSaveBarListener_deleteClick();
		} catch (SQLException e) {
			this.mListener.iStdAddSaveBarListener_exception(e);
		}
	}

	protected void btnSave_click() {
		try {
			this.mListener.iStdAddSaveBarListener_saveClick();
		} catch (SQLException e) {
			this.mListener.iStdAddSaveBarListener_exception(e);
		}
	}

	protected void btnAdd_click() {
		try {
			this.mListener.iStdAddSaveBarListener_addClick();
		} catch (SQLException e) {
			this.mListener.iStdAddSaveBarListener_exception(e);
		}
	}

	/**
	 * Each click callback may throw SQLException, and the panel routes it to
	 * iStdAddSaveBarListener_exception rather than rethrowing.
	 */
	public interface IStdAddSaveBarListener {

		void iStdAddSaveBarListener_addClick() throws SQLException;

		void iStdAddSaveBarListener_saveClick() throws SQLException;

		void iStdAddSaveBarListener_deleteClick() throws SQLException;

		void iStdAddSaveBarListener_exception(Exception p0);
	}
}

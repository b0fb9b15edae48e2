package jc.lib.gui.layouts.table4;

/** Constraints of a component in a {@link JcTableLayout4}. */
public class JcTL4Constr {

	int mColSpan = 1;

	public JcTL4Constr setColSpan(final int pColSpan) {
		mColSpan = pColSpan;
		return this;
	}

}

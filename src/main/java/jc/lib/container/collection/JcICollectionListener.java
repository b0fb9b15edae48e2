package jc.lib.container.collection;

public interface JcICollectionListener<T> {

	/**
	 * pItem == null: several or unknown items changed
	 */
	void iJcCollection_changed(JcICollection<T> pCollection, T pItem, JcEListItemChange pChange);

}

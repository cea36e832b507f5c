/*
 * Confirmation-dialog action that deletes the entry whose type and id the adapter last stored in
 * showDeleteConfirm.
 */
package unnamed;

final class ConfirmDeleteListener implements ActionListener {
	
	private MyCollectionAdapter adapter;

	ConfirmDeleteListener(MyCollectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onAction() {
		adapter.deleteItem(adapter.contentType, adapter.contentId);
	}
}

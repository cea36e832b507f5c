/*
 * Handles the update dialog buttons: cancel dismisses the manager's dialog, and confirm builds an
 * Updater from the version result and runs its onUpdate.
 */
package unnamed;

public final class UpdateDialogListener implements DialogButtonListener {
	private UpdateManager manager;

	public UpdateDialogListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onCancel() {
		this.manager.dialog.dismiss();
	}

	@Override
	public final void onConfirm() {
		UpdateManager.createUpdater(this.manager).onUpdate();
	}
}

/*
 * Both callbacks take no arguments; which button maps to which is up to the dialog.
 */
package unnamed;

/**
 * Told which footer button of a dialog was pressed.
 */
public interface DialogButtonListener {
	void onConfirm();

	void onCancel();
}

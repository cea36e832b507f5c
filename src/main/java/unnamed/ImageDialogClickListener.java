/*
 * Forwards a tap on the ImageDialog's image to its ImageClickCallback with the dialog's current
 * clickValue; the dialog stays open, and nothing happens while no callback is set.
 */
package unnamed;

import android.view.View;

final class ImageDialogClickListener implements View.OnClickListener {

    private ImageDialog dialog;

    ImageDialogClickListener(ImageDialog imageDialog) {
        this.dialog = imageDialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onImageClick(dialog.clickValue);
        }
    }
}

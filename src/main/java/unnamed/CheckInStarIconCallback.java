/*
 * Sets the check-in dialog's right avatar: the loaded bitmap on success, or a fixed drawable on
 * failure or when the bitmap is null. It reads helper.dialog when it runs, so it targets whichever
 * dialog is current at that moment.
 */
package unnamed;

import android.graphics.Bitmap;

final class CheckInStarIconCallback implements BitmapLoadCallback {
    private CheckInDialogHelper helper;

    CheckInStarIconCallback(CheckInDialogHelper helper){
        this.helper = helper;
    }

    @Override
    public final void onFailure() {
        this.helper.dialog.rightAvatar.setImageResource(2130837687);
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (bitmap == null) {
            this.helper.dialog.rightAvatar.setImageResource(2130837687);
        } else {
            this.helper.dialog.rightAvatar.setImageBitmap(bitmap);
        }
    }
}

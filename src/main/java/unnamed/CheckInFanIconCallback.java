/*
 * Sets the check-in dialog's left avatar: the loaded bitmap on success, or a fixed drawable on
 * failure or when the bitmap is null. It reads helper.dialog when it runs, so it targets whichever
 * dialog is current at that moment.
 */
package unnamed;

import android.graphics.Bitmap;

final class CheckInFanIconCallback implements BitmapLoadCallback {
    private CheckInDialogHelper helper;

    CheckInFanIconCallback(CheckInDialogHelper helper){
        this.helper = helper;
    }

    @Override
    public final void onFailure() {
        this.helper.dialog.leftAvatar.setImageResource(2130837687);
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (bitmap == null) {
            this.helper.dialog.leftAvatar.setImageResource(2130837687);
        } else {
            this.helper.dialog.leftAvatar.setImageBitmap(bitmap);
        }
    }
}

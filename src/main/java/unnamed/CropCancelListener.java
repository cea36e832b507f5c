/*
 * When the crop-tool chooser is cancelled, deletes the picked image's URI through the content
 * resolver and leaves the picker's captureUri null. If captureUri is already null, it does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class CropCancelListener implements DialogInterface.OnCancelListener {
    private AvatarPicker host;

    CropCancelListener(AvatarPicker host){
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (AvatarPicker.getCaptureUri(this.host) != null) {
            AvatarPicker.getContext(host).getContentResolver().delete(AvatarPicker.getCaptureUri(this.host), null, null);
            AvatarPicker.setCaptureUri(host, null);
        }
    }
}

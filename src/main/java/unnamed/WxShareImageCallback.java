/*
 * Finishes a wx webpage share once the image load ends. On success it shrinks the bitmap into a
 * thumbnail, dismisses the progress dialog and calls SendToWXActivity.shareWebpage with the stored
 * title, description, url and scene. On failure it dismisses the dialog, shows a toast and
 * finishes the activity.
 */
package unnamed;

import android.graphics.Bitmap;

import com.mivarix.wofansclient.wxapi.SendToWXActivity;

public final class WxShareImageCallback implements BitmapLoadCallback {
    private SendToWXActivity activity;
    private String description;
    private int scene;
    private String title;
    private String url;

    public WxShareImageCallback(SendToWXActivity activity, String title, String description, String url, int scene) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.url = url;
        this.scene = scene;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        int size = 150;
        Bitmap thumb = bitmap;
        // Shrink the thumbnail (always from the original) until it fits into 32 KB
        while (true) {
            // Size is getRowBytes times height. The original is tested first, then each scaled
            // copy, with sizes 150, 75, 37, 18, 9, 4, 2, 1. Once size reaches 0, the last copy is
            // used even if it is still over the limit.
            if (thumb.getRowBytes() * thumb.getHeight() <= 32768 || size <= 0) {
                break;
            }
            Bitmap scaleBitmap = AppUtils.scaleBitmap(bitmap, size);
            size /= 2;
            thumb = scaleBitmap;
        }
        AppUtils.dismissDialog(SendToWXActivity.getProgressDialog(this.activity));
        this.activity.shareWebpage(this.title, this.description, this.url, thumb, this.scene);
    }

    @Override
    public void onFailure() {
        AppUtils.dismissDialog(SendToWXActivity.getProgressDialog(this.activity));
        ToastUtils.show(this.activity, "获取图片无效，请重试", false);
        this.activity.finish();
    }
}

/*
 * Continues a Weibo webpage share once its image load ends. Both outcomes dismiss the activity's
 * loading dialog and call WBShareActivity.shareWebpage with the stored title, description, url and
 * summary. On success the bitmap is wrapped in an ImageObject, and on failure the share proceeds
 * with a null image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.mivarix.wofansclient.wxapi.WBShareActivity;

public final class WeiboShareImageCallback implements BitmapLoadCallback {
    private WBShareActivity activity;
    private String description;
    private String summary;
    private String title;
    private String url;

    public WeiboShareImageCallback(WBShareActivity activity, String title, String description, String url, String summary) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.url = url;
        this.summary = summary;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        AppUtils.dismissDialog(WBShareActivity.getLoadingDialog(this.activity));
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        WBShareActivity.shareWebpage(this.activity, this.title, this.description, this.url, imageObject, this.summary);
    }

    @Override
    public void onFailure() {
        AppUtils.dismissDialog(WBShareActivity.getLoadingDialog(this.activity));
        // A failed image load does not cancel the share; only the image is dropped.
        WBShareActivity.shareWebpage(this.activity, this.title, this.description, this.url, null, this.summary);
    }
}

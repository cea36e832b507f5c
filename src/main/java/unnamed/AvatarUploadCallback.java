/*
 * Receives the outcome of the upload started by AvatarPicker.upload and dismisses the picker's
 * loading dialog on success, failure and finish. On success the result must be an
 * UploadHeadPicResult. Its head picture URL is passed to the picker's update listener, if one is
 * set.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.UploadHeadPicResult;

final class AvatarUploadCallback implements HttpCallback {
    private AvatarPicker host;

    AvatarUploadCallback(AvatarPicker host){
        this.host = host;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(BaseResult result) {
        AppUtils.dismissLoading(this.host.loadingDialog);
        UploadHeadPicResult uploadResult = (UploadHeadPicResult) result;
        String url = uploadResult.getHeadPic();
        if (this.host.updateListener != null) {
            AvatarUpdateListener imageUpdateListener = this.host.updateListener;
            imageUpdateListener.updateAvatar(url);
        }
    }

    @Override
    public final void onFailure(String codeId, String errorMsg) {
        AppUtils.dismissLoading(this.host.loadingDialog);
    }

    @Override
    public final void onFinish() {
        AppUtils.dismissLoading(this.host.loadingDialog);
    }
}

/*
 * Handles the share-info request made by ShareHelper.requestShareInfo. It shows a loading dialog
 * on start. On success it copies the ShareResult fields and the helper's stored fans id, star id,
 * content id and content type into the helper's share intent, then starts that intent with the
 * helper's context. A failure shows the error message as a toast. Every outcome dismisses the
 * loading dialog.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.ShareResult;

final class ShareCallback implements HttpCallback {
    private ShareHelper host;

    ShareCallback(ShareHelper host){
        this.host = host;
    }

    @Override
    public final void onStart() {
        // The old dialog reference is discarded, so showLoading is always called with null here.
        if (this.host.loadingDialog != null) {
            this.host.loadingDialog = null;
        }
        this.host.loadingDialog = AppUtils.showLoading(ShareHelper.getContext(this.host), this.host.loadingDialog);
    }

    @Override
    public final void onSuccess(BaseResult result) {
        AppUtils.dismissLoading(this.host.loadingDialog);

        // Requires ShareHelper.show to have run, so that the share intent and context are
        // non-null. The result must be a ShareResult, or the cast throws.
        ShareResult shareInfo = (ShareResult) result;
        ShareHelper.getShareIntent(this.host).putExtra("cover", shareInfo.getCover());
        ShareHelper.getShareIntent(this.host).putExtra("sharecover", shareInfo.getSharecover());
        ShareHelper.getShareIntent(this.host).putExtra("sharedesc", shareInfo.getSharedesc());
        ShareHelper.getShareIntent(this.host).putExtra("title", shareInfo.getTitle());
        ShareHelper.getShareIntent(this.host).putExtra("url", shareInfo.getUrl());
        ShareHelper.getShareIntent(this.host).putExtra("fansid", this.host.fansId);
        ShareHelper.getShareIntent(this.host).putExtra("starid", this.host.starId);
        ShareHelper.getShareIntent(this.host).putExtra("contentid", this.host.contentId);
        ShareHelper.getShareIntent(this.host).putExtra("contenttype", this.host.contentType);
        ShareHelper.getContext(this.host).startActivity(ShareHelper.getShareIntent(this.host));
    }

    @Override
    public final void onFailure(String codeId, String errorMsg) {
        ToastUtils.show(ShareHelper.getContext(this.host), errorMsg, false);
        AppUtils.dismissLoading(this.host.loadingDialog);
    }

    @Override
    public final void onFinish() {
        AppUtils.dismissLoading(this.host.loadingDialog);
    }
}

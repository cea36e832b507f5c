/*
 * Handles the lottery request sent after a successful share, showing a loading dialog on start. On
 * success it toasts the server's message and, if the returned share count is not zero, broadcasts
 * that count with the action ActivitiesDetailWebViewActivity_Lottery. Every outcome dismisses the
 * loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.OtsShareResult;

import com.telnonor.application.WoFansApplication;

final class ShareLotteryCallback implements HttpCallback {
    private ShareHelper host;

    ShareLotteryCallback(ShareHelper host){
        this.host = host;
    }

    @Override
    public final void onStart() {
        this.host.loadingDialog = null;
        this.host.loadingDialog = AppUtils.showLoading(ShareHelper.getContext(this.host), this.host.loadingDialog);
    }

    @Override
    public final void onSuccess(BaseResult result) {
        ToastUtils.show(ShareHelper.getContext(this.host), result.getResultmsg(), true);
        OtsShareResult shareResult = (OtsShareResult) result;
        Log.i("ActivitiesDetailWebViewActivity", "sharecount1:" + shareResult.getSharecount());
        // A share count of 0 sends no broadcast.
        if (shareResult.getSharecount() != 0) {
            Intent intent = new Intent();
            intent.setAction("ActivitiesDetailWebViewActivity_Lottery");
            intent.putExtra("sharecount", shareResult.getSharecount());

            // onShareResult clears the helper's context right after starting this request. The
            // broadcast therefore falls back to the application context and stores it on the
            // helper.
            if (ShareHelper.getContext(this.host) == null) {
                host.context = WoFansApplication.getInstance().getApplicationContext();
            }
            ShareHelper.getContext(this.host).sendBroadcast(intent);
        }

        AppUtils.dismissLoading(this.host.loadingDialog);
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

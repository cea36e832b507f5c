/*
 * Drives sharing of a piece of content. show stores the fans, star and content ids, keeps a
 * context and a fresh share intent, and opens an ActionSheetDialog whose ShareOptions listener
 * handles the choice. requestShareInfo fetches share details, which ShareCallback writes into that
 * intent before starting it. When a platform reports back through onShareResult, a success sends a
 * lottery request, whose reply ShareLotteryCallback turns into a toast and a broadcast. The
 * context field marks whether a share started through show is still open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnonor.application.WoFansApplication;

@SuppressWarnings("unused")
public final class ShareHelper {

    private static ShareHelper instance = null;

    /**
     * Non-null from show until onShareResult. A null value tells onShareResult to rebroadcast the
     * result instead of handling it.
     */
    Context context;

    String fansId;

    int starId;
    int contentId;
    int contentType;

    private Intent shareIntent;

    private ActionSheetDialog shareDialog = null;

    LoadingDialog loadingDialog = null;

    private ShareRequest shareRequest = null;

    private RequestExecutor lotteryExecutor = null;

    private HttpCallback lotteryCallback = new ShareLotteryCallback(this);

    private HttpCallback shareInfoCallback = new ShareCallback(this);

    private RequestExecutor shareInfoExecutor;

    private ShareInfoRequest shareInfoRequest;

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Without a stored context, the result is only rebroadcast as share_result_b with the code and
     * success flag, and only if the argument context is non-null. Otherwise a success maps codes 1
     * to 4 to wx, qq, bo and wxf; for example, code 2 sends shareLottery("qq"), and other codes
     * send nothing. A failure shows a toast. In both cases the stored context is cleared, so a
     * repeated result takes the broadcast path.
     */
    public final void onShareResult(Context context, int code, boolean success) {
        if (this.context == null) {
            if (context != null) {
                Intent intent = new Intent("share_result_b");
                intent.putExtra("share_type", code);
                intent.putExtra("share_result", success);
                context.sendBroadcast(intent);
            }
        } else {
            if (success) {
                switch (code) {
                    case 1://Wx
                        shareLottery("wx");
                        break;

                    case 2://QQ
                        shareLottery("qq");
                        break;

                    case 3://BO
                        shareLottery("bo");
                        break;

                    case 4://WXF
                        shareLottery("wxf");
                        break;
                }

            } else {
                ToastUtils.show(this.context, "\u7528\u6237\u53d6\u6d88", true);
            }
            this.context = null;
        }
    }

    /**
     * Any dialog left from an earlier call is dismissed and dropped first. A null context falls
     * back to the application context.
     */
    public final void show(Context context, String fansId, int starId, int contentId, int contentType) {
        this.fansId = fansId;
        this.starId = starId;
        this.contentId = contentId;
        this.contentType = contentType;

        if (this.shareDialog != null) {
            if (this.shareDialog.isShowing()) {
                this.shareDialog.dismiss();
            }
            this.shareDialog = null;
        }
        this.context = context == null ? WoFansApplication.getInstance().getApplicationContext() : context;
        this.shareDialog = new ActionSheetDialog(this.context);
        this.shareIntent = new Intent();
        this.shareDialog.setListener(new ShareOptions(this, fansId, starId, contentId, contentType));
        this.shareDialog.show();
    }

    /**
     * The executor is created once and reused; each call builds a new request.
     */
    public final void requestShareInfo(String contentId, int userId, int subActivityId, int type) {
        if (shareInfoExecutor == null) {
            shareInfoExecutor = new RequestExecutor(shareInfoCallback);
        }
        shareInfoRequest = new ShareInfoRequest(contentId, userId, subActivityId, type);
        shareInfoExecutor.execute(shareInfoRequest);
    }

    /**
     * Builds a new executor on each call and uses the ids stored by the last show.
     */
    private void shareLottery(String plat) {
        this.lotteryExecutor = new RequestExecutor(lotteryCallback);
        this.shareRequest = new ShareRequest(fansId, starId, contentType, contentId, plat);
        this.lotteryExecutor.execute(shareRequest);
    }

    public static Context getContext(ShareHelper helper) {
        return helper.context;
    }

    public static Intent getShareIntent(ShareHelper helper) {
        return helper.shareIntent;
    }

    /**
     * Returns its second argument unchanged; the helper argument is never read.
     */
    public static int identity(ShareHelper helper,int result) {
        return result;
    }

}

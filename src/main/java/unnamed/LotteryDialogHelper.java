/*
 * Shows two kinds of dialog through the shared dialog field; the single instance comes from
 * LotteryDialogHelperHolder. showMessage shows a one-button message, toggles the share view by
 * whether the message contains a given substring, and lays out the window through
 * LotteryDialogStyler. showInfo shows a two-button dialog whose confirm opens the address screen
 * through UpdateAddrListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

@SuppressWarnings("unused")
public final class LotteryDialogHelper {
    public static String tag = "SPLotteryDlgHelper";

    public static String totalShareDaysKey = "totalShareDays";

    public static String isSharedDaysKey = "isSharedDays";

    CustomDialog dialog = null;

    LotteryDialogHelper() {
    }

    public static LotteryDialogHelper getInstance() {
        return LotteryDialogHelperHolder.INSTANCE;
    }

    /**
     * message must be non-null, since contains is called on it.
     */
    public final void showMessage(Context context, String message) {
        dialog = new CustomDialog(context);
        if (message.contains("\u5206\u4eab")) {
            dialog.setShareViewVisibility(View.VISIBLE);
        } else {
            dialog.setShareViewVisibility(View.GONE);
        }
        dialog.setBodyText(message);
        dialog.setCancelText("\u6211\u77e5\u9053\u4e86");
        dialog.hidePositiveButton(View.GONE);
        dialog.setCancelable(true);
        dialog.setOnActionListener(new LotteryDialogListener(this));
        dialog.showWithStyler(new LotteryDialogStyler(this, this.dialog));
    }

    public final void showInfo(Context context, String message) {
        dialog = new CustomDialog(context);
        dialog.setBodyText(message);
        dialog.setCancelText("\u77e5\u9053\u4e86");
        dialog.setConfirmText("\u53bb\u586b\u5199");
        dialog.setCancelable(true);
        dialog.setOnActionListener(new UpdateAddrListener(this,context));
        dialog.show();
    }
}

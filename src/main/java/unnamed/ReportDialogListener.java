/*
 * Handles the choice made in the panel's report dialog; both callbacks first dismiss the dialog
 * through articleAdapter. Confirm aims the comment box at the item, with fansId in the last reply
 * slot and 0 as the third argument. Delete goes through sendCollect with extra2 and contentType,
 * and every other report type opens ReportActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnonor.activity.ReportActivity;

public final class ReportDialogListener implements ConfirmListener {
    private int contentType;
    private int contentId;
    private int extra1;
    private int extra2;
    private int fansId;
    private ArticleActionPanel owner;
    private String extraText;

    public ReportDialogListener(ArticleActionPanel actionPanel, int contentType, int contentId, int extra1, int extra2, int fansId,
            String extraText) {
        this.owner = actionPanel;
        this.contentType = contentType;
        this.contentId = contentId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.fansId = fansId;
        this.extraText = extraText;
    }

    @Override
    public void onConfirm() {
        owner.articleAdapter.dismiss();
        owner.setCommentTarget(contentType, contentId, 0, extra1, extra2, fansId, extraText);
    }

    @Override
    public void onSelect(ReportType type) {
        owner.articleAdapter.dismiss();
        if (type == ReportType.Delete) {
            owner.sendCollect(extra2, contentType);
        } else {
            Intent intent = new Intent();
            Context context = owner.context;
            // The reporter is the current user from UserSession, sent as the String "fansid". The
            // reported user is the stored int fansId, sent as "reportfansid".
            String fansid = UserSession.getCurrentUser().getFansid();
            String imei = DeviceInfo2.getImei();
            intent.putExtra("fansid", fansid);
            intent.putExtra("reportfansid", fansId);
            intent.putExtra("imei", imei);
            intent.putExtra("contenttype", contentType);
            intent.putExtra("contentid", contentId);
            // The activity is started from the panel's context, carrying the reporter, reported
            // user, IMEI and the content type and id as extras.
            intent.setClass(context, ReportActivity.class);
            context.startActivity(intent);
        }
    }
}

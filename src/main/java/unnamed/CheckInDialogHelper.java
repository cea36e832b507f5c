/*
 * Shows the check-in result dialog, filling two text fields with the fan points and star points
 * from a CheckResult. When the user is logged in, the left avatar loads the current user's picture
 * and the right one the result's logo, both asynchronously through ImageLoaderHelper. The loaded
 * images are applied later by callbacks. When logged out, both avatars get a fixed drawable. The
 * single instance comes from CheckInHelperHolder, and each call replaces the dialog field those
 * callbacks read.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.CheckResult;

import com.telnonor.application.WoFansApplication;

public final class CheckInDialogHelper {
    private Context context;

    public static int styleOne = 1;

    public static int styleTwo = 2;

    public static CheckInDialogHelper getInstance() {
        return CheckInHelperHolder.INSTANCE;
    }

    CheckInDialog dialog = null;

    /**
     * A null context falls back to the application context. The result must be a CheckResult, or
     * the cast throws.
     */
    public final void showCheckIn(Context context, int style, BaseResult result) {
        this.context = context == null ? WoFansApplication.getInstance().getApplicationContext() : context;
        CheckResult checkResult = (CheckResult) result;
        this.dialog = new CheckInDialog(this.context, style);
        this.dialog.primaryText.setText(String.valueOf(checkResult.getFanspoints()));
        this.dialog.secondaryText.setText(String.valueOf(checkResult.getStarpoints()));
        String starIcon;
        if (UserSession.isLoggedIn()) {
            Log.d("QiandaoHelper", UserSession.getCurrentUser().getUserPic());
            String fanIcon = UserSession.getCurrentUser().getUserPic();
            // The load size comes from the views' current width and height. The dialog is shown
            // only after these calls, so the views may not be laid out yet.
            ImageLoaderHelper.getInstance().load(fanIcon, new CheckInFanIconCallback(this), this.dialog.leftAvatar.getWidth(), this.dialog.leftAvatar.getHeight());
        } else {
            this.dialog.leftAvatar.setImageResource(2130837687);
        }

        starIcon = checkResult.getLogol();
        if (UserSession.isLoggedIn()) {
            Log.d("QiandaoHelper", starIcon);
            ImageLoaderHelper.getInstance().load(starIcon, new CheckInStarIconCallback(this), this.dialog.rightAvatar.getWidth(), this.dialog.leftAvatar.getHeight());
        } else {
            this.dialog.rightAvatar.setImageResource(2130837687);
        }
        this.dialog.show();
    }
}

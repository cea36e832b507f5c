/*
 * On click, opens the share helper with the activity's context, the current user's fans id, a
 * fixed -1, and the item and type ids given at construction.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.WoOtherWebViewActivity;

public final class FollowClickListener implements View.OnClickListener {
    private int itemId = 0;
    private WoOtherWebViewActivity activity;
    private int typeId = 0;

    public FollowClickListener(WoOtherWebViewActivity activity, int itemId, int typeId) {
	this.activity = activity;
	this.itemId = itemId;
	this.typeId = typeId;
    }

    @Override
    public final void onClick(View v) {
	ShareHelper.getInstance().show(activity.mContext, UserSession.getCurrentUser().getFansid(), -1, itemId, typeId);
    }
}

/*
 * Button handler for LotteryDialogHelper.showInfo. Confirm opens UpdateaddrinfoActivity from the
 * given context and leaves the dialog open; cancel dismisses the helper's current dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnonor.activity.UpdateaddrinfoActivity;

final class UpdateAddrListener implements DialogButtonListener {
    private LotteryDialogHelper helper;
    private Context context;

    UpdateAddrListener(LotteryDialogHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        context.startActivity(new Intent(context, UpdateaddrinfoActivity.class));
    }

    @Override
    public final void onCancel() {
        helper.dialog.dismiss();
    }
}

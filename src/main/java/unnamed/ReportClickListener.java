/*
 * Handles the report row of a ReportDialog: it dismisses the dialog, then opens ReportActivity
 * through an explicit intent started from the dialog's context field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.ReportActivity;

final class ReportClickListener implements View.OnClickListener {

    private ReportDialog dialog;

    ReportClickListener(ReportDialog reportDialog) {
        dialog = reportDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent();
        intent.setClass(dialog.context, ReportActivity.class);
        dialog.context.startActivity(intent);
    }
}

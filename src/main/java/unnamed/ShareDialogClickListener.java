/*
 * Opens a new ReportDialog on the activity's context on each click. No instance is reused between
 * clicks.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.WoBaseActivity;

public final class ShareDialogClickListener
  implements View.OnClickListener
{
  private WoBaseActivity activity;

  public ShareDialogClickListener(WoBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    new ReportDialog(this.activity.mContext).show();
  }
}

/*
 * Highlights the detailed-address line while its field has focus. On blur it switches that line to
 * background 2131230740.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.UpdateaddrinfoActivity;

public final class UpdateAddrDetailFocusListener
  implements View.OnFocusChangeListener
{
  private UpdateaddrinfoActivity activity;

  public UpdateAddrDetailFocusListener(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      // Resets every line first, so only one line holds background 2131230728 at a time.
      UpdateaddrinfoActivity.resetLinesBackground(this.activity);
      UpdateaddrinfoActivity.getAddressLine(this.activity).setBackgroundResource(2131230728);
      return;
    }
    // Unlike the area field, this field stays focusable after blur.
    UpdateaddrinfoActivity.getAddressLine(this.activity).setBackgroundResource(2131230740);
  }
}

/*
 * Highlights the area line when the area field gains focus. On blur it restores the line and makes
 * the field unfocusable.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.UpdateaddrinfoActivity;

public final class AreaFocusListener
  implements View.OnFocusChangeListener
{
  private UpdateaddrinfoActivity activity;

  public AreaFocusListener(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      UpdateaddrinfoActivity.resetLinesBackground(this.activity);
      UpdateaddrinfoActivity.getAreaLine(this.activity).setBackgroundResource(2131230728);
      return;
    }
    // Switching focusability off here means only AreaSelectClickListener, which turns it back on,
    // can give this field focus again.
    UpdateaddrinfoActivity.getAreaEdit(this.activity).setFocusable(false);
    UpdateaddrinfoActivity.getAreaEdit(this.activity).setFocusableInTouchMode(false);
    UpdateaddrinfoActivity.getAreaLine(this.activity).setBackgroundResource(2131230740);
  }
}

/*
 * Handles a tap on the area field: it highlights the area line, focuses the field and opens
 * SelectAreaActivity to pick an area.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.SelectAreaActivity;
import com.telnonor.activity.UpdateaddrinfoActivity;

public final class AreaSelectClickListener
  implements View.OnClickListener
{
  private UpdateaddrinfoActivity activity;

  public AreaSelectClickListener(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    UpdateaddrinfoActivity.resetLinesBackground(this.activity);
    UpdateaddrinfoActivity.getAreaLine(this.activity).setBackgroundResource(2131230728);
    // Focusability must be restored before requestFocus, because Android will not give focus to a
    // view that is not focusable.
    UpdateaddrinfoActivity.getAreaEdit(this.activity).setFocusable(true);
    UpdateaddrinfoActivity.getAreaEdit(this.activity).setFocusableInTouchMode(true);
    UpdateaddrinfoActivity.getAreaEdit(this.activity).requestFocus();
    // Request code 1005 tags the reply that SelectAreaActivity sends back to this activity's
    // onActivityResult.
    this.activity.startActivityForResult(new Intent(this.activity.mContext, SelectAreaActivity.class), 1005);
  }
}

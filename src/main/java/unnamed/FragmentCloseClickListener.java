/*
 * Closes the owning fragment activity on any click, the fragment-activity counterpart of
 * CloseClickListener2.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.WoBaseFragmentActivity;

public final class FragmentCloseClickListener
  implements View.OnClickListener
{
  private WoBaseFragmentActivity activity;

  public FragmentCloseClickListener(WoBaseFragmentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}

/*
 * Any click on the attached view makes the star fragment call loadStarContent. The clicked view is
 * not inspected.
 */
package unnamed;

import android.view.View;

import com.telnonor.fragment.StarFragment;

public final class RefreshClickListener
  implements View.OnClickListener
{
  private StarFragment fragment;

  public RefreshClickListener(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    fragment.loadStarContent();
  }
}

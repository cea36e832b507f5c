/*
 * Click listener that ignores its StarFragment argument, keeps no state and does nothing on click.
 */
package unnamed;

import android.view.View;

import com.telnonor.fragment.StarFragment;

public final class NoopClickListener
  implements View.OnClickListener
{
  public NoopClickListener(StarFragment fragment)
  {
  }

  @Override
  public final void onClick(View view)
  {
  }
}

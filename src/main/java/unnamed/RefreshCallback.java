/*
 * When pictures finish loading, calls the star fragment's loadStarContent. It keeps no other
 * state.
 */
package unnamed;

import com.telnonor.fragment.StarFragment;

public final class RefreshCallback
  implements PicsLoadedListener
{
  private StarFragment fragment;

  public RefreshCallback(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onDone()
  {
    fragment.loadStarContent();
  }
}

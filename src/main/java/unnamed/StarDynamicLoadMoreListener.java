/*
 * Loads the next page of star news when the list is scrolled to its end.
 */
package unnamed;

import com.telnonor.activity.StarDynamicListViewActivity;

public final class StarDynamicLoadMoreListener
  implements ScrollEndListener
{
  private StarDynamicListViewActivity activity;

  public StarDynamicLoadMoreListener(StarDynamicListViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onScrollEnd()
  {
    // While the footer is in the Reload state, scrolling does not fetch again. The failed page
    // waits for StarDynamicClickListener instead.
    if (StarDynamicListViewActivity.getFooterLoader(this.activity).state != PageState.Reload)
      this.activity.loadNextPage();
  }
}

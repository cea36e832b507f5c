/*
 * Loads more videos when the list is scrolled to its end.
 */
package unnamed;

import com.telnonor.activity.VideosDetailActivity;

public final class VideosDetailLoadMoreListener
  implements ScrollEndListener
{
  private VideosDetailActivity activity;

  public VideosDetailLoadMoreListener(VideosDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onScrollEnd()
  {
    // Does nothing while the footer is in the Reload state, so a failed page waits for
    // VideosDetailRetryClickListener.
    if (VideosDetailActivity.getFooterHolder(this.activity).state != PageState.Reload)
      this.activity.loadMore();
  }
}

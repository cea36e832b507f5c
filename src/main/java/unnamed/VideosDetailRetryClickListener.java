/*
 * Retries the video detail load after a failure.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.VideosDetailActivity;

public final class VideosDetailRetryClickListener
  implements View.OnClickListener
{
  private VideosDetailActivity activity;

  public VideosDetailRetryClickListener(VideosDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // previousPage runs before loadMore, the same order StarDynamicClickListener uses.
    VideosDetailActivity.getPagedRequest(this.activity).previousPage();
    this.activity.loadMore();
  }
}

/*
 * Resizes the video list step by step until every row is laid out, then fits its height to the
 * scroll view.
 */
package unnamed;

import com.telnonor.activity.VideosDetailActivity;

public final class VideosDetailScrollCheck
  implements Runnable
{
  private VideosDetailActivity activity;

  public VideosDetailScrollCheck(VideosDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // Grows the list until every row has been laid out, then fits it to the content.
    if (VideosDetailActivity.getListView(this.activity).getChildCount() >= VideosDetailActivity.getAdapter(this.activity).getCount() + VideosDetailActivity.getListView(this.activity).getHeaderViewsCount() + VideosDetailActivity.getListView(this.activity).getFooterViewsCount())
    {
      AppUtils.fitListViewHeight(VideosDetailActivity.getListView(this.activity), VideosDetailActivity.getScrollView(this.activity).getHeight());
      return;
    }
    AppUtils.setListViewHeight(VideosDetailActivity.getListView(this.activity), VideosDetailActivity.getListView(this.activity).getHeight() + 10000);
    VideosDetailActivity.getHandler(this.activity).postDelayed(VideosDetailActivity.getScrollRunnable(this.activity), 100L);
  }
}

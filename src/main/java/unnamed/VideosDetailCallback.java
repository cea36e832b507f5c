/*
 * Fills the video detail page from a paged request. It shows the source, description and time,
 * appends the returned videos, and then grows the list through the scroll runnable. The activity's
 * isLoading flag and footer holder follow each request from start to finish.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.VideosDetailResult;

import com.telnonor.activity.VideosDetailActivity;

import java.util.List;

public final class VideosDetailCallback
  implements RequestCallback2
{
  private VideosDetailActivity activity;

  public VideosDetailCallback(VideosDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
    this.activity.isLoading = true;
    VideosDetailActivity.getFooterHolder(this.activity).showLoading();
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    if (result != null)
    {
      VideosDetailResult detail = (VideosDetailResult)result;
      // A failure on page 1 hides the same views.
      VideosDetailActivity.getContainer(this.activity).setVisibility(View.VISIBLE);
      VideosDetailActivity.getCountView(this.activity).setVisibility(View.VISIBLE);
      // Each text field is written only when the returned value is non-blank. Otherwise the view
      // keeps its previous text.
      if (!StringUtils.isBlank(detail.getMvsource()))
        VideosDetailActivity.getTitleView(this.activity).setText("来源：" + detail.getMvsource());
      if (!StringUtils.isBlank(detail.getMvdesc()))
        VideosDetailActivity.getCountView(this.activity).setText(detail.getMvdesc());
      if (!StringUtils.isBlank(detail.getLasttime()))
        VideosDetailActivity.getTimeView(this.activity).setTime(AppUtils.parseTime(detail.getLasttime()));
      List<VideosDetailResult.VideoListBean> list = detail.getList();
      // getList must return non-null here, because size is called on it directly.
      if (list.size() > 0)
      {
        VideosDetailActivity.getAdapter(this.activity).addItems(list);
        // Sets a height of 10000 first, and the runnable posted 100 ms later checks and adjusts
        // the list's layout.
        AppUtils.setListViewHeight(VideosDetailActivity.getListView(this.activity), 10000);
        VideosDetailActivity.getHandler(this.activity).postDelayed(VideosDetailActivity.getScrollRunnable(this.activity), 100L);
      }
      this.activity.hasMoreData();
    }
    // This check also runs for a null result, so an empty adapter shows the no-data state and
    // hides the list.
    if (VideosDetailActivity.getAdapter(this.activity).getCount() == 0)
      VideosDetailActivity.getFooterHolder(this.activity).showNoDataHidingView(VideosDetailActivity.getListView(this.activity));
    this.activity.isLoading = false;
  }

  @Override
  public final void onFailure(String code, String message)
  {
    this.activity.isLoading = false;
    // The reload control gets true only when the first page failed, and false for later pages.
    if (VideosDetailActivity.getPagedRequest(this.activity).getPage() == 1)
    {
      VideosDetailActivity.getContainer(this.activity).setVisibility(View.GONE);
      VideosDetailActivity.getCountView(this.activity).setVisibility(View.GONE);
      VideosDetailActivity.getFooterHolder(this.activity).showReload(true);
      return;
    }
    // On later pages the details already shown stay visible.
    VideosDetailActivity.getFooterHolder(this.activity).showReload(false);
  }

  @Override
  public final void onFinish()
  {
    // Hides the footer and clears isLoading after either outcome.
    VideosDetailActivity.getFooterHolder(this.activity).hide();
    this.activity.isLoading = false;
  }
}

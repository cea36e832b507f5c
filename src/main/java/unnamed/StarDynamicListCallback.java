/*
 * Drives the star news list's loading states. The activity's isLoading flag is true while any
 * request is running, and loading is true only for a pull-to-refresh. These two flags decide
 * whether the footer or the refresh header shows progress, and whether old items are replaced.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;

import com.telnonor.activity.StarDynamicListViewActivity;

import java.util.List;

public final class StarDynamicListCallback
  implements RequestCallback2
{
  private StarDynamicListViewActivity activity;

  public StarDynamicListCallback(StarDynamicListViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
    this.activity.isLoading = true;
    // During a pull-to-refresh, the refresh header already shows progress, so the footer spinner
    // is shown only for normal page loads.
    if (!this.activity.loading)
      StarDynamicListViewActivity.getFooterLoader(this.activity).showLoading();
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    List<NewsListResult.NewsBean> list = ((NewsListResult)result).getList();
    this.activity.isLoading = false;
    if (this.activity.loading)
    {
      this.activity.loading = false;
      StarDynamicListViewActivity.getRefreshList(this.activity).onRefreshComplete();
      // Clearing before adding makes a refresh replace the list instead of appending to it. For
      // example, 20 old items plus a 10-item first page leaves 10 items.
      StarDynamicListViewActivity.getAdapter(this.activity).clear();
    }
    if (list != null)
      StarDynamicListViewActivity.getAdapter(this.activity).addItems(list);
    // The count covers all items in the adapter, not just this page. A later empty page still
    // hides the footer if earlier items exist.
    if (StarDynamicListViewActivity.getAdapter(this.activity).getCount() > 0)
    {
      StarDynamicListViewActivity.getFooterLoader(this.activity).hide();
      return;
    }
    StarDynamicListViewActivity.getFooterLoader(this.activity).showNoData();
  }

  @Override
  public final void onFailure(String code, String message)
  {
    this.activity.isLoading = false;
    // A failed refresh keeps the current items and only shows a toast. The footer reload control
    // is left alone.
    if (this.activity.loading)
    {
      this.activity.loading = false;
      StarDynamicListViewActivity.getRefreshList(this.activity).onRefreshComplete();
      ToastUtils.show(this.activity.mContext, "数据刷新失败！", false);
      return;
    }
    // The reload control gets true only when the first page failed, and false for later pages.
    if (StarDynamicListViewActivity.getPageRequest(this.activity).getPage() == 1)
    {
      StarDynamicListViewActivity.getFooterLoader(this.activity).showReload(true);
      return;
    }
    StarDynamicListViewActivity.getFooterLoader(this.activity).showReload(false);
  }

  @Override
  public final void onFinish()
  {
    // Resets isLoading and hides the footer after either outcome.
    this.activity.isLoading = false;
    StarDynamicListViewActivity.getFooterLoader(this.activity).hide();
  }
}

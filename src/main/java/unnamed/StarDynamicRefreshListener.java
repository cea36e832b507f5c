/*
 * Starts a pull-to-refresh of the star news list.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnonor.activity.StarDynamicListViewActivity;

public final class StarDynamicRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  private StarDynamicListViewActivity activity;

  public StarDynamicRefreshListener(StarDynamicListViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The loading flag must be set before the request starts. StarDynamicListCallback reads it in
    // onStart and onSuccess to skip the footer spinner and clear the old items.
    this.activity.loading = true;
    this.activity.requestFirstPage();
  }
}

/*
 * Loads pages of news results into the fans list fragment's adapter, sharing its loading and
 * refreshing flags with the pull-to-refresh listener. For a plain first-page load, onStart replays
 * any cached result through onSuccess, which appends it. It then sets refreshing, so the network
 * result replaces the cached items. Refreshes replace the adapter contents and later pages append.
 * The footer then shows no data, reload or nothing.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;

import java.util.List;

final class NewsListCallback3
implements RequestCallback2
{
    private FansListFragment owner;
    private BaseResult result;

    NewsListCallback3(FansListFragment outer)
    {
        owner = outer;
        result = null;
    }

    @Override
    public final void onStart()
    {
        owner.loading = true;

        // A pull refresh or any page above 1 skips the cache. Only a non-refresh first-page load
        // consults it.
        if ((owner.refreshing) || (owner.pagingParams.getPage() > 1))
            result = null;
        else
        {
            owner.footerHelper.showLoading();
            result = ResultCache.getInstance().loadResult(owner.pagingParams, owner.pagingParams.buildParams());

            // Show the cached first page; the network result then replaces it.
            if (result != null)
            {
                 onSuccess( result);
                 // This is set after the cached replay has appended its items, so the network
                 // result that follows takes the replace branch and swaps them out.
                 owner.refreshing=true;
            }

        }
    }

    @Override
    public final void onSuccess( BaseResult result)
    {
        owner.loading = false;


        List<NewsListResult.NewsBean> newsList = ((NewsListResult)result).getList();
            if (newsList != null){
                if (owner.refreshing){
                   owner.refreshing=false;
                   owner.adapter.setItems(newsList);
                   owner.refreshLayout.onRefreshComplete();
                }else
                {
                    owner.adapter.addItems(newsList);
                }

            } else if (owner.refreshing) {
                owner.refreshing = false;
                owner.refreshLayout.onRefreshComplete();
            }
           // An empty adapter shows the no-data footer. Otherwise the footer hides and
           // checkHasMore decides on further pages.
           if (owner.adapter.getCount() == 0)
           {
                owner.footerHelper.showNoData();
           }
           else
           {
             owner.footerHelper.hide();
             owner.checkHasMore();
           }

    }

    @Override
    public final void onFailure(String code, String message)
    {
        owner.loading = false;

        // A failed refresh stops the pull animation and shows a toast. Otherwise the reload footer
        // is shown, with true only when the failed page is page 1.
        if (owner.refreshing)
        {
            owner.refreshing = false;
            owner.refreshLayout.onRefreshComplete();
            ToastUtils.show(owner.context, "\u6570\u636e\u5237\u65b0\u5931\u8d25\uff01", false);
        }
        else if (owner.pagingParams.getPage() == 1)
            owner.footerHelper.showReload(true);
        else
            owner.footerHelper.showReload(false);
    }

    @Override
    public final void onCancel()
    {
        owner.loading = false;

         owner.footerHelper.hide();
    }
}

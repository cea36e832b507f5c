/*
 * Grid of stars to choose from. createViews builds a grid with pull-to-refresh turned off, a
 * page-state view over the whole layout, and click, scroll-end and retry listeners, then loads the
 * first page. loadStars, loadMore and refresh share one RequestTask and StarListRequest, answered
 * by StarGridCallback. The presenter is attached each time a request starts and detached by the
 * callback.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.List;

/**
 * 明星选择网格列表页 默认加载第一页数据
 */
public final class StarGridFragment extends BaseStarFragment {
    PullToRefreshGridView refreshLayout;
    private GridView gridView;
    PageStateController footerView;

    StarSelectAdapter adapter;

    /**
     * Created together with the loader, so clearing loader in refresh also brings a fresh request
     * back to its starting page.
     */
    StarListRequest pagingState = null;
    private RequestTask loader = null;
    private Context context;

    private RequestCallback2 callback = new StarGridCallback(this);

    public static StarGridFragment newInstance(String title, int rankingType) {
        StarGridFragment f = new StarGridFragment();
        f.title = title;
        f.rankingType = rankingType;

        return f;
    }

    private void loadStars() {
        if (loader == null) {
            loader = new RequestTask(callback);
            pagingState = new StarListRequest(rankingType, 0, 1, 100);
        }

        // For ranking type 0 these two fields are forced on every load, also after a refresh.
        if (rankingType == 0) {
            pagingState.starTag = -1;
            pagingState.homePage = 1;
        }

        loader.execute(pagingState);
        loading = true;
        // attachPresenter's result is stored so the callback can pass the same object to
        // detachPresenter.
        presenter = AppUtils.attachPresenter(context, presenter);
    }

    @Override
    public final void addStars(List<GetStarListResult.StarInfo> items) {
        adapter.selectStars(items);
    }

    @Override
    public final void showFirstPageError(String message) {
        adapter.setStarSelected(message, 0);
    }

    @Override
    public final void showMoreError(String message) {
        adapter.setStarSelected(message, 1);
    }

    @Override
    public final View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }

        rootView = inflater.inflate(R.layout.fragment_star_grid, container, false);
        refreshLayout = (PullToRefreshGridView) rootView.findViewById(R.id.pull_refresh_grid);

        gridView = refreshLayout.getRefreshableView();
        // Pull gestures are off; reloads come only from refresh or the retry prompt.
        refreshLayout.setMode(Mode.DISABLED);
        adapter = new StarSelectAdapter(getActivity(), null, gridView);
        gridView.setAdapter(adapter);

        footerView = new PageStateController(rootView);

        gridView.setOnItemClickListener(new StarGridItemClickListener(this));

        gridView.setOnScrollListener(new LoadMoreScrollListener(new ScrollLoadListener2(this)));

        footerView.setReloadListener(new StarGridRetryClickListener(this));

        loadStars();

        return rootView;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    public final void refresh() {
        // Does nothing before the view exists or once the fragment has no context.
        if (rootView != null && getContext() != null) {
            loader = null;
            loadStars();
        }
    }

    public final void loadMore() {
        if (pagingState == null || loading) {
            return;
        }

        // Fewer items than page size times page means the last page was short. With a page size of
        // 20, page 2 and 35 items, nothing more is fetched, and only non-zero ranking types tell
        // the user.
        if (pagingState.getPageSize() * pagingState.getPage() > adapter.getCount()) {
            if (rankingType != 0) {
                ToastUtils.show(context, "一大波明星正在加入...", false);
            }
        } else {
            pagingState.nextPage();
            loader.execute(pagingState);
            loading = true;
            presenter = AppUtils.attachPresenter(context, presenter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set as soon as the fragment is created; createViews fills it only when it is
        // still null.
        context = getActivity();
    }
}

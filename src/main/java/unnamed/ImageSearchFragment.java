package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.telnonor.application.WoFansApplication;
import com.telnonor.control.CustomScrollView;

/**
 * 百度搜索图片界面
 */
public final class ImageSearchFragment extends BaseListFragment{
    public AlbumGridAdapter photoAdapter;

    public TextView titleText;
    PullToRefreshGridView refreshGridView;
    GridView gridView;
    CustomScrollView scrollView;
    PageStateController statusView;
    private RequestTask requestTask;
    private RequestCallback2 loadCallback;

    AlbumListRequest searchRequest;
    String searchUrlPrefix = "http://image.baidu.com/search/wiseala?tn=wiseala&active=1&ie=utf8&from=&fmpage=search&word=";
    String searchUrlSuffix = "&pos=top";
    boolean loading3 = false;

    Handler handler;
    Runnable scrollRunnable;

    public ImageSearchFragment(){
        loadCallback = new ImageSearchCallback(this);
        handler = new Handler();
        scrollRunnable = new ScrollCheckRunnable3(this);
    }

    public static ImageSearchFragment newInstance(int starID, String starName, ValueListener listener, String title, int offset, int headerHeight){
        ImageSearchFragment Fragment = new ImageSearchFragment();
        Fragment.title3 = title;
        Fragment.selectedIndex = starID;

        Fragment.count = headerHeight;
        Fragment.offset  = offset;
        Fragment.setStateListener(listener);

        return Fragment;
    }

    @Override
    public void loadData(boolean reload) {
        if(reload && photoAdapter != null)
            photoAdapter.clear();
        if(refreshing){
            if(requestTask != null) {
                requestTask.cancel(true);
                requestTask = null;
            }
        }
        if(requestTask == null) {
            requestTask = new RequestTask(loadCallback);
            searchRequest = new AlbumListRequest(selectedIndex,10,1);
        }
        searchRequest.starId = selectedIndex;
        requestTask.execute(searchRequest);
    }

    @Override
    public void onScroll(int scroll, int maxScroll) {
    }

    @Override
    public void onValueChanged(String id, boolean rotate, int isFillHeight) {
    }

    @Override
    public void onItemSelected(int scroll) {
        if(scroll == 0 && gridView != null && gridView.getFirstVisiblePosition() > 0) {
            return;
        } else if(scrollView == null){
            Log.v("Tag_App", "photo svScrollView == null ");
            return;
        }
        // 重置ScrollView滚动条
        scrollView.scrollTo(0, scroll);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_search, container, false);
        refreshGridView = (PullToRefreshGridView) rootView.findViewById(R.id.fragment_image_search_gv);
        scrollView = (CustomScrollView)rootView.findViewById(R.id.fragment_image_search_img_prl_view);
        gridView = refreshGridView.getRefreshableView();

        refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        rootView.findViewById(R.id.fragment_image_search_layou_back);
        rootView.findViewById(R.id.fragment_image_search_img_search);
        titleText = (TextView)rootView.findViewById(R.id.fragment_image_search_txt_name);
        titleText.setText("百度搜索");

        // 数据加载状态控制
        statusView = new PageStateController(rootView, EmptyType.picture_video_set);
        // 同步GridView滚动条
        scrollView.setScrollViewListener(new ScrollChangeListener2(this));
        scrollView.setOnScrollListener(new ScrollLoadListener(this));
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        // 刷新监听
        refreshGridView.setOnRefreshListener(new GridRefreshListener(this));

        titleText.setOnClickListener(new ImageSearchClickListener(this));

        statusView.setReloadListener(new RetryClickListener4(this));

        photoAdapter = new AlbumGridAdapter(getActivity(), null, gridView);
        gridView.setAdapter(photoAdapter);
        loadData(false);

        return rootView;
    }
    // region ListView的数据加载
    public void refresh() {
        // 正在加载中则直接结束刷新
        if (loading3) {
            refreshGridView.onRefreshComplete();
            return;
        }
        refreshing = true;
        if (requestTask == null) {
            requestTask = new RequestTask(loadCallback);
            searchRequest = new AlbumListRequest(selectedIndex, 10, 1);
        } else {
            searchRequest.setPage(1);
        }

        requestTask.execute(searchRequest);
    }
    public void loadMore() {
        // 已经在加载更多
        if (searchRequest == null || loading3)
            return;

        if(!hasMore()) {
            stateListener.onValueChanged(WoFansApplication.getInstance().getResources().getString(R.string.my_paged_end), false, offset);
            return;
        }
        // 更新下标
        searchRequest.nextPage();
        requestTask.execute(searchRequest);

        // 标记为正加载中
        loading3 = true;
    }
    public boolean hasMore() {
        boolean hasMore = true;

        // 判断是否加载完成
        if ((searchRequest.getPageSize() * searchRequest.getPage() > photoAdapter.getCount())) {
            if (photoAdapter.getCount() == 0)
                statusView.showNoData();
            else
                statusView.hide();

            return false;
        } else {
            statusView.showLoading();
        }

        return hasMore;
    }
}

package unnamed;

final class ScrollLoadListener implements ScrollEndListener{
    private ImageSearchFragment owner;

    ScrollLoadListener(ImageSearchFragment imageSearchFragment) {
        owner = imageSearchFragment;
    }

    @Override
    public final void onScrollEnd() {
        // 分页加载
        if(owner.statusView.state != PageState.Reload)
            owner.loadMore();
    }
}

/*
 * Keeps an AbsListView's fast scroller in step with the adapter data. After the base observer
 * handles a change or an invalidation, the list's fast scroller, if it has one, is told to clear
 * its adapter.
 */
package unnamed;

import cn.com.wo.hlz.view.AbsListView;

public final class AbsListViewDataObserver extends AdapterViewDataObserver {
	
	private AbsListView listView;

    public AbsListViewDataObserver(AbsListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // getFastScroller is called twice, and this null check guards the second call.
        if (AbsListView.getFastScroller(listView) != null)
        	AbsListView.getFastScroller(listView).clearAdapter();
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        if (AbsListView.getFastScroller(listView) != null)
        	AbsListView.getFastScroller(listView).clearAdapter();
    }

}

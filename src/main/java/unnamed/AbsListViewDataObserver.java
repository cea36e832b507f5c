package unnamed;

import cn.com.wo.hlz.view.AbsListView;

/**
 * After the base handling, both a change and an invalidation notify the list's data change
 * handler, when one is set.
 */
public final class AbsListViewDataObserver extends AdapterViewDataObserver {
	
	private AbsListView listView;

    public AbsListViewDataObserver(AbsListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (AbsListView.getDataChangeHandler(listView) != null)
        	AbsListView.getDataChangeHandler(listView).onDataChanged();
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        if (AbsListView.getDataChangeHandler(listView) != null)
        	AbsListView.getDataChangeHandler(listView).onDataChanged();
    }

}

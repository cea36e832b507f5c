/*
 * Shared base for paged list fragments. It supplies empty scroll and selection callbacks, no
 * default view, and a title read from title3, while subclasses implement loadData. ensureLoaded
 * runs a deferred reload only when pendingLoad was set, so callers can flag a reload cheaply and
 * trigger it later.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表基类
 */
public abstract class BaseListFragment extends BaseFragment implements ValueListener {

    protected ValueListener stateListener;
    protected String title3;
    protected int offset = 0;
    protected int count = 0;
    protected int selectedIndex = -1;
    /**
     * Set when the list must load again the next time ensureLoaded runs (a topic was added).
     */
    public boolean pendingLoad = false;

    @Override
    public void onScroll(int firstVisibleItem, int firstCompletePos) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    public final void setStateListener(ValueListener listener) {
        this.stateListener = listener;
    }

    public abstract void loadData(boolean lazy);

    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public String getTitle() {
        return title3;
    }

    public final void ensureLoaded() {
        if (pendingLoad) {
            // The flag is cleared before loadData, so another ensureLoaded call made while loading
            // does not start a second load.
            pendingLoad = false;
            loadData(true);
        }
    }
}

/*
 * Base class for tab fragments that build their view once through createViews and cache it in
 * rootView. Later onCreateView calls return that same view unless recreateView has been set. It
 * also holds loading, refreshing and title state that subclasses and their callbacks read and
 * write.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTabFragment extends Fragment {
    protected boolean loading = false;
    protected View rootView = null;
    protected String title = "";
    public boolean recreateView = false;
    protected LoadingDialog presenter = null;
    protected boolean refreshing = false;
    protected boolean active = true;

    public abstract View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract String getTitle();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the view is built once and reused unless a rebuild was requested
        if(this.rootView == null || recreateView) {
            recreateView = false;
            rootView = this.createViews(inflater, container, savedInstanceState);
        }
        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The cached view can still be attached to its old container. Detaching it here lets
        // onCreateView hand it to a new container, because a view that already has a parent cannot
        // be added to another one.
        if(this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
        }
    }
}

/*
 * Adapts a platform ActionMode.Callback onto an ActionBarSherlock one by forwarding each of the
 * four lifecycle calls to the wrapped callback. onCreateActionMode has to run first: it wraps the
 * platform mode in an ActionModeWrapper and stores it on the view with AdapterView.setActionMode.
 * The other calls then read that stored mode back with AdapterView.getActionMode and pass it, with
 * its menu, to the wrapped callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import cn.com.wo.hlz.view.AdapterView;

// 自定义实现 ActionMode.Callback
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class ActionModeCallbackWrapper implements ActionMode.Callback {

	private final com.actionbarsherlock.view.ActionMode.Callback wrapped;
	private AdapterView view;
	private AdapterView<?> adapterView;
	private ActionModeWrapper actionMode;

	public ActionModeCallbackWrapper(AdapterView view,
			AdapterView adapterView,
			com.actionbarsherlock.view.ActionMode.Callback wrapped) {
		this.view = view;
		this.adapterView = adapterView;
		this.wrapped = wrapped;
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// The platform MenuItem is mapped to its counterpart in the wrapper's menu, which relies
		// on actionMode having been set by onCreateActionMode.
		return wrapped.onActionItemClicked(AdapterView.getActionMode(view),
				actionMode.getMenuWrapper().findItem(item));
	}

	@Override
	public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		this.actionMode = new ActionModeWrapper(adapterView, actionMode);
		AdapterView.setActionMode(view, this.actionMode);
		return wrapped.onCreateActionMode(AdapterView.getActionMode(view),
				AdapterView.getActionMode(view).getMenu());
	}

	@Override
	public final void onDestroyActionMode(ActionMode actionMode) {
		wrapped.onDestroyActionMode(AdapterView.getActionMode(view));
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		return wrapped.onPrepareActionMode(AdapterView.getActionMode(view),
				AdapterView.getActionMode(view).getMenu());
	}

}

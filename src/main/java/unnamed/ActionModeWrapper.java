/*
 * Adapts a platform android.view.ActionMode to the ActionBarSherlock ActionMode type. Every call
 * except getMenu and getMenuInflater forwards straight to the wrapped platform mode. The menu is
 * wrapped lazily in a MenuWrapper the first time it is asked for, and that wrapper is reused
 * afterwards. Menu inflation comes from the AdapterView given at construction.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import cn.com.wo.hlz.view.AdapterView;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class ActionModeWrapper extends ActionMode {

    private final AdapterView<?> adapterView;
    private final android.view.ActionMode actionMode;
    /**
     * Stays null until getMenu or getMenuWrapper is first called, which is why it is not final.
     */
    private MenuWrapper menuWrapper;

    public ActionModeWrapper(AdapterView<?> adapterView, android.view.ActionMode actionMode) {
        this.menuWrapper = null;
        this.adapterView = adapterView;
        this.actionMode = actionMode;
    }

    /**
     * Returns the same MenuWrapper object on every call after the first, so every getMenu caller
     * works on one wrapper. The platform menu is read only once, at that first call.
     */
    public final MenuWrapper getMenuWrapper() {
        if (this.menuWrapper == null) {
            this.menuWrapper = new MenuWrapper(this.actionMode.getMenu());
        }
        return this.menuWrapper;
    }

    @Override
    public final void finish() {
        this.actionMode.finish();
    }

    @Override
    public final View getCustomView() {
        return this.actionMode.getCustomView();
    }

    @Override
    public final Menu getMenu() {
        return this.getMenuWrapper();
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Inflation goes through the adapter view rather than the platform mode.
        return this.adapterView.getMenuInflater();
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionMode.getSubtitle();
    }

    /**
     * getTag and setTag carry a higher target API (14) than the class-level Honeycomb target.
     */
    @TargetApi(14)
    @Override
    public final Object getTag() {
        return this.actionMode.getTag();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionMode.getTitle();
    }

    @Override
    public final void invalidate() {
        this.actionMode.invalidate();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionMode.setCustomView(view);
    }

    @Override
    public final void setSubtitle(int n) {
        this.actionMode.setSubtitle(n);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionMode.setSubtitle(charSequence);
    }

    @TargetApi(14)
    @Override
    public final void setTag(Object o) {
        this.actionMode.setTag(o);
    }

    @Override
    public final void setTitle(int n) {
        this.actionMode.setTitle(n);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionMode.setTitle(charSequence);
    }
}

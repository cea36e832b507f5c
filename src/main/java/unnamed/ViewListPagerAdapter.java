/*
 * Pager adapter over a list of views, each view acting as its own page key; a null list gives zero
 * pages.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(List<View> list) {
        this.views = list;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    @Override
    public final int getCount() {
        return this.views == null ? 0 : this.views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Adds and returns the same view, which isViewFromObject then matches by identity.
        container.addView(this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Pager adapter over ContentEditorBase pages. Each page's own view is added to or removed from the
 * container and also serves as that page's key. Titles come from getTopicText, and a null list
 * gives zero pages.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PageItemPagerAdapter extends PagerAdapter {
    private List<ContentEditorBase> pages;

    public PageItemPagerAdapter(List<ContentEditorBase> list) {
        this.pages = list;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.pages.get(position).getView());
    }

    @Override
    public final int getCount() {
        return this.pages == null ? 0 : this.pages.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A null list or a position past the end gives an empty title instead of an exception.
        if (this.pages == null || position >= this.pages.size()) {
            return "";
        }
        return this.pages.get(position).getTopicText();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.pages.get(position).getView(), 0);
        return this.pages.get(position).getView();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This match works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}

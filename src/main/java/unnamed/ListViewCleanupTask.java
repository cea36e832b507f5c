/*
 * Turns off the list's child drawing caches once caching has started: it clears both caching flags
 * and stops drawing children with the cache. It then drops the children's caches unless bit 2 of
 * the persistent cache flags is set.
 */
package unnamed;

import cn.com.wo.hlz.view.AbsListView;

/**
 * Auto clean list view.
 */
public final class ListViewCleanupTask implements Runnable {
    private AbsListView listView;

    public ListViewCleanupTask(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {

        if (listView.cachingStarted) {
            final AbsListView view = this.listView;
            this.listView.cachingActive = false;
            view.cachingStarted = false;

            AbsListView.setChildrenDrawnWithCache(this.listView, false);

            if ((this.listView.getPersistentDrawingCache() & 2) == 0) {
                AbsListView.setChildrenDrawingCache(this.listView, false);
            }

            // Invalidation is skipped while the list always draws with its cache.
            if (this.listView.isAlwaysDrawnWithCacheEnabled()) {
                return;
            }

            this.listView.invalidate();
        }
    }
}

/*
 * Ties a check to one page key: bind pulls that key's PageData and the PageItems carrying the same
 * key from a PageConfigSource, and isUnderLimit then tests the bound page's count against 20.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractQuotaChecker {
    PageData page;
    final String pageKey;
    List<PageItem> items = null;

    public AbstractQuotaChecker(String pageKey) {
        this.pageKey = pageKey;
    }

    public abstract String getKey();

    /**
     * True before bind or when the key has no page; a count of exactly 20 still passes.
     */
    public final boolean isUnderLimit() {
        return this.page == null || this.page.getCount() <= 20;
    }

    public final void bind(PageConfigSource pageConfigSource) {
        this.page = (PageData) pageConfigSource.getPageMap().get(this.pageKey);
        List<PageItem> list = pageConfigSource.getItems();
        if (list != null && list.size() > 0) {
            // items stays null until a source supplies a non-empty list; later binds append
            // without clearing, so rebinding adds the matches again.
            if (this.items == null) {
                this.items = new ArrayList();
            }
            for (PageItem pageItem : list) {
                if (this.pageKey.equals(pageItem.pageKey)) {
                    this.items.add(pageItem);
                }
            }
        }
    }
}

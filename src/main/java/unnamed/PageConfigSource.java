/*
 * Source of per-page data keyed by page key, plus every configured item.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Supplies page data keyed by page key, and the configured items of all pages.
 */
public interface PageConfigSource {
    Map<String, PageData> getPageMap();

    List<PageItem> getItems();
}

/*
 * Configured item that names its page through the public pageKey field.
 */
package unnamed;

/**
 * One configured entry, tied to a page by pageKey.
 */
public class PageItem {
    public String pageKey;
}

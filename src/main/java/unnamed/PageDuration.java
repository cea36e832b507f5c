/*
 * Pairs a page name with how long it stayed open, in milliseconds.
 */
package unnamed;

public final class PageDuration {
    public long durationMs;
    public String pageName;

    public PageDuration(String pageName, long durationMs) {
        this.pageName = pageName;
        this.durationMs = durationMs;
    }
}

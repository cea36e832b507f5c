/*
 * Holds one count per page, exposed read-only through getCount.
 */
package unnamed;

/**
 * What is known about one page: how many times it has been counted.
 */
public class PageData {
    private int count;

    public int getCount() {
        return count;
    }
}

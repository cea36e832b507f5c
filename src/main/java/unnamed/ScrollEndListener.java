/*
 * Single-method, argument-free callback for reaching the end of a scrollable list.
 */
package unnamed;

/**
 * Told when a list or scroll view has been scrolled to its end, so the next page can be loaded.
 */
public interface ScrollEndListener {
	void onScrollEnd();
}

/*
 * Implementations must post to the main thread before they touch any view.
 */
package unnamed;

/**
 * Receives the body DataFetchThread read from its URL; called on that background thread.
 */
public interface FetchCallback {
	void onFetched(String result);
}

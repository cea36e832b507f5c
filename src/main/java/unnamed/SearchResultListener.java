/*
 * Receives the start, error and completion events of a search request.
 */
package unnamed;

public interface SearchResultListener {
	void onRequestStart();

	void onRequestError(String error);

	void onRequestComplete();
}

/*
 * Callback type for a plain text fetch: the whole response arrives as one string.
 */
package unnamed;

/**
 * Receives the body of a plain GET request made by AppUtils.requestUrl, on the main thread.
 */
public interface ResponseCallback {
	void onResponse(String response);
}

/*
 * Fetches a URL's response string on its own thread and hands it to the callback, if one is set;
 * any exception is printed and the callback is skipped.
 */
package unnamed;

public final class DataFetchThread extends Thread {
	private String url;
	private FetchCallback callback;

	public DataFetchThread(String url, FetchCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	public final void run() {
		try {
			String returnString = AppUtils.requestString(url);
			if (callback != null) {
				callback.onFetched(returnString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

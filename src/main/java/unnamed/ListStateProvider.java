/*
 * Read-only view of a list's loading state: refresh, paging, error, emptiness and data.
 */
package unnamed;

public interface ListStateProvider {

	public boolean isRefreshing();

	public boolean isLoadingMore();

	public String getErrorMessage();

	public boolean hasMoreData();

	public boolean isEmpty();

	public Object getData();
}

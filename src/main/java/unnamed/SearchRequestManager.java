/*
 * Lazily created single instance that sends AddCollectionRequest requests built from a word,
 * start, end and order through one reused RequestTask, reporting events via SearchRequestCallback
 * to the SearchResultListener set here.
 */
package unnamed;

public final class SearchRequestManager {

    private static SearchRequestManager instance = null;

    private AddCollectionRequest request = null;
    private RequestTask taskRunner = null;
    SearchResultListener listener = null;


    public static SearchRequestManager getInstance() {
        if (instance == null) {
            instance = new SearchRequestManager();
        }

        return instance;
    }

    public final void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    private RequestCallback2 callback = new SearchRequestCallback(this);

    public final void submitRequest(String word, int start, int end, int order) {
        if (taskRunner == null) {
            taskRunner = new RequestTask(callback);
        }

        // Each submission replaces the stored request; the task object is shared across
        // submissions.
        request = new AddCollectionRequest(word, start, end, order);
        taskRunner.execute(request);
    }
}

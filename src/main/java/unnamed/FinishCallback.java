package unnamed;

/**
 * Told when a BaseDialog is dismissed, just before it closes.
 */
public interface FinishCallback {
    void onFinish();
}

package unnamed;

/**
 * 更新方案
 */
public class Updater {

	/**
	 * 更新
	 */
	public void onUpdate() {
	}

	/**
	 * 不更新
	 */
	public void onDismiss() {
	}
}

/*
 * Keeps Updater's empty callbacks, so confirming or dismissing does nothing.
 */
package unnamed;

/**
 * 选择更新
 */
public final class SilentUpdater extends Updater {
	public SilentUpdater(UpdateManager manager) {
	}
}

/*
 * Cancels the shared toast; ToastShowTask posts this 1200 ms after each show.
 */
package unnamed;

final class ToastHideTask implements Runnable {
	@Override
	public final void run() {
		ToastUtils.toast.cancel();
	}
}

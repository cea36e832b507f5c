package unnamed;

final class MessageRetryRunnable implements Runnable{
	MessageRetryRunnable(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void run() {
		fragment.registerMessageListener();
	}
}

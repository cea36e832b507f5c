package unnamed;

/**
 * @Description: 未读消息的回调
 */
final class UnreadMessageListener implements MessageListener{
	UnreadMessageListener(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void onMessage(String action) {
		// 更新消息数
		fragment.updateBadge(action);
	}
}

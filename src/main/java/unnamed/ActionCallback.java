package unnamed;

final class ActionCallback implements ActionListener {
	ActionCallback(TopicFragment topicFragment) {
		fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final void onAction() {
		// 删除该条数据
		int pos = fragment.pendingPosition;
		fragment.deleteTopic(pos);
	}
}

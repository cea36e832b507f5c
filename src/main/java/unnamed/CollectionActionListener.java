package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyCollectionActivity;

/**
 * @Description: 登录后进入收藏
 */
final class CollectionActionListener implements ActionCallback2 {
	CollectionActionListener(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.MyCollection) {
			Intent it = new Intent(fragment.getActivity(), MyCollectionActivity.class);
			fragment.getActivity().startActivity(it);
		}
	}
}

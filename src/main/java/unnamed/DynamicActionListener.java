package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyDynamicActivity;

final class DynamicActionListener implements ActionCallback2{
	DynamicActionListener(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.MyDynamic) {
			Intent it = new Intent(fragment.getActivity(), MyDynamicActivity.class);
			fragment.getActivity().startActivity(it);
		}
	}
}

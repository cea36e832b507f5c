package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyMessageActivity;

final class MessageActionListener implements ActionCallback2{
	MessageActionListener(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;
	
	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.MyMessage) {
			Intent it = new Intent(fragment.getActivity(), MyMessageActivity.class);
			fragment.getActivity().startActivity(it);
		}
	}
}

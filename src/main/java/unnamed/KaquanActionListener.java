package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyCardVoucherActivity;

final class KaquanActionListener implements ActionCallback2 {
	KaquanActionListener(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.MyKaquan) {
			Intent it = new Intent(fragment.getActivity(), MyCardVoucherActivity.class);
			fragment.getActivity().startActivity(it);
		}
	}
}

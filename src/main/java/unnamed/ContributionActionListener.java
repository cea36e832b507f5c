package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyContributionActivity;

final class ContributionActionListener implements ActionCallback2 {
	ContributionActionListener(MyFragment myFragment) {
		fragment = myFragment;
	}

	private MyFragment fragment;

	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.MyContribution) {
			Intent it = new Intent(fragment.getActivity(), MyContributionActivity.class);
			fragment.getActivity().startActivity(it);
		}
	}
}

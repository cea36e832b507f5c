package unnamed;

import com.mivarix.wofansclient.R;

import com.telnonor.application.WoFansApplication;
import com.telnonor.fragment.StarFragment;

public class StarFollowController {
	public final StarFragment fragment;

	public StarFollowController(StarFragment starFragment) {
		fragment = starFragment;
	}

	public void follow(int position) {
		// position indexes the fragment's list, so it must match the panel adapter. getStarid must
		// parse as an int, or this throws NumberFormatException.
		if (StarFragment.getCurrentStarId2(fragment) != Integer
				.parseInt((StarFragment.getPicHelper(fragment).items
						.get(position).getStarid()))) {
			StarFragment.getPicHelper(fragment).items.get(position).setGuanzhu(1);
			fragment.setStarInfo(StarFragment
					.getPicHelper(fragment).items.get(position));
		}
		// The label changes even when the star is already the current one.
		StarFragment
				.getMenuIcon(fragment)
				.setText(
						WoFansApplication.getInstance().getResources()
								.getString(R.string.fa_delete_fav));
	}

	public void resetFollowLabel() {
		StarFragment
				.getMenuIcon(fragment)
				.setText(
						WoFansApplication.getInstance().getResources()
								.getString(R.string.fa_plus));
	}

	public void setFollowedLabel() {
		StarFragment
				.getMenuIcon(fragment)
				.setText(
						WoFansApplication.getInstance().getResources()
								.getString(R.string.fa_delete_fav));
	}
}

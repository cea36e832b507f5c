/*
 * Updates the star fragment after a follow. follow marks the chosen star as followed and makes it
 * current unless it already is, and the label methods switch the menu icon between the plus and
 * delete glyphs.
 */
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
		// starid is a string parsed with Integer.parseInt, so a non-numeric id throws
		// NumberFormatException.
		if (fragment.currentStarId != Integer
				.parseInt((fragment.picHelper.starInfos
						.get(position).getStarid()))) {
			fragment.picHelper.starInfos.get(position).setGuanzhu(1);
			fragment.setStarInfo(fragment.picHelper.starInfos.get(position));
		}
		// The delete glyph is shown whether or not the current star changed.
		fragment.menuIcon
				.setText(
						WoFansApplication.getInstance().getResources()
								.getString(R.string.fa_delete_fav));
	}

	public void resetFollowLabel() {
		fragment.menuIcon
				.setText(
						WoFansApplication.getInstance().getResources()
								.getString(R.string.fa_plus));
	}

	public void setFollowedLabel() {
		fragment.menuIcon
				.setText(
						WoFansApplication.getInstance().getResources()
								.getString(R.string.fa_delete_fav));
	}
}

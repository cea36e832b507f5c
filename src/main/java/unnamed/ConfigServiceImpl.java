/*
 * Serves the binder interface by reading and writing the in-process UserSession user, so remote
 * callers see the same object as local code; getNickname2 therefore returns 未设置 for a blank
 * nickname.
 */
package unnamed;

import android.app.Service;

public final class ConfigServiceImpl extends ConfigStub {

	/**
	 * The service argument is not kept.
	 */
	public ConfigServiceImpl(Service service) {
	}

	@Override
	public final String getFansId() {
		return UserSession.getCurrentUser().getFansid();
	}

	@Override
	public final void setFansId(String fansId) {
		UserSession.getCurrentUser().setFansid(fansId);
	}

	@Override
	public final String getNickname2() {
		return UserSession.getCurrentUser().getNickname();
	}

	@Override
	public final void setNickname2(String nickname) {
		UserSession.getCurrentUser().setNickname(nickname);
	}

	@Override
	public final String getLevel2() {
		return UserSession.getCurrentUser().getLevel();
	}

	@Override
	public final String getUserPic2() {
		return UserSession.getCurrentUser().getUserPic();
	}

	@Override
	public final int getCurrentStarId3() {
		return UserSession.getCurrentUser().getCurrentStarId();
	}
}

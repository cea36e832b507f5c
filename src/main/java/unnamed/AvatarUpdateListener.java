/*
 * Applies a newly uploaded avatar: stores the picture value on the current user in UserSession and
 * shows it in the profile activity's avatar view through ImageLoaderHelper.
 */
package unnamed;

import com.telnonor.activity.SettingMyProfileActivity;

public class AvatarUpdateListener {

    public final SettingMyProfileActivity activity;

    public AvatarUpdateListener(SettingMyProfileActivity activity) {
        this.activity = activity;
    }

    public void updateAvatar(String pic){
        UserSession.getCurrentUser().setUserPic(pic);
        ImageLoaderHelper.getInstance().displayAvatarDefault(SettingMyProfileActivity.getAvatarView(this.activity), pic);
    }
}

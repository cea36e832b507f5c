/*
 * Saves the date chosen in the picker to the profile screen under the "birthday" field, appending
 * a midnight time of " 00:00:00" to the picker's string.
 */
package unnamed;

import com.telnonor.activity.SettingMyProfileActivity;

/**
 * 选择完成回调
 */
public class BirthdayCallback {
    public final SettingMyProfileActivity activity;

    public BirthdayCallback(SettingMyProfileActivity activity) {
        this.activity = activity;
    }

    public void onBirthdaySelected(String time) {
        activity.updateProfile("birthday", time + " 00:00:00");
    }
}

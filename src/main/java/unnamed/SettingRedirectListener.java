package unnamed;

import android.content.Intent;

import com.telnonor.activity.HomeActivity;
import com.telnonor.activity.SettingActivity;

public final class SettingRedirectListener implements ActionCallback2 {
    
    private SettingActivity settingActivity;
    
    public SettingRedirectListener(SettingActivity activity) {
        this.settingActivity = activity;
    }
    
    @Override
    public final void onAction(PendingAction aAction) {
        // Only PendingAction.None opens HomeActivity; every other action is ignored, and the
        // settings screen is not finished here.
        if (aAction == PendingAction.None) {
            Intent intent = new Intent(this.settingActivity.mContext, HomeActivity.class);
            this.settingActivity.mContext.startActivity(intent);
        }
    }
    
}

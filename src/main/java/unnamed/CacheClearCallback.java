/*
 * Confirm/cancel listener for the settings screen's cache dialog: confirming clears the cache
 * directories through AppStorage and then shows a completion toast, while cancelling does nothing.
 */
package unnamed;

import com.telnonor.activity.SettingActivity;

public final class CacheClearCallback implements DialogButtonListener {
    
    private SettingActivity settingActivity;
    
    public CacheClearCallback(SettingActivity activity) {
        this.settingActivity = activity;
    }
    
    @Override
    public final void onConfirm() {
        // Clear cache.
        AppStorage.getInstance().clearCacheDirectories();
        
        ToastUtils.show(this.settingActivity.mContext, "清空缓存完毕", true);
    }
    
    @Override
    public final void onCancel() {
        // Nothing to do on cancel.
    }
    
}

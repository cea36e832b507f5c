/*
 * Save handler for the nickname screen, which also edits an address when the activity's setting
 * type is "fansaddress".
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingModifyNickNameActivity;

public final class NickNameSaveClickListener implements View.OnClickListener {
    
    private SettingModifyNickNameActivity nickNameActivity;
    
    public NickNameSaveClickListener(SettingModifyNickNameActivity activity) {
        this.nickNameActivity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        String nick_name = SettingModifyNickNameActivity.getNameInput(this.nickNameActivity).getText().toString();
        // Input that StringUtils.isBlank rejects stops here, with a prompt chosen by setting type.
        // Otherwise the untrimmed text goes to saveNickName.
        if (StringUtils.isBlank(nick_name)) {
            // getSettingType must not return null here, because equals is called on it.
            if (SettingModifyNickNameActivity.getSettingType(this.nickNameActivity).equals("fansaddress")) {
                ToastUtils.show(this.nickNameActivity, "请输入收货地址", false);
            } else {
                ToastUtils.show(this.nickNameActivity, "请输入昵称", false);
            }
            return;
        }
        
        // Save nickname
        this.nickNameActivity.saveNickName(nick_name);
    }
    
}

/*
 * Edits one profile text value: the nickname, or the shipping address when the "setting_type"
 * extra is "fansaddress". A missing or blank extra means "nickname", and any other value is
 * handled like "nickname" for both title and request key. saveNickName reuses one
 * ProfileUpdateRequest, setting its key and value each time. The new value is kept in newName for
 * the save callback to read through getNewName.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import unnamed.AppUtils;
import unnamed.HttpCallback;
import unnamed.LoadingDialog;
import unnamed.ModifyNickNameCallback;
import unnamed.NickNameFocusListener;
import unnamed.NickNameSaveClickListener;
import unnamed.RequestExecutor;
import unnamed.StringUtils;
import unnamed.ProfileUpdateRequest;
import unnamed.UserSession;

public class SettingModifyNickNameActivity extends WoBaseActivity {
    private EditText nameInput;
    private View clearButton;
    private String newName;
    private LoadingDialog loadingDialog = null;
    /**
     * Replaced in onCreate by the intent extra, with blank falling back to "nickname"; the UI
     * title and the request key both depend on it.
     */
    private String settingType = "nickname";
    private ProfileUpdateRequest saveRequest = null;
    private RequestExecutor saveTask = null;
    private HttpCallback saveCallback = new ModifyNickNameCallback(this);

    public final void saveNickName(String nickName) {
        // The request is created once and reused; only its key and value change.
        if (this.saveTask == null) {
            this.saveTask = new RequestExecutor(this.saveCallback);
            this.saveRequest = new ProfileUpdateRequest("nickname", nickName);
        }
        this.newName = nickName;
        // Only "fansaddress" switches the key; for example "x" is sent as key "nickname".
        if (this.settingType.equals("fansaddress")) {
            this.saveRequest.key = "fansaddress";
        } else {
            this.saveRequest.key = "nickname";
        }
        this.saveRequest.value = nickName;
        this.saveTask.execute(this.saveRequest);
        // The loading dialog is shown after the request is dispatched, and the returned dialog is
        // stored for the callback.
        this.loadingDialog = AppUtils.showLoadingDialog(this, this.loadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_modify_nickname_layout);
        this.settingType = getIntent().getStringExtra("setting_type");
        if (StringUtils.isBlank(this.settingType)) {
            this.settingType = "nickname";
        }
        initTop();
        setRightButtonGone();
        this.rightButtonGroup.setVisibility(View.GONE);
        this.rightText.setVisibility(View.VISIBLE);
        this.nameInput = (EditText) findViewById(R.id.nickname_edit);
        this.clearButton = findViewById(R.id.iv_name_clear);
        // Prefilled from the user's nickname in every mode, including address mode.
        this.nameInput.setText(UserSession.getCurrentUser().getNickname());
        if (this.settingType.equals("nickname")) {
            setTitle("昵称设置");
        } else if (this.settingType.equals("fansaddress")) {
            setTitle("设置收货地址");
            // In address mode the title and hint change, but the same input and save path are
            // used.
            this.nameInput.setHint("请输入收货地址");
        } else {
            setTitle("昵称设置");
        }
        // Focus and save listeners receive this activity and use the static accessors below.
        this.nameInput.setOnFocusChangeListener(new NickNameFocusListener(this));
        this.rightText.setOnClickListener(new NickNameSaveClickListener(this));
    }

    public static LoadingDialog getLoadingDialog(SettingModifyNickNameActivity activity) {
        return activity.loadingDialog;
    }

    public static String getNewName(SettingModifyNickNameActivity activity) {
        return activity.newName;
    }

    public static EditText getNameInput(SettingModifyNickNameActivity activity) {
        return activity.nameInput;
    }

    public static View getClearButton(SettingModifyNickNameActivity activity) {
        return activity.clearButton;
    }

    public static String getSettingType(SettingModifyNickNameActivity activity) {
        return activity.settingType;
    }
}

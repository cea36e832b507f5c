/*
 * Settings menu with four rows, all routed through one onClick keyed on view id. Profile opens the
 * profile screen when logged in and the login screen otherwise. Clear cache asks for confirmation
 * first. About opens SettingAboutUsActivity. The logout row logs out through LoginPromptManager,
 * then opens the login screen. The logout row's label is chosen once in onCreate from the login
 * state at that moment.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CacheClearCallback;
import unnamed.CustomDialog;
import unnamed.LoginPromptManager;
import unnamed.PendingAction;
import unnamed.SettingRedirectListener;
import unnamed.UserSession;

public class SettingActivity extends WoBaseActivity implements View.OnClickListener {
    private LinearLayout profileLayout;
    private LinearLayout clearCacheLayout;
    private LinearLayout aboutUsLayout;
    private LinearLayout logoutLayout;
    private TextView logoutText;
    /**
     * Created on the first clear-cache tap and reused afterwards, so its texts and listener are
     * set only once.
     */
    private CustomDialog clearCacheDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_myprofile /* 2131296710 */:
                // Login state is checked at tap time, not cached, so the target follows the
                // current session.
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(this, SettingMyProfileActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
            case R.id.ll_setting_cacle /* 2131296711 */:
                if (this.clearCacheDialog == null) {
                    this.clearCacheDialog = new CustomDialog(this.mContext);
                    this.clearCacheDialog.setCancelText(this.mContext.getResources().getString(R.string.cancel));
                    this.clearCacheDialog.setConfirmText(this.mContext.getResources().getString(R.string.confirm));
                    this.clearCacheDialog.setBodyText("是否清空缓存？");
                    // The clearing itself happens in CacheClearCallback when the user acts on the
                    // dialog, not here.
                    this.clearCacheDialog.setOnActionListener(new CacheClearCallback(this));
                }
                this.clearCacheDialog.show();
                return;
            case R.id.ll_setting_aboutus /* 2131296712 */:
                startActivity(new Intent(this, SettingAboutUsActivity.class));
                return;
            case R.id.ll_setting_logout /* 2131296713 */:
                // Logout runs with PendingAction.None, and the login screen is started right after
                // whether or not the user was logged in.
                LoginPromptManager.getInstance().logout(new SettingRedirectListener(this), PendingAction.None);
                startActivity(new Intent(this, LoginActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_setting);
        initTop();
        setRightButtonGone();
        setTitle("设置");
        this.profileLayout = (LinearLayout) findViewById(R.id.ll_setting_myprofile);
        this.clearCacheLayout = (LinearLayout) findViewById(R.id.ll_setting_cacle);
        this.aboutUsLayout = (LinearLayout) findViewById(R.id.ll_setting_aboutus);
        this.logoutLayout = (LinearLayout) findViewById(R.id.ll_setting_logout);
        this.logoutText = (TextView) findViewById(R.id.tv_setting_logout);
        // A logged-in user sees "切换账号" (switch account); otherwise the string resource label is
        // used. Neither label is updated after creation.
        if (UserSession.isLoggedIn()) {
            this.logoutText.setText("切换账号");
        } else {
            this.logoutText.setText(getResources().getString(R.string.sf_action_logout));
        }
        this.profileLayout.setOnClickListener(this);
        this.clearCacheLayout.setOnClickListener(this);
        this.aboutUsLayout.setOnClickListener(this);
        this.logoutLayout.setOnClickListener(this);
    }
}

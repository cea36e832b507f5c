/*
 * Shows an about screen with the app version and two tappable rows. A single onClick switches on
 * raw view ids. One case starts an update check through UpdateChecker with an AboutUsView
 * attached, and the other opens the user agreement in WoOtherWebViewActivity. Ids that match
 * neither case do nothing.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.application.WoFansApplication;

import unnamed.AboutUsView;
import unnamed.AppUtils;
import unnamed.UpdateChecker;

public class SettingAboutUsActivity extends WoBaseActivity implements View.OnClickListener {
    private TextView versionText;
    private LinearLayout checkUpdateLayout;
    private LinearLayout userProtocolLayout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296701:
                // A new checker is built on every tap, and aboutView is set before checkUpdate
                // runs.
                UpdateChecker checker = new UpdateChecker(this.mContext);
                checker.aboutView = new AboutUsView(this);
                checker.checkUpdate();
                return;
            case 2131296702:
                Intent intent = new Intent(this.mContext, WoOtherWebViewActivity.class);
                // The intent gets a URL and a title through AppUtils before it starts.
                startActivity(AppUtils.withTitle(AppUtils.withUrl(intent, "http://203.0.113.10:8080/fansclient/sf/xieyi.html"), "用户协议"));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_setting_aboutus);
        initTop();
        setRightButtonGone();
        setTitle("关于我们");
        findViewById(R.id.iv_appicon);
        this.versionText = (TextView) findViewById(R.id.tv_version);
        this.checkUpdateLayout = (LinearLayout) findViewById(R.id.about_check_update_ll);
        this.userProtocolLayout = (LinearLayout) findViewById(R.id.about_agreement_ll);
        // Built from the application singleton's version name, prefixed with "V".
        this.versionText.setText("版本号：V" + WoFansApplication.getInstance().getVersionName());
        this.checkUpdateLayout.setOnClickListener(this);
        this.userProtocolLayout.setOnClickListener(this);
    }
}

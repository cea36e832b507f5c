/*
 * Detail web view screen that applies its own layout, shows the single right icon instead of the
 * right button group, and sends taps on that icon to a report listener built with this activity.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.NormalDetailReportClickListener;

public class NormalDetailWebViewActivity extends DetailWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_webview_normal);

		goBackOrExit();

		rightIcon.setVisibility(View.VISIBLE);
		rightButtonGroup.setVisibility(View.GONE);

		rightIcon.setOnClickListener(new NormalDetailReportClickListener(
				this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}

/*
 * Wraps each screen's content in a shared activity_base layout whose action view closes the screen
 * through CloseClickListener. onCreate inflates that wrapper, and both setContentView overloads
 * add the subclass content to it and then install the wrapper as the real content view. Subclasses
 * therefore have to call setContentView after super.onCreate, because contentLayout is still null
 * before that.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CloseClickListener;

public class MyBaseActivity extends WoBaseActivity {

	private TextView actionView;
	private LinearLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_base,
				null);
		contentLayout.findViewById(R.id.base_wv_title);
		actionView = (TextView) contentLayout.findViewById(R.id.base_wv_action);

		actionView.setOnClickListener(new CloseClickListener(MyBaseActivity.this));
	}

	@Override
	public void setContentView(int layoutResID) {
		View contentView = LayoutInflater.from(mContext).inflate(layoutResID, null);

		if (contentView != null) {
			contentLayout.addView(contentView);
		}

		super.setContentView(contentLayout);
	}

	@Override
	public void setContentView(View view) {
		if (view != null) {
			contentLayout.addView(view);
		}

		super.setContentView(contentLayout);
	}

}

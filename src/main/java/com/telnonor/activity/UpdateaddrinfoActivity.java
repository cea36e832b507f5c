/*
 * Lets the user edit the current user's delivery address. onCreate fills five text fields from the
 * UserSession user. The private string fields are a cache of those fields: readInputs or
 * confirmExit fills them, and submitAddress and saveAddressToUser read them. submitAddress checks
 * the cached values and sends them as an AddressUpdateRequest, whose reply goes to
 * UpdateAddrResultCallback. The listener classes receive the activity and reach its private views
 * through the static accessors. The back key goes through confirmExit, which closes the screen
 * only when nothing differs from the session.
 */
package com.telnonor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import unnamed.AddressUpdateRequest;
import unnamed.AppUtils;
import unnamed.AreaFocusListener;
import unnamed.AreaSelectClickListener;
import unnamed.CustomDialog;
import unnamed.HttpCallback;
import unnamed.RequestExecutor;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdateAddrBackClickListener;
import unnamed.UpdateAddrDetailFocusListener;
import unnamed.UpdateAddrDialogListener;
import unnamed.UpdateAddrNameFocusListener;
import unnamed.UpdateAddrPhoneFocusListener;
import unnamed.UpdateAddrPostcodeFocusListener;
import unnamed.UpdateAddrResultCallback;
import unnamed.UpdateAddrSaveClickListener;
import unnamed.UserSession;

public class UpdateaddrinfoActivity extends WoBaseActivity {
	private String receiver;
	private String phone;
	private String area;
	private String address;
	private String postcode;

	/**
	 * Created with the activity at field initialisation. It is handed to the executor that
	 * submitAddress creates lazily, so every save reply reaches the same callback.
	 */
	private HttpCallback requestListener = new UpdateAddrResultCallback(this);
	private RequestExecutor saveRequest;
	private AddressUpdateRequest addressData;

	private EditText receiverEdit;
	private EditText phoneEdit;
	private EditText areaEdit;
	private EditText addressEdit;
	private EditText postcodeEdit;

	private View receiverLine;
	private View phoneLine;
	private View areaLine;
	private View addressLine;
	private View postcodeLine;

	/**
	 * A new dialog is built each time confirmExit finds a changed field.
	 */
	private CustomDialog confirmDialog = null;
	
	/**
	 * Returns true when value is null or empty, after showing msg as a toast, and false otherwise.
	 * Callers treat true as "stop", so the name reads opposite to the result.
	 */
	private boolean checkNotEmpty(String value, String msg) {
		if (value == null || "".equals(value)) {
			ToastUtils.show(mContext, msg, false);
			return true;
		}
		return false;
	}

	/**
	 * Checks run in this order: receiver, phone and postcode must not be empty, then phone must be
	 * exactly 11 characters and postcode exactly 6. The first failure shows a toast and sends
	 * nothing. For example, a phone of "1380013800" (10 characters) passes the empty check and
	 * stops at the length check. Only the cached strings are checked, so they must be refreshed
	 * from the views first, or stale values are validated and sent.
	 */
	public final void submitAddress() {
		boolean checkEmpty = false;
		checkEmpty = checkNotEmpty(receiver, "收货人不能为空");
		if (!checkEmpty) {
			checkEmpty = checkNotEmpty(phone, "手机号不能为空");
			if (!checkEmpty) {
				checkEmpty = checkNotEmpty(postcode, "邮政编码不能为空");
				if (!checkEmpty) {
					if (phone.length() != 11) {
						ToastUtils.show(mContext, "手机号应该为11位", false);
						return;
					}
					if (postcode.length() != 6) {
						ToastUtils.show(mContext, "邮政编码应该为6位", false);
						return;
					}
				}
			}
		}
		// checkEmpty ends true only when one of the empty checks failed. A length failure has
		// already returned.
		if (checkEmpty) {
			return;
		}
		// The executor is created once and reused for later saves. The request object is rebuilt
		// on every save so it carries the current values and the user's fansid.
		if (saveRequest == null)
			saveRequest = new RequestExecutor(requestListener);
		addressData = new AddressUpdateRequest(UserSession.getCurrentUser()
				.getFansid(), receiver, phone, area, address, postcode);
		saveRequest.execute(addressData);
		// The base class keeps the loading dialog in progressDialog. Passing the existing instance
		// in lets ensureLoadingDialog work with it instead of starting from nothing.
		progressDialog = AppUtils.ensureLoadingDialog(this, progressDialog);
	}
	
	/**
	 * Static so that outside listener classes can copy all five views into the cached strings
	 * before calling submitAddress.
	 */
	public static void readInputs(UpdateaddrinfoActivity activity) {
		activity.receiver = activity.receiverEdit.getText().toString();
		activity.phone = activity.phoneEdit.getText().toString();
		activity.area = activity.areaEdit.getText().toString();
		activity.address = activity.addressEdit.getText().toString();
		activity.postcode = activity.postcodeEdit.getText().toString();
	}
	
	/**
	 * Gives all five underline views the same background resource. onCreate calls it, and so does
	 * resetLinesBackground.
	 */
	private void setLinesBackground() {
		receiverLine.setBackgroundResource(2131230740);
		phoneLine.setBackgroundResource(2131230740);
		areaLine.setBackgroundResource(2131230740);
		addressLine.setBackgroundResource(2131230740);
		postcodeLine.setBackgroundResource(2131230740);
	}
	
	/**
	 * Copies the cached strings into the session user, with no network call. A later visit to this
	 * screen prefills from these values, and confirmExit compares against them.
	 */
	public static void saveAddressToUser(UpdateaddrinfoActivity activity) {
		UserSession.getCurrentUser().setShouhuoren(activity.receiver);
		UserSession.getCurrentUser().setPhone(activity.phone);
		UserSession.getCurrentUser().setDiqu(activity.area);
		UserSession.getCurrentUser().setShouhuodizhi(activity.address);
		UserSession.getCurrentUser().setYoubian(activity.postcode);
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(2130903198);
		initTop();
		setTitle("编辑收货地址");
		setRightButtonGone();
		// setRightButtonGone has just hidden rightText, so these lines must come after it to show
		// the save text on the right.
		rightButtonGroup.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("保存");
		
		receiverEdit = (EditText) findViewById(2131296837);
		phoneEdit = (EditText) findViewById(2131296840);
		areaEdit = (EditText) findViewById(2131296843);
		addressEdit = (EditText) findViewById(2131296846);
		postcodeEdit = (EditText) findViewById(2131296849);
		
		receiverLine = findViewById(2131296838);
		phoneLine = findViewById(2131296841);
		areaLine = findViewById(2131296844);
		addressLine = findViewById(2131296847);
		postcodeLine = findViewById(2131296850);
		
		setLinesBackground();
		backButton.setOnClickListener(new UpdateAddrBackClickListener(this));
		rightText.setOnClickListener(new UpdateAddrSaveClickListener(this));

		receiverEdit.setOnFocusChangeListener(new UpdateAddrNameFocusListener(this));
		phoneEdit.setOnFocusChangeListener(new UpdateAddrPhoneFocusListener(this));
		
		// The area field is chosen rather than typed. The chosen value comes back through
		// onActivityResult with request code 1005.
		areaEdit.setOnClickListener(new AreaSelectClickListener(this));
		areaEdit.setOnFocusChangeListener(new AreaFocusListener(this));
		
		addressEdit.setOnFocusChangeListener(new UpdateAddrDetailFocusListener(this));
		postcodeEdit.setOnFocusChangeListener(new UpdateAddrPostcodeFocusListener(this));
		
		// A null value from the session user leaves the field empty.
		receiverEdit.setText(UserSession.getCurrentUser().getShouhuoren());
		phoneEdit.setText(UserSession.getCurrentUser().getPhone());
		areaEdit.setText(UserSession.getCurrentUser().getDiqu());
		addressEdit.setText(UserSession.getCurrentUser().getShouhuodizhi());
		postcodeEdit.setText(UserSession.getCurrentUser().getYoubian());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked. Any return under 1005 that carries a non-blank "user_area"
		// extra replaces the area text, and a missing or blank extra leaves the text as it was.
		switch (requestCode) {
		case 1005:
			if (data != null) {
				String area = data.getStringExtra("user_area");
				if (!StringUtils.isBlank(area)) {
					areaEdit.setText(area);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true uses up the back key, so the default finish does not run and confirmExit
		// decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Compares the fields with the session values in the order receiver, phone, area, address,
	 * postcode, stopping at the first difference. Only when all five match does it finish without
	 * asking. Fields after the first mismatch are not read into the cache. A null session value
	 * counts as a difference: an empty postcode field against a null session postcode still opens
	 * the dialog.
	 */
	public final void confirmExit() {
		receiver = receiverEdit.getText().toString();
		if (!receiver.equals(UserSession.getCurrentUser().getShouhuoren())) {
			// Only the receiver and phone mismatches are logged. The later mismatches go straight
			// to the dialog.
			Log.d("UpdateaddrinfoActivity", "str_shouhuoren:"+receiver+"--"+UserSession.getCurrentUser().getShouhuoren());
		} else {
			phone = phoneEdit.getText().toString();
			if (!phone.equals(UserSession.getCurrentUser().getPhone())) {
				Log.d("UpdateaddrinfoActivity", "str_phone:"+phone+"--"+UserSession.getCurrentUser().getPhone());
			} else {
				area = areaEdit.getText().toString();
				if (area.equals(UserSession.getCurrentUser().getDiqu())) {
					address = addressEdit.getText().toString();
					if (address.equals(UserSession.getCurrentUser().getShouhuodizhi())) {
						postcode = postcodeEdit.getText().toString();
						if (postcode.equals(UserSession.getCurrentUser().getYoubian())) {
							finish();
							return;
						}
					}
				}
			}
		}
		confirmDialog = new CustomDialog(mContext);
		confirmDialog.setConfirmText("确定");
		confirmDialog.setCancelText("取消");
		confirmDialog.setBodyText("保存修改？");
		confirmDialog.disableCancel(true);
		// The user's answer to the "save changes?" dialog is handled by UpdateAddrDialogListener.
		confirmDialog.setOnActionListener(new UpdateAddrDialogListener(this));
		confirmDialog.show();
	}

	/**
	 * This and the static getters below give the outside listener classes access to the private
	 * views.
	 */
	public static void resetLinesBackground(UpdateaddrinfoActivity activity) {
		activity.setLinesBackground();
	}

	public static View getReceiverLine(UpdateaddrinfoActivity activity) {
		return activity.receiverLine;
	}

	public static View getPhoneLine(UpdateaddrinfoActivity activity) {
		return activity.phoneLine;
	}

	public static View getAreaLine(UpdateaddrinfoActivity activity) {
		return activity.areaLine;
	}

	public static EditText getAreaEdit(UpdateaddrinfoActivity activity) {
		return activity.areaEdit;
	}

	public static View getAddressLine(UpdateaddrinfoActivity activity) {
		return activity.addressLine;
	}

	public static View getPostcodeLine(UpdateaddrinfoActivity activity) {
		return activity.postcodeLine;
	}
}

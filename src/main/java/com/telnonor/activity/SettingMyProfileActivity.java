/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, address, area,
 * password and bound phone. onCreate routes every row to the single onClick switch and starts
 * loadFansInfo, whose result goes to ProfileInfoCallback. Each onResume calls refreshView, which
 * repaints every field from UserSession. Direct edits go through updateProfile, which records the
 * key and value, sends a ProfileUpdateRequest and shows a loading dialog; outside classes reach it
 * through requestProfileUpdate and read its state through the static getters. Other rows open
 * separate activities, and the session is saved to preferences when the screen is destroyed.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.IconfontView;

import unnamed.AppUtils;
import unnamed.AvatarUpdateListener;
import unnamed.BirthdayCallback;
import unnamed.BirthdayPickerDialog;
import unnamed.GetFansInfoRequest;
import unnamed.ImageLoaderHelper;
import unnamed.AvatarPicker;
import unnamed.LoadingDialog;
import unnamed.ProfileInfoCallback;
import unnamed.ProfileUpdateCallback;
import unnamed.ProfileUpdateRequest;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.StringUtils;
import unnamed.UserSession;

/*
 * 个人资料界面
 */
public class SettingMyProfileActivity extends WoBaseActivity implements View.OnClickListener {

	/** 性别值 */
	private String sexValue = "";
	/**
	 * Key and value of the last update sent; they are kept so other classes can read them back
	 * through getUpdateKey and getUpdateValue.
	 */
	private String updateValue = "";
	private String updateKey = "";
	/**
	 * One loading dialog shared by updateProfile and loadFansInfo; the current one is passed to
	 * AppUtils.showLoadingDialog, and its return replaces it.
	 */
	private LoadingDialog userInfo = null;
	
	//头像行
	private LinearLayout avatarRow;
	//昵称行
	private LinearLayout nicknameRow;
	//生日行
	private LinearLayout birthdayRow;
	private LinearLayout femaleRow;
	private LinearLayout maleRow;
	//地址行
	private LinearLayout addressRow;
	private LinearLayout areaRow;
	private LinearLayout passwordRow;
	private LinearLayout phoneRow;
	
	//女标签
	private TextView femaleText;
	//男标签
	private TextView maleText;
	//女字体标签
	private IconfontView femaleIcon;
	//男字体标签
	private IconfontView maleIcon;
	//头像
	private CircularImageView avatarView;
	//昵称
	private TextView nicknameText;
	//生日
	private TextView birthdayText;
	//绑定手机号按钮
	private TextView bindButtonText;
	//收货地址
	private TextView addressText;
	//所在地区
	private TextView areaText;
	// 绑定的手机号
	private TextView phoneText;
	// 密码区块
	private TextView passwordStateText;
	//生日选择弹窗
	private BirthdayPickerDialog birthdayPicker = null;

	/**
	 * Guards updateProfile, which ignores calls while this is true; setUpdating is the only writer
	 * shown, so this class does not change it itself.
	 */
	private boolean updating = false;

	/**
	 * Created on the first update and reused; a fresh ProfileUpdateRequest is built for every
	 * call.
	 */
	private RequestTask updateTask;

	private ProfileUpdateRequest updateRequest;
	
	private RequestTask fansTask;
	private GetFansInfoRequest fansRequest;
	
	/**
	 * Both callbacks are built when the fields are initialised, so they exist before onCreate
	 * sends the first request.
	 */
	private RequestCallback2 updateListener = new ProfileUpdateCallback(this);
	private RequestCallback2 fansListener = new ProfileInfoCallback(this);

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// The listener is set again on the shared AvatarPicker before each show, so the picker's
		// result is tied to this activity.
		case R.id.setting_profile_avatar_layout:
			//显示选择图片的对话框
			AvatarPicker.getInstance().setUpdateListener(new AvatarUpdateListener(this));
			AvatarPicker.getInstance().showPicker(mContext);
			break;
		case R.id.setting_profile_nickname_layout:
			// Passes setting_type "nickname" as an extra to the editing screen.
			Intent intent = new Intent(this, SettingModifyNickNameActivity.class);
			intent.putExtra("setting_type", "nickname");
			startActivity(intent);
			break;
		// Row, icon and label share one case, so a tap anywhere on the female option behaves the
		// same.
		case R.id.setting_profile_sex_female_row:
		case R.id.setting_profile_sex_female_icon:
		case R.id.setting_profile_sex_female_text:
			// The displayed value is a Chinese label while the value sent is a code. Tapping
			// female when sexValue is already "女" sends nothing; otherwise it sends sex=F.
			if (!sexValue.equals("女")) {
				updateProfile("sex", "F");
			}
			break;
		case R.id.setting_profile_sex_male_row:
		case R.id.setting_profile_sex_male_icon:
		case R.id.setting_profile_sex_male_text:
			if (!sexValue.equals("男")) 
				updateProfile("sex", "M");
			break;
		case R.id.setting_profile_birthday_layout:
			// The picker is built and configured only on the first tap and reused after that.
			if (birthdayPicker == null) {
				birthdayPicker = new BirthdayPickerDialog(mContext);
				birthdayPicker.setYearRange(1950, 2016);
				birthdayPicker.setCallback(new BirthdayCallback(this));
				birthdayPicker.configureDialog();
			}
			birthdayPicker.show();
			break;
		case R.id.setting_profile_address_layout:
			// The address screen uses request code 1007, whose result only triggers a reload in
			// onActivityResult; the area screen uses 1005 and returns a value.
			intent = new Intent(mContext, UpdateaddrinfoActivity.class);
			startActivityForResult(intent, 1007);
			break;
		case R.id.setting_profile_area_layout:
			intent = new Intent(mContext, SelectAreaActivity.class);
			startActivityForResult(intent, 1005);
			break;
		case R.id.setting_profile_password_layout:
			intent = new Intent(SettingMyProfileActivity.this,
					SettingModifyPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_profile_phone_number_layout:
			intent = new Intent(SettingMyProfileActivity.this,
					SettingBindPhoneNumberActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_my_profile);
		initTop();
		setRightButtonGone();
		setTitle("个人资料设置");

		avatarRow =  (LinearLayout) findViewById(R.id.setting_profile_avatar_layout);
		nicknameRow =  (LinearLayout) findViewById(R.id.setting_profile_nickname_layout);
		birthdayRow =  (LinearLayout) findViewById(R.id.setting_profile_birthday_layout);
		addressRow =  (LinearLayout) findViewById(R.id.setting_profile_address_layout);
		areaRow =  (LinearLayout) findViewById(R.id.setting_profile_area_layout);
		passwordRow =  (LinearLayout) findViewById(R.id.setting_profile_password_layout);
		passwordStateText=(TextView)findViewById(R.id.setting_profile_password_status);
		phoneRow =  (LinearLayout) findViewById(R.id.setting_profile_phone_number_layout);
		femaleRow =  (LinearLayout) findViewById(R.id.setting_profile_sex_female_row);
		maleRow =  (LinearLayout) findViewById(R.id.setting_profile_sex_male_row);

		femaleIcon = (IconfontView) findViewById(R.id.setting_profile_sex_female_icon);
		maleIcon = (IconfontView) findViewById(R.id.setting_profile_sex_male_icon);
		femaleText = (TextView) findViewById(R.id.setting_profile_sex_female_text);
		maleText = (TextView) findViewById(R.id.setting_profile_sex_male_text);
		nicknameText = (TextView) findViewById(R.id.setting_profile_nickname);
		birthdayText = (TextView) findViewById(R.id.setting_profile_birthday);
		addressText = (TextView) findViewById(R.id.setting_profile_address);
		areaText = (TextView) findViewById(R.id.setting_profile_area);
		phoneText = (TextView) findViewById(R.id.setting_profile_phone_number);
		bindButtonText = (TextView) findViewById(R.id.setting_profile_phone_number_textview);
		avatarView = (CircularImageView) findViewById(R.id.setting_profile_avatar);

		avatarRow.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		addressRow.setOnClickListener(this);
		areaRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		phoneRow.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        femaleText.setOnClickListener(this);
        maleText.setOnClickListener(this);
        femaleRow.setOnClickListener(this);
        maleRow.setOnClickListener(this);
		// The password row shows only when otherLogin is 0, but refreshView sets its visibility
		// again on every resume.
		if(UserSession.getCurrentUser().getOtherLogin() == 0)
			passwordRow.setVisibility(View.VISIBLE);
		else
			passwordRow.setVisibility(View.GONE);
        
		// Fetches the profile from the server on creation; meanwhile the onResume refresh paints
		// whatever the session already holds.
		this.loadFansInfo();
	}

	@Override
	protected void onDestroy() {
		// Saves session changes made on this screen before the activity is torn down.
		UserSession.saveToPrefs(mContext);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		// These request codes are forwarded to AvatarPicker unchanged.
		case 1000:
		case 1002:
		case 1003:
			AvatarPicker.getInstance().onActivityResult(requestCode, resultCode, intent);
			break;
		case 1005://选择地区
			// A null intent or a blank user_area leaves the profile unchanged; otherwise the area
			// is sent as an update.
			if (intent != null) {
				String area = intent.getStringExtra("user_area");
				if (!StringUtils.isBlank(area)) {
					this.updateProfile("area", area);
				}
			}
			break;
		case 1007://收货地址选择完毕返回的数据。
			// The address is edited on another screen, so the whole profile is fetched again
			// instead of reading the result intent.
			this.loadFansInfo();
			break;
		}
		// Runs after the switch for every request code, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onResume() {
		// Repaints from the session before the superclass resume, so returning from the nickname,
		// password or phone screens shows the current session values.
		this.refreshView();
		super.onResume();
	}

	public final void updateProfile(String key, String value) {
		// Calls made while an update is flagged as running are dropped, not queued.
		if (!updating) {
			this.updateKey = key;
			updateValue = value;
			if (updateTask == null) {
				updateTask = new RequestTask(updateListener);
			}
			// e.g. tapping male on a female profile builds ProfileUpdateRequest("sex", "M") and
			// runs it on the reused task.
			updateRequest = new ProfileUpdateRequest(key, value);
			updateTask.execute(updateRequest);
			// The dialog appears after the request is queued; this class does not dismiss it, and
			// getLoadingDialog exposes it to other classes.
			userInfo = AppUtils.showLoadingDialog(this, userInfo);
		}
	}
	
	private void loadFansInfo(){
		if(fansTask == null){
			fansTask = new RequestTask(fansListener);
		}
		// A new request is built from the current fansid on each call, so the loads on creation
		// and on return from the address screen both use current session data.
		fansRequest = new GetFansInfoRequest(UserSession.getCurrentUser().getFansid());
		fansTask.execute(fansRequest);
		userInfo = AppUtils.showLoadingDialog(this, userInfo);
	}
	public final void refreshView() {
		ImageLoaderHelper.getInstance().displayAvatarDefault(avatarView, UserSession.getCurrentUser().getUserPic());
		nicknameText.setText(UserSession.getCurrentUser().getNickname());
		//设置性别的选中样式与值

		sexValue = UserSession.getCurrentUser().getSex();
		// Any value other than "女", including an empty string, is drawn as male selected.
		if (sexValue.equals("女")) {
			femaleIcon.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.iconfont_text_selected));
			femaleText.setTextColor(getResources().getColor(R.color.pink));
			maleIcon.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.iconfont_text_no_selected));
			maleText.setTextColor(getResources().getColor(
					R.color.login_register_font_color_gray));
		} else {

			maleIcon.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.iconfont_text_selected));
			maleText.setTextColor(getResources().getColor(
					R.color.pink));
			femaleIcon.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.iconfont_text_no_selected));
			femaleText.setTextColor(getResources().getColor(
					R.color.login_register_font_color_gray));
		}
		// The stored birthday is formatted by AppUtils before it is displayed.
		birthdayText.setText(AppUtils.formatBirthday(UserSession.getCurrentUser().getBirthday()));
		addressText.setText(UserSession.getCurrentUser().getShouhuodizhi());
		areaText.setText(UserSession.getCurrentUser().getArea());
		
		// The row is made visible first, and the branches below may hide it again.
		passwordRow.setVisibility(View.VISIBLE);
		// With a bound phone, the number is shown with a change label; without one, the number is
		// cleared and a bind prompt is shown.
		if (!StringUtils.isBlank(UserSession.getCurrentUser().getBindphone())) {
			bindButtonText.setText("更换");
			bindButtonText.setTextColor(mContext.getResources().getColor(R.color.pink_a));
			phoneText.setText(UserSession.getCurrentUser().getBindphone());
			// Only when otherLogin is not 0 does the password label switch between change and add,
			// based on hasPwd 1 or otherwise; for other users the label keeps its layout text.
			if(UserSession.getCurrentUser().getOtherLogin() != 0){
				if(UserSession.getCurrentUser().getHasPwd() == 1){
					passwordStateText.setText("修改密码");
				}else{
					passwordStateText.setText("添加密码");
				}
			}
		} else {
			// When otherLogin is not 0 and no phone is bound, the password row is hidden again.
			if(UserSession.getCurrentUser().getOtherLogin() != 0)
				passwordRow.setVisibility(View.GONE);
			phoneText.setText("");
			bindButtonText.setText("去绑定");
			bindButtonText.setTextColor(mContext.getResources().getColor(R.color.pink));
		}
	}

	public static LoadingDialog getLoadingDialog(SettingMyProfileActivity activity) {
		return activity.userInfo;
	}

	/**
	 * Lets outside classes trigger an update under the same in-progress guard as the screen's own
	 * taps.
	 */
	public static void requestProfileUpdate(SettingMyProfileActivity activity, String key, String value) {
		activity.updateProfile(key, value);
	}

	/**
	 * Returns the flag it set, so the call can be used inline.
	 */
	public static boolean setUpdating(SettingMyProfileActivity activity, boolean updating) {
		activity.updating = updating;
		return updating;
	}

	public static String getUpdateKey(SettingMyProfileActivity activity) {
		return activity.updateKey;
	}

	public static String getUpdateValue(SettingMyProfileActivity activity) {
		return activity.updateValue;
	}

	public static CircularImageView getAvatarView(SettingMyProfileActivity activity) {
		return activity.avatarView;
	}
}

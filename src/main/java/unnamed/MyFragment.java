package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.activity.LoginActivity;
import com.telnonor.activity.MyCardVoucherActivity;
import com.telnonor.activity.MyCollectionActivity;
import com.telnonor.activity.MyContributionActivity;
import com.telnonor.activity.MyDynamicActivity;
import com.telnonor.activity.MyMessageActivity;
import com.telnonor.activity.RegisterActivity;
import com.telnonor.activity.SelectStarActivity;
import com.telnonor.activity.SettingActivity;
import com.telnonor.activity.SettingFeedbackActivity;
import com.telnonor.activity.SettingMyProfileActivity;
import com.telnonor.control.CircularImageView;
import com.telnonor.control.IconfontView;
import com.telnonor.messageservice.MessageService;

/**
 * 我的界面
 */
public final class MyFragment extends BaseFragment implements View.OnClickListener {
	private ImageView backgroundView;
	CircularImageView avatarView; // 头像
	private TextView nicknameText, levelText, levelNameText; // 等级
	private TextView loginText, registerText;

	private LinearLayout loggedInLayout; // 显示已登陆布局
	private LinearLayout loggedOutLayout; // 显示未登陆布局

	TextView messageCountText; // 消息
	TextView dynamicCountText; // 关注动态
	TextView collectionCountText; // 收藏
	TextView loveCountText; // 爱心
	
	// 布局
	private LinearLayout selectStarLayout, messageLayout, dynamicLayout, collectionLayout,
                            kaquanLayout, contributionLayout, feedbackLayout, settingLayout;

	private IconfontView messageBadge, kaquanBadge; // 消息和卡券是否有未读项

	private GetMyCountRequest requestParams = null;
	private RequestTask requestTask = null;
	private RequestCallback2 resultCallback = new MyCountCallback(this);
	private Handler handler = new Handler();

	public static MyFragment newInstance(String title) {
		MyFragment fragment = new MyFragment();
		fragment.title = title;

		return fragment;
	}

	public static ImageView getBackgroundView(MyFragment fragment) {
		return fragment.backgroundView;
	}

	@Override
	public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my, container, false);

		backgroundView = (ImageView) rootView.findViewById(R.id.fragment_my_img_avatar_big);
		avatarView = (CircularImageView) rootView.findViewById(R.id.fragment_my_img_avatar);

		loggedInLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_user_info);
		loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_not_login);

		messageBadge = (IconfontView) rootView.findViewById(R.id.fragment_my_img_ic_message_red);
		kaquanBadge = (IconfontView) rootView.findViewById(R.id.fragment_my_img_ic_kaquan_red);

		levelText = (TextView) rootView.findViewById(R.id.fragment_my_txt_level);
		levelNameText = (TextView) rootView.findViewById(R.id.fragment_my_txt_level_name);
		nicknameText = (TextView) rootView.findViewById(R.id.fragment_my_txt_nickname);

		loginText = (TextView) rootView.findViewById(R.id.fragment_my_txt_login);
		registerText = (TextView) rootView.findViewById(R.id.fragment_my_txt_register);

		selectStarLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_select_star);
		messageLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_message);
		dynamicLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_dynamic);
		collectionLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_collection);
		kaquanLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_kaquan);
		contributionLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_contribution);
		feedbackLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_feedback);
		settingLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_layout_setting);
		messageCountText = (TextView) rootView.findViewById(R.id.fragment_my_text_message);
		dynamicCountText = (TextView) rootView.findViewById(R.id.fragment_my_text_dynamic);
		collectionCountText = (TextView) rootView.findViewById(R.id.fragment_my_text_collection);
		loveCountText = (TextView) rootView.findViewById(R.id.fragment_my_text_contribution);
		// 初始化
		messageCountText.setText(getActivity().getResources().getString(R.string.my_count, 0));
		dynamicCountText.setText(getActivity().getResources().getString(R.string.my_count, 0));
		collectionCountText.setText(getActivity().getResources().getString(R.string.my_count, 0));
		loveCountText.setText(getActivity().getResources().getString(R.string.my_loves, 0));
		// 绑定事件
		avatarView.setOnClickListener(this);
		levelText.setOnClickListener(this);
		nicknameText.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		kaquanLayout.setOnClickListener(this);
		contributionLayout.setOnClickListener(this);
		dynamicLayout.setOnClickListener(this);
		selectStarLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		loginText.setOnClickListener(this);
		registerText.setOnClickListener(this);
		registerMessageListener();
		
		return rootView;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void registerMessageListener() {
		// 服务启动需要时间,若service未启动则延迟重试
		if(MessageService.getInstance() != null)
			MessageService.getInstance().setMessageListener(new UnreadMessageListener(this));
		else
			handler.postDelayed(new MessageRetryRunnable(this), 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        default:
            break;

		case R.id.fragment_my_img_avatar:
		case R.id.fragment_my_txt_nickname:
		case R.id.fragment_my_txt_level:
			if (UserSession.isLoggedIn()) {
				// 已经登陆,进入个人资料页面
				Intent intent = new Intent(getActivity(), SettingMyProfileActivity.class);
				getActivity().startActivity(intent);
			} else {
				// 未登陆,进入登陆界面
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				getActivity().startActivity(intent);
			}
			break;

		case R.id.fragment_my_txt_login:
			// 登陆界面
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
			break;

		case R.id.fragment_my_txt_register:
			// 注册界面
			Intent it = new Intent(getActivity(), RegisterActivity.class);
			getActivity().startActivity(it);
			break;
			
		case R.id.fragment_my_layout_select_star:
			// 选择明星
			Intent inital = new Intent(getActivity(), SelectStarActivity.class);
			getActivity().startActivity(inital);
			break;

		case R.id.fragment_my_layout_message:
			// 用红点标记判断是否有新消息
			if(messageBadge.getVisibility() == View.VISIBLE) {
				Intent message_it = new Intent(getActivity(), MyMessageActivity.class);
				getActivity().startActivity(message_it);
			} else {
				// 检测是否登陆状态
				if(UserSession.isLoggedIn()) {
					Intent message_it = new Intent(getActivity(), MyMessageActivity.class);
					getActivity().startActivity(message_it);
				} else {
					// 创建等待登录操作
					LoginPromptManager.getInstance().setPendingAction(new MessageActionListener(this), PendingAction.MyMessage);
					LoginPromptManager.getInstance().showLoginDialog(getActivity());
				}
			}
			break;
			
		case R.id.fragment_my_layout_dynamic:
			// 关注动态
			if(UserSession.isLoggedIn()) {
				Intent dynamic_it = new Intent(getActivity(), MyDynamicActivity.class);
				getActivity().startActivity(dynamic_it);
			} else {
				// 创建等待登录操作
				LoginPromptManager.getInstance().setPendingAction(new DynamicActionListener(this), PendingAction.MyDynamic);
				LoginPromptManager.getInstance().showLoginDialog(getActivity());
			}
			break;

		case R.id.fragment_my_layout_collection:
			// 收藏
			if(UserSession.isLoggedIn()) {
				// 已登录,加载我的收藏
				Intent collection_it = new Intent(getActivity(), MyCollectionActivity.class);
				getActivity().startActivity(collection_it);
			} else {
				// 未登录,显示登录提示窗口
				LoginPromptManager.getInstance().setPendingAction(new CollectionActionListener(this), PendingAction.MyCollection);
				LoginPromptManager.getInstance().showLoginDialog(getActivity());
			}
			break;

		case R.id.fragment_my_layout_kaquan:
			// 卡券
			if(UserSession.isLoggedIn()) {
				Intent kaquan_it = new Intent(getActivity(), MyCardVoucherActivity.class);
				getActivity().startActivity(kaquan_it);
			} else {
				// 弹出登陆提示界面
				LoginPromptManager.getInstance().setPendingAction(new KaquanActionListener(this), PendingAction.MyKaquan);
				LoginPromptManager.getInstance().showLoginDialog(getActivity());
			}
			break;

		case R.id.fragment_my_layout_contribution:
			// 我的爱心
			if(UserSession.isLoggedIn()) {
				Intent contribution_it = new Intent(getActivity(), MyContributionActivity.class);
				getActivity().startActivity(contribution_it);
			} else {
				// 弹出登录提示
				LoginPromptManager.getInstance().setPendingAction(new ContributionActionListener(this), PendingAction.MyContribution);
				LoginPromptManager.getInstance().showLoginDialog(getActivity());
			}
			break;

		case R.id.fragment_my_layout_feedback:
			// 反馈界面
			Intent feedback_it = new Intent(getActivity(), SettingFeedbackActivity.class);
			getActivity().startActivity(feedback_it);
			break;

		case R.id.fragment_my_layout_setting:
			// 设置界面
			Intent set_it = new Intent(getActivity(), SettingActivity.class);
			getActivity().startActivity(set_it);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		if (UserSession.isLoggedIn()) {
			// 分配内存,发出请求
			if (UserSession.isLoggedIn()) {
				if (requestTask == null) {
					requestTask = new RequestTask(resultCallback);
					requestParams = new GetMyCountRequest();
				}
				requestTask.execute(requestParams);
			}

			ImageLoaderHelper.getInstance().load(UserSession.getCurrentUser().getUserPic(), new AvatarLoadCallback(this), avatarView.getWidth(), avatarView.getHeight());
			// 显示已登陆界面
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
			// 等级和昵称
			levelText.setText(UserSession.getCurrentUser().getLevel());
			nicknameText.setText(UserSession.getCurrentUser().getNickname());
            levelNameText.setText(UserSession.getCurrentUser().getLevelName());

		} else {
			backgroundView.setImageResource(R.drawable.default_big_bg);
			avatarView.setImageResource(R.drawable.default_small_icon);

			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
			nicknameText.setText("未登录");
		}
		
		// 检测是否有未读卡券和消息
		if(MessageService.getInstance() != null){
			// 卡券
			if(MessageService.getInstance().getUnreadKaquanCount() > 0)
				kaquanBadge.setVisibility(View.VISIBLE);
			else
				kaquanBadge.setVisibility(View.GONE);
			
			// 消息
			if(MessageService.getInstance().getUnreadMessageCount() > 0)
				messageBadge.setVisibility(View.VISIBLE);
			else
				messageBadge.setVisibility(View.GONE);
		}
		
		super.onResume();
	}
	
	public void loadBlurredAvatar(Bitmap bitmap)
	{
        BlurUtil filter = new BlurUtil();
        ImageDisplay placeholder = new ImageDisplay(this, bitmap);
        ImageTarget target = new ImageTarget(this);
		ImageLoadCallback3 callback = new ImageLoadCallback3(placeholder, target);
		// 交给子线程去跑
        ResultHandler resultHandler = new ResultHandler(callback, Looper.getMainLooper());
        UiHandler myHandler = new UiHandler(resultHandler);
		CallbackRunnable runnable = new CallbackRunnable(callback, myHandler, resultHandler);
		new Thread(runnable, "Lemap.start").start();
	}
	
	// 更新消息数
	public void updateBadge(String action) {
		Log.v("Message", "action:" + action);
		if (action.equals("action_message_new")){
			// 消息列表红点
			messageBadge.setVisibility(View.VISIBLE);

		} else if (action.equals("action_message_personal")){
			messageBadge.setVisibility(View.VISIBLE);
			
		} else if (action.equals("action_message_system")){
			messageBadge.setVisibility(View.VISIBLE);

		} else if (action.equals("action_message_readed")){
			messageBadge.setVisibility(View.GONE);
			
		} else if (action.equals("action_kaquan_new")){
			// 卡券列表红点
			kaquanBadge.setVisibility(View.VISIBLE);
			
		} else if (action.equals("action_kaquan_readed")){
			kaquanBadge.setVisibility(View.GONE);
			
		}else if (action.equals("action_aite_me_new")){
			messageBadge.setVisibility(View.VISIBLE);
			
		}else if (action.equals("action_pinglun_me_new")){
			messageBadge.setVisibility(View.VISIBLE);
		}
	}
}

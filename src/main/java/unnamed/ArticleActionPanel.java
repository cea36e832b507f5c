/*
 * Drives the action bar under an article: the share, join, fav and collect icons and the action
 * row share one click listener, and actions become requests through shared singletons such as
 * LoginPromptManager, ReportSender, SearchRequestManager, ShareHelper and CommentPublishManager.
 * Most senders first check userSession.hasConfig(). Without a config they register a callback
 * holding the same arguments with LoginPromptManager and show the login prompt, so the action can
 * be replayed after login. Result callbacks such as ZanCallback write back into the public fields
 * here (zanDone, popupHelper, favoriteFlag) and refresh the icons through updateActionLabels.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.control.IconfontView;
import com.telnonor.danmu.DanmuView;

public final class ArticleActionPanel {
	public Context context;
	private View rootView = null;
	public CommentDialog commentDialog = null;
	public LoadingDialog popupHelper = null;
	public ConfirmDialog articleAdapter = null;
	public LinearLayout actionBar = null;
	public TextView hintLabel = null;
	public PhoneNameDialog playerHelper = null;
	public WebView webView;
	public DanmuView danmuView;
	public ConfigServiceConnection userSession;
	View actionRow = null;
	IconfontView shareIcon = null;
	IconfontView joinIcon = null;
	public IconfontView collectIcon = null;
	IconfontView favIcon = null;
	public int articleKind = 0;
	public int subKind = 0;
	/**
	 * Article id sent with fav, collection, share and comment requests. It is -1 until the
	 * constructor sets it.
	 */
	private int contentId = -1;
	/**
	 * zanDone and favDone mirror the last state given to updateActionLabels. ZanCallback sets
	 * zanDone after a successful article-level like.
	 */
	boolean zanDone = false;
	boolean favDone = false;
	public String defaultHint = "";
	/**
	 * Set once in the constructor from the article kind. It selects the shorter join-icon labels
	 * in updateActionLabels.
	 */
	private boolean useCompactLabels = false;
	public int clickCount = 0;
	/**
	 * Posts delayed simulated clicks through ArticleActionHandler. onShareClick uses it for a
	 * retry when the session is not connected.
	 */
	Handler uiHandler = new ArticleActionHandler(this);
	private View.OnClickListener actionClickListener = new ActionClickListener(this);
	private DeleteCommentRequest favRequest = null;
	private RequestTask requestTask = null;
	/**
	 * One callback instance is reused by every RequestTask that sendCollect starts.
	 */
	private RequestCallback2 requestCallback = new DeleteCommentCallback(this);
	/**
	 * parentId through replyId are filled by setCommentTarget and read back by sendShare when the
	 * comment is submitted.
	 */
	public int parentId = -1;
	public int floorId = -1;
	public int levelId = -1;
	public int extraFlag = 0;
	public String commentText = "";
	public String replyNickname = "";
	public int commentId;
	public int replyId;
	/**
	 * Copied from sendFav's flag. ZanCallback reads it to choose which page script to run.
	 */
	int favoriteFlag = 0;
	public boolean commentEnabled = true;
	public Handler mainHandler = new MessageHandler3(this);
	public String articleTitle;
	public int pendingAction = -1;
	public String shareUrl = "";
	public String coverUrl = "";
	private TextView joinLabel;

	/**
	 * Every view is looked up in root, so root must contain the article_tools, hint_text,
	 * article_action, hint and four icon ids. Otherwise findViewById returns null and the first
	 * call on that view throws NullPointerException.
	 */
	public ArticleActionPanel(View root, Context ctx, WebView view,
			DanmuView danmu, ConfigServiceConnection config, int kind,
			int subType, int id, boolean autoShow) {
		rootView = root;
		context = ctx;
		webView = view;
		danmuView = danmu;
		userSession = config;
		articleKind = kind;
		subKind = subType;
		contentId = id;
		actionBar = (LinearLayout) rootView.findViewById(R.id.article_tools);
		hintLabel = (TextView) rootView.findViewById(R.id.hint_text);
		hintLabel.setVisibility(View.GONE);
		actionRow = rootView.findViewById(R.id.article_action);
		joinLabel = (TextView) rootView.findViewById(R.id.hint);
		shareIcon = (IconfontView) rootView.findViewById(R.id.article_share_icon);
		joinIcon = (IconfontView) rootView.findViewById(R.id.article_join);
		collectIcon = (IconfontView) rootView.findViewById(R.id.article_collect_icon);
		favIcon = (IconfontView) rootView.findViewById(R.id.article_fav_icon);
		danmuView.setVisibility(View.GONE);
		shareIcon.setOnClickListener(actionClickListener);
		joinIcon.setOnClickListener(actionClickListener);
		collectIcon.setOnClickListener(actionClickListener);
		favIcon.setOnClickListener(actionClickListener);
		actionRow.setOnClickListener(actionClickListener);
		danmuView.setDanmuItemClickListener(new ChatSender(this));
		// With autoShow the action row is clicked at once, before the kind-specific label setup
		// below runs.
		if (autoShow) {
			actionRow.performClick();
		}

		boolean compact = false;
		// Kinds 5 to 10 use compact labels. Kind 11 switches to the join label and hides three
		// icons. Every other kind uses the default labels. Example: kind 7 gives compact true, so
		// updateActionLabels(false, false) puts ya_my_agent_label2 on the join icon.
		switch (kind) {
			case 1 :
			case 2 :
			case 3 :
			case 4 :
				compact = false;
				break;
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 9 :
			case 10 :
				compact = true;
				break;
			case 11 :
				showJoinedLabel();
				compact = false;
				break;
			default :
				compact = false;
				break;
		}
		useCompactLabels = compact;
		// Labels are applied here only for compact kinds. Other kinds keep the layout's text until
		// updateActionLabels is called.
		if (useCompactLabels) {
			updateActionLabels(favDone, zanDone);
		}
	}

	public final void showComment() {
		if (commentDialog == null) {
			commentDialog = new CommentDialog(context);
			commentDialog.setOnSubmitListener(new CommentPoster(this));
		}
		if (commentDialog.isInputEmpty()) {
			if (StringUtils.isBlank(replyNickname)) {
				commentDialog.setHint(context.getResources().getString(R.string.say));
				commentDialog.showWithText(defaultHint);
			} else {
				commentDialog.setHint("@"+replyNickname);
				commentDialog.show();
			}
		} else {
			commentDialog.show();
		}
	}

	/**
	 * When logged out, DeleteListener keeps id and type so the same request can be retried after
	 * login. When logged in, each call starts a new RequestTask.
	 */
	public final void sendCollect(int id, int type) {
		if (!userSession.hasConfig()) {
			LoginPromptManager.getInstance()
					.requireLogin(new DeleteListener(this, id, type),
							PendingAction.Delete);
			LoginPromptManager.getInstance().showLoginPrompt(context);
		} else {
			requestTask = new RequestTask(requestCallback);
			favRequest = new DeleteCommentRequest(userSession.getConfig(), id,
					type);
			requestTask.execute(favRequest);
		}
	}

	/**
	 * favoriteFlag is stored before sending so that ZanCallback, registered on the shared
	 * ReportSender, can read it on completion. A later sendFav replaces both the flag and the
	 * listener.
	 */
	public final void sendFav(int progress, int zanType, int flag) {
		if (!userSession.hasConfig()) {
			LoginPromptManager.getInstance().requireLogin(
					new FavActionCallback(this, progress, zanType, flag),
					PendingAction.FAV);
			LoginPromptManager.getInstance().showLoginPrompt(context);
		} else {
			favoriteFlag = flag;
			ReportSender.getInstance().setListener(new ZanCallback(this, zanType));
			ReportSender.getInstance().send(userSession.getConfig(), contentId, progress, zanType, flag);
		}
	}

	/**
	 * The reply target is stored before the login check, so the comment flow resumed through
	 * CommentListener after login finds these fields already set.
	 */
	public final void setCommentTarget(int id, int floor, int pId, int fId,
			int lId, int flag, String nick) {
		commentId = id;
		replyId = floor;
		parentId = pId;
		floorId = fId;
		levelId = lId;
		extraFlag = flag;
		replyNickname = nick;
		if (userSession.hasConfig()) {
			showComment();
		} else {
			LoginPromptManager.getInstance().requireLogin(new CommentListener(this),
					PendingAction.Comment);
			LoginPromptManager.getInstance().showLoginPrompt(context);
			return;
		}
	}

	/**
	 * Stores both flags and sets each icon's glyph and color, red when done and dark gray
	 * otherwise. The join icon text also depends on useCompactLabels, which gives four possible
	 * join labels.
	 */
	public final void updateActionLabels(boolean fav, boolean zan) {
		favDone = fav;
		zanDone = zan;
		if (fav) {
			favIcon.setText(R.string.fa_favorite);
			favIcon.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			favIcon.setText(R.string.fa_not_favorite);
			favIcon.setTextColor(context.getResources().getColor(R.color.dark_gray_10));
		}

		if (zan) {
			if (useCompactLabels) {
				joinIcon.setText(R.string.ya_agent_label2);
			} else {
				joinIcon.setText(R.string.fa_agent);
			}
			joinIcon.setTextColor(context.getResources().getColor(R.color.red));

		} else {
			if (useCompactLabels) {
				joinIcon.setText(R.string.ya_my_agent_label2);
			} else {
				joinIcon.setText(R.string.fa_my_agent);
			}
			joinIcon.setTextColor(context.getResources().getColor(R.color.dark_gray_10));
		}
	}

	/**
	 * Hides the whole root view that was passed to the constructor.
	 */
	public final void hidePanel(int flag) {
		rootView.setVisibility(View.GONE);
	}

	/**
	 * Uses the same login gate as the other actions. The request carries contentId, articleKind
	 * and subKind, and FavoriteCallback receives the result.
	 */
	public final void sendCollection() {
		if (!userSession.hasConfig()) {
			LoginPromptManager.getInstance().requireLogin(
					new CollectionCallback(this), PendingAction.Collection);
			LoginPromptManager.getInstance().showLoginPrompt(context);
		} else {
			SearchRequestManager.getInstance().setListener(new FavoriteCallback(this));
			SearchRequestManager.getInstance().submitRequest(userSession.getConfig(), contentId,
					articleKind, subKind);
		}
	}

	/**
	 * Folds sub-type codes into groups: 1,2 to 2; 3,4 to 4; 5,7,8 to 5; 6,9,10 to 6; 11,13 to 11.
	 * Anything else, such as 12, gives 0. Example: mapSubType(9) returns 6.
	 */
	public static int mapSubType(int subType) {
		int mapType = 0;
		switch (subType) {
			case 1 :
			case 2 :
				mapType = 2;
				break;
			case 3 :
			case 4 :
				mapType = 4;
				break;
			case 5 :
			case 7 :
			case 8 :
				mapType = 5;
				break;
			case 6 :
			case 9 :
			case 10 :
				mapType = 6;
				break;
			case 11 :
			case 13 :
				mapType = 11;
				break;
			default :
				break;
		}
		return mapType;
	}

	/**
	 * Used for kind 11. It changes the hint text and hides the fav, share and join icons, leaving
	 * collect and the action row visible.
	 */
	public final void showJoinedLabel() {
		joinLabel.setText("我也要参加");
		favIcon.setVisibility(View.GONE);
		shareIcon.setVisibility(View.GONE);
		joinIcon.setVisibility(View.GONE);
	}

	/**
	 * Takes one of three paths. If not connected, it posts message 3 after 100 ms. If connected
	 * but without a config, it asks for login with ShareListener. Otherwise it maps articleKind to
	 * a group code and opens the share UI.
	 */
	public final void onShareClick() {
		if (!userSession.isConnected()) {
			uiHandler.sendEmptyMessageDelayed(3, 100);
		} else {
			if (!userSession.hasConfig()) {
				LoginPromptManager.getInstance().requireLogin(
						new ShareListener(this), PendingAction.Share);
				LoginPromptManager.getInstance().showLoginPrompt(context);
			} else {
				int authorId = 0;
				// Same grouping as mapSubType but onto odd codes, and 15, 17 and 99 pass through
				// unchanged. Example: articleKind 8 gives 7, and an unlisted kind such as 12 gives
				// 0.
				switch (articleKind) {
					case 1 :
					case 2 :
						authorId = 1;
						break;
					case 3 :
					case 4 :
						authorId = 3;
						break;
					case 5 :
					case 7 :
					case 8 :
						authorId = 7;
						break;
					case 6 :
					case 9 :
					case 10 :
						authorId = 9;
						break;
					case 11 :
					case 13 :
						authorId = 13;
						break;
					case 15 :
						authorId = 15;
						break;
					case 17 :
						authorId = 17;
						break;
					case 99 :
						authorId = 99;
					default :
						break;
				}
				ShareHelper.getInstance().show(context,
						userSession.getConfig(), contentId, subKind, authorId);
			}
		}
	}

	/**
	 * Submits the target stored by setCommentTarget plus commentText. It has no login gate of its
	 * own and reads userSession.getConfig() directly.
	 */
	public final void sendShare() {
		CommentPublishManager.getInstance().setListener(new CommentHandler(this));
		CommentPublishManager.getInstance().submitComment(contentId, commentId,
				replyId, parentId, userSession.getConfig(), floorId, levelId, extraFlag, commentText);
	}
}

/*
 * Polls the server for unread counts by type and turns new messages into broadcasts and listener
 * calls. onCreate publishes the instance, asks once right away, then starts the NotifyPoller with
 * a ServiceRefresher at a two-minute period. MessageCountCallback receives the service and can
 * reach countMap and the requesting flag through the static accessors. countMap holds counts under
 * the type keys, and the getters and clear methods read or drop those keys. The service cannot be
 * bound and is reached through getInstance.
 */
package com.telnonor.messageservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import unnamed.GetNewNotifyCountRequest;
import unnamed.MessageCountCallback;
import unnamed.MessageListener;
import unnamed.NotifyPoller;
import unnamed.RequestTask;
import unnamed.ServiceRefresher;
import unnamed.UserSession;

/**
 * 消息服务：每两分钟查询一次未读消息数，有新消息时发出对应的动作广播并通知界面
 */
public class MessageService extends Service {

	/** 未读数类型：系统通知 */
	public static final String TYPE_NOTIFY = "1";
	/** 未读数类型：评论我的 */
	public static final String TYPE_COMMENT = "2";
	/** 未读数类型：回复我的 */
	public static final String TYPE_REPLY = "3";
	/** 未读数类型：卡券 */
	public static final String TYPE_KAQUAN = "4";

	/** 轮询间隔 */
	private static final long POLL_INTERVAL = 120000L;

	/**
	 * Set in onCreate and cleared in onDestroy; it is static so pages can reach the running
	 * service without binding.
	 */
	private static MessageService instance = null;

	/** 各类型的未读数 */
	private Map<String, Integer> countMap = new HashMap<String, Integer>();

	private NotifyPoller poller = new NotifyPoller();

	/**
	 * Changed only through setRequesting; while it is true, requestMessageCount sends nothing.
	 */
	private boolean requesting = false;

	/** 首页的回调 */
	private MessageListener listener = null;

	/** 我的页面或消息页面的回调 */
	private MessageListener messageListener = null;

	/**
	 * 服务启动后才有实例，之前为null
	 */
	public static MessageService getInstance() {
		return instance;
	}

	public static void setRequesting(MessageService service, boolean requesting) {
		service.requesting = requesting;
	}

	public static Map<String, Integer> getCountMap(MessageService service) {
		return service.countMap;
	}

	public static NotifyPoller getPoller(MessageService service) {
		return service.poller;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		poller.pollers.add(new ServiceRefresher(this));
		requestMessageCount();
		poller.start(POLL_INTERVAL);
	}

	@Override
	public void onDestroy() {
		// 计时结束后不再刷新
		poller.pollers.clear();
		// Cleared only when it still points here, so destroying an older instance does not wipe a
		// newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 查询未读消息数，上一次查询未结束时不重复查询
	 */
	public final void requestMessageCount() {
		if (requesting) {
			return;
		}
		RequestTask task = new RequestTask(new MessageCountCallback(this));
		// The request carries the fans id of UserSession's current user at the moment of the call.
		task.execute(new GetNewNotifyCountRequest(UserSession.getCurrentUser().getFansid()));
	}

	/**
	 * 某类型有新消息：发出对应动作的广播，并通知两个回调
	 */
	public final void notifyNewMessage(String type) {
		String action = toAction(type);
		// Types other than the four constants produce no broadcast and no listener call.
		if (action == null) {
			return;
		}
		sendBroadcast(new Intent(action));
		if (listener != null) {
			listener.onMessage(action);
		}
		if (messageListener != null) {
			messageListener.onMessage(action);
		}
	}

	private static String toAction(String type) {
		if (TYPE_NOTIFY.equals(type)) {
			return "action_message_new";
		} else if (TYPE_COMMENT.equals(type)) {
			return "action_pinglun_me_new";
		} else if (TYPE_REPLY.equals(type)) {
			return "action_aite_me_new";
		} else if (TYPE_KAQUAN.equals(type)) {
			return "action_kaquan_new";
		}
		return null;
	}

	public final void setListener(MessageListener listener) {
		this.listener = listener;
	}

	public final void setMessageListener(MessageListener listener) {
		this.messageListener = listener;
	}

	private int getCount(String type) {
		Integer count = countMap.get(type);
		// A type never stored, or already cleared, counts as 0.
		return count == null ? 0 : count;
	}

	/**
	 * 未读消息数：系统通知、评论我的、回复我的之和
	 */
	public final int getUnreadMessageCount() {
		// E.g. notify 2, comment 1, no reply entry and kaquan 5 gives 3; kaquan is counted by its
		// own getter.
		return getCount(TYPE_NOTIFY) + getCount(TYPE_COMMENT) + getCount(TYPE_REPLY);
	}

	public final int getUnreadKaquanCount() {
		return getCount(TYPE_KAQUAN);
	}

	public final int getReplyUnreadCount() {
		return getCount(TYPE_REPLY);
	}

	public final int getCommentUnreadCount() {
		return getCount(TYPE_COMMENT);
	}

	/**
	 * 系统通知已读
	 */
	public final void markMessagesRead() {
		countMap.remove(TYPE_NOTIFY);
	}

	public final void markKaquanRead() {
		countMap.remove(TYPE_KAQUAN);
	}

	public final void clearReplyUnread() {
		countMap.remove(TYPE_REPLY);
	}

	public final void clearReplyToMe() {
		clearReplyUnread();
	}

	public final void clearCommentUnread() {
		countMap.remove(TYPE_COMMENT);
	}

	public final void clearCommentToMe() {
		clearCommentUnread();
	}
}

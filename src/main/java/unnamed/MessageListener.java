/*
 * Single callback that hands the received action string to the listener.
 */
package unnamed;

/**
 * 消息服务的回调，收到消息动作（如action_message_new）时通知界面
 */
public interface MessageListener {
	void onMessage(String action);
}

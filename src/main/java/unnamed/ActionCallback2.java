/*
 * The default methods forward onAction to onLoginResult and then to onStateChanged, which does
 * nothing, so overriding any one of them catches the calls that enter above it.
 */
package unnamed;

/**
 * 登录后继续执行的动作。实现类只需实现其中一个方法，其余方法依次转交。
 */
public interface ActionCallback2 {

	/**
	 * 登录完成后执行
	 * 
	 * @param action 登录前记下的动作
	 */
	default void onAction(PendingAction action) {
		onLoginResult(action);
	}

	default void onLoginResult(PendingAction action) {
		onStateChanged(action);
	}

	default void onStateChanged(PendingAction action) {
	}
}

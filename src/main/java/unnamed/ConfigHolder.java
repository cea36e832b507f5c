/*
 * Lazily created shared holder for the current NewsCommentCounter and an int count, made on the
 * first getInstance call.
 */
package unnamed;

// 保存当前的评论计数器
public final class ConfigHolder {

	private static ConfigHolder instance;
	public NewsCommentCounter config;
	public int count = 0;

	// 返回静态实例
	public static ConfigHolder getInstance() {
		if (instance == null) {
			instance = new ConfigHolder();
		}
		return instance;
	}
}

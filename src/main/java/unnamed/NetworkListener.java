package unnamed;

/**
 * 网络状态变化的回调
 */
public interface NetworkListener {

	/**
	 * @param available 网络是否可用
	 */
	void onNetworkChanged(boolean available);
}

package unnamed;

/**
 * 后台处理回调
 */
public abstract class LoadCallback {

	/**
	 * 处理过程
	 * 
	 * @return 处理结果
	 */
	protected abstract Object compute();

	/**
	 * 处理异常
	 * 
	 * @param exception
	 *            异常
	 */
	protected abstract void onError(Exception exception);

	/**
	 * 处理结果
	 * 
	 * @param result
	 *            结果
	 */
	protected abstract void onSuccess(Object result);
}

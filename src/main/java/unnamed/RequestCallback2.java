package unnamed;

/**
 * 通讯请求回调; 与 HttpCallback 是同一个接口.
 */
public interface RequestCallback2 extends HttpCallback {
}

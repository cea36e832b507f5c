/*
 * Holds a proxy host, port and APN, and the constructor sets none of them, so the fields keep
 * their defaults.
 */
package unnamed;

public final class ProxyInfo {
    /**
     * 代理主机地址
     */
    String host;

    /**
     * 代理端口
     */
    int port;

    public String apn;

    public ProxyInfo(NetworkInspector networkInspector) {

    }
}

package unnamed;

/**
 * 当前的网络类型
 */
public enum NetworkType {
    /**
     * 正常联网
     */
    NET,
    /**
     * wap联网
     */
    WAP,
    /**
     * 3g wap联网
     */
    _3GWAP,
    /**
     * WiFi联网
     */
    WIFI,

}

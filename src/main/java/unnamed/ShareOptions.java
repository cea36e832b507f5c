/*
 * Holds a share link and image size values and sends a share to one platform. Each method passes
 * ShareHelper.identity a target number (1 WeChat, 2 QQ, 3 Weibo, 4 WeChat timeline, 0 cancel),
 * points ShareHelper's intent at that platform's activity, then calls requestShareInfo with the
 * stored values. WeChat and timeline both use SendToWXActivity and differ only by the "sence"
 * extra, 0 or 1. cancelShare only passes 0 and requests nothing.
 */
package unnamed;

import com.mivarix.wofansclient.wxapi.QQShareActivity;
import com.mivarix.wofansclient.wxapi.SendToWXActivity;
import com.mivarix.wofansclient.wxapi.WBShareActivity;

/**
 * 分享选项
 */
public class ShareOptions {
    /**
     * 分享管理器
     */
    public final ShareHelper shareManager;
    /**
     * 分享链接
     */
    public final String shareUrl;
    /**
     * widthPx, heightPx and sizeLimit are passed unchanged to requestShareInfo on every share.
     */
    public final int widthPx;
    public final int heightPx;
    public final int sizeLimit;

    public ShareOptions(ShareHelper shareManager, String shareUrl, int widthPx, int heightPx, int sizeLimit) {
        this.shareManager = shareManager;
        this.shareUrl = shareUrl;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.sizeLimit = sizeLimit;
    }

    /**
     * 分享到微信
     */
    public void shareToWeChat() {
        ShareHelper.identity(shareManager, 1);
        // A "sence" of 0 here, against 1 in shareToWeChatTimeline, is the only difference between
        // the two WeChat targets.
        ShareHelper.getShareIntent(shareManager).putExtra("sence", 0);
        ShareHelper.getShareIntent(shareManager).setClass(ShareHelper.getContext(shareManager), SendToWXActivity.class);

        shareManager.requestShareInfo(shareUrl, widthPx, heightPx, sizeLimit);
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ() {
        ShareHelper.identity(shareManager, 2);
        ShareHelper.getShareIntent(shareManager).setClass(ShareHelper.getContext(shareManager), QQShareActivity.class);

        shareManager.requestShareInfo(shareUrl, widthPx, heightPx, sizeLimit);
    }

    /**
     * 分享设置微博
     */
    public void shareToWeibo() {
        ShareHelper.identity(shareManager, 3);
        // No extra is added for Weibo. The intent only has its class switched to WBShareActivity.
        ShareHelper.getShareIntent(shareManager).setClass(ShareHelper.getContext(shareManager), WBShareActivity.class);

        shareManager.requestShareInfo(shareUrl, widthPx, heightPx, sizeLimit);
    }

    /**
     * 分享到朋友圈
     */
    public void shareToWeChatTimeline() {
        ShareHelper.identity(shareManager, 4);
        ShareHelper.getShareIntent(shareManager).setClass(ShareHelper.getContext(shareManager), SendToWXActivity.class);
        ShareHelper.getShareIntent(shareManager).putExtra("sence", 1);

        shareManager.requestShareInfo(shareUrl, widthPx, heightPx, sizeLimit);
    }

    /**
     * 取消分享
     */
    public void cancelShare() {
        ShareHelper.identity(shareManager, 0);
    }

}

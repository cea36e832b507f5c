/*
 * Holds the texts for an empty page, chosen by EmptyType. PageStateController reads them when it
 * binds its views. The forType method maps each type to a main message. Every type gets an empty
 * subText and buttonText, and showButton is always false, so the sub-text line and the action
 * button end up hidden.
 */
package unnamed;

public final class EmptyStateInfo {
    /**
     * Label for the action button; empty for every type.
     */
    String buttonText;
    /**
     * Secondary message; blank values make PageStateController hide that line.
     */
    String subText;
    /**
     * Always false once constructed, whatever the argument.
     */
    boolean showButton;
    /**
     * Main message shown as the empty-page title.
     */
    String text;

    private EmptyStateInfo(String str, String str2, boolean z, String str3, EmptyType emptyType) {
        this.text = str;
        this.subText = str2;
        this.showButton = false;
        this.buttonText = str3;
    }

    public static EmptyStateInfo forType(EmptyType emptyType) {
        // A null emptyType makes this switch throw NullPointerException; the default branch
        // repeats the normal text for any other value.
        switch (emptyType) {
            case normal:
                return new EmptyStateInfo("宝宝没找到内容呢…", "", false, "", emptyType);
            case topic_quanzi:
                return new EmptyStateInfo("暂时没有内容，快！第一个去发布", "", false, "", emptyType);
            case my_message_reply_me:
                return new EmptyStateInfo("啊咧，还木有人@你哦", "", false, "", emptyType);
            case my_message_comment_me:
                return new EmptyStateInfo("啊咧，还木有人评论你哦", "", false, "", emptyType);
            case my_dynamic_topic:
                return new EmptyStateInfo("客官，真的不考虑来一发吗？(☆▽☆)", "", false, "", emptyType);
            case my_dynamic_comment:
                return new EmptyStateInfo("不来展示一下您的三寸不烂之舌吗？N(*≧▽≦*)n", "", false, "", emptyType);
            case my_collection:
                return new EmptyStateInfo("啊哦，看来是还没有遇到心仪的╮(╯▽╰)╭", "", false, "", emptyType);
            case my_contribution:
                return new EmptyStateInfo("快来翻翻你偶像的牌子吧ヾ(o◕∀◕)ﾉヾ", "", false, "", emptyType);
            case picture_video_set:
                return new EmptyStateInfo("宝宝正在努力采集中", "", false, "", emptyType);
            case card_voucher:
                return new EmptyStateInfo("sad，还没有获得卡券哦，快去参加活动领取吧！", "", false, "", emptyType);
            default:
                return new EmptyStateInfo("宝宝没找到内容呢…", "", false, "", emptyType);
        }
    }
}

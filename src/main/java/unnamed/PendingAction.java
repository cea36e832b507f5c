/*
 * Tags which action LoginPromptManager replays after login; None means nothing is pending.
 */
package unnamed;

public enum PendingAction {
    None,

    AddTopic,

    Comment,

    SignIn,

    FAV,

    Collection,

    Share,

    Check,

    Delete,

    MyCollection,

    MyKaquan,

    MyDynamic,

    MyContribution,

    MyMessage,

    WebView, LotteryShare
}

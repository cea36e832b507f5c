/*
 * Selects which empty-page message EmptyStateInfo.forType returns; normal also serves as its
 * fallback text.
 */
package unnamed;

public enum EmptyType {
    normal,
    topic_quanzi,
    my_message_reply_me,
    my_message_comment_me,
    my_dynamic_topic,
    my_dynamic_comment,
    my_collection,
    my_contribution,
    picture_video_set,
    card_voucher
}

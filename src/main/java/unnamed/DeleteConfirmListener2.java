/*
 * Handles the choice made in the panel's comment action dialog; both callbacks first dismiss the
 * dialog through articleAdapter.
 */
package unnamed;

public final class DeleteConfirmListener2 implements ConfirmListener {
    private int contentType;
    private int contentId;
    private int extra1;
    private int extra2;
    private int extra3;
    private ArticleActionPanel owner;
    private String extraText;

    public DeleteConfirmListener2(ArticleActionPanel actionPanel, int type, int id, int extra1, int extra2, int extra3, String extraText) {
        this.owner = actionPanel;
        this.contentType = type;
        this.contentId = id;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extraText = extraText;
    }

    @Override
    public void onConfirm() {
        owner.articleAdapter.dismiss();
        // Confirm aims the comment box at this item with 0 in the third slot, unlike the
        // article-level target that ActionClickListener sets with 1.
        owner.setCommentTarget(contentType, contentId, 0, extra1, extra2, extra3, extraText);
    }

    @Override
    public void onSelect(ReportType type) {
        owner.articleAdapter.dismiss();
        if (type == ReportType.Delete) {
            // Delete passes extra2 and contentType to sendCollect; every other report type only
            // shows a "feature in development" toast.
            owner.sendCollect(extra2, contentType);
        } else {
            ToastUtils.show(owner.context, "该功能正在开发中", false);
        }
    }
}

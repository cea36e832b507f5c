/*
 * Dialog listener for AddTopicActivity; both buttons act on the activity, and confirm works on the
 * page currently shown in its view pager.
 */
package unnamed;

import com.telnonor.activity.AddTopicActivity;

/**
 * 返回时的"发布已编辑的话题？"对话框：发布则提交当前页，取消则放弃编辑并关闭页面
 */
public final class TopicDialogListener implements DialogButtonListener {
    private AddTopicActivity activity;

    public TopicDialogListener(AddTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * The page is looked up at click time, so confirm submits whichever editor page is visible
     * then.
     */
    @Override
    public final void onConfirm() {
        ((ContentEditorBase) AddTopicActivity.getPages(activity).get(
                AddTopicActivity.getViewPager(activity).getCurrentItem())).submit();
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }
}

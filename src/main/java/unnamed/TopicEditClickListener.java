/*
 * Single click handler for the topic editor: onClick matches the clicked view by identity against
 * the activity's buttons and panel, and only one branch runs per click. currentPage casts the page
 * at the view pager's current index to ContentEditorBase, so every page in that list must be one.
 * Both picture branches hide the panel before starting the next activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.telnonor.activity.AddTopicActivity;
import com.telnonor.activity.ChoosePicActivity;

import java.io.File;

/**
 * Clicks of AddTopicActivity: 发布 submits the current page, back asks before dropping an edited
 * topic, and the image panel (topicLayout) offers 拍照 (left), 相册 (middle) and 取消 (right).
 * The camera answers with request 101 into the pending image, the album with request 100.
 */
public final class TopicEditClickListener implements View.OnClickListener {
    private AddTopicActivity activity;

    public TopicEditClickListener(AddTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the pager index at call time; the page list and the pager come from AddTopicActivity's
     * static accessors.
     */
    private ContentEditorBase currentPage() {
        return (ContentEditorBase) AddTopicActivity.getPages(activity).get(
                AddTopicActivity.getViewPager(activity).getCurrentItem());
    }

    @Override
    public final void onClick(View view) {
        if (view == activity.rightText) {
            currentPage().submit();
        } else if (view == activity.backButton) {
            // A page that reports valid content gets the publish dialog; an invalid one closes
            // without asking.
            if (currentPage().isValid()) {
                activity.showPublishDialog();
            } else {
                activity.finish();
            }
        } else if (view == AddTopicActivity.getLeftText(activity)) {
            AddTopicActivity.getTopicLayout(activity).setVisibility(View.GONE);
            // The photo goes to its own file; onActivityResult appends it to the page's images.
            String path = AppStorage.getInstance().getPhotosDir() + System.currentTimeMillis() + ".jpg";
            // The path is stored on the activity before the camera starts, because with
            // EXTRA_OUTPUT the camera writes to the given file and its reply needn't name it; the
            // millisecond stamp gives each photo its own file.
            AddTopicActivity.setPendingImage(activity, path);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
            activity.startActivityForResult(intent, 101);
        } else if (view == AddTopicActivity.getMiddleText(activity)) {
            AddTopicActivity.getTopicLayout(activity).setVisibility(View.GONE);
            // The images already on the page come back selected; the picker returns the whole set.
            Intent intent = new Intent(activity, ChoosePicActivity.class);
            intent.putStringArrayListExtra("dataList", AddTopicActivity.getImagePaths(activity));
            intent.putExtra("image_num", 9);
            activity.startActivityForResult(intent, 100);
        } else if (view == AddTopicActivity.getRightText2(activity)
                || view == AddTopicActivity.getTopicLayout(activity)) {
            // Cancel and a tap on the panel itself both just hide the panel; clicks on any other
            // view match no branch and do nothing.
            AddTopicActivity.getTopicLayout(activity).setVisibility(View.GONE);
        }
    }
}

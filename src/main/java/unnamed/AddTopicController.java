/*
 * Hides the soft keyboard, shows the activity's topic layout and hands the picked image paths to
 * the activity. TopicEditorView reaches onImagesPicked through ImageItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonor.activity.AddTopicActivity;

import java.util.ArrayList;

public class AddTopicController {
	public final AddTopicActivity activity;

	public AddTopicController(AddTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public void onImagesPicked(ArrayList<String> images) {
		// hide keyboard and show images
		View view = activity.getWindow().peekDecorView();
		// peekDecorView can return null before the window is set up. In that case only the
		// keyboard step is skipped.
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		AddTopicActivity.getTopicLayout(activity)
				.setVisibility(View.VISIBLE);
		AddTopicActivity.setImagePaths(activity, images);
	}
}

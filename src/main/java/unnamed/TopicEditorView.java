/*
 * Combines a text field with an image grid backed by selectedImages, in which the string
 * "add_iamges" marks the tap-to-add cell. Tapping that cell sends the current images to
 * AddTopicController through ImageItemClickListener. The chosen images come back through
 * setImages, which rebuilds the list and the remaining-count hint. submit checks the text length,
 * gathers the image paths before the placeholder and hands them to the TopicUploader singleton,
 * with TopicPublishListener receiving the result.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public final class TopicEditorView extends ContentEditorBase {
	public Context context;
	private View rootView;
	public TextView countHint;
	private EditText contentEdit;
	private GridView imageGrid;
	/**
	 * Id of the topic the post belongs to. It is passed to TopicUploader.start.
	 */
	private int topicId = -1;
	private int imageCount = 0;
	public LoadingDialog attachHelper = null;
	public AddTopicController pickerCallback = null;
	/**
	 * This list is shared with imageAdapter at construction. setImages changes it in place before
	 * handing it back to the adapter.
	 */
	private ArrayList<String> selectedImages = new ArrayList<String>();
	ImageGridAdapter imageAdapter = null;
	
	public TopicEditorView(Context ctx, String title, int id) {
		context = ctx;
		topicId = id;
		topicText = title;
		// The list starts with only the placeholder, so an empty editor shows a single add cell.
		selectedImages.add("add_iamges");
		rootView = LayoutInflater.from(context).inflate(
				R.layout.add_content_layout, null);
		contentEdit = (EditText) rootView.findViewById(R.id.content_edit);
		imageGrid = (GridView) rootView.findViewById(R.id.img_grid);
		countHint = (TextView) rootView.findViewById(R.id.hint);
		imageAdapter = new ImageGridAdapter(context, selectedImages, imageGrid);
		imageGrid.setAdapter(imageAdapter);
		refreshGrid();
		imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
		imageAdapter.setListener(new UploadHintController(this));
	}

	@Override
	public final void submit() {
		String content = contentEdit.getText().toString();
		// Requires at least 10 characters as counted by String.length(). A 9-character text is
		// rejected with a toast and nothing is uploaded.
		if (StringUtils.isBlank(content) || content.length() < 10) {
			ToastUtils.show(context, "话题内容不能少于10个字", false);
			return;
		}
		// collect the picked images up to the "add" placeholder
		ArrayList<String> submitImages = new ArrayList<String>();
		int count = 0;
		// Stops at the first placeholder. With the placeholder last, [a, b, add_iamges] gives [a,
		// b] and imageCount 2.
		for (count = 0; count < imageAdapter.getItems().size(); count++) {
			if (!imageAdapter.getItems().get(count).equals("add_iamges")) {
				submitImages.add((String) imageAdapter.getItems().get(count));
			} else {
				break;
			}
		}

		imageCount = submitImages.size();
		TopicUploader.getInstance(context).setListener(
				new TopicPublishListener(this));
		TopicUploader.getInstance(context).start(topicId, submitImages,
				content, imageCount);
	}

	@Override
	public final void setImages(ArrayList<String> images) {
		selectedImages.clear();
		selectedImages.addAll(images);
		// The hint is computed before the placeholder is added. Example: three images give 9 - 3 =
		// 6 remaining.
		countHint.setText("还可以上传" + (9 - selectedImages.size()) + "张图片");
		// The placeholder is appended only when there are fewer than nine entries, so with nine
		// images no add cell appears. An empty input still ends up holding just the placeholder.
		if(selectedImages.size() <9 && !selectedImages.contains("add_iamges")){
			selectedImages.add("add_iamges");
		}
		if(selectedImages.size() ==0){
			selectedImages.add("add_iamges");
		}
		imageAdapter.setItems(selectedImages);
		refreshGrid();
	}

	@Override
	public final ArrayList<String> getImages() {
		// Returns the live list, placeholder included.
		return selectedImages;
	}

	@Override
	public final View getView() {
		return rootView;
	}

	public final void refreshGrid() {
		AppUtils.fitGridHeight(imageGrid, 0);
	}

	@Override
	public final boolean isValid() {
		// Only checks that the text is not blank. The 10-character rule is enforced in submit.
		if (null == contentEdit) {
			return false;
		}
		String content = contentEdit.getText().toString();
		if (StringUtils.isBlank(content)) {
			return false;
		}
		return true;
	}

	@Override
	public final String getTopicText() {
		return topicText;
	}
}

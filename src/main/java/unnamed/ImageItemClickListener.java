/*
 * Reacts to taps on the editor's image grid. Only the add placeholder cell triggers anything, and
 * then the current images without the placeholder go to the picker callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class ImageItemClickListener implements AdapterView.OnItemClickListener {
	private TopicEditorView owner;

	ImageItemClickListener(TopicEditorView topicEditorView) {
		owner = topicEditorView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Taps on real images do nothing, and so does any tap when no pickerCallback is set.
		if (owner.imageAdapter.getItems().get(position).equals("add_iamges")
				&& owner.pickerCallback != null) {

			ArrayList<String> imageList = new ArrayList<String>();
			for (int i = 0; i < owner.imageAdapter.getCount(); i++) {
				imageList.add((String) owner.imageAdapter.getItems().get(i));
			}

			// remove(Object) drops the placeholder entry, so the list passed on holds only image
			// paths.
			imageList.remove("add_iamges");
			owner.pickerCallback.onImagesPicked(imageList);
		}
	}
}

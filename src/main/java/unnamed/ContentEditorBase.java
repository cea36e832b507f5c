/*
 * Abstract contract for an editor that exposes a view, topic text and images, and that validates
 * and submits them. TopicEditorView implements it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ContentEditorBase {
	protected String topicText;

	public abstract String getTopicText();

	public abstract void setImages(ArrayList<String> images);

	public abstract ArrayList<String> getImages();

	public abstract boolean isValid();

	public abstract void submit();

	public abstract View getView();
}

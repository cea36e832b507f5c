/*
 * Gets only the value, with no reference to the image or the view.
 */
package unnamed;

/**
 * ImageDialog图片点击回调，value为显示图片时传入的点击值
 */
public interface ImageClickCallback {
	void onImageClick(int value);
}

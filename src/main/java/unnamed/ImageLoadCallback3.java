/*
 * LoadCallback for a fragment background: compute blurs the bitmap, success hands the result to
 * ImageTarget, and failure shows ImageDisplay's placeholder.
 */
package unnamed;

public final class ImageLoadCallback3 extends LoadCallback {

	private ImageDisplay result;
	private ImageTarget target;

	/**
	 * 图片加载回调
	 * 
	 * @param {ImageDisplay} imageResult 图片加载结果
	 * @param {ImageTarget} imageTarget 图片显示容器
	 */
	public ImageLoadCallback3(ImageDisplay imageResult,
			ImageTarget imageTarget) {
		this.result = imageResult;
		this.target = imageTarget;
	}

	@Override
	protected final Object compute() {
		// ImageTarget casts this value to Drawable, so it must be one.
		return this.result.toDrawable();
	}

	@Override
	protected final void onError(Exception exception) {
		this.result.showPlaceholder();
	}

	@Override
	protected final void onSuccess(Object drawable) {
		this.target.setImage(drawable);
	}
}

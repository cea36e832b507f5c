/*
 * Bottom sheet offering camera, gallery or cancel. Each choice dismisses the sheet first. Camera
 * and gallery then call takePhoto or pickFromGallery on the ImagePickerHelper set through
 * setListener; without one, they only close the sheet.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 对话框：图片源
 *
 */
public final class ImageSourceDialog extends BottomDialog {

	private LayoutInflater inflater = null;

	private View bodyView = null;

	private TextView cameraButton = null;

	private TextView galleryButton = null;

	private TextView cancelButton = null;

	private ImagePickerHelper listener = null;

	public ImageSourceDialog(Context context) {
		super(context);
		
		inflater = LayoutInflater.from(context);
		bodyView = inflater.inflate(2130903095, null);
		
		cameraButton = (TextView) bodyView.findViewById(R.id.camera);
		galleryButton = (TextView) bodyView.findViewById(R.id.gallery);;
		cancelButton = (TextView) bodyView.findViewById(R.id.cancel);;

		setBodyView(bodyView);

		// The dialog itself is the click listener, so taps reach onClick below.
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		hideHeader(View.GONE);
		hideFooter(View.GONE);
	}

	public final void setListener(ImagePickerHelper listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// The parent's click handling runs first; ids other than these three buttons match the
		// empty default and do nothing.
		super.onClick(v);

		switch (v.getId()) {
			case R.id.camera :
				dismiss();
				if (listener != null) {
					listener.takePhoto();
				}
				break;
			case R.id.gallery :
				dismiss();
				if (listener != null) {
					listener.pickFromGallery();
				}
				break;
			case R.id.cancel :
				dismiss();
				break;
			default :
		}
	}
}

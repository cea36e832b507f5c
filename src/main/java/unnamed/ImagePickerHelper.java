/*
 * Starts the camera or the system image picker for an AvatarPicker and stores on the picker the
 * file URI that the result belongs to. The picker's context must be an Activity, because both
 * methods cast it to start an activity for a result. Results come back with request code 1000 for
 * the camera and 1003 for the gallery.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class ImagePickerHelper {
	
	public final AvatarPicker host;

	public ImagePickerHelper(AvatarPicker host) {
		this.host = host;
	}
	
	/**
	 * 拍照获取图片
	 * 
	 */
	public void takePhoto() {
		// 保存图片到临时文件
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes its output to this file through EXTRA_OUTPUT; if no activity handles
		// the capture intent, the exception is only printed and nothing is started.
		AvatarPicker.setCaptureUri(host, Uri.fromFile(new File(AppStorage.getInstance().getMyPhotoPath())));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, AvatarPicker.getCaptureUri(host));

		// 启动相机拍照
		try {
			intent.putExtra("return-data", true);
			((Activity)AvatarPicker.getContext(host)).startActivityForResult(intent, 1000);
		}
		catch(ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 从相册选择图片
	 *
	 */
	public void pickFromGallery() {
		Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		AvatarPicker.setCaptureUri(host, Uri.fromFile(new File(AvatarPicker.cropOutputPath)));
		// 启动系统图片选择器
		((Activity)AvatarPicker.getContext(host)).startActivityForResult(Intent.createChooser(intent, "选择"), 1003);
	}


}

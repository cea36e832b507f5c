/*
 * Scans external jpeg and png images, newest first, and builds one ImageFolder per parent
 * directory for ChoosePicActivity. The activity's selected set acts as a seen-set of directory
 * paths, so each folder is added once and takes the newest image found there as firstImagePath.
 * The folder with the most images becomes the current directory; afterwards the set is cleared and
 * the activity's load handler gets a message.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.telnonor.activity.ChoosePicActivity;

import java.io.File;

/**
 * 使用一个内容解析器，查询手机上的png和jpeg文件，并按修改时间排序
 */
public final class ImageFolderScanner implements Runnable {

	private ChoosePicActivity activity;

	public ImageFolderScanner(ChoosePicActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver cr = activity.getContentResolver();
		Cursor cursor = cr.query(imageUri, null, "mime_type=? or mime_type=?",
				new String[] { "image/jpeg", "image/png" },
				"date_modified desc");
		Log.e("TAG", cursor.getCount() + "");
		while (cursor.moveToNext()) {
			String path = cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			Log.e("TAG", path);
			File parentFile = new File(path).getParentFile();
			if (parentFile == null)
				continue;
			String dirPath = parentFile.getAbsolutePath();
			ImageFolder imageFolder = null;
			// A directory already in the set is skipped, so only its first, newest row creates a
			// folder entry.
			if (ChoosePicActivity.getSelectedSet(activity).contains(dirPath))
				continue;
			else
				ChoosePicActivity.getSelectedSet(activity).add(dirPath);

			imageFolder = new ImageFolder(activity);
			imageFolder.dirPath = dirPath;
			int index = imageFolder.dirPath.lastIndexOf("/");
			// substring keeps the leading slash, so /sdcard/DCIM gives /DCIM.
			imageFolder.folderName = imageFolder.dirPath.substring(index);

			imageFolder.firstImagePath = path;
			// Counts the files ImageDirFilter accepts; a null listing counts as 0.
			int picSize = parentFile == null ? 0 : (parentFile
					.list(new ImageDirFilter(this)) == null) ? 0 : parentFile
					.list(new ImageDirFilter(this)).length;
			imageFolder.imageCount = picSize;
			ChoosePicActivity.getFolderList(activity).add(imageFolder);
			// Strictly greater, so on a tie the folder seen first stays current.
			if (picSize > ChoosePicActivity.getPicCount(activity)) {
				ChoosePicActivity.setPicCount(activity, picSize);
				ChoosePicActivity.setCurrentDir(activity, parentFile);
			}
		}
		cursor.close();
		ChoosePicActivity.clearSelectedSet(activity, null);
		ChoosePicActivity.getLoadHandler(activity).sendEmptyMessage(0x110);
	}
}

/*
 * Plain data holder for one image folder, filled in field by field by ImageFolderScanner; its
 * constructor ignores the activity argument.
 */
package unnamed;

import com.telnonor.activity.ChoosePicActivity;

/**
 * 记录每个文件夹中的信息，文件夹名，文件夹路径，文件夹图片数
 */
public final class ImageFolder {
	/**
	 * 文件夹的路径
	 */
	public String dirPath;
	/**
	 * 第一张图片的路径
	 */
	public String firstImagePath;
	/**
	 * 文件夹的名称
	 */
	public String folderName;

	/**
	 * 图片的数量
	 */
	public int imageCount;

	public ImageFolder(ChoosePicActivity activity) {
	}
}

/*
 * Same test as ImageFileFilter, in FilenameFilter form. The scanner argument is not kept, and the
 * suffix test ignores case, so PHOTO.JPG passes.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 只接受目录中的jpg、jpeg和png图片文件
 */
final class ImageDirFilter implements FilenameFilter {

	ImageDirFilter(ImageFolderScanner scanner) {
	}

	@Override
	public final boolean accept(File dir, String filename) {
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}

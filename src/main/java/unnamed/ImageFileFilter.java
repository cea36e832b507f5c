/*
 * Tests only the lowercased name, so IMG.PNG passes and image.gif does not; the activity argument
 * is not kept.
 */
package unnamed;

import com.telnonor.activity.ChoosePicActivity;

import java.io.File;
import java.io.FileFilter;

/**
 * 只接受目录中的jpg、jpeg和png图片文件
 */
public final class ImageFileFilter implements FileFilter {

	public ImageFileFilter(ChoosePicActivity activity) {
	}

	@Override
	public final boolean accept(File file) {
		String name = file.getName().toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}

/*
 * Holds the DownloadListener2 that ImageSaveListener notifies, and provides a static file copy.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

// 图片保存工具类
public final class ImageCacheSaver {

	// 单例实现
	private static ImageCacheSaver instance;

	public DownloadListener2 listener = null;

	// 获取实例

	public static ImageCacheSaver getInstance() {
		if (instance == null) {
			instance = new ImageCacheSaver();
		}
		return instance;
	}

	/**
	 * 复制单个文件
	 * 
	 * @param oldPath
	 *            String 原文件路径
	 * @param newPath
	 *            String 复制后路径
	 * @return 成功返回 0，失败返回 -1
	 */
	public static int copyFile(String oldPath, String newPath) {
		// copyFile returns 0 once the copy loop finishes, and -1 on any exception, such as a
		// missing source or an unwritable target path.
		int ret = 0;

		try {
			int byteread = 0;
			InputStream inStream = null;
			FileOutputStream fs = null;
			inStream = new FileInputStream(oldPath); // 读入原文件
			fs = new FileOutputStream(newPath);
			byte[] buffer = new byte[1024];
			// Loops until read reports no more bytes (-1 at end of file), writing only the
			// byteread bytes filled in each pass.
			while ((byteread = inStream.read(buffer)) > 0) {
				fs.write(buffer, 0, byteread);
			}
			inStream.close();
			fs.close();
		} catch (Exception e) {
			ret = -1;
		}

		return ret;

	}
}

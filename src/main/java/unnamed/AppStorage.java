/*
 * Resolves and creates the app's storage paths under a wofans folder, using external storage when
 * it is mounted and the data directory otherwise. The root is fixed once in the constructor, and
 * every path builder appends to currentRootDir, which ends with a separator. The directory getters
 * call ensureDirectory before returning. The clear methods walk the temp and image folders through
 * deleteRecursively. Callers share one instance through getInstance.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 本地存储处理类
 */
public final class AppStorage {

	/** 外部存储根目录 */
	private static final String externalRootDir = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "wofans" + File.separator;
	/** 内部存储根目录 */
	private static final String internalRootDir = Environment.getDataDirectory().getAbsolutePath() + File.separator + "wofans"
			+ File.separator;

	/** 单件实例 */
	private static AppStorage instance = null;

	/** 当前根目录 */
	private String currentRootDir = externalRootDir;
	/** 临时目录 */
	private String tempSubDir = "temp" + File.separator;

	/**
	 * 构造方法
	 */
	public AppStorage() {
		// 初始化当前实例
		instance = this;
		// 获取当前根路径
		if (isSdCardMounted()) {
			// The root is chosen only here, so a card mounted or removed later does not move it.
			currentRootDir = externalRootDir;
		} else {
			currentRootDir = internalRootDir;
		}
	}

	/**
	 * 获取当前实例
	 * @return
	 */
	public static AppStorage getInstance() {
		// 初始化当前实例
		if (instance == null) {
			// The constructor also assigns instance, so any direct new AppStorage() replaces the
			// shared one.
			instance = new AppStorage();
		}

		return instance;
	}

	/**
	 * 迭代删除文件
	 * @param f
	 */
	private void deleteRecursively(File f) {

		// 获取当前目录下所有文件
		File[] files = f.listFiles();
		// listFiles returns null for a plain file or an unreadable directory, so such a call
		// deletes nothing.
		if (files != null) {
			for (File child : files) {
				// Children are emptied before they are deleted, because File.delete fails on a
				// non-empty directory; the directory passed in is itself kept.
				if (child.isDirectory()) {
					// 迭代删除当前目录文件
					deleteRecursively(child);
					try {
						// 删除当前文件
						child.delete();
					} catch (Exception ex) {
					}
				} else if (child.exists()) {
					deleteRecursively(child);
					try {
						child.delete();
					} catch (Exception ex) {
					}
				}
			}
		}
	}

	/**
	 * 创建目录
	 * @param path
	 * @return
	 */
	private static boolean ensureDirectory(String path) {
		File dir = new File(path);

		// A plain file occupying the path is deleted so that mkdirs can create the directory;
		// mkdirs returns false if the directory already exists or creation fails, and callers here
		// ignore the result.
		if (dir.exists()) {
			// 文件夹已存在
			if (dir.isDirectory()) {
				// 已是目录，直接返回
				return true;
			}
			// 重名的文件或文件夹，删除
			dir.delete();
		}

		// 文件或文件夹不存在
		boolean nResult = dir.mkdirs();
		return nResult;
	}

	/**
	 * 删除目录下的文件
	 * @param path
	 */
	private void deleteDirectoryContents(String path) {
		File dir = new File(path);
		if (dir.exists()) {
			deleteRecursively(dir);
		}
	}

	/**
	 * 创建文件
	 * @param filePath
	 * @return
	 */
	public File createFileIfAbsent(String filePath) {

		// The mount check applies even when filePath is outside external storage. Null comes back
		// for an unmounted card, a blank path, an IOException or a false createNewFile, and an
		// existing file is returned untouched.
		if (!isSdCardMounted()) {
			ErrorLogger.logInfo("Tag", "sdcard unavailiable");
			return null;
		}

		if (StringUtils.isBlank(filePath)) {
			return null;
		}

		File file = new File(filePath);
		// 文件不存在
		if (!file.exists()) {
			// 父目录不存在
			File dir = file.getParentFile();
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			boolean bSuc = false;
			try {
				bSuc = file.createNewFile();
			} catch (IOException e) {
				ErrorLogger.flushException(e);
				return null;
			}

			if (!bSuc) {
				return null;
			}
		}

		return file;
	}

	/**
	 * sd卡是否可用
	 * @return
	 */
	private static boolean isSdCardMounted() {
		String strSatus = Environment.getExternalStorageState();

		// sd卡可用
		return strSatus.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取根目录路径
	 * @return
	 */
	public String getRootDirectory() {
		String myWoFansDir = currentRootDir;
		ensureDirectory(myWoFansDir);
		return myWoFansDir;
	}

	/**
	 * 获取我的,目录
	 * @return
	 */
	private String getMyDirectory() {
		return currentRootDir + "my/";
	}

	/**
	 * 获取我的照片路径
	 * @return
	 */
	public String getMyPhotoPath() {
		String myImageDir = getMyDirectory();
		ensureDirectory(myImageDir);
		// 我的照片
		return myImageDir + "my.png";
	}

	/**
	 * 获取我的缓存照片路径
	 * @return
	 */
	public String getMyTempPhotoPath() {
		String myImageDir = getMyDirectory();
		ensureDirectory(myImageDir);
		return myImageDir + "my_temp.png";
	}

	/**
	 * 获取头像路径
	 * @return
	 */
	public String getHeadPicPath() {

		// Unlike the other getters, it does not create the my/ directory.
		String myImageDir = currentRootDir + "my/head.jpg";
		return myImageDir;
	}

	public String getDownloadImagesDir() {
		String path = currentRootDir + "download/images/";
		ensureDirectory(path);

		return path;
	}

	public String getImageDir() {
		String path = currentRootDir + "image/";
		ensureDirectory(path);
		return path;
	}

	public String getPhotosDir() {
		String path = currentRootDir + "photos/";
		ensureDirectory(path);
		return path;
	}

	/**
	 * 构建上传路径
	 * @param fileName
	 * @return
	 */
	public String buildUploadPath(String fileName) {

		if (!isSdCardMounted()) {
			return "";
		}

		String tmpFileName;

		if (!StringUtils.isBlank(fileName)) {
			// The substring keeps the leading separator. With millis 1000, "a/b/pic.jpg" yields
			// root + "temp/1000/pic.jpg", "pic.jpg" yields "temp/1000pic.jpg", and a blank name
			// yields "temp/1000upload.png".
			if (fileName.indexOf(File.separator) != -1) {
				tmpFileName = fileName.substring(fileName.lastIndexOf(File.separator));
			} else {
				tmpFileName = fileName;
			}
		} else {
			tmpFileName = "";
		}

		if (StringUtils.isBlank(tmpFileName)) {
			return (currentRootDir + tempSubDir) + System.currentTimeMillis() + "upload.png";
		} else {
			return (currentRootDir + tempSubDir) + System.currentTimeMillis() + tmpFileName;
		}
	}

	/**
	 * 清空临时文件
	 */
	public void clearTempDirectory() {
		File fTempPath = new File(currentRootDir + tempSubDir);

		if (fTempPath.exists()) {
			deleteRecursively(fTempPath);
		}
	}

	/**
	 * 清空缓存目录
	 */
	public void clearCacheDirectories() {
		// 清空临时目录
		deleteDirectoryContents(currentRootDir + tempSubDir);

		// 清除图片缓存
		deleteDirectoryContents(getImageDir());

		// 清除临时图片缓存
		deleteDirectoryContents(getMyTempPhotoPath());
	}
}

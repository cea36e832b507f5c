/*
 * Computes lowercase hex MD5 digests of files and strings with one shared MessageDigest. Both
 * public methods are synchronized because that object keeps state between update and digest calls.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类
 */
public final class Md5Util {
	private static MessageDigest digest = null;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取文件的md5摘要值
	 * 
	 * @param file
	 *            文件对象
	 * @return md5摘要值
	 */
	public static synchronized String md5File(File file) {
		String digestString = null;
		int MD5_BUFFER_SIZE = 8192;
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] buffer = new byte[MD5_BUFFER_SIZE];
			int bytesRead = 0;
			while ((bytesRead = in.read(buffer)) != -1) {
				digest.update(buffer, 0, bytesRead);
			}
			// digest() returns the 16-byte hash and resets the MessageDigest for the next caller,
			// while any read error makes the method return null instead.
			digestString = toHex(digest.digest());
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return digestString;
	}

	public static synchronized String md5(String source) {
		byte[] data;
		// The string is encoded with the platform default charset before hashing.
		data = digest.digest(source.getBytes());
		return toHex(data);
	}

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	private static String toHex(byte bytes[]) {
		int bytesCount = bytes.length;
		char chars[] = new char[2 * bytesCount];
		int charIdx = 0;
		for (int i = 0; i < bytesCount; i++) {
			int nByte = bytes[i];
			// The shift and mask split each byte into its two nibbles, so byte -1 yields "ff" and
			// 0x3c yields "3c", and 16 bytes give 32 characters.
			chars[charIdx++] = HEX_DIGITS[nByte >>> 4 & 0xf];
			chars[charIdx++] = HEX_DIGITS[nByte & 0xf];
		}

		return new String(chars);
	}

}

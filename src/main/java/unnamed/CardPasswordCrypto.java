/*
 * Decrypts a Base64-encoded card password with 3DES (ECB, PKCS5 padding). The key is built from a
 * fixed prefix, the fan id and the IMEI digits. Any crypto or encoding failure returns null
 * instead of throwing.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 
 * 卡券密码解密类
 * 
 */
final class CardPasswordCrypto {

	/**
	 * 3DES，ECB模式，PKCS5填充
	 */
	private static String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

	public static String decryptCardPassword(String imei, String fansId,
			String cardPassword) {
		// Only the decimal digits of the IMEI go into the key, so separators and letters are
		// dropped. A null imei or fansId throws a NullPointerException, which none of the catch
		// blocks below handle.
		String digits = imei.replaceAll("\\D", "");
		String key = "<KEY_PREFIX>" + fansId.toString() + digits;

		// The key is forced to exactly 24 characters. For example, a 20-character key gets four
		// '0' characters prepended, while a 30-character key keeps only its first 24.
		int failed_offset = 24 - key.length();

		// 正数表示在左边补足相应个数的"0"；负数表示只保留前24位
		if (failed_offset < 0) {
			key = key.substring(0, 24);
		} else if (failed_offset > 0) {
			String appendChars = "000000000000000000000000";
			appendChars = appendChars.substring(0, failed_offset);

			key = appendChars + key;
		}

		String resultPassword = null;

		try {
			// Base64解码
			byte[] keyData = Base64.decode(cardPassword);
			byte[] key1 = key.getBytes("utf-8");

			// 实例化Cipher对象，它用于完成实际的解密操作
			Cipher mCipher = Cipher.getInstance(TRANSFORMATION);

			// 实例化3DES密钥
			javax.crypto.SecretKey desKey = new SecretKeySpec(key1, "DESede");

			// 初始化Cipher对象，设置为解密模式
			mCipher.init(Cipher.DECRYPT_MODE, desKey);

			// 执行解密操作
			byte[] rt = mCipher.doFinal(keyData);

			resultPassword = new String(rt, "utf-8");
		}
		// 捕获异常
		catch (InvalidKeyException e) {
			resultPassword = null;

			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			resultPassword = null;

			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			resultPassword = null;

			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			resultPassword = null;

			e.printStackTrace();
		} catch (BadPaddingException e) {
			resultPassword = null;

			e.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			resultPassword = null;

			e1.printStackTrace();
		}

		return resultPassword;

	}
}

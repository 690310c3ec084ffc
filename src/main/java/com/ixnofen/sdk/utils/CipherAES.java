/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The UTF-8 bytes of a key
 * string serve as the raw key, and the ciphertext travels as Base64 text. encrypt and decrypt
 * share CIPHER_MODE, so text encrypted with a key decrypts with the same key, and getRandomKey
 * produces keys of that form.
 */
package com.ixnofen.sdk.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherAES {

	/**
	 * CIPHER_MODE_AES
	 */
	private static final String CIPHER_MODE = "AES/ECB/PKCS5Padding";
	private static final String TAG = "CipherAES";

	/**
	 * AES 的有效长度包括：128/192/256 ///
	 */
	private static int keyLength = 24;

	/**
	 * AES解密操作 base64 cipherText
	 * 
	 * @param base64Data
	 * @param key
	 * @return
	 */

	public static String decrypt(String base64Data, String key) throws Exception {
		// Every failure, including bad Base64 input or wrong padding, is logged and returns null
		// instead of throwing.
		try {
			// The check counts chars, but the key is the UTF-8 bytes; the two agree with the
			// 16/24/32-byte AES key sizes only when every char is one byte, as in getRandomKey's
			// alphanumeric keys.
			int length = key.length();
			if (length != 16 && length != 24 && length != 32) {
				LogUtils.e(TAG, "长度必须为16/24/32");
				return null;
			}
			
			byte[] rawKeyData = key.getBytes("UTF-8");
			SecretKeySpec skeySpec = new SecretKeySpec(rawKeyData, "AES");
			Cipher cipher = Cipher.getInstance(CIPHER_MODE);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] encrypted = Base64.decode(base64Data);

			try {
				byte[] decrypted = cipher.doFinal(encrypted);
				return new String(decrypted,"UTF-8");
			} catch (Exception e) {
				LogUtils.e(TAG, e.toString());
				return null;
			}

		} catch (Exception e) {
			LogUtils.e(TAG, e.toString());

			return null;
		}
	}

	/**
	 * AES加密操作
	 * 
	 * @param content
	 * @param key
	 *            16/24/32
	 * @return
	 */
	public static String encrypt(String content, String key) throws Exception {
		// Unlike decrypt, only a wrong key length returns null here; cipher and encoding failures
		// propagate to the caller.
		int length = key.length();
		if (length != 16 && length != 24 && length != 32) {
			LogUtils.e(TAG, "长度必须为16/24/32");
			return null;
		}
		
		
		byte[] rawKeyData = key.getBytes("UTF-8");
		SecretKeySpec skeySpec = new SecretKeySpec(rawKeyData, "AES");
		Cipher cipher = Cipher.getInstance(CIPHER_MODE);
		// ECB takes no IV, so init needs only the key.
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] byteContent = content.getBytes("UTF-8");
		byte[] result = cipher.doFinal(byteContent);

		return Base64.encode(result);
	}

	/**
	 * 得到指定长度(16/24/32)的随机 AES 秘钥
	 * 
	 * @return
	 */
	public static String getRandomKey(int keyLength) {
		if(keyLength != 16 && keyLength != 24 && keyLength != 32){
			LogUtils.e(TAG, "长度必须为16/24/32");
			return null;
		}
		// 62 alphanumeric chars, each one UTF-8 byte, so a 16-char key yields a 128-bit AES key.
		char[] chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
				.toCharArray();
		// SecureRandom picks each char on its own, uniformly from the alphabet.
		SecureRandom r = new SecureRandom();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keyLength; i++) {
			char c = chars[r.nextInt(chars.length)];
			sb.append(c);
		}
		return sb.toString();
	}

}

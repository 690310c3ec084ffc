/*
 * Hashes a string's UTF-8 bytes with a MessageDigest algorithm and returns the digest as lowercase
 * hex. It returns null on blank input or on any failure.
 */
package com.ixnofen.sdk.utils;

import java.security.MessageDigest;

/**
 * <pre>
 *     desc   : 加密相关工具类
 * </pre>
 */
public class EncryptUtils {

    private static String encrypt(String original, String algorithm) {
    	if(null==original||original.trim().length()==0) return null;

		// A blank algorithm falls back to MD5; algorithm names are matched case-insensitively, so
		// "md5" works.
		if(null==algorithm||algorithm.trim().length()==0) algorithm="MD5";
		
		String result = null;
    	try {
			// 获得一个MessageDigest(摘要)对象，参数为"MD5"或"SHA"
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			// 先重设
			digest.reset();
			// 更新此摘要以供使用指定的字节数组更新摘要。
			digest.update(original.getBytes("UTF-8"));
			// 通过执行诸如填充之类的最终操作完成哈希计算。
			byte[] bytes = digest.digest();

			result = hex(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Adding 0x100 to the unsigned byte forces three hex digits, and substring(1,3) keeps
			// the last two; e.g. 0x0A becomes "10a", then "0a".
			sb.append(Integer.toHexString(0x0100 + (bytes[i] & 0x00FF)).substring(1,3));
		}
		return sb.toString();
	}

	public static String md5(String original) {
		return encrypt(original ,"md5");
	}

	public static String sha(String original) {
		return encrypt(original ,"sha");
	}

}

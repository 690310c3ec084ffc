/*
 * Computes MD5 hashes of files and MD5 or SHA hashes of strings, turning digests into text through
 * HexHelper.hex. The string path returns null for blank input or any failure. The file path
 * streams the file and returns null only when the algorithm is unavailable.
 */
package com.ixnofen.sdk.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashAlgorithms
{
	/**
	 * Accepts null and ignores any error raised by close.
	 */
	private static void closeStream(Closeable stream) {
		if (null != stream) {
			try {
				stream.close();
			} catch (IOException exception) {
			}
		}
	}

	public static String getFileMD5(String filePath) throws IOException {
		File file = new File(filePath);
		// Opened before the try, so a missing file throws FileNotFoundException to the caller,
		// with nothing left to close.
		FileInputStream in = new FileInputStream(file);
		try {
			MessageDigest digester = MessageDigest.getInstance("MD5");
			byte[] bytes = new byte[4096];
			int byteCount;
			// read returns -1 at end of file, which ends the loop; 4096-byte chunks keep memory
			// use fixed for any file size.
			while ((byteCount = in.read(bytes)) > 0) {
				digester.update(bytes, 0, byteCount);
			}
			return HexHelper.hex(digester.digest(), false);
		} catch (NoSuchAlgorithmException exception) {
			exception.printStackTrace();
		} catch (OutOfMemoryError exception) {
			exception.printStackTrace();
			// Printed and rethrown, so the caller still sees the error; finally closes the stream
			// either way.
			throw exception;
		} finally {
			closeStream(in);
		}
		return null;
	}

	private static String hash(String original, String algorithm) {
		if(null==original||original.trim().length()==0) return null;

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

			result = HexHelper.hex(bytes, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String md5(String original) {
		String result = hash(original ,"md5");
		// md5 lowercases the hex text, while sha returns it as HexHelper.hex produced it.
		return result == null ? null : result.toLowerCase();
	}

	public static String sha(String original) {
		return hash(original ,"sha");
	}

}

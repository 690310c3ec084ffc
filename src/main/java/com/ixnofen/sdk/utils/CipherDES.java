/*
 * Wraps DES in CBC mode with PKCS5 padding. The byte methods do the cipher work with a key and IV
 * from the caller; the String methods add UTF-8 conversion and a text form through HexHelper.
 * Every method returns null instead of throwing, whether the input is empty or the key, IV or data
 * are rejected.
 */
package com.ixnofen.sdk.utils;

import android.text.TextUtils;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherDES {

	private static final String TAG = "CipherDES";

	public static String decrypt(String data, byte[] key, byte[] iv) {
			if (TextUtils.isEmpty(data))
				return null;
	try {
		// Parses the text with HexHelper.bin, while encrypt writes its output with HexHelper.hex;
		// a null parse ends in null.
		byte [] result = HexHelper.bin(data);
		if (result == null)
			return null;
		
		byte[] out = decrypt(result, key, iv);
		
		if(out == null) return null;
		
		return new String(out, "UTF-8");
		
	} catch (Exception e) {
		// Logs the failing input text itself.
		Log.e(TAG, "# EE: decrypt: " + data);
	}
		
		return null;
	}
	
	/**
	 * DES解密
	 * @param data  加密过的原数据
	 * @param desKey   解密秘钥，长度不能小于8
	 * @param desIv   初始向量
	 * @return 经过解密，可以查看的数据
	 */
	public static byte[] decrypt(byte[] data, byte[] desKey, byte[] desIv) {
		
		if(data == null) return null;

		try {
			// DESKeySpec reads the first 8 bytes of desKey and throws if fewer are given; that
			// throw, like any other Throwable here, ends in null.
			DESKeySpec keySpec = new DESKeySpec(desKey);
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
		    // CBC needs an 8-byte IV; any other length makes init throw, and the method returns
		    // null.
		    IvParameterSpec iv = new IvParameterSpec(desIv);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			return cipher.doFinal(data);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}
	
	public static String encrypt(String data, byte[] key, byte[] iv) {
		if (TextUtils.isEmpty(data))
			return null;
		
		try {
			// Text is encoded as UTF-8 before encryption, to match the UTF-8 decoding in decrypt.
			byte[] result = encrypt(data.getBytes("UTF-8"), key, iv);
			if (result == null)
				return null;
			
			return HexHelper.hex(result, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return null;
	}

	public static byte[] encrypt(byte[] data, byte[] desKey, byte[] desIv) {
		
		if(data == null) return null;

		try {
			DESKeySpec keySpec = new DESKeySpec(desKey);
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
		    IvParameterSpec iv = new IvParameterSpec(desIv);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			return cipher.doFinal(data);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}

}

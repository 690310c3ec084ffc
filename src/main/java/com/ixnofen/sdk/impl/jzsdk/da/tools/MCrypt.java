package com.ixnofen.sdk.impl.jzsdk.da.tools;

import com.ixnofen.sdk.utils.HexHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the report server's key and iv; reports travel as the hex of the
 * cipher text.
 */
public class MCrypt {

    private static final String KEY = "jz_report_key_01";
    private static final String IV = "jz_report_iv_001";

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public static String bytesToHex(byte[] data) {
        return data == null ? null : HexHelper.hex(data, false);
    }
}

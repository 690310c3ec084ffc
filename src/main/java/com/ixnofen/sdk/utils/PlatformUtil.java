/*
 * Thin helpers that pass a string to CipherDES with one fixed key and IV pair, or to
 * HashAlgorithms.md5.
 */
package com.ixnofen.sdk.utils;

public class PlatformUtil {

    public static String decryptHardwareCBC(String s) {
        // These are the same key and IV as in encryptHardwareCBC, and getBytes() encodes them with
        // the platform default charset.
        String key = "gamejz$%";
        String ivs = "jz2019@.";

        return CipherDES.decrypt(s, key.getBytes(), ivs.getBytes());
    }

    public static String encryptHardwareCBC(String s) {
        String key = "gamejz$%";
        String ivs = "jz2019@.";

        return CipherDES.encrypt(s, key.getBytes(), ivs.getBytes());
    }

    public static String md5String(String s) {
        return HashAlgorithms.md5(s);
    }
}

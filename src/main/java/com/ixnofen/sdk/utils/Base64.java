package com.ixnofen.sdk.utils;

/**
 * Standard Base64 without line breaks.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Throws IllegalArgumentException for text that isn't Base64.
     */
    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}

package com.ixnofen.sdk.utils;

public class HexHelper {

    private static final String DIGITS = "0123456789abcdef";

    /**
     * The bytes as hex text, two digits each.
     */
    public static String hex(byte[] bytes, boolean upperCase) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS.charAt((b >> 4) & 0x0F)).append(DIGITS.charAt(b & 0x0F));
        }
        return upperCase ? sb.toString().toUpperCase() : sb.toString();
    }

    /**
     * The bytes of hex text, either case; null for an odd length or a non-hex digit.
     */
    public static byte[] bin(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}

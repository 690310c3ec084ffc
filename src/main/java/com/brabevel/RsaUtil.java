/*
 * Encrypts and decrypts text with RSA/ECB/PKCS1Padding under one built-in public key. Input is
 * split into chunks that each fit a single RSA operation. encrypt takes UTF-8 bytes, processes
 * each chunk and Base64-encodes the joined output. decrypt Base64-decodes, processes each chunk
 * and reads the result as UTF-8. Any failure is rethrown as RuntimeException with the input text
 * in its message.
 */
package com.brabevel;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    public static RSAPublicKey parseRsaPublicKey(String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects Base64 of an X.509 SubjectPublicKeyInfo structure, the usual encoding for a
        // public key.
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }


    /**
     * 按密钥长度分块加解密
     */
    public static byte[] cryptBlocks(Cipher cipher, int opMode, byte[] datas, int keySize) {
        // A chunk size of keySize/8 bytes is used for decryption and keySize/8 - 11 for
        // encryption, leaving the 11 bytes of PKCS#1 padding room. A 1024-bit key gives 128 and
        // 117, so 300 plaintext bytes become chunks of 117, 117 and 66, each turning into 128
        // bytes, 384 in all.
        int maxBlock = 0; //最大块
        if (opMode == Cipher.DECRYPT_MODE) {
            maxBlock = keySize / 8;
        } else {
            maxBlock = keySize / 8 - 11;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] buff;
        int i = 0;
        try {
            while (datas.length > offSet) {
                if (datas.length - offSet > maxBlock) {
                    // doFinal resets the cipher after each call, which is what lets one Cipher
                    // process every chunk in turn.
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    buff = cipher.doFinal(datas, offSet, datas.length - offSet);
                }
                out.write(buff, 0, buff.length);
                i++;
                // Recomputes the offset from the chunk count, so every chunk except the last is
                // exactly maxBlock bytes.
                offSet = i * maxBlock;
            }
        } catch (Exception e) {
            throw new RuntimeException("加解密阀值为[" + maxBlock + "]的数据时发生异常", e);
        }
        byte[] resultDatas = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultDatas;
    }

    public static String decrypt(String encryptedText) {
        try {
            RSAPublicKey publicKey = parseRsaPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyGpHWaBbo2VZM6qG0tdJAARUENrvyrFVd+rAEwzJqFL+ffyiKJU+yd1hsTAvVBzGup3Jc8A639cy43ykA/dviES1BOoi3oZA0/fxMZeG9W5OKwbmDBv4y/bfvV0LLCTgz8XanfuoqG1TBUgsyro2qalfz75ZJWFXpOQ+bJYkRvwIDAQAB");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // Passing the modulus bit length makes the chunk size follow whatever key is parsed.
            byte[] decryptedData = cryptBlocks(cipher, Cipher.DECRYPT_MODE, Base64.decode(encryptedText, Base64.DEFAULT), publicKey.getModulus().bitLength());
            return new String(decryptedData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("解密字符串[" + encryptedText + "]时遇到异常", e);
        }
    }

    public static String encrypt(String text) {
        try {
            RSAPublicKey publicKey = parseRsaPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyGpHWaBbo2VZM6qG0tdJAARUENrvyrFVd+rAEwzJqFL+ffyiKJU+yd1hsTAvVBzGup3Jc8A639cy43ykA/dviES1BOoi3oZA0/fxMZeG9W5OKwbmDBv4y/bfvV0LLCTgz8XanfuoqG1TBUgsyro2qalfz75ZJWFXpOQ+bJYkRvwIDAQAB");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Unlike decryption, encryption works on plaintext, so chunks here are 11 bytes
            // shorter than the key's byte length.
            byte[] encryptedData = cryptBlocks(cipher, Cipher.ENCRYPT_MODE, text.getBytes("UTF-8"), publicKey.getModulus().bitLength());
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("加密字符串[" + text + "]时遇到异常", e);
        }

    }
}

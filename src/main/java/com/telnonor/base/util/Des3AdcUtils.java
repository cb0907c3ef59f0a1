/*
 * Encrypts and decrypts text with Triple DES in ECB mode with PKCS5 padding, carrying the
 * ciphertext as MIME Base64. The key string is hashed by EncryptToMD5 and then fitted to the 24
 * bytes DESede needs. Plaintext travels as UTF-16 little-endian without a byte-order mark.
 * Encryption strips Java's big-endian mark and swaps each byte pair, and decryption swaps the
 * pairs back before decoding.
 */
package com.telnonor.base.util;

import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES算法加密解密
 */
public class Des3AdcUtils {

    /**
     * Decrypts one sample ciphertext with a placeholder key and prints the result.
     */
    public static void main(String[] args) throws Exception {
        String keyStr = "YOUR_3DES_KEY";
        String encStr = "ZEPWTQbD8pBr/7/HKX9l73k/uc6+E5+VIXG8VTT6PkGOsZZlPk8xd2TnDcDrjU1cZqmMZITDX0w1aIfTHnLTsRYSZAI1FczX1BOnOOds9/MLyQVNewFmKhfPQZmN2UV69e1GRhwomP4WGcmCBew6s2FkWbnD3sIUYbQ0IdUDykEcJ6fMPCaVuppZJmaXmHENklwZgI+MzVZH2aX1+5/TZHOCIac+Ov3c55mbJ+0LB9dGQTScXkGYWuC35rN/v2jjzBYHCsJm2o7crRcJLV1Y1N9WgBrPhFMm65NTVefkkPBx/6XRPe3GofqXzLL/GkC6";
        String decStr = decryptAdcECB(keyStr, encStr);
        System.out.println("解密：" + decStr);

    }

    /**
     * 加密
     *
     * @param keyStr     密钥
     * @param contentStr 原始明文
     * @return 加密密文
     * @throws Exception
     */
    public static String encryptAdcECB(String keyStr, String contentStr) throws Exception {
        byte[] key = getKey(keyStr);     //生成密匙
        // Java's UTF-16 encoder writes a two-byte big-endian byte-order mark first, so "A" becomes
        // FE FF 00 41.
        byte[] strByte = contentStr.getBytes("UTF-16");
        byte[] content = new byte[strByte.length - 2]; //去掉头信息
        // Reading from i+2 skips the mark while swapping each pair, so for "A" the content becomes
        // 41 then 00.
        for (int i = 0; i < strByte.length - 2; i += 2) {
            //交换高低位
            content[i] = strByte[i + 3];
            content[i + 1] = strByte[i + 2];
        }

        byte[] data = encryptECB(key, content);

        // The MIME encoder breaks output into 76-character lines, which the MIME decoder in
        // decryptAdcECB ignores.
        Base64.Encoder encoder = Base64.getMimeEncoder();

        return encoder.encodeToString(data);
    }


    /**
     * 解密
     *
     * @param keyStr     密钥
     * @param contentStr 加密密文
     * @return 原始明文
     * @throws Exception
     */

    public static String decryptAdcECB(String keyStr, String contentStr) throws Exception {
        byte[] key = getKey(keyStr);
        Base64.Decoder decoder = Base64.getMimeDecoder();
        byte[] strByte = decoder.decode(contentStr);
        byte[] data = decryptECB(key, strByte);
        byte[] content = new byte[data.length];
        // The loop steps two bytes at a time and expects an even decrypted length, as text from
        // encryptAdcECB has.
        for (int i = 0; i < data.length; i += 2) {
            //交换高低位
            content[i] = data[i + 1];
            content[i + 1] = data[i];
        }

        // With no byte-order mark, Java's UTF-16 decoder assumes big-endian, which the swap above
        // has restored.
        return new String(content, "UTF-16");
    }

    /**
     * ECB加密
     *
     * @param key  密钥
     * @param data 待加密字符串
     * @return 密文Buffer
     * @throws Exception
     */
    private static byte[] encryptECB(byte[] key, byte[] data) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(key);
        // Both directions derive the key the same way, so text encrypted under one key string
        // decrypts only under the same key string.
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        return cipher.doFinal(data);
    }

    /**
     * ECB解密
     *
     * @param key  密钥buffer
     * @param data 密文Buffer
     * @return 解密后明文
     * @throws Exception
     */
    private static byte[] decryptECB(byte[] key, byte[] data) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(key);
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, deskey);
        return cipher.doFinal(data);
    }



    /**
     * 获取密钥buffer,对密钥明文做MD5后截取或补零到24字节
     * @param keyStr 3DES密钥key明文
     * @return 密钥buffer
     * @throws Exception
     */
    private static byte[] getKey(String keyStr) throws Exception {
        byte[] bytes = keyStr.getBytes("ASCII");
        bytes = EncryptToMD5.MD5ToByte(bytes);
        // DESedeKeySpec reads 24 key bytes, so the key is built at exactly that size.
        byte[] key = new byte[24];
        for (int i = 0; i < 24; i++) {
            key[i] = 0;
        }
        // Hash output longer than 24 bytes is cut to 24, while shorter output fills the front and
        // leaves trailing zeros.
        if (bytes.length > 24) {
            for (int i = 0; i < 24; i++) {
                key[i] = bytes[i];
            }
            return key;
        } else if (bytes.length == 24) {
            for (int i = 0; i < bytes.length; i++) {
                key[i] = bytes[i];
            }
            return key;
        } else {
            for (int i = 0; i < bytes.length; i++) {
                key[i] = bytes[i];
            }
            return key;
        }
    }
}

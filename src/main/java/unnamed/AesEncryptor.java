/*
 * Encrypts text with AES, using the MD5 digest of the UTF-8 key as the 16-byte key.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 日志加密：AES，密钥取 key 的 MD5
 */
final class AesEncryptor {

    static byte[] encrypt(String text, String key) {
        try {
            // MD5 always yields 16 bytes, so any key string gives a valid AES-128 key.
            byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, including a null argument, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}

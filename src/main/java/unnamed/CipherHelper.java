/*
 * Encrypts and decrypts a byte range with one doFinal call on one of two stored Cipher objects.
 * Any error is logged and yields null.
 */
package unnamed;

import java.util.Random;

import javax.crypto.Cipher;

public class CipherHelper {
    private static String TAG = "Crypt";
    private Cipher encryptCipher;
    private Cipher decryptCipher;

    public byte[] encrypt(byte[] data, int off, int len) {
        try {
            Cipher cipher = encryptCipher;
            // Locks the cipher because a Cipher instance keeps state between calls and must not be
            // used by two threads at once.
            synchronized (cipher) {
                return cipher.doFinal(data, off, len);
            }
        } catch (Exception e) {
            Log.error(TAG, e);
        }
        return null;
    }

    public byte[] decrypt(byte[] data, int off, int len) {
        try {
            Cipher cipher = decryptCipher;
            synchronized (cipher) {
                return cipher.doFinal(data, off, len);
            }
        } catch (Throwable e) { // 出错时不向外抛出，返回null
            Log.error(TAG, e);
        }
        return null;
    }

    private static final Random random = new Random();

}
